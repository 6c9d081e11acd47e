/*
 * EditText that attaches a text watcher receiving this view, and offers a static check that scans
 * a string for chars outside the allowed ranges. Each UTF-16 char is tested on its own, so
 * surrogate halves (0xD800 to 0xDFFF) fail. Any character above the Basic Multilingual Plane,
 * which includes most emoji, is therefore reported.
 */
package com.elritix.bumblebeeapp.widegts;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

public class ContainsEmojiEditText extends EditText {

    Context context;
    boolean hasEmoji;
    String lastText;

    public ContainsEmojiEditText(Context context) {
        super(context);
        this.context = context;
        initWatcher();
    }

    public ContainsEmojiEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initWatcher();
    }

    public ContainsEmojiEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initWatcher();
    }

    private void initWatcher() {
        addTextChangedListener(new EmojiTextWatcher(this));
    }

    private static boolean isValidChar(char codePoint) {
        return (codePoint == 0x0) ||
                (codePoint == 0x9) ||
                (codePoint == 0xA) ||
                (codePoint == 0xD) ||
                ((codePoint >= 0x20) && (codePoint <= 0xD7FF)) ||
                ((codePoint >= 0xE000) && (codePoint <= 0xFFFD)) ||
                ((codePoint >= 0x10000) && (codePoint <= 0x10FFFF));

    }

    /**
     * Stops at the first failing char. A string with U+1F600 stores it as two surrogate chars and
     * returns true, while "abc" and an empty string return false.
     */
    public static boolean containsEmoji(String text) {
        int len = text.length();
        boolean hasEmoji = false;
        for (int i = 0; i < len; i++) {
            char codePoint = text.charAt(i);
            if (!isValidChar(codePoint)) {
                hasEmoji = true;
                break;
            }
        }
        return hasEmoji;
    }
}
