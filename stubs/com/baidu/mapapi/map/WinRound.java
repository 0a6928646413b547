// Stand-in for the Baidu Map SDK (not served by any registry): the map view's bounds on screen.
package com.baidu.mapapi.map;

public class WinRound {

    public int left;
    public int right;
    public int top;
    public int bottom;
}
