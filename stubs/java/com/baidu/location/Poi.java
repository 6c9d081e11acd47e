// Stand-in for the Baidu location SDK (com.baidu.location), which is not served: a place near the
// located point.
package com.baidu.location;

public class Poi {
    private final String name;

    Poi(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
