// Stand-in for the Baidu Map SDK (not served by any registry): the description of something to add
// to the map.
package com.baidu.mapapi.map;

public abstract class OverlayOptions {

    abstract Overlay build();
}
