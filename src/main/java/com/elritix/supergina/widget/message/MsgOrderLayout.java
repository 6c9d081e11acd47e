/*
 * Shows an order card: a header inflated from msg_header (service icon, title, order description,
 * expire time) followed by rows added with setContentView, stacked vertically. onMeasure gives the
 * header a fixed height of two itemHeights and each row its natural height at full width, and
 * caches childCount. onLayout stacks the rows below the header and records each row's top in
 * dividerOffsets. onDraw then draws a line bitmap between consecutive rows from those offsets, so
 * the three must run in that order. The card body is a white rounded rectangle with a gray stroke,
 * and setBackgroundColor tints only the header's top-rounded drawable.
 */
package com.elritix.supergina.widget.message;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.elritix.bumblebeeapp.R;
import com.elritix.supergina.model.message.MessageDirection;
import com.elritix.supergina.utils.DensityUtils;
import com.elritix.supergina.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

public class MsgOrderLayout extends ViewGroup implements MessageItemView {

    /**
     * Top y of each child after the header, filled by onLayout in child order; index k holds child
     * k+1's top.
     */
    private List<Integer> dividerOffsets = new ArrayList<>();
    private Bitmap lineBitmap;
    private Rect dividerRect = new Rect();

    private int strokeColor;  // 边框颜色
    private int strokeWidth;  // 边框宽度
    private GradientDrawable background;
    private GradientDrawable headerBackground;

    /**
     * Card size set in onLayout and read by onDraw for the divider width.
     */
    private Rect bounds;  // measure view bound

    /**
     * Holds only views added through setContentView, so clearContent leaves the inflated header in
     * place.
     */
    private List<View> addedViews;


    private int itemHeight;
    /**
     * Cached by onMeasure; onLayout and onDraw both use the count from the last measure pass.
     */
    private int childCount;
    private int paddingLeft;

    public TextView serviceTitle;
    public TextView orderDesc;
    public TextView expireTime;
    private ImageView serviceIcon;

    public MsgOrderLayout(Context context) {
        super(context);

        init();
    }

