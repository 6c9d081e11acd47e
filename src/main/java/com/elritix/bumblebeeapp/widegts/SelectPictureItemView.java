/*
 * Builds a picture-picker cell: a square image sized from the cell width, with a check icon in the
 * bottom-right corner that appears only while setSelect(true) is in effect.
 */
package com.elritix.bumblebeeapp.widegts;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.elritix.bumblebeeapp.R;
import com.elritix.bumblebeeapp.util.DensityUtils;

public class SelectPictureItemView extends FrameLayout {

    private SquareImageView image;
    private ImageView checkIcon;

    public SelectPictureItemView(Context context) {
        super(context);
        init();
    }

    public SelectPictureItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SelectPictureItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        image = new SquareImageView(getContext());
        // With isMax set, the image takes the larger spec size as its side; here the width is
        // MATCH_PARENT (-1) and the height is WRAP_CONTENT (-2).
        image.setIsMax(true);
        addView(image, new LayoutParams(-1, -2));
        checkIcon = new ImageView(getContext());
        checkIcon.setImageResource(R.drawable.baseline_check_circle_white_24);
        // The check icon starts hidden and is drawn above the image because it is added second.
        checkIcon.setVisibility(GONE);
        LayoutParams layoutParams = new LayoutParams(-2, -2);
        // It sits 10 dp in from the bottom and right edges.
        layoutParams.gravity = Gravity.BOTTOM | Gravity.RIGHT;
        layoutParams.rightMargin = DensityUtils.dp2px(getContext(), 10);
        layoutParams.bottomMargin = DensityUtils.dp2px(getContext(), 10);
        addView(checkIcon, layoutParams);
    }

    public ImageView getImageView() {
        return image;
    }

    public void setSelect(boolean isSelect) {
        if (isSelect) {
            checkIcon.setVisibility(VISIBLE);
        } else {
            checkIcon.setVisibility(GONE);
        }
    }


}
