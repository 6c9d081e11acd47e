/*
 * Rejects edits that insert emoji. beforeTextChanged saves the text as lastText, and onTextChanged
 * checks only the inserted characters. When it finds emoji, it restores lastText, moves the cursor
 * to its end and shows a toast. The hasEmoji flag marks that restore, so the change the restore
 * causes is neither saved nor checked.
 */
package com.elritix.bumblebeeapp.widegts;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Toast;

/**
 * Keeps emoji out of a ContainsEmojiEditText: an edit that types one is undone.
 */
class EmojiTextWatcher implements TextWatcher {

    private final ContainsEmojiEditText editText;

    EmojiTextWatcher(ContainsEmojiEditText editText) {
        this.editText = editText;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        if (!editText.hasEmoji) {
            editText.lastText = s.toString();
        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // This change comes from the setText restore, and clearing the flag lets the next edit be
        // checked again.
        if (editText.hasEmoji) {
            editText.hasEmoji = false;
            return;
        }
        // Only the count new characters from start are checked; a deletion has a count of 0 and
        // always passes.
        if (count > 0 && ContainsEmojiEditText.containsEmoji(s.subSequence(start, start + count).toString())) {
            editText.hasEmoji = true;
            editText.setText(editText.lastText);
            editText.setSelection(editText.lastText.length());
            Toast.makeText(editText.context, "不支持输入表情", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
