package com.elritix.bumblebeeapp.activities;

import com.elritix.bumblebeeapp.http.results.LuckyCouponBean;

import java.util.Comparator;

/**
 * Sorts packets by value, highest first.
 */
class RedPacketValueComparator implements Comparator<LuckyCouponBean> {
    final RedPacketCallback callback;

    RedPacketValueComparator(RedPacketCallback callback) {
        this.callback = callback;
    }

    @Override
    public int compare(LuckyCouponBean lhs, LuckyCouponBean rhs) {
        // The result orders rhs against lhs, so higher values come first.
        return Double.compare(rhs.value, lhs.value);
    }
}
