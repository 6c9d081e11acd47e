// Stand-in for the Baidu map SDK (com.baidu.mapapi), which is not served: a thing drawn on the map.
package com.baidu.mapapi.map;

public abstract class Overlay {
}
