/*
 * Builds a horizontal settings row from SettingItem XML attributes. A left label with an optional
 * icon takes all spare width. On the right there is either a text with an optional trailing icon
 * or, when rightViewType is 1, a square image followed by a text view that carries only that
 * optional icon. Every constructor calls readAttributes, which builds all children once; the
 * setters and getters only touch those children afterwards.
 */
package com.elritix.bumblebeeapp.widegts;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elritix.bumblebeeapp.R;
import com.elritix.bumblebeeapp.util.DensityUtils;

public class SettingItem extends LinearLayout {

    private TextView leftText, rightText;
    private ImageView rightIcon;
    private int padding;

    public SettingItem(Context context) {
        super(context);
        readAttributes(null);
    }

    public SettingItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(attrs);
    }

    public SettingItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(attrs);
    }

    private void initLeftText(TypedArray array) {
        leftText = new TextView(getContext());
        leftText.setGravity(Gravity.CENTER_VERTICAL);

        // A missing icon is allowed, and the drawable padding is applied only when an icon exists.
        Drawable leftIcon = array.getDrawable(R.styleable.SettingItem_leftIcon);
        leftText.setCompoundDrawablesWithIntrinsicBounds(leftIcon, null, null, null);
        if (leftIcon != null) {
            leftText.setCompoundDrawablePadding(padding);
        }

        String text = array.getString(R.styleable.SettingItem_leftText);
        leftText.setText(text);

        ColorStateList textColor = array.getColorStateList(R.styleable.SettingItem_leftTextColor);
        // Falls back to the gray colour resource when the attribute is absent.
        if (textColor == null) {
            textColor = getResources().getColorStateList(R.color.gray);
        }
        leftText.setTextColor(textColor);

        // The default is 18 dp converted to pixels, applied with COMPLEX_UNIT_PX so it is not
        // scaled a second time.
        int size = array.getDimensionPixelSize(R.styleable.SettingItem_leftTextSize, DensityUtils.dp2px(getContext(), 18));
        leftText.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);

        // Zero width with weight 1 lets the label fill the leftover space and pushes the
        // right-hand views to the end.
        LinearLayout.LayoutParams leftParams = new LinearLayout.LayoutParams(
                0,
                ViewGroup.LayoutParams.MATCH_PARENT);
        leftParams.weight = 1;
        addView(leftText, leftParams);
    }

    private void readAttributes(AttributeSet attrs) {
        padding = DensityUtils.dp2px(getContext(), 15);
        // Horizontal padding is 15 dp. Vertical padding comes from getTop() and getBottom(), which
        // are still 0 during construction.
        setPadding(padding, getTop(), padding, getBottom());
        setClickable(true);
        setOrientation(LinearLayout.HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);

        // With null attrs, as in the one-argument constructor, every lookup below returns its
        // default.
        TypedArray array = getContext().obtainStyledAttributes(attrs, R.styleable.SettingItem);

        initLeftText(array);
        initRightView(array);
    }

    private void initRightView(TypedArray array) {
        rightText = new TextView(getContext());
        Drawable rightDrawable = array.getDrawable(R.styleable.SettingItem_rightIcon);
        rightText.setCompoundDrawablesWithIntrinsicBounds(null, null, rightDrawable, null);
        if (rightDrawable != null) {
            rightText.setCompoundDrawablePadding(padding);
        }

        // The default 0 means text mode; only a value of 1 selects the image.
        int rightViewType = array.getInteger(R.styleable.SettingItem_rightViewType, 0);
        if (rightViewType == 1) {
            // A SquareImageView without isMax takes the smaller measured side, and the margins
            // keep it one padding from the top and bottom.
            rightIcon = new SquareImageView(getContext());
            Drawable image = array.getDrawable(R.styleable.SettingItem_rightImage);
            rightIcon.setImageDrawable(image);
            LayoutParams imageParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            imageParams.topMargin = padding;
            imageParams.bottomMargin = padding;
            addView(rightIcon, imageParams);
        } else {
            String text = array.getString(R.styleable.SettingItem_rightText);
            rightText.setText(text);

            ColorStateList textColor = array.getColorStateList(R.styleable.SettingItem_rightTextColor);
            if (textColor == null) {
                // Default colour when no rightTextColor is given.
                textColor = ColorStateList.valueOf(0xFF83848B);
            }
            rightText.setTextColor(textColor);

            int size = array.getDimensionPixelSize(R.styleable.SettingItem_rightTextSize, DensityUtils.dp2px(getContext(), 18));
            rightText.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
        }
        // rightText is added in both modes, after the image in image mode.
        addView(rightText);
    }

    public String getLeftText() {
        return leftText.getText().toString();
    }

    /**
     * Returns null unless rightViewType was 1.
     */
    public ImageView getRightIcon() {
        return rightIcon;
    }

    public String getRightText() {
        return rightText.getText().toString();
    }

    public void setLeftText(String text) {
        leftText.setText(text);
    }

    public void setRightText(String text) {
        rightText.setText(text);
    }

}
