/*
 * One entry in the plus panel, holding an icon resource, a title and an intent. By default
 * launchActivity starts that intent from the owning fragment for a result, so the reply reaches
 * PlusFragment.onActivityResult.
 */
package com.elritix.bumblebeeapp.fragments.input;

import android.content.Intent;

class PlusItem {

    private int iconRes;
    private String title;
    private Intent intent;
    final PlusFragment owner;

    public PlusItem(PlusFragment owner, int iconRes, String title, Intent intent) {
        this.owner =owner;
        this.iconRes = iconRes;
        this.title = title;
        this.intent = intent;
    }

    public int getIconRes() {
        return iconRes;
    }

    public void launchActivity(int requestCode) {
        owner.startActivityForResult(this.intent, requestCode);
    }

    public String getTitle() {
        return title;
    }

}
