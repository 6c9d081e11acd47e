/*
 * Acts on the option chosen in a dialog about a number shown in a TextDisplay. Position 0 copies
 * the stored text to the clipboard and shows a short toast. Any other position opens the dialer
 * with the chosen item as the number.
 */
package com.elritix.bumblebeeapp.chat.display;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import com.elritix.bumblebeeapp.dialogs.OnOptionSelectedListener;

class PhoneActionListener implements OnOptionSelectedListener {
    final TextDisplay display;
    final String text;

    PhoneActionListener(TextDisplay textDisplay, String str) {
        display = textDisplay;
        text = str;
    }

    public void onOptionSelected(int position, String item) {
        if (position == 0) {
            ((ClipboardManager) display.view.getContext().getSystemService("clipboard")).setPrimaryClip(ClipData.newPlainText("copy text", text));
            Toast.makeText(display.view.getContext(), "已复制", 0).show();
            return;
        }
        // ACTION_DIAL only fills in the dialer, so the user still has to start the call.
        Intent intent = new Intent("android.intent.action.DIAL");
        intent.setData(Uri.parse("tel:" + item));
        display.view.getContext().startActivity(intent);
    }
}
