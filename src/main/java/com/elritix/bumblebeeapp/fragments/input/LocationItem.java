/*
 * Plus-panel item that launches its intent as a plain item does, then calls
 * ActivityHelper.setFlag(1) after the launch.
 */
package com.elritix.bumblebeeapp.fragments.input;

import android.content.Intent;

import com.elritix.bumblebeeapp.util.ActivityHelper;

class LocationItem extends PlusItem{

    public LocationItem(PlusFragment owner, int iconRes, String title, Intent intent) {
        super(owner, iconRes, title, intent);
    }

    @Override
    public void launchActivity(int requestCode) {
        super.launchActivity(requestCode);
        ActivityHelper.setFlag(1);
    }
}
