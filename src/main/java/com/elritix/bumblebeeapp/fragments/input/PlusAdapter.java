/*
 * Adapter for the plus panel's grid: each cell shows one PlusItem's icon and title, and one shared
 * ItemClickListener handles taps on every cell.
 */
package com.elritix.bumblebeeapp.fragments.input;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.elritix.bumblebeeapp.R;

import java.util.List;

class PlusAdapter extends RecyclerView.Adapter<PlusFragment.PlusHolder> {
    /**
     * A single instance serves all cells because it reads the position from the tapped view's tag.
     */
    private View.OnClickListener clickListener= new ItemClickListener(this);
    List<PlusItem> items;
    final PlusFragment owner;

    public PlusAdapter(PlusFragment owner,List items) {
        this.owner=owner;
        this.items=items;
    }

    @Override
    public PlusFragment.PlusHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    public PlusFragment.PlusHolder createHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_plus, null);
        return new PlusFragment.PlusHolder(view);
    }


    @Override
    public void onBindViewHolder(PlusFragment.PlusHolder holder, int position) {
        bindHolder(holder, position);
    }

    public void bindHolder(PlusFragment.PlusHolder holder, int position) {
        PlusItem item = items.get(position);
        holder.icon.setImageResource(item.getIconRes());
        holder.name.setText(item.getTitle());
        // ItemClickListener parses this tag back to pick the item and passes it on as the request
        // code, so the item at index 0 replies with code 0.
        holder.itemView.setTag(position);
        holder.itemView.setOnClickListener(clickListener);
    }

    @Override
    public int getItemCount() {
        // A null list gives an empty grid instead of an exception.
        return items == null ? 0 : items.size();
    }

}
