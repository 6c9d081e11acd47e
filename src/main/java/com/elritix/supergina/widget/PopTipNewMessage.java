/*
 * A TextView with a fixed new-message label that attachTo places into an anchor's layout, after
 * which show and hide switch its visibility.
 */
package com.elritix.supergina.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class PopTipNewMessage extends TextView {

    public PopTipNewMessage(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initText();
    }

    public PopTipNewMessage(Context context, AttributeSet attrs) {
        super(context, attrs);
        initText();
    }

    public PopTipNewMessage(Context context) {
        super(context);
        initText();
    }

    private void initText() {
        setText("新消息");
    }

    public void hide(){
        // A view that is INVISIBLE stays INVISIBLE.
        if (this.getVisibility() == View.VISIBLE){
            this.setVisibility(View.GONE);
        }
    }

    /**
     * The anchor's parent must be a RelativeLayout, and the anchor needs an id for the ABOVE rule;
     * the tip is aligned to the parent's right edge just above the anchor and starts hidden.
     */
    public void attachTo(View v) {
        RelativeLayout g = (RelativeLayout) v.getParent();
        RelativeLayout.LayoutParams p = new RelativeLayout.LayoutParams
                (RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        p.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, -1);
        p.addRule(RelativeLayout.ABOVE, v.getId());
        g.addView(this, p);
        hide();
    }

    public void show(){
        this.setVisibility(View.VISIBLE);
    }
}
