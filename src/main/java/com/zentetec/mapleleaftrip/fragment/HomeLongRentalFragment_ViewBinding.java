/*
 * Wires a HomeLongRentalFragment to its inflated layout. The constructor looks up each view by
 * resource id in source, casts it to the field's type, stores it on the target, and attaches
 * debounced click listeners to three of those views. The three clickable views are also kept in
 * this object's own fields so that unbind can detach their listeners later. unbind must run once,
 * after the constructor: it nulls every view field on the target and clears the listeners, and a
 * second call throws IllegalStateException.
 */
package com.zentetec.mapleleaftrip.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.zentetec.mapleleaftrip.R;

public class HomeLongRentalFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value here is what marks the bindings as already released.
   */
  private HomeLongRentalFragment target;

  /**
   * Kept separately from target.llTimeStart because unbind nulls the target's field before it
   * removes this view's click listener.
   */
  private View viewLlTimeStart;

  private View viewLlTimeEnd;

  private View viewIvDwQx;

  /**
   * Each Utils lookup throws when its id is absent from source or the view has the wrong type, and
   * the quoted text names the field in the error. Lookups run in field order, so the first missing
   * or mistyped view stops all later bindings.
   */
  public HomeLongRentalFragment_ViewBinding(final HomeLongRentalFragment target, View source) {
    this.target = target;

    View view;
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", ConvenientBanner.class);
    target.ivBannerBg = Utils.findRequiredViewAsType(source, R.id.iv_banner_bg, "field 'ivBannerBg'", ImageView.class);
    target.ivThree1 = Utils.findRequiredViewAsType(source, R.id.iv_three_1, "field 'ivThree1'", ImageView.class);
    target.llCity = Utils.findRequiredViewAsType(source, R.id.ll_city, "field 'llCity'", LinearLayout.class);
    target.ll_gdt = Utils.findRequiredViewAsType(source, R.id.ll_gdt, "field 'll_gdt'", LinearLayout.class);
    target.indicatorContainer = Utils.findRequiredViewAsType(source, R.id.indicatorContainer, "field 'indicatorContainer'", LinearLayout.class);
    // vTwo, viewBottom and v_gk are bound as plain View, so no type cast is checked for them.
    target.vTwo = Utils.findRequiredView(source, R.id.v_two, "field 'vTwo'");
    target.ivYdMoney = Utils.findRequiredViewAsType(source, R.id.iv_yd_money, "field 'ivYdMoney'", ImageView.class);
    target.tvYdMoney = Utils.findRequiredViewAsType(source, R.id.tv_yd_money, "field 'tvYdMoney'", TextView.class);
    target.llYdMoney = Utils.findRequiredViewAsType(source, R.id.ll_yd_money, "field 'llYdMoney'", LinearLayout.class);
    // One lookup serves both the field and the click listener, and the description names both, so
    // a missing id reports both bindings.
    view = Utils.findRequiredView(source, R.id.ll_time_start, "field 'llTimeStart' and method 'onClick'");
    target.llTimeStart = Utils.castView(view, R.id.ll_time_start, "field 'llTimeStart'", LinearLayout.class);
    viewLlTimeStart = view;
    // DebouncingOnClickListener ignores further clicks until its re-enable, posted to the main
    // thread, has run, so a fast double tap reaches target.onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Passes the tapped view on, so the shared onClick handler receives either ll_time_start
        // or ll_time_end as v.
        target.onClick(v);
      }
    });
    target.tvMonthTime = Utils.findRequiredViewAsType(source, R.id.tv_month_time, "field 'tvMonthTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_time_end, "field 'llTimeEnd' and method 'onClick'");
    target.llTimeEnd = Utils.castView(view, R.id.ll_time_end, "field 'llTimeEnd'", LinearLayout.class);
    viewLlTimeEnd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvGoCar = Utils.findRequiredViewAsType(source, R.id.tv_go_car, "field 'tvGoCar'", TextView.class);
    target.llZhinan = Utils.findRequiredViewAsType(source, R.id.ll_zhinan, "field 'llZhinan'", LinearLayout.class);
    target.viewBottom = Utils.findRequiredView(source, R.id.view_bottom, "field 'viewBottom'");
    target.llCenter = Utils.findRequiredViewAsType(source, R.id.ll_center, "field 'llCenter'", LinearLayout.class);
    target.tvTitleFy = Utils.findRequiredViewAsType(source, R.id.tv_title_fy, "field 'tvTitleFy'", TextView.class);
    target.llFyyx = Utils.findRequiredViewAsType(source, R.id.ll_fyyx, "field 'llFyyx'", LinearLayout.class);
    target.ll_home_logo = Utils.findRequiredViewAsType(source, R.id.ll_home_logo, "field 'll_home_logo'", LinearLayout.class);
    target.ll_gdt_main = Utils.findRequiredViewAsType(source, R.id.ll_gdt_main, "field 'll_gdt_main'", LinearLayout.class);
    target.ll_long_order = Utils.findRequiredViewAsType(source, R.id.ll_long_order, "field 'll_long_order'", LinearLayout.class);
    target.ll_order = Utils.findRequiredViewAsType(source, R.id.ll_order, "field 'll_order'", RelativeLayout.class);
    target.rl_btn_select = Utils.findRequiredViewAsType(source, R.id.rl_btn_select, "field 'rl_btn_select'", RelativeLayout.class);
    target.recyclerViewList = Utils.findRequiredViewAsType(source, R.id.recyclerView_list, "field 'recyclerViewList'", RecyclerView.class);
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", TextView.class);
    // Unlike the two time rows, this listener calls the no-argument dwQx, so the clicked view is
    // not passed on.
    view = Utils.findRequiredView(source, R.id.iv_dw_qx, "field 'iv_dw_qx' and method 'dwQx'");
    target.iv_dw_qx = Utils.castView(view, R.id.iv_dw_qx, "field 'iv_dw_qx'", ImageView.class);
    viewIvDwQx = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.dwQx();
      }
    });
    target.v_gk = Utils.findRequiredView(source, R.id.v_gk, "field 'v_gk'");
    target.iv_bottom_pic = Utils.findRequiredViewAsType(source, R.id.iv_bottom_pic, "field 'iv_bottom_pic'", ImageView.class);
    target.iv_go_car = Utils.findRequiredViewAsType(source, R.id.iv_go_car, "field 'iv_go_car'", ImageView.class);
    target.mTvSelectedTime = Utils.findRequiredViewAsType(source, R.id.tv_selected_time, "field 'mTvSelectedTime'", TextView.class);
    target.return_car_time = Utils.findRequiredViewAsType(source, R.id.return_car_time, "field 'return_car_time'", TextView.class);
    target.tv_zq_week = Utils.findRequiredViewAsType(source, R.id.tv_zq_week, "field 'tv_zq_week'", TextView.class);
    target.tv_huan = Utils.findRequiredViewAsType(source, R.id.tv_huan, "field 'tv_huan'", TextView.class);
    target.tv_tx_text = Utils.findRequiredViewAsType(source, R.id.tv_tx_text, "field 'tv_tx_text'", TextView.class);
    target.tv_tx_money = Utils.findRequiredViewAsType(source, R.id.tv_tx_money, "field 'tv_tx_money'", TextView.class);
    target.tv_tc_date = Utils.findRequiredViewAsType(source, R.id.tv_tc_date, "field 'tv_tc_date'", TextView.class);
    target.tv_yc_sc = Utils.findRequiredViewAsType(source, R.id.tv_yc_sc, "field 'tv_yc_sc'", TextView.class);
    // rcList comes from R.id.rl_list, whose name differs from the field's; recyclerViewList is a
    // separate RecyclerView bound from R.id.recyclerView_list.
    target.rcList = Utils.findRequiredViewAsType(source, R.id.rl_list, "field 'rcList'", RecyclerView.class);
    target.ll_zw_data = Utils.findRequiredViewAsType(source, R.id.ll_zw_data, "field 'll_zw_data'", LinearLayout.class);
  }

  /**
   * Releases the fragment's references to the views so that a destroyed view hierarchy is no
   * longer reachable through the fragment.
   */
  @Override
  public void unbind() {
    HomeLongRentalFragment target = this.target;
    // A null target means unbind has already run, and a second call is rejected as a caller error.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are reset, so the binding counts as released even if a later step
    // here fails.
    this.target = null;

    target.banner = null;
    target.ivBannerBg = null;
    target.ivThree1 = null;
    target.llCity = null;
    target.ll_gdt = null;
    target.indicatorContainer = null;
    target.vTwo = null;
    target.ivYdMoney = null;
    target.tvYdMoney = null;
    target.llYdMoney = null;
    target.llTimeStart = null;
    target.tvMonthTime = null;
    target.llTimeEnd = null;
    target.tvGoCar = null;
    target.llZhinan = null;
    target.viewBottom = null;
    target.llCenter = null;
    target.tvTitleFy = null;
    target.llFyyx = null;
    target.ll_home_logo = null;
    target.ll_gdt_main = null;
    target.ll_long_order = null;
    target.ll_order = null;
    target.rl_btn_select = null;
    target.recyclerViewList = null;
    target.tvCity = null;
    target.iv_dw_qx = null;
    target.v_gk = null;
    target.iv_bottom_pic = null;
    target.iv_go_car = null;
    target.mTvSelectedTime = null;
    target.return_car_time = null;
    target.tv_zq_week = null;
    target.tv_huan = null;
    target.tv_tx_text = null;
    target.tv_tx_money = null;
    target.tv_tc_date = null;
    target.tv_yc_sc = null;
    target.rcList = null;
    target.ll_zw_data = null;

    // Listeners are removed through the saved views because the target fields were nulled just
    // above; this drops the anonymous listeners that hold a reference to target.
    viewLlTimeStart.setOnClickListener(null);
    viewLlTimeStart = null;
    viewLlTimeEnd.setOnClickListener(null);
    viewLlTimeEnd = null;
    viewIvDwQx.setOnClickListener(null);
    viewIvDwQx = null;
  }
}
