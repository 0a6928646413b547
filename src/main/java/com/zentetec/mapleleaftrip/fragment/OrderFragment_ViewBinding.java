/*
 * Binds the views of an order screen onto an OrderFragment's fields, wires one click handler, and
 * undoes both in unbind. The constructor looks up each view by resource id under the source root
 * and casts it to the field's type. Utils.findRequiredViewAsType throws if an id is absent or the
 * type does not match, and the quoted field text goes into that error message. The ll_go_pay view
 * is also kept in llGoPayView so unbind can detach its listener. unbind works only once, because
 * it nulls target, which later calls check.
 */
package com.zentetec.mapleleaftrip.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zentetec.mapleleaftrip.R;
import com.zentetec.mapleleaftrip.views.MyOrderScrollView;

public class OrderFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled in. Once unbind sets it to null, it also serves as the
   * marker that bindings are gone.
   */
  private OrderFragment target;

  /**
   * A second reference to the clickable pay layout, held here so unbind can still clear its
   * listener after the fragment's own field has been nulled.
   */
  private View llGoPayView;

  public OrderFragment_ViewBinding(final OrderFragment target, View source) {
    this.target = target;

    target.iv_qw_intent = Utils.findRequiredViewAsType(source, R.id.iv_qw_intent, "field 'iv_qw_intent'", ImageView.class);
    target.ll_cx_jh = Utils.findRequiredViewAsType(source, R.id.ll_cx_jh, "field 'll_cx_jh'", LinearLayout.class);
    target.tvOrderDzfNum = Utils.findRequiredViewAsType(source, R.id.tv_order_dzf_num, "field 'tvOrderDzfNum'", TextView.class);
    target.tvOrderDzfMoney = Utils.findRequiredViewAsType(source, R.id.tv_order_dzf_money, "field 'tvOrderDzfMoney'", TextView.class);
    target.tvGoPay = Utils.findRequiredViewAsType(source, R.id.tv_go_pay, "field 'tvGoPay'", TextView.class);
    View view;
    // The lookup and the cast are split so the same view object can be stored in the field,
    // remembered in llGoPayView and given a listener.
    view = Utils.findRequiredView(source, R.id.ll_go_pay, "field 'llGoPay' and method 'onClick'");
    target.llGoPay = Utils.castView(view, R.id.ll_go_pay, "field 'llGoPay'", LinearLayout.class);
    llGoPayView = view;
    // DebouncingOnClickListener drops a repeat tap that arrives before the previous click has been
    // handled, so a fast double tap reaches target.onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvJxOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_jx_order_num, "field 'tvJxOrderNum'", TextView.class);
    target.llJxOrder = Utils.findRequiredViewAsType(source, R.id.ll_jx_order, "field 'llJxOrder'", LinearLayout.class);
    target.ll_zhu = Utils.findRequiredViewAsType(source, R.id.ll_zhu, "field 'll_zhu'", LinearLayout.class);
    target.ll_no_login = Utils.findRequiredViewAsType(source, R.id.ll_no_login, "field 'll_no_login'", LinearLayout.class);
    target.ll_main_bg = Utils.findRequiredViewAsType(source, R.id.ll_main_bg, "field 'll_main_bg'", LinearLayout.class);
    target.ll_main = Utils.findRequiredViewAsType(source, R.id.ll_main, "field 'll_main'", LinearLayout.class);
    target.slMyScrollview = Utils.findRequiredViewAsType(source, R.id.sl_my_scrollview, "field 'slMyScrollview'", MyOrderScrollView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.iv_order_gd = Utils.findRequiredViewAsType(source, R.id.iv_order_gd, "field 'iv_order_gd'", ImageView.class);
    target.tvNoOrderBot = Utils.findRequiredViewAsType(source, R.id.tv_no_order_bot_1, "field 'tvNoOrderBot'", TextView.class);
    target.order_ls = Utils.findRequiredViewAsType(source, R.id.order_ls, "field 'order_ls'", TextView.class);
    target.tv_ok = Utils.findRequiredViewAsType(source, R.id.tv_ok, "field 'tv_ok'", TextView.class);
    target.rl_cx = Utils.findRequiredViewAsType(source, R.id.rl_cx, "field 'rl_cx'", RecyclerView.class);
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data_1, "field 'llNoData'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    // The fragment is copied into a local before the field is cleared, so the nulling below still
    // has it. A second call finds null and throws.
    OrderFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_qw_intent = null;
    target.ll_cx_jh = null;
    target.tvOrderDzfNum = null;
    target.tvOrderDzfMoney = null;
    target.tvGoPay = null;
    target.llGoPay = null;
    target.tvJxOrderNum = null;
    target.llJxOrder = null;
    target.ll_zhu = null;
    target.ll_no_login = null;
    target.ll_main_bg = null;
    target.ll_main = null;
    target.slMyScrollview = null;
    target.swipeRefreshLayout = null;
    target.viewPager = null;
    target.iv_order_gd = null;
    target.tvNoOrderBot = null;
    target.order_ls = null;
    target.tv_ok = null;
    target.rl_cx = null;
    target.llNoData = null;

    // The anonymous listener captures target, so removing it stops the view from keeping the
    // fragment reachable after unbind.
    llGoPayView.setOnClickListener(null);
    llGoPayView = null;
  }
}
