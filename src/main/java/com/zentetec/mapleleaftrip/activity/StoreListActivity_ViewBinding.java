/*
 * Binds each annotated view of StoreListActivity to its field by id and connects clicks to back,
 * reload, reload2 and toSearch; unbind undoes all of it. The two-argument constructor looks the
 * views up under a given root, and the one-argument form uses the activity window's decor view as
 * that root. Each clicked view is kept in its own field so unbind can detach its listener. Clicks
 * pass through DebouncingOnClickListener, which drops a second click that arrives too soon after
 * the first.
 */
package com.zentetec.mapleleaftrip.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.andview.refreshview.XRefreshView;
import com.zentetec.mapleleaftrip.R;

public class StoreListActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a null value marks the binding as already released.
   */
  private StoreListActivity target;

  /**
   * Kept only so unbind can remove this view's click listener; the three fields below serve the
   * same purpose.
   */
  private View viewBtnBack;

  private View viewEtSearchAddress;

  private View viewTvReload;

  private View viewTvReloadL;

  public StoreListActivity_ViewBinding(StoreListActivity target) {
    // Uses the window's decor view as the root, so every id must be somewhere in the activity's
    // view tree.
    this(target, target.getWindow().getDecorView());
  }

  public StoreListActivity_ViewBinding(final StoreListActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from the layout or the view has another type; the
    // quoted text names the field or method in that message.
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", TextView.class);
    target.rlSearchIns = Utils.findRequiredViewAsType(source, R.id.rl_search_in_s, "field 'rlSearchIns'", RelativeLayout.class);
    target.ivNoOrder = Utils.findRequiredViewAsType(source, R.id.iv_no_order, "field 'ivNoOrder'", ImageView.class);
    target.tvNoOrderTop = Utils.findRequiredViewAsType(source, R.id.tv_no_order_top, "field 'tvNoOrderTop'", TextView.class);
    target.tvNoOrderBot = Utils.findRequiredViewAsType(source, R.id.tv_no_order_bot, "field 'tvNoOrderBot'", TextView.class);
    target.llNoOrder = Utils.findRequiredViewAsType(source, R.id.ll_no_order, "field 'llNoOrder'", RelativeLayout.class);
    target.tvNoWifi = Utils.findRequiredViewAsType(source, R.id.tv_no_wifi, "field 'tvNoWifi'", TextView.class);
    target.llNoWifi = Utils.findRequiredViewAsType(source, R.id.ll_no_wifi, "field 'llNoWifi'", RelativeLayout.class);
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", FrameLayout.class);
    target.llNoDataL = Utils.findRequiredViewAsType(source, R.id.ll_no_data_l, "field 'llNoDataL'", RelativeLayout.class);
    // tv_reload is both a field and a click target, so it is found once, cast into the field, kept
    // for unbind and given the reload handler.
    view = Utils.findRequiredView(source, R.id.tv_reload, "field 'tvReload' and method 'reload'");
    target.tvReload = Utils.castView(view, R.id.tv_reload, "field 'tvReload'", TextView.class);
    viewTvReload = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.reload(v);
      }
    });
    target.llNoOrderL = Utils.findRequiredViewAsType(source, R.id.ll_no_order_l, "field 'llNoOrderL'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_reload_l, "field 'tvReloadL' and method 'reload2'");
    target.tvReloadL = Utils.castView(view, R.id.tv_reload_l, "field 'tvReloadL'", TextView.class);
    viewTvReloadL = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.reload2(v);
      }
    });
    target.llNoWifiL = Utils.findRequiredViewAsType(source, R.id.ll_no_wifi_l, "field 'llNoWifiL'", RelativeLayout.class);
    target.recyclerviewLeft = Utils.findRequiredViewAsType(source, R.id.recyclerview_left, "field 'recyclerviewLeft'", RecyclerView.class);
    target.recyclerviewRight = Utils.findRequiredViewAsType(source, R.id.recyclerview_right, "field 'recyclerviewRight'", RecyclerView.class);
    target.refreshView = Utils.findRequiredViewAsType(source, R.id.refreshView, "field 'refreshView'", XRefreshView.class);
    // btn_back and et_search_address are click targets only; no activity field receives them.
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'back'");
    viewBtnBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.back(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_search_address, "method 'toSearch'");
    viewEtSearchAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toSearch();
      }
    });
  }

  @Override
  public void unbind() {
    StoreListActivity target = this.target;
    // A second call to unbind throws instead of clearing everything again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's view fields drops its references to the layout.
    target.tvCity = null;
    target.rlSearchIns = null;
    target.ivNoOrder = null;
    target.tvNoOrderTop = null;
    target.tvNoOrderBot = null;
    target.llNoOrder = null;
    target.tvNoWifi = null;
    target.llNoWifi = null;
    target.llNoData = null;
    target.llNoDataL = null;
    target.tvReload = null;
    target.llNoOrderL = null;
    target.tvReloadL = null;
    target.llNoWifiL = null;
    target.recyclerviewLeft = null;
    target.recyclerviewRight = null;
    target.refreshView = null;

    // Removing the listeners stops the released views from calling back into the activity.
    viewTvReload.setOnClickListener(null);
    viewTvReload = null;
    viewTvReloadL.setOnClickListener(null);
    viewTvReloadL = null;
    viewBtnBack.setOnClickListener(null);
    viewBtnBack = null;
    viewEtSearchAddress.setOnClickListener(null);
    viewEtSearchAddress = null;
  }
}
