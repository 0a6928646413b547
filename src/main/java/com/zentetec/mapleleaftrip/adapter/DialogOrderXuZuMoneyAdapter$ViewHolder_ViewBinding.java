/*
 * Fills each view field of a DialogOrderXuZuMoneyAdapter.ViewHolder from the inflated row, then
 * clears those fields again on unbind. The constructor looks up every field by its resource id in
 * the source view, and unbind sets the same fields to null so the holder no longer references the
 * views. Both must stay in step with the holder's @BindView fields: a field added there needs a
 * lookup here and a matching null assignment.
 */
package com.zentetec.mapleleaftrip.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zentetec.mapleleaftrip.R;

public class DialogOrderXuZuMoneyAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound. The constructor sets it and unbind sets it to null, which is how a second
   * unbind call is detected.
   */
  private DialogOrderXuZuMoneyAdapter.ViewHolder target;

  /**
   * Throws as soon as a required id is absent from source or its view has the wrong class. A
   * layout missing one of these ids therefore fails when the holder is built, not later when the
   * field is used.
   */
  public DialogOrderXuZuMoneyAdapter$ViewHolder_ViewBinding(
      DialogOrderXuZuMoneyAdapter.ViewHolder target, View source) {
    this.target = target;

    // Only this lookup returns a plain View, so this id may belong to any widget type; the other
    // lookups cast to TextView or RelativeLayout.
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    // The quoted string is the description used in the exception message when the id is missing or
    // the type does not match.
    target.tvData = Utils.findRequiredViewAsType(source, R.id.tv_data, "field 'tvData'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvXuDate = Utils.findRequiredViewAsType(source, R.id.tv_xu_date, "field 'tvXuDate'", TextView.class);
    target.tvPayType = Utils.findRequiredViewAsType(source, R.id.tv_pay_type, "field 'tvPayType'", TextView.class);
    target.tvCarMoney = Utils.findRequiredViewAsType(source, R.id.tv_car_money, "field 'tvCarMoney'", TextView.class);
    target.tvCarDay = Utils.findRequiredViewAsType(source, R.id.tv_car_day, "field 'tvCarDay'", TextView.class);
    target.tv_zx_fw_money = Utils.findRequiredViewAsType(source, R.id.tv_zx_fw_money, "field 'tv_zx_fw_money'", TextView.class);
    target.tv_yj_fw_money = Utils.findRequiredViewAsType(source, R.id.tv_yj_fw_money, "field 'tv_yj_fw_money'", TextView.class);
    target.tv_coupon_name = Utils.findRequiredViewAsType(source, R.id.tv_coupon_name, "field 'tv_coupon_name'", TextView.class);
    target.tv_tc_name = Utils.findRequiredViewAsType(source, R.id.tv_tc_name, "field 'tv_tc_name'", TextView.class);
    target.tv_tc_price = Utils.findRequiredViewAsType(source, R.id.tv_tc_price, "field 'tv_tc_price'", TextView.class);
    // These RelativeLayout rows are containers whose visibility the adapter toggles; their
    // TextView children are bound separately.
    target.rl_ali_all = Utils.findRequiredViewAsType(source, R.id.rl_ali_all, "field 'rl_ali_all'", RelativeLayout.class);
    target.rl_tc = Utils.findRequiredViewAsType(source, R.id.rl_tc, "field 'rl_tc'", RelativeLayout.class);
    target.rl_yj = Utils.findRequiredViewAsType(source, R.id.rl_yj, "field 'rl_yj'", RelativeLayout.class);
    target.rl_zx = Utils.findRequiredViewAsType(source, R.id.rl_zx, "field 'rl_zx'", RelativeLayout.class);
    target.rl_jys = Utils.findRequiredViewAsType(source, R.id.rl_jys, "field 'rl_jys'", RelativeLayout.class);
    target.tv_jys_money = Utils.findRequiredViewAsType(source, R.id.tv_jys_money, "field 'tv_jys_money'", TextView.class);
    target.rl_ali_bt = Utils.findRequiredViewAsType(source, R.id.rl_ali_bt, "field 'rl_ali_bt'", RelativeLayout.class);
    target.rl_hy_z = Utils.findRequiredViewAsType(source, R.id.rl_hy_z, "field 'rl_hy_z'", RelativeLayout.class);
    target.rl_tc_z = Utils.findRequiredViewAsType(source, R.id.rl_tc_z, "field 'rl_tc_z'", RelativeLayout.class);
    target.rl_coupon = Utils.findRequiredViewAsType(source, R.id.rl_coupon, "field 'rl_coupon'", RelativeLayout.class);
    target.tv_ali_all_price = Utils.findRequiredViewAsType(source, R.id.tv_ali_all_price, "field 'tv_ali_all_price'", TextView.class);
    target.tv_ali_bt_price = Utils.findRequiredViewAsType(source, R.id.tv_ali_bt_price, "field 'tv_ali_bt_price'", TextView.class);
    target.tv_z_type = Utils.findRequiredViewAsType(source, R.id.tv_z_type, "field 'tv_z_type'", TextView.class);
    target.tv_hy_z_num = Utils.findRequiredViewAsType(source, R.id.tv_hy_z_num, "field 'tv_hy_z_num'", TextView.class);
    target.tv_tc_z_num = Utils.findRequiredViewAsType(source, R.id.tv_tc_z_num, "field 'tv_tc_z_num'", TextView.class);
    target.tv_fw_type = Utils.findRequiredViewAsType(source, R.id.tv_fw_type, "field 'tv_fw_type'", TextView.class);
    target.tv_coupon_price = Utils.findRequiredViewAsType(source, R.id.tv_coupon_price, "field 'tv_coupon_price'", TextView.class);
  }

  @Override
  public void unbind() {
    // Copies the target into a local before clearing the field, so the nulling below still has a
    // reference.
    DialogOrderXuZuMoneyAdapter.ViewHolder target = this.target;
    // A second unbind fails here because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops each view reference in the same order the constructor assigned them.
    target.view = null;
    target.tvData = null;
    target.tvMoney = null;
    target.tvXuDate = null;
    target.tvPayType = null;
    target.tvCarMoney = null;
    target.tvCarDay = null;
    target.tv_zx_fw_money = null;
    target.tv_yj_fw_money = null;
    target.tv_coupon_name = null;
    target.tv_tc_name = null;
    target.tv_tc_price = null;
    target.rl_ali_all = null;
    target.rl_tc = null;
    target.rl_yj = null;
    target.rl_zx = null;
    target.rl_jys = null;
    target.tv_jys_money = null;
    target.rl_ali_bt = null;
    target.rl_hy_z = null;
    target.rl_tc_z = null;
    target.rl_coupon = null;
    target.tv_ali_all_price = null;
    target.tv_ali_bt_price = null;
    target.tv_z_type = null;
    target.tv_hy_z_num = null;
    target.tv_tc_z_num = null;
    target.tv_fw_type = null;
    target.tv_coupon_price = null;
  }
}
