/*
 * Coupon data whose equality and hash depend only on lukcyId.
 */
package com.elritix.bumblebeeapp.http.results;

public class LuckyCouponBean {

    public long lukcyId;
    public String name;
    public String description;
    public long fromTime;
    public long toTime;
    public double value;
    public String moreThan;
    public int orderThan;
    public int status;
    public String avaliableSVC;
    public String avaliableAREA;
    public String code;
    public String icon;

    /**
     * Two coupons are equal when their lukcyId matches, whatever their other fields; getClass
     * keeps subclass instances from matching.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        LuckyCouponBean that = (LuckyCouponBean) o;

        return lukcyId == that.lukcyId;

    }

    /**
     * The int cast keeps only the low 32 bits, so ids differing only above bit 31 share a hash;
     * equal ids still hash alike, for example 5 gives 5.
     */
    @Override
    public int hashCode() {
        return (int) lukcyId;
    }
}
