// Stand-in for the Baidu Map search SDK (not served by any registry): a kind of route result the
// app never asks for.
package com.baidu.mapapi.search.route;

import com.baidu.mapapi.search.core.SearchResult;

public class IndoorRouteResult extends SearchResult {
}
