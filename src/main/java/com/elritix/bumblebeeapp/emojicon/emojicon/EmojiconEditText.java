/*
 * An EditText that draws emoji characters as image spans. Every text change runs EmojiconMapper
 * over the whole text with the view's current size, alignment and line height. Size and alignment
 * default to the text size and baseline, and may come from the Emojicon styleable attributes.
 * setEmojiconSize reapplies the spans immediately.
 */
package com.elritix.bumblebeeapp.emojicon.emojicon;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.style.DynamicDrawableSpan;
import android.util.AttributeSet;
import android.widget.EditText;

import com.elritix.bumblebeeapp.emojicon.R;

/**
 * This class shows an EditText with emojicon.
 *
 */
public class EmojiconEditText extends EditText {

    private int emojiconSize;
    private int emojiconAlignment;
    private int lineHeight;
    private boolean useSystemDefault = false;

    /**
     * With no attributes, alignment stays 0 (DynamicDrawableSpan.ALIGN_BOTTOM) and emoji are
     * always converted.
     */
    public EmojiconEditText(Context context) {
        super(context);
        emojiconSize = (int)getTextSize();
        lineHeight = (int)getTextSize();
    }

    public EmojiconEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(attrs);
    }

    public EmojiconEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(attrs);
    }

    private void updateEmojicons() {
        // Spans are rebuilt over the entire text each time, whatever range actually changed.
        EmojiconMapper.addEmojiSpans(getContext(), getText(), emojiconSize, emojiconAlignment,
                lineHeight, useSystemDefault);
    }

    private void readAttributes(AttributeSet attrs) {
        TypedArray attrArray = getContext().obtainStyledAttributes(attrs, R.styleable.Emojicon);
        emojiconSize = (int) attrArray.getDimension(R.styleable.Emojicon_emojiconSize,
                getTextSize());
        emojiconAlignment = attrArray.getInt(R.styleable.Emojicon_emojiconAlignment, DynamicDrawableSpan.ALIGN_BASELINE);
        useSystemDefault = attrArray.getBoolean(R.styleable.Emojicon_emojiconUseSystemDefault, false);
        attrArray.recycle();
        // Line height in pixels, taken from the text size, is used by EmojiconSpan to centre each
        // image vertically.
        lineHeight = (int)getTextSize();

        // set text will trigger onTextChanged
        setText(getText());
    }

    @Override
    protected void onTextChanged(final CharSequence text, final int start, final int lengthBefore, final int lengthAfter) {
        // The start and length arguments are ignored; updateEmojicons reprocesses all text.
        updateEmojicons();
    }

    /**
     * Change emojicon size in pixel. Refreshes the view.
     * @param pixels emojicon size in pixels
     */
    public void setEmojiconSize(int pixels) {
        emojiconSize = pixels;
        // Applied to the current text at once, without waiting for an edit.
        updateEmojicons();
    }

    public void setUseSystemDefault(boolean useSystemDefault) {
        // Only stores the flag; existing spans stay until the next text change.
        this.useSystemDefault = useSystemDefault;
    }

}
