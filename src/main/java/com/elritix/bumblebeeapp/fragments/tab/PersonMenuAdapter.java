/*
 * Adapter for the personal-center grid. It reports seven menu cells plus two blank ones and fills
 * each cell from the fragment's menuTitles and menuIcons. Every cell gets a
 * PersonMenuClickListener that routes the tap back through onItemSelected.
 */
package com.elritix.bumblebeeapp.fragments.tab;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.elritix.bumblebeeapp.activities.MyShareAcitivity;
import com.elritix.bumblebeeapp.activities.person.AboutUSActivity;

class PersonMenuAdapter extends BaseAdapter {
    final PersonFragment2 fragment;

    PersonMenuAdapter(PersonFragment2 personFragment2) {
        this.fragment = personFragment2;
    }

    /**
     * Positions 4 and 6 open AboutUSActivity and MyShareAcitivity directly, skipping the login
     * check; positions 0 to 3 and 5 go through handleItemClick with the same number.
     */
    final void onItemSelected(View view, int i) {
        switch (i) {
            case 0:
                this.fragment.handleItemClick(0);
                break;
            case 1:
                this.fragment.handleItemClick(1);
                break;
            case 2:
                this.fragment.handleItemClick(2);
                break;
            case 3:
                this.fragment.handleItemClick(3);
                break;
            case 4:
                this.fragment.startActivity(new Intent(this.fragment.getActivity(), AboutUSActivity.class));
                break;
            case 5:
                this.fragment.handleItemClick(5);
                break;
            case 6:
                this.fragment.startActivity(new Intent(this.fragment.getActivity(), MyShareAcitivity.class));
                break;
            default:
                break;
        }
    }

    @Override
    public int getCount() {
        // Seven entries plus two gives nine cells, positions 0 to 8; getView treats 7 and 8 as the
        // blanks, so this count and that check must change together.
        return this.fragment.menuIcons.length + 2;
    }

    @Override
    public Object getItem(int i) {
        // No item object is used; each cell is built from its position alone.
        return null;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // When a view is recycled, this fresh holder is replaced by the one stored in the view's
        // tag.
        PersonMenuViewHolder holder = new PersonMenuViewHolder(this.fragment);
        if (view == null) {
            view = View.inflate(this.fragment.getActivity(), 2130968703, null);
            holder.titleView = (TextView) view.findViewById(2131493327);
            holder.iconView = (ImageView) view.findViewById(2131493326);
            view.setTag(holder);
        } else {
            holder = (PersonMenuViewHolder) view.getTag();
        }
        // The last two cells are empty placeholders
        if (i == 7 || i == 8) {
            // Blank cells hide both views and are disabled without reading the arrays, whose last
            // index is 6.
            holder.titleView.setVisibility(4);
            holder.iconView.setVisibility(4);
            view.setEnabled(false);
        } else {
            holder.titleView.setText(this.fragment.menuTitles[i]);
            holder.iconView.setImageResource(this.fragment.menuIcons[i]);
        }
        view.setOnClickListener(new PersonMenuClickListener(this, i));
        return view;
    }
}
