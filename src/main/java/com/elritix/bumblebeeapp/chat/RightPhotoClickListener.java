package com.elritix.bumblebeeapp.chat;

import android.content.Intent;
import android.view.View;

import com.elritix.bumblebeeapp.activities.person.PersonInfoActivity;

/**
 * A tap on the user's own avatar opens the user's profile.
 */
class RightPhotoClickListener implements View.OnClickListener {
    final private MainAdapter adapter;

    RightPhotoClickListener(MainAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        v.getContext().startActivity(new Intent(v.getContext(), PersonInfoActivity.class));
    }
}
