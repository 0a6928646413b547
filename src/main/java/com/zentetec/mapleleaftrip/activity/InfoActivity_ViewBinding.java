/*
 * Binds an InfoActivity to its layout with ButterKnife, storing the found views in the activity's
 * fields and attaching debounced click listeners that forward to activity methods. The layout
 * holds three parallel blocks. Each has an image, a time, a quantity, a nested layout, two texts
 * and a clickable container. Those three containers and one further view all send clicks to
 * toInfoDetail(View), which can only tell them apart by the view it receives. ivClose and tvGo
 * share onViewClicked(View) in the same way, and unbind undoes the whole binding once.
 */
package com.zentetec.mapleleaftrip.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zentetec.mapleleaftrip.R;

public class InfoActivity_ViewBinding implements Unbinder {
  private InfoActivity target;

  private View backClickView;

  private View hdClickView;

  private View ggClickView;

  private View zxClickView;

  private View allClickView;

  private View closeClickView;

  private View goClickView;

  /**
   * The only reference to its view: that view has no field on the activity, so unbind needs this
   * one to detach its listener.
   */
  private View xtClickView;

  public InfoActivity_ViewBinding(InfoActivity target) {
    // Searches from the decor view, so the activity must have set its content view first or the
    // required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public InfoActivity_ViewBinding(final InfoActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup is required: a missing id or a wrong view type throws IllegalStateException with
    // the quoted description, so the layout and the activity fields must stay in step.
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'back'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", RelativeLayout.class);
    backClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back(p0);
      }
    });
    // Views with no listener are found and type-checked in one call.
    target.ivHd = Utils.findRequiredViewAsType(source, R.id.iv_hd, "field 'ivHd'", ImageView.class);
    target.tvHdTime = Utils.findRequiredViewAsType(source, R.id.tv_hd_time, "field 'tvHdTime'", TextView.class);
    target.tvHdQuantity = Utils.findRequiredViewAsType(source, R.id.tv_hd_quantity, "field 'tvHdQuantity'", TextView.class);
    target.llHdR = Utils.findRequiredViewAsType(source, R.id.ll_hd_r, "field 'llHdR'", LinearLayout.class);
    target.tvHd1 = Utils.findRequiredViewAsType(source, R.id.tv_hd_1, "field 'tvHd1'", TextView.class);
    target.tvHd2 = Utils.findRequiredViewAsType(source, R.id.tv_hd_2, "field 'tvHd2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_hd, "field 'llHd' and method 'toInfoDetail'");
    target.llHd = Utils.castView(view, R.id.ll_hd, "field 'llHd'", LinearLayout.class);
    hdClickView = view;
    // p0 is the clicked container, and it is the only thing that lets toInfoDetail tell this block
    // from its other callers.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toInfoDetail(p0);
      }
    });
    target.ivGg = Utils.findRequiredViewAsType(source, R.id.iv_gg, "field 'ivGg'", ImageView.class);
    target.tvGgTime = Utils.findRequiredViewAsType(source, R.id.tv_gg_time, "field 'tvGgTime'", TextView.class);
    target.tvGgQuantity = Utils.findRequiredViewAsType(source, R.id.tv_gg_quantity, "field 'tvGgQuantity'", TextView.class);
    target.llGgR = Utils.findRequiredViewAsType(source, R.id.ll_gg_r, "field 'llGgR'", LinearLayout.class);
    target.tvGg1 = Utils.findRequiredViewAsType(source, R.id.tv_gg_1, "field 'tvGg1'", TextView.class);
    target.tvGg2 = Utils.findRequiredViewAsType(source, R.id.tv_gg_2, "field 'tvGg2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_gg, "field 'llGg' and method 'toInfoDetail'");
    target.llGg = Utils.castView(view, R.id.ll_gg, "field 'llGg'", LinearLayout.class);
    ggClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toInfoDetail(p0);
      }
    });
    target.ivZx = Utils.findRequiredViewAsType(source, R.id.iv_zx, "field 'ivZx'", ImageView.class);
    target.tvZxTime = Utils.findRequiredViewAsType(source, R.id.tv_zx_time, "field 'tvZxTime'", TextView.class);
    target.tvZxQuantity = Utils.findRequiredViewAsType(source, R.id.tv_zx_quantity, "field 'tvZxQuantity'", TextView.class);
    target.llZxR = Utils.findRequiredViewAsType(source, R.id.ll_zx_r, "field 'llZxR'", LinearLayout.class);
    target.tvZx1 = Utils.findRequiredViewAsType(source, R.id.tv_zx_1, "field 'tvZx1'", TextView.class);
    target.tvZx2 = Utils.findRequiredViewAsType(source, R.id.tv_zx_2, "field 'tvZx2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_zx, "field 'llZx' and method 'toInfoDetail'");
    target.llZx = Utils.castView(view, R.id.ll_zx, "field 'llZx'", LinearLayout.class);
    zxClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toInfoDetail(p0);
      }
    });
    // showDialog is reached only from tvAll.
    view = Utils.findRequiredView(source, R.id.tv_all, "field 'tvAll' and method 'showDialog'");
    target.tvAll = Utils.castView(view, R.id.tv_all, "field 'tvAll'", TextView.class);
    allClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showDialog(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    closeClickView = view;
    // ivClose and tvGo both call onViewClicked with the clicked view, so that method must branch
    // on the view to tell the two apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_go, "field 'tvGo' and method 'onViewClicked'");
    target.tvGo = Utils.castView(view, R.id.tv_go, "field 'tvGo'", TextView.class);
    goClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // rlGo is bound for the activity's use but has no click handler of its own.
    target.rlGo = Utils.findRequiredViewAsType(source, R.id.rl_go, "field 'rlGo'", RelativeLayout.class);
    // Bound for its click only: the description names no field, and nothing is assigned to the
    // activity.
    view = Utils.findRequiredView(source, R.id.ll_xt_xx, "method 'toInfoDetail'");
    xtClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toInfoDetail(p0);
      }
    });
  }

  @Override
  public void unbind() {
    InfoActivity target = this.target;
    // A second unbind finds target null and throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, activity code that touches any of these views sees null.
    target.btnBack = null;
    target.ivHd = null;
    target.tvHdTime = null;
    target.tvHdQuantity = null;
    target.llHdR = null;
    target.tvHd1 = null;
    target.tvHd2 = null;
    target.llHd = null;
    target.ivGg = null;
    target.tvGgTime = null;
    target.tvGgQuantity = null;
    target.llGgR = null;
    target.tvGg1 = null;
    target.tvGg2 = null;
    target.llGg = null;
    target.ivZx = null;
    target.tvZxTime = null;
    target.tvZxQuantity = null;
    target.llZxR = null;
    target.tvZx1 = null;
    target.tvZx2 = null;
    target.llZx = null;
    target.tvAll = null;
    target.ivClose = null;
    target.tvGo = null;
    target.rlGo = null;

    // Listeners are removed through the held click views, including xtClickView, because each
    // listener captures the activity.
    backClickView.setOnClickListener(null);
    backClickView = null;
    hdClickView.setOnClickListener(null);
    hdClickView = null;
    ggClickView.setOnClickListener(null);
    ggClickView = null;
    zxClickView.setOnClickListener(null);
    zxClickView = null;
    allClickView.setOnClickListener(null);
    allClickView = null;
    closeClickView.setOnClickListener(null);
    closeClickView = null;
    goClickView.setOnClickListener(null);
    goClickView = null;
    xtClickView.setOnClickListener(null);
    xtClickView = null;
  }
}
