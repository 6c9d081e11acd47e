/*
 * Chat input bar that switches among four modes: voice recording, emoji panel, plus panel and soft
 * keyboard. The mode buttons call togglePanel, which first undoes the mode being left with
 * resetPanelIcon and then enters the new one with applyPanelState; currentState records the mode
 * and is written only at the end of applyPanelState. The emoji and plus modes share one ViewPager
 * holding the fragments created in initView. Typed text, recorded voice and picked image paths are
 * handed to the InputSendListener set through setOnSendClickListener.
 */
package com.elritix.bumblebeeapp.widegts;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.text.Editable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.BindDrawable;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.elritix.bumblebeeapp.R;
import com.elritix.bumblebeeapp.emojicon.emojicon.EmojiconEditText;
import com.elritix.bumblebeeapp.emojicon.emojicon.EmojiconPickerListener;
import com.elritix.bumblebeeapp.emojicon.emojicon.ExpressionFragment;
import com.elritix.bumblebeeapp.emojicon.emojicon.emoji.Emojicon;
import com.elritix.bumblebeeapp.fragments.input.PathsCallback;
import com.elritix.bumblebeeapp.fragments.input.PlusFragment;
import com.elritix.bumblebeeapp.fragments.input.VoiceSendListener;
import com.elritix.bumblebeeapp.util.LogUtils;

import java.util.ArrayList;
import java.util.List;

public class InputLayout extends LinearLayout implements EmojiconPickerListener, PathsCallback, VoiceSendListener {


    /**
     * These fields are assigned directly by InputLayout$$ViewBinder during ButterKnife.bind in
     * initView, so they must stay non-private and are null until then.
     */
    @Bind(R.id.view_pager)
    ViewPager viewPager;



    @Bind(R.id.actv_text)
    EmojiconEditText editText;


    @Bind(R.id.et_hide)
    AudioRecordButton et_Hide;

    @Bind(R.id.btn_voice)
    ImageButton btn_voice;

    @Bind(R.id.btn_emojis)
    ImageButton btn_emojis;

    @Bind(R.id.btn_plus)
    ImageButton btn_plus;

    @Bind(R.id.btn_send)
    TextView btn_send;

    /**
     * The values serve as switch labels, so they must remain compile-time constants; panelEmoji
     * (0) and panelPlus (1) also equal the ViewPager page indices of the fragments added in
     * initView.
     */
    private final int panelVoice = 2;
    private final int panelEmoji = 0;
    private final int panelPlus = 1;
    final int panelKeyboard = 3;





    /**
     * 发送回调
     */
    private InputSendListener listener;

    /**
     * fragment列表
     */
    List<Fragment> fragments;


    private InputMethodManager inputMethodManager;


    public InputLayout(Context context) {
        super(context);
        initView();
    }

