/*
 * Pair of strings that cannot be changed after construction; the no-argument constructor leaves
 * both values null.
 */
package com.elritix.bumblebeeapp.model.area;

public class StringPair {
    private String first;
    private String second;

    public StringPair() {
    }

    public StringPair(String first, String second) {
        this.first = first;
        this.second = second;
    }


    public String getFirst() {
        return first;
    }


    public String getSecond() {
        return second;
    }

    // Equality and hash only consider the second value
    @Override
    public boolean equals(Object o) {

        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        StringPair that = (StringPair) o;

        // For example, ("A","x") equals ("B","x"), and two pairs whose second values are both null
        // are equal.
        return !(second != null ? !second.equals(that.second) : that.second!= null);

    }

    @Override
    public int hashCode() {
        // Hashes the same value that equals compares, so equal pairs always get the same hash; a
        // null second value hashes to 0.
        return second!= null ? second.hashCode() : 0;
    }
}
