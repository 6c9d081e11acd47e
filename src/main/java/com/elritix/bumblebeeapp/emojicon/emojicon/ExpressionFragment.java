/*
 * Shows the emojicon picker: a ViewPager of emojicon grids, a dot indicator and a delete button.
 * onViewCreated builds a GroupedAdapter with one group of EmojiconData.EMOJIS in 7 columns, and
 * routes grid taps through FragmentEmojiconListener to pickerListener. Every page selection calls
 * updateIndicator to keep the dots in step, and each click on the delete button becomes an
 * onBackspace call.
 */
package com.elritix.bumblebeeapp.emojicon.emojicon;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.elritix.bumblebeeapp.emojicon.DotIndicator;
import com.elritix.bumblebeeapp.emojicon.EmojiconGroup;
import com.elritix.bumblebeeapp.emojicon.GroupedAdapter;
import com.elritix.bumblebeeapp.emojicon.R;
import com.elritix.bumblebeeapp.emojicon.emojicon.emoji.EmojiconData;

public class ExpressionFragment extends Fragment implements ViewPager.OnPageChangeListener, View.OnClickListener {
    private GroupedAdapter adapter;
    ViewPager viewPager;
    DotIndicator indicator;

    /**
     * Set by the host; while null, taps and backspace presses are dropped.
     */
    EmojiconPickerListener pickerListener;

    private void setupGroups(GroupedAdapter adapter) {
        adapter.addGroup(new EmojiconGroup(EmojiconData.EMOJIS, 7));
    }

    public void setEmojiconPickerListener(EmojiconPickerListener listener) {
        pickerListener = listener;
    }

    @Override
    public void onClick(View v) {
        if (pickerListener != null) {
            pickerListener.onBackspace();
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with a null parent, so the root's layout parameters are not resolved against
        // the container.
        return inflater.inflate(R.layout.fragment_expression, null);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageSelected(int position) {
        // The position is global across groups; the adapter maps it to a group and page for the
        // dots.
        adapter.updateIndicator(indicator, position);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewPager = (ViewPager)view.findViewById(R.id.expression_vp_pager);
        indicator = (DotIndicator)view.findViewById(R.id.expression_di_indicator);
        view.findViewById(R.id.expression_ib_delete).setOnClickListener(this);

        adapter = new GroupedAdapter();
        adapter.setEmojiconSelectListener(new FragmentEmojiconListener(this));
        setupGroups(adapter);

        // 6 dp converted to pixels for both dot dimensions; at density 2.0 that is 12 px.
        float r = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6,
                getResources().getDisplayMetrics());
        indicator.setDotDimensions(r, r);

        // Groups are added before the adapter is attached, so getCount already covers every page
        // when the pager first asks.
        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(this);

        if (savedInstanceState == null) {
            // On first creation, the dots are drawn for page 0 here; later pages update them
            // through onPageSelected.
            adapter.updateIndicator(indicator, 0);
        }
    }
}
