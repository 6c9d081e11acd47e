/*
 * Holds two pixel sizes from DensityUtils.dpToPx, computed once when the class is first loaded.
 */
package com.elritix.bumblebeeapp.util;

public class LayoutDimens {

    public static final int BIG_SIZE = DensityUtils.dpToPx(125);
    public static final int SMALL_SIZE = DensityUtils.dpToPx(16);
}
