/*
 * Builds a title bar from XML attributes: a left text button, a centred title and a right text
 * button, each a TextView created in code and added to this RelativeLayout. init reads the
 * CustomCommonBar styleable once and hands the same TypedArray to the three setup methods in turn,
 * then recycles it, so every attribute read must happen inside those calls. After construction the
 * views are reached through the getters, and the title and right text can be replaced later.
 */
package com.elritix.bumblebeeapp.widegts;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elritix.bumblebeeapp.R;
import com.elritix.bumblebeeapp.util.DensityUtils;

public class CustomCommonBar extends RelativeLayout {


    private TextView leftView;
    private TextView rightView;
    private TextView titleView;



    /**
     * Does not call init, so no child views are added and all three view fields stay null.
     */
    public CustomCommonBar(Context context) {
        super(context);
    }

    public CustomCommonBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public CustomCommonBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    /**
     * The left button takes its text, size, color, start drawable, visibility and 10 dp horizontal
     * padding from the title_text_left_* attributes.
     */
    private void setupLeftView(TypedArray ta) {
        leftView = new TextView(getContext());
        leftView.setGravity(Gravity.CENTER);
        leftView.setId(R.id.titlebar_left_id);
        String leftText = ta.getString(R.styleable.CustomCommonBar_title_text_left);
        leftView.setText(leftText);

        // With the attribute set, the value is already in pixels and is applied as
        // COMPLEX_UNIT_PX; without it, the fallback 15 goes through setTextSize(float), which
        // reads it as sp. So an unset size gives 15sp, while a size of 20dp is converted to pixels
        // once and used as is.
        int leftSize = ta.getDimensionPixelSize(R.styleable.CustomCommonBar_title_text_left_size, 15);
        if (ta.hasValue(R.styleable.CustomCommonBar_title_text_left_size)) leftView.setTextSize(TypedValue.COMPLEX_UNIT_PX, leftSize); else leftView.setTextSize(leftSize);

        // A missing color attribute yields null, and the view then falls back to the
        // title_bar_title color list that all three views share.
        ColorStateList leftColor = ta.getColorStateList(R.styleable.CustomCommonBar_title_text_left_color);
        if (leftColor == null) leftColor = getResources().getColorStateList(R.color.title_bar_title);

        leftView.setTextColor(leftColor);
        Drawable leftDrawable = ta.getDrawable(R.styleable.CustomCommonBar_title_text_left_backgrond);
        leftView.setCompoundDrawablesWithIntrinsicBounds(leftDrawable, null, null, null);
        // The integer goes straight to setVisibility, so the attribute must hold a View constant:
        // 0 (VISIBLE, the default here), 4 (INVISIBLE) or 8 (GONE).
        int leftVisiable = ta.getInteger(R.styleable.CustomCommonBar_title_text_left_visiable, 0);
        leftView.setVisibility(leftVisiable);
        int padding = DensityUtils.dpToPx(getContext(), 10);
        leftView.setPadding(padding, 0, padding, 0);

        // With no position rule the view sits at the parent's left edge and fills the bar's
        // height.
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);

        addView(leftView, lp);
    }

    private void init(AttributeSet attrs) {
        // The setup calls run in adding order, which is also drawing order: where they overlap,
        // the right view is drawn over the title and the title over the left view.
        setBackgroundResource(R.drawable.title_bar_bg);
        // 获取自定义属性
        TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.CustomCommonBar);
        setupLeftView(ta);
        setupTitleView(ta);
        setupRightView(ta);
        ta.recycle();
    }

    private void setupTitleView(TypedArray ta) {
        titleView = new TextView(getContext());
        titleView.setGravity(Gravity.CENTER);
        String leftText = ta.getString(R.styleable.CustomCommonBar_title_text_title);
        titleView.setText(leftText);

        // Same px-versus-sp choice as the left view, with a fallback of 18sp.
        int leftSize = ta.getDimensionPixelSize(R.styleable.CustomCommonBar_title_text_title_size, 18);
        if (ta.hasValue(R.styleable.CustomCommonBar_title_text_title_size)) titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, leftSize); else titleView.setTextSize(leftSize);

        ColorStateList leftColor = ta.getColorStateList(R.styleable.CustomCommonBar_title_text_title_color);
        if (leftColor == null) leftColor = getResources().getColorStateList(R.color.title_bar_title);
        titleView.setTextColor(leftColor);

        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        // Centred over the whole bar without regard to the side views, so a long title can overlap
        // them.
        lp.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        addView(titleView, lp);

    }


    private void setupRightView(TypedArray ta) {
        rightView = new TextView(getContext());
        rightView.setGravity(Gravity.CENTER);
        rightView.setId(R.id.titlebar_right_id);
        String leftText = ta.getString(R.styleable.CustomCommonBar_title_text_right);
        rightView.setText(leftText);

        int leftSize = ta.getDimensionPixelSize(R.styleable.CustomCommonBar_title_text_right_size, 15);
        if (ta.hasValue(R.styleable.CustomCommonBar_title_text_right_size)) rightView.setTextSize(TypedValue.COMPLEX_UNIT_PX, leftSize); else rightView.setTextSize(leftSize);

        ColorStateList leftColor = ta.getColorStateList(R.styleable.CustomCommonBar_title_text_right_color);
        if (leftColor == null) leftColor = getResources().getColorStateList(R.color.title_bar_title);

        rightView.setTextColor(leftColor);
        // As with the left view, this drawable is placed on the left side of the right view's
        // text.
        Drawable leftDrawable = ta.getDrawable(R.styleable.CustomCommonBar_title_text_right_backgrond);
        rightView.setCompoundDrawablesWithIntrinsicBounds(leftDrawable, null, null, null);

        // The id is 0 when the attribute is absent, and setBackgroundResource(0) then leaves the
        // view with no background.
        int backgroundDrawable = ta.getResourceId(R.styleable.CustomCommonBar_title_text_right_backgrond2, 0);
        rightView.setBackgroundResource(backgroundDrawable);
        int padding = DensityUtils.dpToPx(getContext(), 15);
        rightView.setPadding(padding, 0, padding, 0);

        int leftVisiable = ta.getInteger(R.styleable.CustomCommonBar_title_text_right_visiable, 0);
        rightView.setVisibility(leftVisiable);

        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        // The 1 dp top and bottom margins inset the right view's background from the bar's edges.
        lp.topMargin = DensityUtils.dpToPx(getContext(), 1);
        lp.bottomMargin = DensityUtils.dpToPx(getContext(), 1);
        lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);

        addView(rightView, lp);
    }




    public View getLeftView(){return leftView;}
    public View getRightView(){return rightView;}
    public TextView getTitleView(){return titleView;}
    /**
     * Null or empty input is ignored, so these setters cannot clear text; getTitleView() or
     * getRightView() give direct access for that.
     */
    public void setRightText(String text){
        if(!TextUtils.isEmpty(text)) rightView.setText(text);
    }
    public void setTitle(String title){
        if(!TextUtils.isEmpty(title)) titleView.setText(title);
    }

}
