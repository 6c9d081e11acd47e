package com.elritix.bumblebeeapp.chat.display;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.elritix.bumblebeeapp.activities.h5.OutWebActivity;

public class UrlClickableSpan extends ClickableSpan {
    final TextDisplay display;
    private String url;

    public UrlClickableSpan(TextDisplay textDisplay, String url) {
        display = textDisplay;
        if (!url.startsWith("http"))
            this.url = String.format("http://%s", url);
        else this.url = url;
    }

    public void onClick(View widget) {
        Intent intent = new Intent(display.textView.getContext(), OutWebActivity.class);
        intent.putExtra("url", url);
        display.textView.getContext().startActivity(intent);
    }

    public void updateDrawState(TextPaint ds) {
        // The super call keeps ClickableSpan's default underline before the colour is overridden.
        super.updateDrawState(ds);
        ds.setColor(Color.BLUE);
    }
}
