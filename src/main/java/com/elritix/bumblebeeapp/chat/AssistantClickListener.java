/*
 * Opens the assistant detail screen when an assistant avatar is tapped. On each click it builds a
 * page address from the adapter's current assistantId and assistantName, then starts
 * AssistantDetailActivity with that address in the "url" extra.
 */
package com.elritix.bumblebeeapp.chat;

import android.content.Intent;
import android.view.View;

import com.elritix.bumblebeeapp.activities.h5.AssistantDetailActivity;

class AssistantClickListener implements View.OnClickListener {
    final private MainAdapter adapter;
    AssistantClickListener(MainAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        String url = "http://basic.app.example/AppBasic/assistant/index.html?assistantId=" + adapter.assistantId + "&name=" + adapter.assistantName;
        v.getContext().startActivity(new Intent(v.getContext(), AssistantDetailActivity.class).putExtra("url", url));
    }

}