    public InputLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public InputLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }


    @BindDrawable(R.mipmap.setting_icon_emoji)
    Drawable icon_emoji;
    @BindDrawable(R.mipmap.setting_icon_keyboard)
    Drawable icon_keyboard;
    @BindDrawable(R.mipmap.setting_icon_plus)
    Drawable icon_plus;
    @BindDrawable(R.mipmap.setting_icon_record)
    Drawable icon_record;


    /**
     * Starts in voice mode; the first visibility of editText and et_Hide comes from the inflated
     * layout, not from applyPanelState.
     */
    int currentState = panelVoice;

    /**
     * Pressing the button of the active mode goes to the keyboard; any other button enters that
     * mode. From the start, emoji pressed in voice mode shows editText, sets the voice icon to
     * record, gives the emoji button the keyboard icon and shows page 0; pressing emoji again
     * restores its icon and opens the keyboard, leaving currentState at 3.
     */
    final void togglePanel(final int targetPanel) {
        switch (targetPanel) {
            case panelEmoji:
                // 重置图标
                resetPanelIcon(currentState);

                if (currentState != targetPanel) {
                    // 设置表情icon为切换为键盘
                    btn_emojis.setImageDrawable(icon_keyboard);

                    // 展示表情面板
                    applyPanelState(panelEmoji);
                } else {
                    applyPanelState(panelKeyboard);
                }

                break;
            case panelPlus:
                resetPanelIcon(currentState);
                if (currentState != targetPanel) {
                    btn_plus.setImageDrawable(icon_keyboard);
                    // 展示应用面板
                    applyPanelState(panelPlus);
                } else {
                    applyPanelState(panelKeyboard);
                }
                break;
            case panelVoice:
                resetPanelIcon(currentState);
                if (currentState != targetPanel) {
                    btn_voice.setImageDrawable(icon_keyboard);
                    applyPanelState(panelVoice);
                } else {
                    applyPanelState(panelKeyboard);
                }
                break;

            case panelKeyboard:

                // Guarded so that pressing for the keyboard while already in it does nothing
                // instead of hiding and reshowing it.
                if (currentState != panelKeyboard) {
                    resetPanelIcon(currentState);
                    applyPanelState(panelKeyboard);
                }
                break;
        }
    }

    /**
     * 应用面板状态
     */
    private void applyPanelState(int target) {
       // When leaving the keyboard, whose hide request resetPanelIcon has just issued, the panel
       // work is posted through a task to run 100 ms later; otherwise it runs at once.
       // currentState is updated immediately either way, so during that delay it already names the
       // new mode.
       switch (target){
           case panelEmoji:
               if(currentState == panelKeyboard) {
                   // 展示表情面板
                   postDelayed(new ShowEmojiPanelTask(this), 100);
               } else {
                   showViewPager(0);
               }

               break;

           case panelPlus:
               if(currentState == panelKeyboard){
                   // 展示应用面板
                   postDelayed(new ShowPlusPanelTask(this), 100);
               } else {
                   showViewPager(1);
               }

               break;
           case panelVoice:
               if (currentState == panelKeyboard) {
                   postDelayed(new ShowVoiceTask(this), 100);
               } else {
                   editText.setVisibility(GONE);
                   et_Hide.setVisibility(VISIBLE);
                   if(viewPager.getVisibility() == VISIBLE){
                       viewPager.setVisibility(GONE);
                   }
               }
               // Runs on both paths, so in voice mode plus is shown and send hidden even with text
               // present; resetPanelIcon brings send back on leaving voice.
               showPlusButton();
               break;

           case panelKeyboard:
               showKeyboard();
               break;
           default:
       }
        currentState = target;
    }

    /**
     * 重置图标状态
     */
    private void resetPanelIcon(final int panelUnVisiable) {
        // Undoes only what entering the given mode changed: the emoji or plus icon, the swap of
        // editText for et_Hide, or the keyboard.
        switch (panelUnVisiable){
            case panelEmoji:
                // 表情图标切换为表情状态
                btn_emojis.setImageDrawable(icon_emoji);
                break;

            case panelPlus:
                btn_plus.setImageDrawable(icon_plus);
                break;
            case panelVoice:
                editText.setVisibility(VISIBLE);
                editText.setFocusable(true);
                editText.requestFocus();
                et_Hide.setVisibility(GONE);
                showSendButton();
                btn_voice.setImageDrawable(icon_record);
                break;

            case panelKeyboard:
                hideKeyboard();
                break;

            default:
                break;

        }
    }

    /**
     * Inflation must precede ButterKnife.bind so the ids exist, and bind must precede any use of
     * viewPager, editText or et_Hide. The cast requires a FragmentActivity context, or it throws
     * ClassCastException. Fragment order fixes page 0 as emoji and page 1 as plus, and an
     * offscreen limit of 2 keeps both pages alive.
     */
    private void initView() {
        setOrientation(LinearLayout.VERTICAL);
        setBackgroundResource(R.drawable.chatting_bottom_bg);
        LayoutInflater.from(getContext()).inflate(R.layout.component_input, this);
        ButterKnife.bind(this);
        fragments = new ArrayList<>();
        ExpressionFragment expressionFragment = new ExpressionFragment();
        expressionFragment.setEmojiconPickerListener(this);
        fragments.add(expressionFragment);
        PlusFragment plusFragment = new PlusFragment();
        plusFragment.setListener(this);
        fragments.add(plusFragment);
        viewPager.setAdapter(new InputPagerAdapter(this, ((FragmentActivity) getContext()).getSupportFragmentManager()));
        viewPager.setOffscreenPageLimit(2);

        inputMethodManager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        et_Hide.setOnSendVoiceListener(this);
        editText.setOnTouchListener(new EditTouchListener(this));
    }

     final void showViewPager(int index) {
        if (isKeyboardShown()) {
            hideKeyboard();
        }
         if(viewPager.getVisibility() != View.VISIBLE){
             viewPager.setVisibility(View.VISIBLE);
         }

        viewPager.setCurrentItem(index, false);
    }

    /**
     * 判断 输入法是弹出
     */
    private boolean isKeyboardShown() {
        // The no-argument isActive reports whether any view is active for the input method, which
        // this code takes as the keyboard being up.
        return inputMethodManager.isActive();
    }

    /**
     * 隐藏输入法
     */
    final void hideKeyboard() {
        inputMethodManager
                .hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }

    /**
     * 显示输入法
     */
    private void showKeyboard() {
        if (viewPager.getVisibility() == View.VISIBLE) {
            viewPager.setVisibility(GONE);
        }
        inputMethodManager.showSoftInput(editText, 0);
    }

    private void showPlusButton() {
        btn_send.setVisibility(View.GONE);
        btn_plus.setVisibility(VISIBLE);
    }

    private void showSendButton(){
        // With empty text nothing changes, so the buttons keep whatever visibility they had.
        if (editText.getEditableText().length()> 0) {
            btn_send.setVisibility(VISIBLE);
            btn_plus.setVisibility(GONE);
        }
    }

    @Override
    public void onBackspace() {
        // With the cursor at 0 there is nothing before it to delete. Otherwise a DEL key-down goes
        // through editText.onKeyDown, so deletion follows the text view's own key handling.
        if (editText.getSelectionStart() == 0) {
            return;
        }
        editText.onKeyDown(KeyEvent.KEYCODE_DEL, new KeyEvent(
                KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));

    }

    @Override
    public void onEmojiconSelected(Emojicon emojicon) {
        // Inserts at the selection start, so a selected range is kept and the emoji goes before
        // it.
        editText.getText().insert(editText.getSelectionStart(),
                emojicon.getUnicode());

    }

    @Override
    public void onVoiceRecorded(String audioPath, float audioTimeLength ) {
        // Voice clips and image paths are dropped when no listener is set.
        if (listener != null ) {
            listener.onSendVoice(audioPath, audioTimeLength);
        }
    }

    @Override
    public void onPathsSelected(List<String> paths) {
        if (listener != null) {
            listener.onSendImages(paths);
        }
    }

    /**
     * Unlike hideInputPanels, runs even when already in voice mode and does not set btn_voice's
     * icon.
     */
    public void showVoiceInput(){
        resetPanelIcon(currentState);
        applyPanelState(panelVoice);
    }

    /**
     * True in keyboard mode too, since only voice mode counts as closed.
     */
    public boolean isPanelShowing(){
        return currentState != panelVoice;
    }

    /**
     * Closes the emoji or plus panel and the keyboard, back to the starting voice state.
     */
    public void hideInputPanels() {
        if (currentState != panelVoice) {
            resetPanelIcon(currentState);
            btn_voice.setImageDrawable(icon_keyboard);
            applyPanelState(panelVoice);
        }
    }

    public String getEditText(){
        return editText.getEditableText().toString();
    }
 
    @OnTextChanged( value = R.id.actv_text,callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void inputTextChnage(Editable editable) {
        if (editable.length()> 0){
             showSendButton();
        } else {
            showPlusButton();
        }
    }

    @OnClick({R.id.btn_voice,R.id.btn_send,R.id.btn_emojis,R.id.btn_plus})
    public void onClick(View view){
        LogUtils.logInfo("--------------onClick");
        switch (view.getId()) {
            case R.id.btn_emojis:
                togglePanel(panelEmoji);
                break;
            case R.id.btn_plus:

                togglePanel(panelPlus);
                break;
            case R.id.btn_voice:
                togglePanel(panelVoice);
                break;
            case R.id.btn_send:
                // Nothing is sent or cleared without a listener. Text is trimmed before the check,
                // so "  hi " is sent as "hi" and whitespace-only input is not sent, yet the field
                // is cleared in both cases.
                if(listener != null) {
                    Editable editable = editText.getEditableText();
                    String text = editable.toString().trim();
                    if (!TextUtils.isEmpty(text)) {
                        listener.onSendText(text);
                    }
                    editable.clear();

                    showPlusButton();
                }
                break;
        }
    }



    /**
     * 设置要编辑的文本
     */
    public void setEditText(String text){
       editText.setText(text);
        // Places the cursor after the new text; null or empty puts it at 0.
        editText.setSelection(TextUtils.isEmpty(text)? 0 : text.length());
    }


    /**
     * 设置发送 回调事件
     */
    public void setOnSendClickListener(InputSendListener listener){
        this.listener = listener;
    }


}
