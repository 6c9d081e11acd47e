/*
 * Lays out one chat message row: a fixed-size avatar plus a content view set by the caller. The
 * avatar sits at the right edge for RIGHT messages and at the left otherwise. onMeasure sizes the
 * avatar to 40dp square and caps the content width so it fits beside the avatar, the side margin
 * and any resend button. onLayout then places the children from those measured sizes. setDirection
 * and setStatus store their value and request a new layout, so the resend button is created or
 * removed during the next measure pass. A tap on that button is passed to the MsgLayoutListener.
 */
package com.elritix.bumblebeeapp.chat.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.elritix.bumblebeeapp.R;
import com.elritix.bumblebeeapp.chat.message.SendStatus;
import com.elritix.bumblebeeapp.util.DensityUtils;
import com.elritix.bumblebeeapp.util.LogUtils;

/**
 * 单个消息的容器层
 * 用于包裹消息内容View，并显示头像，右侧消息可显示重发按钮
 * 消息内容View由外部赋值
 */
public class MsgPhotoLayout extends ViewGroup implements View.OnClickListener{
    private ImageView photoView;
    private View contentView;
    private int avatarWidth;
    private int avatarHeight;
    private int topMargin;
    private int sideMargin;
    /**
     * NONE and LEFT lay out the same way; only RIGHT mirrors the row.
     */
    private MsgDirection direction=MsgDirection.NONE;
    /**
     * Read in onMeasure: true drops the button, false on a RIGHT row creates it.
     */
    private boolean reSendHidden;
    private ImageButton reSendButton;
    private MsgLayoutListener reSendListener;


    public MsgPhotoLayout(Context context) {
        super(context);
        initViews();
    }

    public MsgPhotoLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public MsgPhotoLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    /**
     * Sizes are converted from dp once here. The default TextView is not added as a child; only
     * setContentView attaches content to the layout.
     */
    private void initViews(){
        avatarWidth= DensityUtils.dpToPx(40);
        avatarHeight=avatarWidth;
        sideMargin=DensityUtils.dpToPx(30);
        topMargin=DensityUtils.dpToPx(10);
        reSendHidden=true;
        photoView=new ImageView(getContext());
        photoView.setImageResource(R.mipmap.login_logo);
        contentView=new TextView(getContext());
        addView(photoView);
    }

    /**
     * While reSendButton is non-null this does nothing, so repeated measure passes add one button
     * at most. onMeasure sets the field back to null when it removes the button.
     */
    private void initReSendView(){
        LogUtils.logInfoTagged("msgLayout ","initReSendView");
        if(reSendButton==null) {
            reSendButton = new ImageButton(getContext());
            reSendButton.setImageResource(R.mipmap.msg_send_fail);
            reSendButton.setBackgroundDrawable(null);
            reSendButton.setOnClickListener(this);
            reSendButton.setClickable(true);
            reSendButton.setLayoutParams(new ViewGroup.LayoutParams(40, 40));
            addView(reSendButton);
        }
    }


    public View getContentView(){
        return contentView;
    }

    public MsgDirection getDirection() {
        return direction;
    }

    public ImageView getPhotoView() {
        return photoView;
    }

    @Override
    public void onClick(View v) {
        // With no listener set, the tap is ignored.
        if(reSendListener!=null )
        reSendListener.resendMessage();
    }

    @Override
    protected void onLayout( boolean changed, int l, int t, int r, int b) {
         // Example, 1080 px wide with a 120 px avatar and 600 px content: the avatar spans 960 to
         // 1080, the content spans 360 to 960, and the resend button ends at 360.
         if(direction==MsgDirection.RIGHT){
             int w=r-l;
                photoView.layout(w - photoView.getMeasuredWidth(), 5, w, photoView.getMeasuredHeight());
                if (contentView != null) {
                    LogUtils.logInfoTagged("contentView--", " " + contentView.getMeasuredWidth() + " " + contentView.getMeasuredHeight());
                    int contentLeft = w - contentView.getMeasuredWidth() - photoView.getMeasuredWidth();
                    contentView.layout(contentLeft, topMargin,
                          w - photoView.getMeasuredWidth(),
                            topMargin + contentView.getMeasuredHeight());
                    if(reSendButton!=null){
                        reSendButton.layout(contentLeft-reSendButton.getMeasuredWidth(),
                                topMargin,contentLeft,
                                topMargin+reSendButton.getMeasuredHeight());
                    }
                }
            }
            else {
                // LEFT and NONE put the avatar at the top-left, with the content directly after
                // it, shifted down by topMargin.
                photoView.layout(0, 0, photoView.getMeasuredWidth(), photoView.getMeasuredHeight());
                if (contentView != null) {

                    contentView.layout(photoView.getMeasuredWidth(), topMargin, photoView.getMeasuredWidth() +
                            contentView.getMeasuredWidth(), topMargin + contentView.getMeasuredHeight());
                }
            }
    }
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The row takes the full offered width. Its height is the offered height plus topMargin
        // plus the content's measured height.
        int width=MeasureSpec.getSize(widthMeasureSpec);
          int height=MeasureSpec.getSize(heightMeasureSpec);
        height+=topMargin;
        LogUtils.logInfoTagged("MsgLayout","w..."+width+"--h..."+height);
         photoView.measure(MeasureSpec.makeMeasureSpec(avatarWidth, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(avatarHeight, MeasureSpec.EXACTLY));
            if(contentView!=null){
               contentView.measure(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
                int contentWidth = contentView.getMeasuredWidth();
               int buttonWidth=0;
                // Only a RIGHT message whose status is FAILURE gets the button, and the button's
                // width is taken out of the content's space.
                if(direction==MsgDirection.RIGHT&&!reSendHidden){
                    initReSendView();
                    reSendButton.measure(reSendButton.getLayoutParams().width,
                            reSendButton.getLayoutParams().height);
                    buttonWidth=reSendButton.getMeasuredWidth();
                }
                // A button from an earlier failed state is removed as soon as the status is
                // anything else.
                if(reSendHidden&&reSendButton!=null){
                    removeView(reSendButton);
                    reSendButton=null;
                }
                // Example, where 30dp is 90 px and 40dp is 120 px: a 1080 px row with no button
                // leaves 870 px. Content measured wider than that is measured again at exactly 870
                // px.
                if (contentWidth > width - sideMargin - avatarWidth-buttonWidth) {
                    int temp=width - sideMargin - avatarWidth-buttonWidth;
                    contentView.measure(MeasureSpec.makeMeasureSpec(temp, MeasureSpec.EXACTLY),
                            ViewGroup.LayoutParams.WRAP_CONTENT);
                }
                height+= contentView.getMeasuredHeight();
            }
        setMeasuredDimension(width,height);
    }

    /**
     * The old content is removed only if it is attached. The new child must not already have a
     * parent, or addView throws.
     */
    public void setContentView(View child) {
        if (contentView != null&&contentView.getParent()!=null) {
            removeView(contentView);
        }
        contentView=child;
        addView(contentView);
    }

    /**
     * requestLayout reruns measure and layout, so the avatar moves to the new side.
     */
    public void setDirection(MsgDirection direction) {
        this.direction = direction;
        requestLayout();
    }

    /**
     * Only a failed message shows the resend button.
     */
    public void setStatus(SendStatus status) {
        reSendHidden = status != SendStatus.FAILURE;
        requestLayout();
    }

    public void setOnClickReSendListener(MsgLayoutListener listener) {
        this.reSendListener = listener;
    }
}
