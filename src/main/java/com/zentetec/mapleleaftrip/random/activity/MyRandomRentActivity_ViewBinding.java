/*
 * Binds MyRandomRentActivity's views and click handlers by resource id, and clears them again in
 * unbind. The constructor finds each required view, casts it to the field's type and stores it on
 * the activity. btn_back and tv_buy both route to onViewClicked, and tv_reload routes to reload,
 * each through a debouncing listener. The three clicked views are kept so unbind can detach their
 * listeners later. unbind can succeed only once, because a second call throws
 * IllegalStateException.
 */
package com.zentetec.mapleleaftrip.random.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zentetec.mapleleaftrip.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyRandomRentActivity_ViewBinding implements Unbinder {
  private MyRandomRentActivity target;

  private View btnBackClickView;

  private View tvBuyClickView;

  private View tvReloadClickView;

  @UiThread
  public MyRandomRentActivity_ViewBinding(MyRandomRentActivity target) {
    // Searches from the window's decor view, so setContentView must run before binding. onCreate
    // in the activity does it in that order.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyRandomRentActivity_ViewBinding(final MyRandomRentActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from the layout, and the description string
    // names the field and method for that error.
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", RelativeLayout.class);
    btnBackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.titleRl = Utils.findRequiredViewAsType(source, R.id.title_rl, "field 'titleRl'", RelativeLayout.class);
    target.lvList = Utils.findRequiredViewAsType(source, R.id.lv_list, "field 'lvList'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_buy, "field 'tvBuy' and method 'onViewClicked'");
    target.tvBuy = Utils.castView(view, R.id.tv_buy, "field 'tvBuy'", TextView.class);
    tvBuyClickView = view;
    // tv_buy shares onViewClicked with btn_back, which tells the two apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.ivNoOrder = Utils.findRequiredViewAsType(source, R.id.iv_no_order, "field 'ivNoOrder'", ImageView.class);
    target.tvNoOrderTop = Utils.findRequiredViewAsType(source, R.id.tv_no_order_top, "field 'tvNoOrderTop'", TextView.class);
    target.tvNoOrderBot = Utils.findRequiredViewAsType(source, R.id.tv_no_order_bot, "field 'tvNoOrderBot'", TextView.class);
    target.llNoOrder = Utils.findRequiredViewAsType(source, R.id.ll_no_order, "field 'llNoOrder'", RelativeLayout.class);
    target.tvNoWifi = Utils.findRequiredViewAsType(source, R.id.tv_no_wifi, "field 'tvNoWifi'", TextView.class);
    target.llNoWifi = Utils.findRequiredViewAsType(source, R.id.ll_no_wifi, "field 'llNoWifi'", RelativeLayout.class);
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", FrameLayout.class);
    // tv_reload is bound only for its click handler, and no activity field holds it.
    view = Utils.findRequiredView(source, R.id.tv_reload, "method 'reload'");
    tvReloadClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.reload(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyRandomRentActivity target = this.target;
    // The target is cleared first, so a repeated unbind fails at once instead of clearing the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the views, so any later use of them in the activity would hit
    // null.
    target.btnBack = null;
    target.tvTitle = null;
    target.titleRl = null;
    target.lvList = null;
    target.refreshLayout = null;
    target.tvBuy = null;
    target.ivNoOrder = null;
    target.tvNoOrderTop = null;
    target.tvNoOrderBot = null;
    target.llNoOrder = null;
    target.tvNoWifi = null;
    target.llNoWifi = null;
    target.llNoData = null;

    // Removing the listeners stops these views from calling back into the activity after
    // unbinding.
    btnBackClickView.setOnClickListener(null);
    btnBackClickView = null;
    tvBuyClickView.setOnClickListener(null);
    tvBuyClickView = null;
    tvReloadClickView.setOnClickListener(null);
    tvReloadClickView = null;
  }
}
