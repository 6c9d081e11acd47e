/*
 * Emoji-picker page that adds nothing to EmojiconsFragment; its lifecycle override just calls the
 * parent.
 */
package com.elritix.supergina.fragments;

import android.os.Bundle;

import com.rockerhieu.emojicon.EmojiconsFragment;

/**
 * 主页表情
 */
public class EmojiMainFragment extends EmojiconsFragment {

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }
}
