/*
 * Lays out one chat message row: a square avatar photo, a content view supplied through
 * setContentView, and a resend button for right-side rows when failFlag is false. onMeasure
 * measures the photo at a fixed size and the content at its natural size. It then adds or removes
 * the resend button based on direction and failFlag, and caps the content width so all the pieces
 * fit in the row. onLayout places the pieces from those measured sizes: right rows stack photo,
 * content and button leftward from the right edge, while left rows go rightward from zero. Clicks
 * on the resend button reach the listener given to setOnReSendClickListener.
 */
package com.elritix.supergina.widget.message;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.elritix.bumblebeeapp.R;
import com.elritix.supergina.model.message.MessageDirection;
import com.elritix.supergina.utils.DensityUtils;
import com.elritix.supergina.utils.LogUtils;

public class MsgLayout extends ViewGroup implements View.OnClickListener, MessageItemView {

    /**
     * Photo size in px, a 40dp square set in init and used as an exact measure spec.
     */
    private int photoWidth, photoHeight;
    private ImageView photoView;

    private View contentView;
    private MessageDirection direction = MessageDirection.RIGHT;

    private int topMargin;  // 内容上边距
    /**
     * Width held back in onMeasure's content cap, so the content never reaches the row's far edge.
     */
    private int sideMargin;

    private ImageButton reSendButton;

    /**
     * When false and the direction is RIGHT, onMeasure creates and shows the resend button; when
     * true, onMeasure removes any existing button. It starts true, so a new row has no button.
     */
    private boolean failFlag;

    private OnReSendClickListener reSendListener;

    public MsgLayout(Context context) {
        super(context);

        init();
    }

