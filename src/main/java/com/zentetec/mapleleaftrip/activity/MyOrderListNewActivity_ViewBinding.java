/*
 * Binds the order-list screen's views from one layout and connects two of them, the go-pay bar and
 * the back button, to the activity's shared onClick(View). The constructor looks up each id under
 * source, casts it and fails on a missing or wrongly typed view. It also keeps the two clickable
 * views so unbind can detach their listeners. unbind runs once: it drops the target, nulls every
 * field and then removes both listeners.
 */
package com.zentetec.mapleleaftrip.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zentetec.mapleleaftrip.R;
import com.zentetec.mapleleaftrip.views.MyOrderScrollView;

/**
 * Binds MyOrderListNewActivity's views and routes back and go-pay clicks to onClick(View).
 */
public class MyOrderListNewActivity_ViewBinding implements Unbinder {
  private MyOrderListNewActivity target;

  /**
   * These are kept only so unbind can remove the click listeners, and they are null after unbind.
   */
  private View btnBackView;
  private View llGoPayView;

  @UiThread
  public MyOrderListNewActivity_ViewBinding(MyOrderListNewActivity target) {
    // Looks up under the window's decor view, so setContentView must have run first.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because the anonymous click listeners capture it.
   */
  @UiThread
  public MyOrderListNewActivity_ViewBinding(final MyOrderListNewActivity target, View source) {
    this.target = target;

    // This local is reused for each clickable view and holds the raw view between the lookup and
    // the cast and listener steps.
    View view;
    target.tvNoOrderBot = Utils.findRequiredViewAsType(source, R.id.tv_no_order_bot, "field 'tvNoOrderBot'", TextView.class);
    target.tvNoOrderTop = Utils.findRequiredViewAsType(source, R.id.tv_no_order_top, "field 'tvNoOrderTop'", TextView.class);
    target.tvNoOrderTop2 = Utils.findRequiredViewAsType(source, R.id.tv_no_order_top_2, "field 'tvNoOrderTop2'", TextView.class);
    target.ivNoOrder = Utils.findRequiredViewAsType(source, R.id.iv_no_order, "field 'ivNoOrder'", ImageView.class);
    // The casts enforce the layout's container types: llNoOrder and llNoWifi must be
    // RelativeLayouts, while llNoData is a FrameLayout.
    target.llNoOrder = Utils.findRequiredViewAsType(source, R.id.ll_no_order, "field 'llNoOrder'", RelativeLayout.class);
    target.llNoWifi = Utils.findRequiredViewAsType(source, R.id.ll_no_wifi, "field 'llNoWifi'", RelativeLayout.class);
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", FrameLayout.class);
    target.tvNoWifi = Utils.findRequiredViewAsType(source, R.id.tv_no_wifi, "field 'tvNoWifi'", TextView.class);
    // Clickable views are found uncast first, so the same View can be stored, cast into the field
    // and given a listener.
    view = Utils.findRequiredView(source, R.id.ll_go_pay, "field 'llGoPay' and method 'onClick'");
    target.llGoPay = Utils.castView(view, R.id.ll_go_pay, "field 'llGoPay'", LinearLayout.class);
    llGoPayView = view;
    // DebouncingOnClickListener ignores further clicks until its re-enable step has run on the
    // main thread, so a quick double tap on go-pay reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both listeners call the same onClick, so the activity must tell the two views apart by
        // id.
        target.onClick(p0);
      }
    });
    target.tvOrderDzfNum = Utils.findRequiredViewAsType(source, R.id.tv_order_dzf_num, "field 'tvOrderDzfNum'", TextView.class);
    target.tvOrderDzfMoney = Utils.findRequiredViewAsType(source, R.id.tv_order_dzf_money, "field 'tvOrderDzfMoney'", TextView.class);
    target.tvGoPay = Utils.findRequiredViewAsType(source, R.id.tv_go_pay, "field 'tvGoPay'", TextView.class);
    target.llJxOrder = Utils.findRequiredViewAsType(source, R.id.ll_jx_order, "field 'llJxOrder'", LinearLayout.class);
    target.recyclerViewOrderList = Utils.findRequiredViewAsType(source, R.id.recyclerView_order_list, "field 'recyclerViewOrderList'", RecyclerView.class);
    target.tvReload = Utils.findRequiredViewAsType(source, R.id.tv_reload, "field 'tvReload'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onClick'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", RelativeLayout.class);
    btnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The layout must use a MyOrderScrollView for this id, or the cast fails at bind time.
    target.slMyScrollview = Utils.findRequiredViewAsType(source, R.id.sl_my_scrollview, "field 'slMyScrollview'", MyOrderScrollView.class);
    target.tv_lishi = Utils.findRequiredViewAsType(source, R.id.tv_lishi, "field 'tv_lishi'", TextView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.tvJxOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_jx_order_num, "field 'tvJxOrderNum'", TextView.class);
    target.iv_order_gd = Utils.findRequiredViewAsType(source, R.id.iv_order_gd, "field 'iv_order_gd'", ImageView.class);
    target.ll_zhu = Utils.findRequiredViewAsType(source, R.id.ll_zhu, "field 'll_zhu'", LinearLayout.class);
    target.tvElse = Utils.findRequiredViewAsType(source, R.id.tv_else, "field 'tvElse'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyOrderListNewActivity target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled in the order they were bound, and any field added to the constructor needs
    // a line here too.
    target.tvNoOrderBot = null;
    target.tvNoOrderTop = null;
    target.tvNoOrderTop2 = null;
    target.ivNoOrder = null;
    target.llNoOrder = null;
    target.llNoWifi = null;
    target.llNoData = null;
    target.tvNoWifi = null;
    target.llGoPay = null;
    target.tvOrderDzfNum = null;
    target.tvOrderDzfMoney = null;
    target.tvGoPay = null;
    target.llJxOrder = null;
    target.recyclerViewOrderList = null;
    target.tvReload = null;
    target.btnBack = null;
    target.tvTitle = null;
    target.slMyScrollview = null;
    target.tv_lishi = null;
    target.viewPager = null;
    target.tvJxOrderNum = null;
    target.iv_order_gd = null;
    target.ll_zhu = null;
    target.tvElse = null;

    // Clearing the listeners drops the references they hold to the target.
    btnBackView.setOnClickListener(null);
    // A later unbind stops at the target check before it could reach these nulled views.
    btnBackView = null;
    llGoPayView.setOnClickListener(null);
    llGoPayView = null;
  }
}
