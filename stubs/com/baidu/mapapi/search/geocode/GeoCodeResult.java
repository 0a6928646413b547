// Stand-in for the Baidu Map search SDK (not served by any registry): an address-to-position
// result (never asked for by the app).
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.search.core.SearchResult;

public class GeoCodeResult extends SearchResult {
}
