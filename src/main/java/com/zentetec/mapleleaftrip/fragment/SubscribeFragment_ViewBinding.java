/*
 * Binds the views of a SubscribeFragment layout, including a banner, a recycler list and a nested
 * scroll view, to the fragment's fields, and wires three click handlers. Each view is found by
 * resource id under the source root and cast to its field's type, and a missing id or mismatched
 * type throws with the quoted field text. The three clickable views are also held in fields of
 * this class so unbind can remove their listeners once the fragment's fields are nulled. The
 * start-time and end-time layouts share one handler, target.onClick, which receives the tapped
 * view. Calling unbind a second time throws, because target is already null.
 */
package com.zentetec.mapleleaftrip.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.zentetec.mapleleaftrip.R;

public class SubscribeFragment_ViewBinding implements Unbinder {
  private SubscribeFragment target;

  /**
   * Each of these three holds a clickable view for unbind to detach; one exists per wired
   * listener.
   */
  private View dwQxView;

  private View timeStartView;

  private View timeEndView;

  public SubscribeFragment_ViewBinding(final SubscribeFragment target, View source) {
    this.target = target;

    // btn_back is only bound here and gets no listener from this class.
    target.btn_back = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btn_back'", RelativeLayout.class);
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", TextView.class);
    target.tvCity1 = Utils.findRequiredViewAsType(source, R.id.tv_city_1, "field 'tvCity1'", TextView.class);
    target.tvCity2 = Utils.findRequiredViewAsType(source, R.id.tv_city_2, "field 'tvCity2'", TextView.class);
    target.tv_bt = Utils.findRequiredViewAsType(source, R.id.tv_bt, "field 'tv_bt'", TextView.class);
    target.tv_bt_1 = Utils.findRequiredViewAsType(source, R.id.tv_bt_1, "field 'tv_bt_1'", TextView.class);
    View view;
    // iv_dw_qx calls dwQx with no arguments, unlike the two time layouts below, which pass the
    // tapped view.
    view = Utils.findRequiredView(source, R.id.iv_dw_qx, "field 'iv_dw_qx' and method 'dwQx'");
    target.iv_dw_qx = Utils.castView(view, R.id.iv_dw_qx, "field 'iv_dw_qx'", ImageView.class);
    dwQxView = view;
    // The debouncing listener lets only one of several rapid taps through to the handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.dwQx();
      }
    });
    target.tv_et = Utils.findRequiredViewAsType(source, R.id.tv_et, "field 'tv_et'", TextView.class);
    target.tv_qycz = Utils.findRequiredViewAsType(source, R.id.tv_qycz, "field 'tv_qycz'", TextView.class);
    target.iv_go_car = Utils.findRequiredViewAsType(source, R.id.iv_go_car, "field 'iv_go_car'", ImageView.class);
    target.iv_image_zw = Utils.findRequiredViewAsType(source, R.id.iv_image_zw, "field 'iv_image_zw'", ImageView.class);
    target.iv_dy_tj = Utils.findRequiredViewAsType(source, R.id.iv_dy_tj, "field 'iv_dy_tj'", ImageView.class);
    target.mTvSelectedTime = Utils.findRequiredViewAsType(source, R.id.tv_selected_time, "field 'mTvSelectedTime'", TextView.class);
    target.return_car_time = Utils.findRequiredViewAsType(source, R.id.return_car_time, "field 'return_car_time'", TextView.class);
    target.tv_go_car = Utils.findRequiredViewAsType(source, R.id.tv_go_car, "field 'tv_go_car'", TextView.class);
    target.tv_sljs = Utils.findRequiredViewAsType(source, R.id.tv_sljs, "field 'tv_sljs'", TextView.class);
    target.tv_zq_week = Utils.findRequiredViewAsType(source, R.id.tv_zq_week, "field 'tv_zq_week'", TextView.class);
    target.recyclerViewList = Utils.findRequiredViewAsType(source, R.id.recyclerView_list, "field 'recyclerViewList'", RecyclerView.class);
    target.rl_btn_select = Utils.findRequiredViewAsType(source, R.id.rl_btn_select, "field 'rl_btn_select'", RelativeLayout.class);
    target.slMain = Utils.findRequiredViewAsType(source, R.id.sl_main, "field 'slMain'", NestedScrollView.class);
    // Both time layouts go to the same target.onClick. The handler must tell them apart by the
    // view it is given, for example by its id.
    view = Utils.findRequiredView(source, R.id.ll_time_start, "field 'llTimeStart' and method 'onClick'");
    target.llTimeStart = Utils.castView(view, R.id.ll_time_start, "field 'llTimeStart'", LinearLayout.class);
    timeStartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvMonthTime = Utils.findRequiredViewAsType(source, R.id.tv_month_time, "field 'tvMonthTime'", TextView.class);
    // The variable view is reused. Each clickable view is copied into its own field before the
    // next lookup overwrites it.
    view = Utils.findRequiredView(source, R.id.ll_time_end, "field 'llTimeEnd' and method 'onClick'");
    target.llTimeEnd = Utils.castView(view, R.id.ll_time_end, "field 'llTimeEnd'", LinearLayout.class);
    timeEndView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.ll_title_bj = Utils.findRequiredViewAsType(source, R.id.ll_title_bj, "field 'll_title_bj'", LinearLayout.class);
    target.ll_title_bj_1 = Utils.findRequiredViewAsType(source, R.id.ll_title_bj_1, "field 'll_title_bj_1'", LinearLayout.class);
    target.banner_image_mr = Utils.findRequiredViewAsType(source, R.id.banner_image_mr, "field 'banner_image_mr'", ImageView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", ConvenientBanner.class);
  }

  @Override
  public void unbind() {
    SubscribeFragment target = this.target;
    // The local copy keeps the fragment available for the nulling below after the field is
    // cleared. A repeat call sees null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btn_back = null;
    target.tvCity = null;
    target.tvCity1 = null;
    target.tvCity2 = null;
    target.tv_bt = null;
    target.tv_bt_1 = null;
    target.iv_dw_qx = null;
    target.tv_et = null;
    target.tv_qycz = null;
    target.iv_go_car = null;
    target.iv_image_zw = null;
    target.iv_dy_tj = null;
    target.mTvSelectedTime = null;
    target.return_car_time = null;
    target.tv_go_car = null;
    target.tv_sljs = null;
    target.tv_zq_week = null;
    target.recyclerViewList = null;
    target.rl_btn_select = null;
    target.slMain = null;
    target.llTimeStart = null;
    target.tvMonthTime = null;
    target.llTimeEnd = null;
    target.ll_title_bj = null;
    target.ll_title_bj_1 = null;
    target.banner_image_mr = null;
    target.banner = null;

    // All three listeners are removed, because each captures the fragment. The view references are
    // then dropped.
    dwQxView.setOnClickListener(null);
    dwQxView = null;
    timeStartView.setOnClickListener(null);
    timeStartView = null;
    timeEndView.setOnClickListener(null);
    timeEndView = null;
  }
}
