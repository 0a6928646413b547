// Stand-in for the Baidu Map SDK (not served by any registry): coordinate systems.
package com.baidu.mapapi;

public enum CoordType {
    /**
     * Only BD09LL here; the SDK also has GCJ02.
     */
    BD09LL
}
