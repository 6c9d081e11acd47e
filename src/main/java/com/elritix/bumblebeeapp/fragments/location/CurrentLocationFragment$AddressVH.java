/*
 * Caches the views of one nearby-place row, filled by ButterKnife in the constructor, for
 * CurrentLocationAdapter.bindAddress.
 */
package com.elritix.bumblebeeapp.fragments.location;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.elritix.bumblebeeapp.R;

class CurrentLocationFragment$AddressVH extends RecyclerView.ViewHolder {

    @Bind(R.id.poi)
    TextView poi;

    @Bind(R.id.address)
    TextView address;

    @Bind(R.id.mark)
    ImageView mark;

    final CurrentLocationFragment fragment;

    /**
     * The adapter passes in its own fragment, so each holder refers to the fragment that owns the
     * list.
     */
    public CurrentLocationFragment$AddressVH(CurrentLocationFragment fragment, View view) {
        super(view);
        this.fragment = fragment;
        ButterKnife.bind(this, view);

    }

}
