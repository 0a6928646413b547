/*
 * Connects a CarListAdapter.ViewHolder to its row layout. The constructor looks up each view by id
 * in the source view and assigns it to the matching holder field, and unbind clears those fields
 * again. The Utils lookups throw an exception naming the field when an id is missing or the view
 * has the wrong type. As a result, a layout that drops or retypes one of these ids fails at holder
 * construction rather than later.
 */
package com.zentetec.mapleleaftrip.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zentetec.mapleleaftrip.R;

public class CarListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields are filled. Setting it to null in unbind is how a repeated unbind is
   * detected.
   */
  private CarListAdapter.ViewHolder target;

  public CarListAdapter$ViewHolder_ViewBinding(CarListAdapter.ViewHolder target, View source) {
    this.target = target;

    // The quoted description appears only in the exception raised when the view is missing or is
    // not a TextView.
    target.tvCarOver = Utils.findRequiredViewAsType(source, R.id.tv_car_over, "field 'tvCarOver'", TextView.class);
    // These two fields are declared as plain View, so only presence is checked and no type cast is
    // checked.
    target.tvFlagLine = Utils.findRequiredView(source, R.id.tv_flag_line, "field 'tvFlagLine'");
    target.tvFlag2Line = Utils.findRequiredView(source, R.id.tv_flag2_line, "field 'tvFlag2Line'");
    target.tvLabel1 = Utils.findRequiredViewAsType(source, R.id.tv_label1, "field 'tvLabel1'", TextView.class);
    target.tvLabel2 = Utils.findRequiredViewAsType(source, R.id.tv_label2, "field 'tvLabel2'", TextView.class);
    target.llLable = Utils.findRequiredViewAsType(source, R.id.ll_lable, "field 'llLable'", LinearLayout.class);
    target.tvRmb = Utils.findRequiredViewAsType(source, R.id.tv_rmb, "field 'tvRmb'", TextView.class);
    target.tvDay = Utils.findRequiredViewAsType(source, R.id.tv_day, "field 'tvDay'", TextView.class);
    target.tvOriginal = Utils.findRequiredViewAsType(source, R.id.tv_original, "field 'tvOriginal'", TextView.class);
    target.llR = Utils.findRequiredViewAsType(source, R.id.ll_r, "field 'llR'", LinearLayout.class);
    target.rl_bg = Utils.findRequiredViewAsType(source, R.id.rl_bg, "field 'rl_bg'", RelativeLayout.class);
    target.iv_car = Utils.findRequiredViewAsType(source, R.id.iv_car, "field 'iv_car'", ImageView.class);
    target.iv_mahe = Utils.findRequiredViewAsType(source, R.id.iv_mahe, "field 'iv_mahe'", ImageView.class);
    target.tv_carname = Utils.findRequiredViewAsType(source, R.id.tv_carname, "field 'tv_carname'", TextView.class);
    target.tv_flag = Utils.findRequiredViewAsType(source, R.id.tv_flag, "field 'tv_flag'", TextView.class);
    target.tv_flag2 = Utils.findRequiredViewAsType(source, R.id.tv_flag2, "field 'tv_flag2'", TextView.class);
    target.tv_flag3 = Utils.findRequiredViewAsType(source, R.id.tv_flag3, "field 'tv_flag3'", TextView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.ll_car_over = Utils.findRequiredViewAsType(source, R.id.ll_car_over, "field 'll_car_over'", LinearLayout.class);
    target.ll_assessment = Utils.findRequiredViewAsType(source, R.id.ll_assessment, "field 'll_assessment'", LinearLayout.class);
    target.ll_ping = Utils.findRequiredViewAsType(source, R.id.ll_ping, "field 'll_ping'", LinearLayout.class);
    target.tv_count = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tv_count'", TextView.class);
    target.iv_count = Utils.findRequiredViewAsType(source, R.id.iv_count, "field 'iv_count'", ImageView.class);
    target.tv_assessment = Utils.findRequiredViewAsType(source, R.id.tv_assessment, "field 'tv_assessment'", TextView.class);
    target.tv_evaluate = Utils.findRequiredViewAsType(source, R.id.tv_evaluate, "field 'tv_evaluate'", TextView.class);
    target.iv_wh = Utils.findRequiredViewAsType(source, R.id.iv_wh, "field 'iv_wh'", ImageView.class);
  }

  @Override
  public void unbind() {
    // Copied to a local first, so the fields can still be cleared after this.target is set to
    // null.
    CarListAdapter.ViewHolder target = this.target;
    // Clearing this.target before the fields means a second unbind call finds null and throws
    // instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every bound field is nulled, so the holder no longer references the row's views once unbind
    // returns.
    target.tvCarOver = null;
    target.tvFlagLine = null;
    target.tvFlag2Line = null;
    target.tvLabel1 = null;
    target.tvLabel2 = null;
    target.llLable = null;
    target.tvRmb = null;
    target.tvDay = null;
    target.tvOriginal = null;
    target.llR = null;
    target.rl_bg = null;
    target.iv_car = null;
    target.iv_mahe = null;
    target.tv_carname = null;
    target.tv_flag = null;
    target.tv_flag2 = null;
    target.tv_flag3 = null;
    target.tv_price = null;
    target.ll_car_over = null;
    target.ll_assessment = null;
    target.ll_ping = null;
    target.tv_count = null;
    target.iv_count = null;
    target.tv_assessment = null;
    target.tv_evaluate = null;
    target.iv_wh = null;
  }
}
