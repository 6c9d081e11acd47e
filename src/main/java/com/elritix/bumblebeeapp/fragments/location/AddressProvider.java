/*
 * Lets a caller read the chosen address as text from either location fragment.
 */
package com.elritix.bumblebeeapp.fragments.location;

public interface AddressProvider {
    public String getAddressText();
}
