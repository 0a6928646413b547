// Stand-in for the Baidu Location SDK (not served by any registry): receives each position fix.
package com.baidu.location;

public abstract class BDAbstractLocationListener {

    public abstract void onReceiveLocation(BDLocation location);
}
