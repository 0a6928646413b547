// Stand-in for the Baidu Map search SDK (not served by any registry): a place inside a place.
package com.baidu.mapapi.search.core;

public class PoiChildrenInfo {

    private String name;

    public PoiChildrenInfo(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
