/*
 * Builds a settings row by inflating view_setting_item into this FrameLayout and styling its left
 * and right text views from SettingItem attributes. The setters then change either text, or the
 * drawable on the left of the right text, after construction.
 */
package com.elritix.supergina.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.elritix.bumblebeeapp.R;

/**
 * Row with a prompt on the left and a value text with an optional icon on the right. The
 * one-argument constructor inflates the layout with default attributes.
 */
public class SettingItem extends FrameLayout {

    private TextView leftText, rightText;

    public SettingItem(Context context) {
        super(context);
        initAttributes(null);
    }

    public SettingItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(attrs);
    }

    public SettingItem(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initAttributes(attrs);
    }

    /**
     * Reads indexes 0 to 6 of the SettingItem styleable: prompt text, size, colour, then value
     * text, size, colour, then icon. These indexes follow the attributes' declared order in the
     * styleable.
     */
    private void initAttributes(AttributeSet attrs) {

        setBackgroundResource(R.drawable.round_white_shape);
        setClickable(true);
        LayoutInflater inflater = LayoutInflater.from(getContext());
        inflater.inflate(R.layout.view_setting_item, this);
        leftText = (TextView) findViewById(R.id.left);
        rightText = (TextView) findViewById(R.id.right);

        // With null attrs every value is its default: both texts are set to null and no size or
        // colour is changed.
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, com.elritix.supergina.R.styleable.SettingItem);

        String prompt = typedArray.getString(0);
        leftText.setText(prompt);
        int promptSize = typedArray.getDimensionPixelSize(1, 0);
        // A size of 0 means the attribute is absent, and the layout's own size is kept.
        if (promptSize != 0) {
            leftText.setTextSize(TypedValue.COMPLEX_UNIT_PX, promptSize);
        }
        ColorStateList promptColor = typedArray.getColorStateList(2);
        if (promptColor != null) {
            leftText.setTextColor(promptColor);
        }

        String settingText = typedArray.getString(3);
        rightText.setText(settingText);
        int textSize = typedArray.getDimensionPixelSize(4, 0);
        if (textSize != 0) {
            rightText.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        }
        ColorStateList textColor = typedArray.getColorStateList(5);
        if (textColor != null) {
            rightText.setTextColor(textColor);
        }

        Drawable icon = typedArray.getDrawable(6);
        // The icon goes on the left of the value text; the existing right drawable is passed back
        // so it is kept, while top and bottom are cleared.
        rightText.setCompoundDrawablesWithIntrinsicBounds(icon, null,
                rightText.getCompoundDrawables()[2], null);

        // Values are all read before recycle, after which typedArray must not be used.
        typedArray.recycle();
    }

    public void setLeftText(String text) {
        leftText.setText(text);
    }

    /**
     * Wrapping with the view's resources sets the drawable's density from the screen.
     */
    public void setRightBackground(Bitmap bitmap) {
        setRightBackground(new BitmapDrawable(getResources(), bitmap));
    }

    public void setRightBackground(Drawable drawable) {
        // Halves the current gap between drawable and text on every call; 16 px becomes 8.
        rightText.setCompoundDrawablePadding(rightText.getCompoundDrawablePadding() / 2);
        rightText.setCompoundDrawablesWithIntrinsicBounds(drawable, null,
                rightText.getCompoundDrawables()[2], null);
    }

    public void setRightText(String text) {
        rightText.setText(text);
    }
}
