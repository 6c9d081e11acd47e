/*
 * Holds a single exist value as a String, not a boolean, so callers compare its text.
 */
package com.elritix.bumblebeeapp.http.results;

public class ExistResult {
    public String exist;

}
