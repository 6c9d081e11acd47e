/*
 * Compound row view that inflates its own child layout, binds the icon, title and desc views with
 * Butter Knife, and fills them from XML attributes. Only the two constructors that take an
 * AttributeSet run this setup. The context-only constructor leaves the children uninflated and the
 * bound fields null.
 */
package com.elritix.bumblebeeapp.widegts;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.elritix.bumblebeeapp.R;

public class AgencyBuyItem extends LinearLayout {
    @Bind(R.id.icon)
    ImageView icon;
    @Bind(R.id.title)
    TextView title;
    @Bind(R.id.desc)
    TextView desc;
    public AgencyBuyItem(Context context) {
        super(context);
    }

    public AgencyBuyItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(attrs);
    }

    public AgencyBuyItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(attrs);
    }

    /**
     * Inflation must come before ButterKnife.bind because binding looks up the children just
     * added. Attributes are then read by index: 0 as the drawable, 1 as the title text, 2 as the
     * desc text.
     */
    private void initAttributes(AttributeSet attrs) {
        inflate(getContext(), 2130968677,this);
        ButterKnife.bind(this);
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.AgencyBuyItem);
        // An unset attribute yields null, which clears the image or the text instead of failing.
        Drawable iconSrc = typedArray.getDrawable(0);
        icon.setImageDrawable(iconSrc);
        String titleText= typedArray.getString(1);
        title.setText(titleText);
        String descText= typedArray.getString(2);
        desc.setText(descText);
    }
}