    public MsgOrderLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        init();
    }

    public MsgOrderLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        init();
    }

    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.msg_header, this);

        serviceIcon = (ImageView) findViewById(R.id.service_icon);
        serviceTitle = (TextView) findViewById(R.id.service_title);
        orderDesc = (TextView) findViewById(R.id.tv_order_des);
        expireTime = (TextView) findViewById(R.id.expire_time);

        bounds = new Rect();
        strokeColor = Color.GRAY;
        itemHeight = DensityUtils.dpToPx(30);
        paddingLeft = getResources().getDimensionPixelSize(R.dimen.main_order_paddingLeft);
        strokeWidth = 1;

        headerBackground = new GradientDrawable();
        // Radii are x,y pairs for top-left, top-right, bottom-right and bottom-left, so the header
        // is rounded only at the top, matching the card's top corners.
        float[] radius = {10,10, 10,10, 0,0, 0,0};
        headerBackground.setCornerRadii(radius);

        background = new GradientDrawable();
        float[] radius2 = {10,10, 10,10, 10,10, 10,10};
        background.setCornerRadii(radius2);

        Drawable d = getResources().getDrawable(R.mipmap.line);
        // The line resource must load as a BitmapDrawable or this cast throws.
        lineBitmap = ((BitmapDrawable) d).getBitmap();

        background.setColor(Color.WHITE);
        background.setStroke(strokeWidth, strokeColor);
        // backgroundColor still holds the int default 0 here until setBackgroundColor is called.
        updateBackground();

        addedViews = new ArrayList<>(3);
    }

    @Override
    public void clearContent() {
        for (View child : addedViews) {
            removeView(child);
        }
        addedViews.clear();
    }

    @Override
    public void setContentView(View content) {
        addedViews.add(content);
        addView(content);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        // MarginLayoutParams let children inflated into this group, such as the header, keep their
        // margin attributes; measureChild reads width and height from these params.
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    public View getContentView() {
        // Rows live in addedViews rather than in a single content view, so callers get null here.
        return null;
    }

    @Override
    public MessageDirection getDirection() {
        return null;
    }

    public int getItemHeight() {
        return itemHeight;
    }

    @Override
    public int getPaddingLeft() {
        return paddingLeft;
    }

    @Override
    public ImageView getPhoto() {
        return serviceIcon;
    }

    @Override
    public View getRoot() {
        return this;
    }

    public ImageView getServiceIcon() {
        return serviceIcon;
    }

    public TextView getServiceTitle() {
        return serviceTitle;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (childCount < 2) {
            return;
        }

        // draw every item's divider
        for (int i = 2; i < childCount; i++) {
            // Dividers start at i 2 because dividerOffsets.get(i - 1) is the top of child i. A 2
            // px line is drawn at the top of each row after the first, inset by paddingLeft on the
            // left and by the stroke on both sides. Example: a 180 px header and a 60 px first row
            // give offsets [180, 240], so one line covers y 240..242.
            dividerRect.set(paddingLeft + strokeWidth, dividerOffsets.get(i - 1), bounds.width() - strokeWidth,
                    dividerOffsets.get(i - 1) + 2);
            canvas.drawBitmap(lineBitmap, null, dividerRect, null);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        bounds.set(0, 0, r - l, b - t);
        View child;
        int offset = itemHeight + itemHeight;
        int childHeight = 0;
        dividerOffsets.clear();
        for (int i = 0; i < childCount; i++) {
            child = getChildAt(i);
            childHeight = child.getMeasuredHeight();
            // The header is fixed at two itemHeights and gets headerBackground on every layout
            // pass.
            if (i == 0) {  // header
                child.layout(0, 0, bounds.width(), itemHeight + itemHeight);
                child.setBackgroundDrawable(headerBackground);
            } else {
                dividerOffsets.add(offset);
                // Rows are inset by strokeWidth on both sides so they don't cover the card's
                // stroke.
                child.layout(strokeWidth, offset, bounds.width() - strokeWidth, offset + childHeight);
                offset += childHeight;
            }
        }
        LogUtils.log("onLayout", bounds.toString() + " " + childCount);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        childCount = getChildCount();

        int measureWidth = MeasureSpec.getSize(widthMeasureSpec);
        int measureHeight = MeasureSpec.getSize(heightMeasureSpec);
        int measureHeightMode = MeasureSpec.getMode(heightMeasureSpec);

        int childHeight;

        int requiredHeight = itemHeight + itemHeight;  // initial height
        // Child 0 must exist. It is treated as the header and measured exactly at full width and
        // two itemHeights.
        View child = getChildAt(0);
        child.measure(MeasureSpec.makeMeasureSpec(measureWidth, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(itemHeight + itemHeight, MeasureSpec.EXACTLY));
        for (int i = 1; i < getChildCount(); i++) {
            child = getChildAt(i);
            // measureChild finds the row's natural height from its layout params. The row is then
            // remeasured exactly at full width with that height so it stretches across the card.
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            childHeight = child.getMeasuredHeight();
            requiredHeight += childHeight;
            getChildAt(i).measure(MeasureSpec.makeMeasureSpec(
                    measureWidth, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(childHeight, MeasureSpec.EXACTLY));
        }

        // An exact height spec wins; otherwise the height is padding plus the header plus all row
        // heights.
        setMeasuredDimension(measureWidth,
                measureHeightMode == MeasureSpec.EXACTLY ? measureHeight : this.getPaddingTop() + requiredHeight
                        + this.getPaddingBottom());
    }

    @Override
    public void setDirection(MessageDirection direction) {
        // no-op
    }

    private void updateBackground() {
        headerBackground.setColor(backgroundColor);
        // setBackground exists only from API 16, so older devices fall back to
        // setBackgroundDrawable.
        if (Build.VERSION.SDK_INT < 16) {
            setBackgroundDrawable(background);
        } else {
            setBackground(background);
        }
    }

    @Override
    public void setFailFlag(boolean failFlag) {
        // no-op
    }

    @Override
    public void setOnReSendClickListener(OnReSendClickListener listener) {

    }

    private int backgroundColor;  // 背景色
    @Override
    public void setBackgroundColor(int color) {
        backgroundColor = color;
        updateBackground();
        invalidate();
    }

    public void setServiceTitle(String title) {
        serviceTitle.setText(title);
    }

}
