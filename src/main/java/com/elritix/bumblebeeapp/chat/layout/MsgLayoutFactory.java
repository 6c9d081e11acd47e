/*
 * Creates the RecyclerView row container for a view type and gives it full width with content
 * height.
 */
package com.elritix.bumblebeeapp.chat.layout;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

/**
 * Builds the row container for a view type (LayoutType index).
 */
public class MsgLayoutFactory {
    public static View create(Context context, int viewType) {
        View view;
        // Any view type other than PHOTO's index 1, including MIDDLE's 2, falls to
        // MsgMiddleLayout.
        if (viewType == LayoutType.PHOTO.getIndex()) {
            view = new MsgPhotoLayout(context);
        } else {
            view = new MsgMiddleLayout(context);
        }
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return view;
    }
}
