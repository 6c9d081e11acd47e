/*
 * Horizontal, clickable row that inflates its child layout into itself and binds an avatar image
 * plus type, tip, time and message-count labels. All three constructors run the same setup, so the
 * bound fields are ready once construction finishes. Callers then push text through the setters
 * and use getAvatar to load an image.
 */
package com.elritix.bumblebeeapp.widegts;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.elritix.bumblebeeapp.R;

public class AssistantHeadView extends LinearLayout {

    @Bind(R.id.avatar)
    ImageView avatar;

    @Bind(R.id.type)
    TextView type;

    @Bind(R.id.tip)
    TextView tip;

    @Bind(R.id.time)
    TextView time;

    @Bind(R.id.messageCount)
    TextView messageCount;

    public AssistantHeadView(Context context) {
        super(context);
        initView();
    }

    public AssistantHeadView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public AssistantHeadView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Background, gravity and orientation are set on this LinearLayout, which becomes the parent
     * of the inflated children. Binding must follow inflation so the child ids exist.
     */
    private void initView() {
        setBackgroundResource(2130837576);
        setClickable(true);
        setGravity(Gravity.CENTER_VERTICAL);
        setOrientation(LinearLayout.HORIZONTAL);

        LayoutInflater.from(getContext()).inflate(2130968675,this);

        ButterKnife.bind(this);
    }

    public ImageView getAvatar() {
        return avatar;
    }

    /**
     * Zero or negative values hide the badge with INVISIBLE, which keeps its space so the row does
     * not shift. For example, 3 shows "3" and 0 hides the badge.
     */
    public void setMessageCount(int value) {
        if (value >0){
            messageCount.setVisibility(View.VISIBLE);
            messageCount.setText(String.valueOf(value));

        }else {
            messageCount.setVisibility(View.INVISIBLE);
        }
    }

    public void setTime(String time) {
        this.time.setText(time);
    }

    public void setTip(String tip) {
        this.tip.setText(tip);
    }

    public void setType(String type) {
        this.type.setText(type);
    }
}
