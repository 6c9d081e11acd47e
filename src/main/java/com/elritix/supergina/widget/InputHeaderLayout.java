/*
 * A chat input bar that keeps one of several panels open at a time: the soft keyboard, a voice
 * record view, an emoji panel or a picture panel. Clicks arrive in onClick, which calls
 * switchPanel; switchPanel hides the panel in currentPanel, then showPanel opens the new one and
 * records it in currentPanel. While a panel is open its button shows a shared keyboard icon, and
 * hidePanel restores the button's own icon. Text changes swap the send and voice buttons, and
 * sends, emoji selections and moves away from the first laid-out top are forwarded to the
 * SendClickListener.
 */
package com.elritix.supergina.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.style.DynamicDrawableSpan;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elritix.bumblebeeapp.R;
import com.elritix.supergina.utils.LogUtils;
import com.rockerhieu.emojicon.EmojiconEditText;
import com.rockerhieu.emojicon.emoji.Emojicon;

public class InputHeaderLayout extends LinearLayout implements TextWatcher, View.OnClickListener, View.OnLayoutChangeListener, EmojiListener {
    private EmojiconEditText inputEdit;
    private TextView sendButton;
    private ImageButton voiceButton;
    private ImageButton emojiButton;
    private ImageButton plusButton;
    RecordView recordView;

