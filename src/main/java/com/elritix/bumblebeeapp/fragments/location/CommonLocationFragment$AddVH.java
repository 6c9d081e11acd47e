/*
 * Holds the views of one saved-address row so CommonLocationAdapter can fill them without
 * searching the row each time it is bound.
 */
package com.elritix.bumblebeeapp.fragments.location;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.elritix.bumblebeeapp.R;

class CommonLocationFragment$AddVH extends RecyclerView.ViewHolder {

    @Bind(R.id.mark)
    ImageView mark;

    @Bind(R.id.name)
    TextView name;

    @Bind(R.id.phone)
    TextView phone;

    @Bind(R.id.address)
    TextView address;

    @Bind(R.id.validation)
    TextView validation;

    public CommonLocationFragment$AddVH(View view) {
        super(view);
        // Fills the @Bind fields through the matching $$ViewBinder class before bindAddress reads
        // them.
        ButterKnife.bind(this, view);
    }

}