    public MsgLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        init();
    }

    public MsgLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        init();
    }

    private void init() {
        photoWidth = DensityUtils.dpToPx(40);
        photoHeight = photoWidth;
        sideMargin = DensityUtils.dpToPx(30);
        topMargin = DensityUtils.dpToPx(10);
        failFlag = true;

        photoView = new ImageView(getContext());
        photoView.setImageResource(R.mipmap.ic_launcher);
        // This placeholder is never added as a child, so the first setContentView's removeView
        // finds nothing to remove and only the new view is added.
        contentView = new TextView(getContext());
        addView(photoView);
    }

    private void initReSendView() {
        LogUtils.log("msgLayout ", "initReSendView");
        // Creates the button at most once; repeated measure passes reuse it instead of adding
        // duplicates.
        if (reSendButton == null) {
            reSendButton = new ImageButton(getContext());
            reSendButton.setImageResource(R.mipmap.msg_send_fail);
            // Clears the button's default background so only the icon shows.
            reSendButton.setBackgroundDrawable(null);
            reSendButton.setOnClickListener(this);
            reSendButton.setClickable(true);
            reSendButton.setLayoutParams(new ViewGroup.LayoutParams(40, 40));
            addView(reSendButton);
        }
    }

    @Override
    public void clearContent() {
        // no-op
    }

    @Override
    public void setContentView(View contentView) {
        // The same view passed again only triggers a redraw instead of being removed and re-added.
        if (this.contentView == contentView) {
            invalidate();
        } else {
            removeView(this.contentView);
            this.contentView = contentView;
            addView(this.contentView);
        }
    }

    @Override
    public View getContentView() {
        return contentView;
    }

    @Override
    public MessageDirection getDirection() {
        return direction;
    }

    @Override
    public ImageView getPhoto() {
        return getPhotoView();
    }

    public ImageView getPhotoView() {
        return photoView;
    }

    @Override
    public View getRoot() {
        return this;
    }

    @Override
    public void onClick(View v) {
        // The resend button is the only view given this listener, so any click here is a resend
        // request.
        LogUtils.log("msgLayout", "onClick");
        if (reSendListener != null) {
            reSendListener.onReSendClick();
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Positions come from the sizes of the last onMeasure; the resend button is placed only in
        // the RIGHT branch.
        if (direction == MessageDirection.RIGHT) {
            // photo view
            int photoRight = r - l;
            int photoLeft = photoRight - photoView.getMeasuredWidth();
            photoView.layout(photoLeft, 5, photoRight, photoView.getMeasuredHeight());

            // message content
            if (contentView != null) {
                LogUtils.log("contentView--", " " + contentView.getMeasuredWidth() + " " + contentView.getMeasuredHeight());
                // Content sits flush against the photo's left edge, and the resend button sits
                // against the content's left edge. Example: with width 1080 and a 120 px photo,
                // the photo spans 960..1080 and 600 px of content spans 360..960.
                int contentRight = photoLeft;
                int contentLeft = contentRight - contentView.getMeasuredWidth();
                int contentTop = topMargin;
                int contentBottom = contentTop + contentView.getMeasuredHeight();
                contentView.layout(contentLeft, contentTop, contentRight, contentBottom);

                if (reSendButton != null) {
                    int reSendRight = contentLeft;
                    int reSendLeft = reSendRight - reSendButton.getMeasuredWidth();
                    int reSendTop = topMargin;
                    int reSendBottom = reSendTop + reSendButton.getMeasuredHeight();
                    reSendButton.layout(reSendLeft, reSendTop, reSendRight, reSendBottom);
                }
            }
        } else {  // left
            // photo view
            int photoLeft = 0;
            int photoTop = 0;
            int photoRight = photoLeft + photoView.getMeasuredWidth();
            int photoBottom = photoTop + photoView.getMeasuredHeight();
            photoView.layout(photoLeft, photoTop, photoRight, photoBottom);

            // message content
            if (contentView != null) {
                int contentLeft = photoRight;
                int contentTop = topMargin;
                int contentRight = contentLeft + contentView.getMeasuredWidth();
                int contentBottom = contentTop + contentView.getMeasuredHeight();
                contentView.layout(contentLeft, contentTop, contentRight, contentBottom);
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Width is the spec size whatever the mode. Height starts from the spec size rather than
        // zero, and topMargin and the content height are then added to it.
        int w = MeasureSpec.getSize(widthMeasureSpec);
        int h = MeasureSpec.getSize(heightMeasureSpec);
        h += topMargin; // top margin
        LogUtils.log("MsgLayout", "w..." + w + "--h..." + h);

        int heightSpec = MeasureSpec.makeMeasureSpec(photoHeight, MeasureSpec.EXACTLY);
        photoView.measure(MeasureSpec.makeMeasureSpec(photoWidth, MeasureSpec.EXACTLY), heightSpec);

        int reSendWidth = 0;
        if (contentView != null) {
            // Natural size first, so it can be compared with the width cap below.
            contentView.measure(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            int contentWidth = contentView.getMeasuredWidth();
            int contentHeight = contentView.getMeasuredHeight();
            if (direction == MessageDirection.RIGHT) {
                if (!failFlag) {
                    initReSendView();
                    reSendButton.measure(reSendButton.getLayoutParams().width, reSendButton.getLayoutParams().height);
                    reSendWidth = reSendButton.getMeasuredWidth();
                }
            }

            // Dropping the reference lets a later pass with failFlag false recreate the button
            // through initReSendView.
            if (failFlag && reSendButton != null) { // RemoveView
                removeView(reSendButton);
                reSendButton = null;
            }

            // Example at density 3: w 1080 minus sideMargin 90, photo 120 and no button gives a
            // cap of 870. Content measuring 1000 is remeasured at exactly 870 wide so it wraps,
            // and its new height is used.
            if (contentWidth > w - sideMargin - photoWidth - reSendWidth) { // 宽度超出限定值
                contentWidth = w - sideMargin - photoWidth - reSendWidth;
                int contentWidthSpec = MeasureSpec.makeMeasureSpec(contentWidth, MeasureSpec.EXACTLY);
                contentView.measure(contentWidthSpec, LayoutParams.WRAP_CONTENT);

                contentHeight = contentView.getMeasuredHeight();
            }

            h += contentHeight;
        }

        setMeasuredDimension(w, h);

    }

    @Override
    public void setDirection(MessageDirection direction) {
        this.direction = direction;
    }

    @Override
    public void setFailFlag(boolean failFlag) {
        this.failFlag = failFlag;
    }

    @Override
    public void setOnReSendClickListener(OnReSendClickListener listener) {
        this.reSendListener = listener;
    }

}
