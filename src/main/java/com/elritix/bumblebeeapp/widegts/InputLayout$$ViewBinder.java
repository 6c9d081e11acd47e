/*
 * Connects an InputLayout to its inflated children: bind looks up each required view by id in
 * source, casts it to the field's type and stores it in the target's package-private fields,
 * attaches the text watcher and four click listeners, and loads the four icon drawables from
 * resources. unbind clears only the seven view fields; the drawables and attached listeners stay.
 * ButterKnife.bind on the layout finds this class by its name, InputLayout$$ViewBinder.
 */
package com.elritix.bumblebeeapp.widegts;

import android.content.Context;
import android.content.res.Resources;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.elritix.bumblebeeapp.R;
import com.elritix.bumblebeeapp.emojicon.emojicon.EmojiconEditText;

public class InputLayout$$ViewBinder<T extends InputLayout> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails, quoting the description string, when an id is missing, so the
    // inflated layout must contain every id listed here.
    view = (View) finder.findRequiredView(source, R.id.view_pager, "field 'viewPager'");
    target.viewPager = (ViewPager) finder.castView(view, R.id.view_pager, "field 'viewPager'");
    // The one looked-up view serves both as the editText field and as the target of the text
    // watcher, which receives the binder and the target.
    view = (View) finder.findRequiredView(source, R.id.actv_text, "field 'editText' and method 'inputTextChnage'");
    target.editText = (EmojiconEditText) finder.castView(view, R.id.actv_text, "field 'editText'");
    ((TextView) view).addTextChangedListener(new InputTextWatcher(this, target));
    view = (View) finder.findRequiredView(source, R.id.et_hide, "field 'et_Hide'");
    target.et_Hide = (AudioRecordButton) finder.castView(view, R.id.et_hide, "field 'et_Hide'");
    view = (View) finder.findRequiredView(source, R.id.btn_voice, "field 'btn_voice' and method 'onClick'");
    target.btn_voice = (ImageButton) finder.castView(view, R.id.btn_voice, "field 'btn_voice'");
    view.setOnClickListener(new VoiceButtonClickListener(this, target));
    view = (View) finder.findRequiredView(source, R.id.btn_emojis, "field 'btn_emojis' and method 'onClick'");
    target.btn_emojis = (ImageButton) finder.castView(view, R.id.btn_emojis, "field 'btn_emojis'");
    view.setOnClickListener(new EmojiButtonClickListener(this, target));
    view = (View) finder.findRequiredView(source, R.id.btn_plus, "field 'btn_plus' and method 'onClick'");
    target.btn_plus = (ImageButton) finder.castView(view, R.id.btn_plus, "field 'btn_plus'");
    view.setOnClickListener(new PlusButtonClickListener(this, target));
    view = (View) finder.findRequiredView(source, R.id.btn_send, "field 'btn_send' and method 'onClick'");
    target.btn_send = (TextView) finder.castView(view, R.id.btn_send, "field 'btn_send'");
    view.setOnClickListener(new SendButtonClickListener(this, target));
    // The icons are resolved with the context that source provides, so they follow that context's
    // resources.
    Context context = finder.getContext(source);
    Resources res = context.getResources();
    target.icon_emoji = res.getDrawable(R.mipmap.setting_icon_emoji);
    target.icon_keyboard = res.getDrawable(R.mipmap.setting_icon_keyboard);
    target.icon_plus = res.getDrawable(R.mipmap.setting_icon_plus);
    target.icon_record = res.getDrawable(R.mipmap.setting_icon_record);
  }

  @Override public void unbind(T target) {
    target.viewPager = null;
    target.editText = null;
    target.et_Hide = null;
    target.btn_voice = null;
    target.btn_emojis = null;
    target.btn_plus = null;
    target.btn_send = null;
  }
}