    View emojiPanel;
    View picPanel;
    private int currentPanel;
    private InputMethodManager inputMethodManager;
    private Drawable voiceIcon;
    private Drawable plusIcon;
    private Drawable emojiIcon;
    private Drawable keyboardIcon;
    private ImageButton hideButton;
    private SendClickListener sendClickListener;
    /**
     * Top of the first layout, kept as the baseline that onLayoutChange compares against.
     */
    private Integer initialTop;
    public InputHeaderLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }


    public InputHeaderLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public InputHeaderLayout(Context context) {
        super(context);
        init();
    }

    /**
     * Panel codes are compared only for equality; their numeric order has no meaning.
     */
    private static final int PANEL_NONE = 0;
    private static final int PANEL_KEYBOARD = 2;
    private static final int PANEL_PLUS = 5;
    private static final int PANEL_EMOJI = 3;
    private static final int PANEL_RECORD = 1;
    private static final int PANEL_INPUT = 4;

    /**
     * For the record, emoji and plus buttons, a second tap on the open panel switches to the
     * keyboard: with emoji open, tapping emoji hides the emoji panel and shows the keyboard.
     * Tapping the text field opens the keyboard only when it is not already open. hidePanel leaves
     * currentPanel unchanged, so showPanel still sees the previous panel.
     */
    private void switchPanel(int panel) {
        switch (panel) {
            case PANEL_RECORD:
                hidePanel(currentPanel);
                if (currentPanel != panel) {
                    voiceButton.setImageDrawable(keyboardIcon);
                    showPanel(panel);
                } else {
                    showPanel(PANEL_KEYBOARD);
                }
                break;
            case PANEL_EMOJI:
                hidePanel(currentPanel);
                if (currentPanel != panel) {
                    emojiButton.setImageDrawable(keyboardIcon);
                    showPanel(panel);
                } else {
                    showPanel(PANEL_KEYBOARD);
                }
                break;
            case PANEL_PLUS:
                hidePanel(currentPanel);
                if (currentPanel != panel) {
                    plusButton.setImageDrawable(keyboardIcon);
                    showPanel(panel);
                } else {
                    showPanel(PANEL_KEYBOARD);
                }
                break;
            case PANEL_INPUT:
                if (currentPanel != PANEL_KEYBOARD) {
                    hidePanel(currentPanel);
                    showPanel(PANEL_KEYBOARD);
                }
                break;
        }
    }

    /**
     * When the keyboard was the previous panel, the new panel is shown by a task posted 200 ms
     * later instead of at once; going from keyboard to emoji, for example, hides the keyboard in
     * switchPanel and then posts ShowEmojiPanelTask. currentPanel is updated at the end of every
     * call, even for codes with no case here.
     */
    private void showPanel(int panel) {
        switch (panel) {
            case PANEL_RECORD:
                if (currentPanel == PANEL_KEYBOARD) {
                    recordView.postDelayed(new ShowRecordPanelTask(this),
                            200);
                } else {
                    recordView.setVisibility(View.VISIBLE);
                }
                // The record view takes the text field's place, and the hide button becomes the
                // way to leave it.
                inputEdit.setVisibility(View.GONE);
                hideButton.setVisibility(View.VISIBLE);

                break;
            case PANEL_EMOJI:
                if (currentPanel == PANEL_KEYBOARD) {
                    emojiPanel.postDelayed(new ShowEmojiPanelTask(this), 200);
                } else {
                    emojiPanel.setVisibility(View.VISIBLE);
                }
                break;
            case PANEL_PLUS:
                if (currentPanel == PANEL_KEYBOARD) {
                    picPanel
                            .postDelayed(new ShowPicPanelTask(this), 200);
                } else {
                    picPanel.setVisibility(View.VISIBLE);
                }
                break;
            case PANEL_KEYBOARD:
                inputMethodManager.showSoftInput(inputEdit, 0);
                break;
        }
        currentPanel = panel;
    }

    /**
     * Undoes what showPanel did for the given code and restores the button icon that switchPanel
     * swapped; PANEL_NONE and PANEL_INPUT have no case and change nothing.
     */
    private void hidePanel(int panel) {
        switch (panel) {
            case PANEL_RECORD:
                // Leaving record mode brings the text field back and gives it focus.
                inputEdit.setVisibility(View.VISIBLE);
                inputEdit.setFocusable(true);
                inputEdit.requestFocus();
                hideButton.setVisibility(View.GONE);
                recordView.setVisibility(View.GONE);
                voiceButton.setImageDrawable(voiceIcon);
                break;
            case PANEL_KEYBOARD:
                inputMethodManager.hideSoftInputFromWindow(
                        inputEdit.getWindowToken(), 0);
                break;
            case PANEL_EMOJI:
                emojiPanel.setVisibility(View.GONE);
                emojiButton.setImageDrawable(emojiIcon);
                break;
            case PANEL_PLUS:
                picPanel.setVisibility(View.GONE);
                plusButton.setImageDrawable(plusIcon);
                break;
        }
    }


    /**
     * Inflation must come before the findViewById calls. The three button icons are captured from
     * the inflated layout before any swap, so hidePanel can put them back; keyboardIcon is one
     * Drawable shared by all three buttons.
     */
    private void init() {
        setBackgroundResource(R.drawable.input_bkg_shape);
        inputMethodManager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        LayoutInflater.from(getContext()).inflate(R.layout.input_header, this);
        voiceButton = (ImageButton) findViewById(R.id.btn_voice);
        inputEdit = (EmojiconEditText) findViewById(R.id.input);
        // Emoji images are drawn at the field's text size in pixels.
        inputEdit.setEmojiconSize(((int) inputEdit.getTextSize()));
        inputEdit.addTextChangedListener(this);
        emojiButton = (ImageButton) findViewById(R.id.btn_emojis);
        plusButton = (ImageButton) findViewById(R.id.btn_plus);
        recordView = (RecordView) findViewById(R.id.record);
        recordView.setOnSendVoiceListener(this);
        hideButton = (ImageButton) findViewById(R.id.btn_input_hide);
        hideButton.setOnClickListener(this);
        emojiPanel = findViewById(R.id.emoji);
        emojiPanel.setVisibility(View.GONE);
        picPanel = findViewById(R.id.pic_select);
        picPanel.setVisibility(View.GONE);
        currentPanel = PANEL_NONE;
        voiceButton.setOnClickListener(this);
        sendButton = (TextView) findViewById(R.id.btn_send);
        sendButton.setOnClickListener(this);
        inputEdit.setOnClickListener(this);
        emojiButton.setOnClickListener(this);
        plusButton.setOnClickListener(this);
        this.addOnLayoutChangeListener(this);
        voiceIcon = voiceButton.getDrawable();
        plusIcon = plusButton.getDrawable();
        emojiIcon = emojiButton.getDrawable();
        keyboardIcon = getResources().getDrawable(R.mipmap.input_keyboard);
    }

    private void showVoiceButton() {
        sendButton.setVisibility(View.GONE);
        voiceButton.setVisibility(View.VISIBLE);
    }

    private void showSendButton() {
        sendButton.setVisibility(View.VISIBLE);
        voiceButton.setVisibility(View.GONE);
    }

    /**
     * Hides whatever is open and resets the state, so isPanelShowing turns false; the hide button
     * also triggers it.
     */
    public void closePanel() {
        hidePanel(currentPanel);
        currentPanel = PANEL_NONE;
    }

    public void insertEmoji(Emojicon emojicon) {
        // Inserts at the cursor rather than appending.
        inputEdit.getText().insert(inputEdit.getSelectionStart(), emojicon.getEmoji());
    }

    public void onEmojiSelected(String unicode, float encode) {
        if (sendClickListener != null) {
            sendClickListener.onEmojiSelected(unicode, encode);
        }
    }

    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    /**
     * Does nothing at position 0. The spans found before the cursor are only logged; the deletion
     * itself is a simulated DEL key press, so the field's own key handling removes the character
     * before the cursor.
     */
    public void deleteEmoji() {
        int cursor = inputEdit.getSelectionStart();
        if (cursor != 0) {
            DynamicDrawableSpan[] spans = inputEdit.getText().getSpans(cursor - 1, cursor,
                    DynamicDrawableSpan.class);
            LogUtils.d("span", "length" + spans.length);
            inputEdit.onKeyDown(KeyEvent.KEYCODE_DEL, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
        }
    }

    /**
     * Empty text shows the voice button and any text shows the send button, so only one of the two
     * is visible.
     */
    public void afterTextChanged(Editable s) {
        if (s.length() > 0) {
            showSendButton();
        } else {
            showVoiceButton();
        }
    }

    public boolean isPanelShowing() {
        return currentPanel != PANEL_NONE;
    }

    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    public void clearSpans2() {
        Editable editText = inputEdit.getEditableText();
        editText.clearSpans();
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_voice:
                switchPanel(PANEL_RECORD);
                break;
            case R.id.input:
                switchPanel(PANEL_INPUT);
                break;
            case R.id.btn_emojis:
                switchPanel(PANEL_EMOJI);
                break;
            case R.id.btn_plus:
                switchPanel(PANEL_PLUS);
                break;
            case R.id.btn_input_hide:
                closePanel();
                break;
            case R.id.btn_send:
                // Without a listener the text stays in place; with one it is sent and cleared, and
                // the voice button returns.
                if (sendClickListener != null) {
                    Editable editable = inputEdit.getEditableText();
                    sendClickListener.onSend(editable.toString());
                    editable.clear();
                    showVoiceButton();
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // Only the first layout is recorded, so later layouts do not move the baseline.
        if (initialTop == null) {
            initialTop = t;
        }
    }

    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        LogUtils.d("onLayoutChange", top + " " + oldTop);
        // Any top that differs from the first one notifies the listener; returning to the first
        // top does not.
        if (top != initialTop && sendClickListener != null) {
            sendClickListener.onLayoutChanged();
        }
    }

    public void setOnSendClickListener(SendClickListener listener) {
        this.sendClickListener = listener;
    }
}
