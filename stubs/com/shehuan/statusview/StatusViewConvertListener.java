// Stand-in for the StatusView library (not served by any registry): fills in a status page once it
// has been inflated.
package com.shehuan.statusview;

public interface StatusViewConvertListener {
    void onConvert(ViewHolder viewHolder);
}
