// Stand-in for the Baidu map SDK (com.baidu.mapapi), which is not served: what addOverlay draws.
package com.baidu.mapapi.map;

public abstract class OverlayOptions {
    abstract Overlay newOverlay();
}
