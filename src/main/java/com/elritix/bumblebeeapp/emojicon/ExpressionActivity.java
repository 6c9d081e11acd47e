/*
 * Hosts an emojicon-aware edit box and a container holding the picker fragment. onCreate wires
 * everything: a tap on the edit box switches between the soft keyboard and the picker. The
 * fragment's picker events come back through ActivityEmojiconListener into insertEmojicon and
 * deleteCharacter. Both of those use editText, so they only work after onCreate has run.
 */
package com.elritix.bumblebeeapp.emojicon;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;

import com.elritix.bumblebeeapp.emojicon.emojicon.EmojiconEditText;
import com.elritix.bumblebeeapp.emojicon.emojicon.ExpressionFragment;
import com.elritix.bumblebeeapp.emojicon.emojicon.emoji.Emojicon;

public class ExpressionActivity extends AppCompatActivity {
    private ExpressionFragment fragment;

    FrameLayout expressionContainer;
    EmojiconEditText editText;
    InputMethodManager inputMethodManager;

    /**
     * Backspace is done by sending a synthetic delete key-down to the edit box, so the widget's
     * own key handling decides what is removed.
     */
    final void deleteCharacter() {
        editText.onKeyDown(KeyEvent.KEYCODE_DEL, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
    }

    final void insertEmojicon(Emojicon emojicon) {
        // Inserts at the selection start; any selected text is kept rather than replaced.
        editText.getText().insert(editText.getSelectionStart(), emojicon.getUnicode());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_expression);

        // Kept on the activity so KeyboardToggleListener can show and hide the soft keyboard.
        inputMethodManager = (InputMethodManager)getSystemService(INPUT_METHOD_SERVICE);

        editText =
                (EmojiconEditText)findViewById(R.id.expression_eet_input);
        expressionContainer =
                (FrameLayout)findViewById(R.id.expression_ll_container);

        editText.setOnClickListener(new KeyboardToggleListener(this));

        // After recreation the fragment manager may already hold the picker, so a new one is added
        // only when none is found. The listener is set again either way, because the fragment
        // keeps it only in a plain field.
        fragment = (ExpressionFragment)getSupportFragmentManager()
                .findFragmentById(R.id.expression_ll_container);
        if (fragment == null) {
            fragment = new ExpressionFragment();
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.expression_ll_container, fragment).commitAllowingStateLoss();
        }
        fragment.setEmojiconPickerListener(new ActivityEmojiconListener(this));
    }
}
