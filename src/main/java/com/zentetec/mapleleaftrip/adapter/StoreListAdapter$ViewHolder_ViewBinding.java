/*
 * Binds the six views of a store list row to the fields of its holder and clears them on unbind.
 * Every lookup is required, so a missing id makes ButterKnife throw while the holder is built.
 */
package com.zentetec.mapleleaftrip.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zentetec.mapleleaftrip.R;

public class StoreListAdapter$ViewHolder_ViewBinding implements Unbinder {
    private StoreListAdapter.ViewHolder target;

    public StoreListAdapter$ViewHolder_ViewBinding(StoreListAdapter.ViewHolder target, View source) {
        this.target = target;
        // The quoted field names appear only in the error text raised when an id is missing.
        target.tvKm = Utils.findRequiredViewAsType(source, R.id.tv_km, "field 'tvKm'", TextView.class);
        target.ivMapNow = Utils.findRequiredViewAsType(source, R.id.iv_map_now, "field 'ivMapNow'", ImageView.class);
        target.tvAddrname = Utils.findRequiredViewAsType(source, R.id.tv_addrname, "field 'tvAddrname'", TextView.class);
        target.tvAddrdetail = Utils.findRequiredViewAsType(source, R.id.tv_addrdetail, "field 'tvAddrdetail'", TextView.class);
        target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
        target.ivNavigation = Utils.findRequiredViewAsType(source, R.id.iv_navigation, "field 'ivNavigation'", ImageView.class);
    }

    @Override
    public void unbind() {
        StoreListAdapter.ViewHolder target = this.target;
        // The target is cleared before the fields, so a second unbind throws here instead of
        // repeating the work.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvKm = null;
        target.ivMapNow = null;
        target.tvAddrname = null;
        target.tvAddrdetail = null;
        target.tvDate = null;
        target.ivNavigation = null;
    }
}
