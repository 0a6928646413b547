// Stand-in for ConvenientBanner 2.1.x (not served by any registry): a tap on the page at a position.
package com.bigkoo.convenientbanner.listener;

public interface OnItemClickListener {
    void onItemClick(int position);
}
