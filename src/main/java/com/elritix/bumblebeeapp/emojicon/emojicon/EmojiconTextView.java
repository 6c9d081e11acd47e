/*
 * A TextView that turns emoji in any text it is given into image spans. setText copies non-empty
 * text into a SpannableStringBuilder and runs EmojiconMapper over the configured range before
 * passing it on. When attributes are given, size, alignment, range and the system-default flag
 * come from the Emojicon styleable, defaulting to the text size, baseline, the whole text and
 * false.
 */
package com.elritix.bumblebeeapp.emojicon.emojicon;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.DynamicDrawableSpan;
import android.util.AttributeSet;
import android.widget.TextView;

import com.elritix.bumblebeeapp.emojicon.R;

/**
 * This class shows an TextView with emojicon.
 *
 */
public class EmojiconTextView extends TextView {

    private int emojiconSize;
    private int emojiconAlignment;
    private int textStart = 0;
    /**
     * -1 means up to the end of the text. Field initialisers run only after the superclass
     * constructor, so any setText made from it sees textLength 0 and size 0. readAttributes
     * re-sets the text afterwards with the real settings.
     */
    private int textLength = -1;
    private int lineHeight;
    private boolean useSystemDefault = false;

    public EmojiconTextView(Context context) {
        super(context);
        readAttributes(null);
    }

    public EmojiconTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(attrs);
    }

    public EmojiconTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(attrs);
    }

    private void readAttributes(AttributeSet attrs) {
        lineHeight = (int)getTextSize();
        // Without attributes, alignment stays 0 (DynamicDrawableSpan.ALIGN_BOTTOM) and the range
        // stays the whole text.
        if (attrs == null) {
            emojiconSize = (int)getTextSize();
        } else {
            TypedArray attrArray = getContext().obtainStyledAttributes(attrs, R.styleable.Emojicon);
            emojiconSize = (int) attrArray.getDimension(R.styleable.Emojicon_emojiconSize,
                    getTextSize());
            emojiconAlignment = attrArray.getInt(R.styleable.Emojicon_emojiconAlignment, DynamicDrawableSpan.ALIGN_BASELINE);
            // Start and length of the range to convert; the mapper clamps a length that runs past
            // the end.
            textStart = attrArray.getInteger(R.styleable.Emojicon_emojiconTextStart, 0);
            textLength = attrArray.getInteger(R.styleable.Emojicon_emojiconTextLength, -1);
            useSystemDefault = attrArray.getBoolean(R.styleable.Emojicon_emojiconUseSystemDefault, false);
            attrArray.recycle();
        }

        // set text will trigger onTextChanged
        setText(getText());
    }

    /**
     * Change emojicon size in pixel. Refreshes the view.
     * @param pixels emojicon size in pixels
     */
    public void setEmojiconSize(int pixels) {
        emojiconSize = pixels;
        // Goes through the overridden two-argument setText, so the spans are rebuilt at the new
        // size.
        super.setText(getText());
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        // Null or empty text passes through unchanged. Otherwise a copy receives the spans,
        // leaving the caller's object untouched.
        if (!TextUtils.isEmpty(text)) {
            SpannableStringBuilder builder = new SpannableStringBuilder(text);
            text = builder;
            EmojiconMapper.addEmojiSpans(getContext(), builder, emojiconSize, emojiconAlignment,
                    lineHeight, textStart, textLength, useSystemDefault);
        }
        super.setText(text, type);
    }

    public void setUseSystemDefault(boolean useSystemDefault) {
        // Only stores the flag; it takes effect on the next setText.
        this.useSystemDefault = useSystemDefault;
    }

}
