/*
 * Opens the URL held by a TextDisplay in OutWebActivity when the text view is clicked, passing it
 * as the "url" extra.
 */
package com.elritix.bumblebeeapp.chat.display;

import android.content.Intent;
import android.view.View;

import com.elritix.bumblebeeapp.activities.h5.OutWebActivity;
import com.elritix.bumblebeeapp.util.LogUtils;

class LinkClickListener implements View.OnClickListener {
    final TextDisplay display;

    LinkClickListener(TextDisplay textDisplay) {
        display = textDisplay;
    }

    public void onClick(View v) {
        // A null url, or one that does not begin with the display's urlPrefix, makes the click do
        // nothing.
        if (display.url != null && display.url.startsWith(display.urlPrefix)) {
            Intent intent = new Intent(display.textView.getContext(), OutWebActivity.class);
            intent.putExtra("url", display.url);
            display.textView.getContext().startActivity(intent);
            LogUtils.logDebug("text click   " + display.url);
        }
    }
}
