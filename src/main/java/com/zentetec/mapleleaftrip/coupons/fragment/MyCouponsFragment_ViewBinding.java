/*
 * Links each annotated field of MyCouponsFragment to its view in the given root and routes clicks
 * on tv_reload to the fragment's reload method. unbind reverses this by nulling the fields and
 * detaching the click listener, and it may run only once per binding.
 */
package com.zentetec.mapleleaftrip.coupons.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zentetec.mapleleaftrip.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyCouponsFragment_ViewBinding implements Unbinder {
  private MyCouponsFragment target;

  private View tvReloadView;

  public MyCouponsFragment_ViewBinding(MyCouponsFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from the layout or the view is not of the expected
    // type, so the layout has to contain all nine ids.
    target.rlv = Utils.findRequiredViewAsType(source, R.id.rlv, "field 'rlv'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.ivNoOrder = Utils.findRequiredViewAsType(source, R.id.iv_no_order, "field 'ivNoOrder'", ImageView.class);
    target.tvNoOrderTop = Utils.findRequiredViewAsType(source, R.id.tv_no_order_top, "field 'tvNoOrderTop'", TextView.class);
    target.tvNoOrderBot = Utils.findRequiredViewAsType(source, R.id.tv_no_order_bot, "field 'tvNoOrderBot'", TextView.class);
    target.llNoOrder = Utils.findRequiredViewAsType(source, R.id.ll_no_order, "field 'llNoOrder'", RelativeLayout.class);
    target.tvNoWifi = Utils.findRequiredViewAsType(source, R.id.tv_no_wifi, "field 'tvNoWifi'", TextView.class);
    target.llNoWifi = Utils.findRequiredViewAsType(source, R.id.ll_no_wifi, "field 'llNoWifi'", RelativeLayout.class);
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_reload, "field 'tvReload' and method 'reload'");
    target.tvReload = Utils.castView(view, R.id.tv_reload, "field 'tvReload'", TextView.class);
    tvReloadView = view;
    // The debouncing listener ignores a click that arrives too soon after the previous one, so
    // rapid taps trigger fewer reloads.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.reload(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    MyCouponsFragment target = this.target;
    // A second unbind call throws; the fragment calls it once, from onDestroyView.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlv = null;
    target.refreshLayout = null;
    target.ivNoOrder = null;
    target.tvNoOrderTop = null;
    target.tvNoOrderBot = null;
    target.llNoOrder = null;
    target.tvNoWifi = null;
    target.llNoWifi = null;
    target.llNoData = null;
    target.tvReload = null;

    // Removing the listener drops the view's reference to the fragment held through the click
    // callback.
    tvReloadView.setOnClickListener(null);
    tvReloadView = null;
  }
}
