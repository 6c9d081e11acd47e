/*
 * A title bar built in code from layout attributes: three TextViews (left, centered and right) are
 * created from one TypedArray and added in that order. Only the two constructors taking an
 * AttributeSet build them; the one-argument constructor adds no children, so both getters then
 * return null. The left and right views get ids, so other layout rules can refer to them.
 */
package com.elritix.supergina.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elritix.bumblebeeapp.R;

/*
    控件严重依赖资源文件,不能随意更改布局
 */
public class CustomCommonBar extends RelativeLayout {
    private TextView leftView;
    private TextView centerView;
    private TextView rightView;

    public CustomCommonBar(Context context) {
        super(context);
    }

    public CustomCommonBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(attrs);
    }

    public CustomCommonBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(attrs);
    }

    /**
     * Reads positions 0 to 4 of the styleable array: text, drawable, size, color and visibility.
     */
    private void initLeftView(TypedArray a) {
        leftView = new TextView(getContext());
        leftView.setGravity(Gravity.CENTER);
        leftView.setId(R.id.CCB_left);

        String left = a.getString(0);
        leftView.setText(left);

        // The dimension comes back in pixels, with 20sp as the default, and is applied as pixels.
        int leftSize = a.getDimensionPixelSize(2, (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_SP, 20, getResources().getDisplayMetrics()));
        leftView.setTextSize(TypedValue.COMPLEX_UNIT_PX, leftSize);

        // When the attribute is absent getColorStateList returns null and the text falls back to
        // white; the center and right views do the same.
        ColorStateList leftColor = a.getColorStateList(3);
        if (leftColor == null) {
            leftColor = ColorStateList.valueOf(Color.WHITE);
        }

        leftView.setTextColor(leftColor);

        Drawable leftDrawable = a.getDrawable(1);
        leftView.setCompoundDrawablesWithIntrinsicBounds(leftDrawable, null, null, null);

        // The integer is passed straight to setVisibility, so the attribute must hold one of the
        // View visibility constants; it defaults to VISIBLE.
        int visibility = a.getInteger(4, View.VISIBLE);
        leftView.setVisibility(visibility);

        LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        // The 20 is in raw pixels, not scaled by screen density.
        params.leftMargin = 20; //marginLeft
        addView(leftView, params);
    }

    /**
     * Sets the background, reads the attributes once and hands the same TypedArray to all three
     * init methods; it is recycled only after the last one, since nothing may read it after
     * recycle.
     */
    private void readAttributes(AttributeSet attrs) {
        setBackgroundResource(R.color.orange);
        TypedArray a = getContext().obtainStyledAttributes(attrs,
                com.elritix.supergina.R.styleable.CustomCommonBar);
        initLeftView(a);
        initCenterView(a);
        initRightView(a);
        a.recycle();

    }

    /**
     * Reads positions 5 to 7: text, size and color, with 20 used when no size is set. The center
     * view gets no id.
     */
    private void initCenterView(TypedArray a) {
        centerView = new TextView(getContext());
        centerView.setGravity(Gravity.CENTER);

        String center = a.getString(5);
        centerView.setText(center);

        int centerSize = a.getDimensionPixelSize(6, 20);
        centerView.setTextSize(centerSize);

        ColorStateList centerColor = a.getColorStateList(7);

        if (centerColor == null) {
            centerColor = ColorStateList.valueOf(Color.WHITE);
        }

        centerView.setTextColor(centerColor);
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        // -1 equals RelativeLayout.TRUE, which turns the rule on, so the view stays centered
        // whatever the widths of the side views.
        lp.addRule(CENTER_IN_PARENT, -1);
        addView(centerView, lp);
    }

    /**
     * Reads positions 8 to 12 in the same order as the left view: text, drawable, size, color and
     * visibility.
     */
    private void initRightView(TypedArray a) {
        rightView = new TextView(getContext());
        rightView.setGravity(Gravity.CENTER);
        rightView.setId(R.id.CCB_right);

        String right = a.getString(8);
        rightView.setText(right);

        int rightSize = a.getDimensionPixelSize(10, 20);
        rightView.setTextSize(rightSize);

        ColorStateList rightColor = a.getColorStateList(11);

        if (rightColor == null) {
            rightColor = ColorStateList.valueOf(Color.WHITE);
        }

        rightView.setTextColor(rightColor);

        // The drawable is placed on the left side of the right view's text.
        Drawable leftDrawable = a.getDrawable(9);
        rightView.setCompoundDrawablesWithIntrinsicBounds(leftDrawable, null, null, null);

        int visibility = a.getInteger(12, View.VISIBLE);
        rightView.setVisibility(visibility);
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        lp.rightMargin = 20;
        lp.addRule(ALIGN_PARENT_RIGHT, -1);
        addView(rightView, lp);
    }

    public View getLeftView() {
        return leftView;
    }

    public View getRightView() {
        return rightView;
    }

}
