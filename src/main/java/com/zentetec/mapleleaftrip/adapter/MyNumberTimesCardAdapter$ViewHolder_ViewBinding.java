/*
 * Binds and releases the 26 view fields of MyNumberTimesCardAdapter.ViewHolder. The constructor
 * finds each view by resource id inside the inflated row and casts it to the field's type.
 * unbind() sets every one of those fields back to null. The target field also records whether this
 * binding is still live, so each instance can be unbound only once.
 */
package com.zentetec.mapleleaftrip.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zentetec.mapleleaftrip.R;

/**
 * Pairs one ViewHolder with the row view it was built from; the constructor writes straight into
 * the holder's package-private fields.
 */
public class MyNumberTimesCardAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields this binding fills. unbind sets it to null, which is how a repeated unbind
   * is detected.
   */
  private MyNumberTimesCardAdapter.ViewHolder target;

  public MyNumberTimesCardAdapter$ViewHolder_ViewBinding(MyNumberTimesCardAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception naming the quoted field if the id is absent
    // or the view has another class, so a mismatched layout fails at bind time instead of leaving
    // a null field.
    target.ivTitle = Utils.findRequiredViewAsType(source, R.id.iv_title, "field 'ivTitle'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvCard0 = Utils.findRequiredViewAsType(source, R.id.tv_card_0, "field 'tvCard0'", TextView.class);
    target.tvCard = Utils.findRequiredViewAsType(source, R.id.tv_card, "field 'tvCard'", TextView.class);
    target.tvCard2 = Utils.findRequiredViewAsType(source, R.id.tv_card_2, "field 'tvCard2'", TextView.class);
    target.tvVehicle = Utils.findRequiredViewAsType(source, R.id.tv_vehicle, "field 'tvVehicle'", TextView.class);
    target.ivVehicle0 = Utils.findRequiredViewAsType(source, R.id.iv_vehicle_0, "field 'ivVehicle0'", ImageView.class);
    target.tvVehicle0 = Utils.findRequiredViewAsType(source, R.id.tv_vehicle_0, "field 'tvVehicle0'", TextView.class);
    target.ivVehicle1 = Utils.findRequiredViewAsType(source, R.id.iv_vehicle_1, "field 'ivVehicle1'", ImageView.class);
    target.llVehicle = Utils.findRequiredViewAsType(source, R.id.ll_vehicle, "field 'llVehicle'", LinearLayout.class);
    target.ivTime = Utils.findRequiredViewAsType(source, R.id.iv_time, "field 'ivTime'", ImageView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvTime1 = Utils.findRequiredViewAsType(source, R.id.tv_time_1, "field 'tvTime1'", TextView.class);
    target.ivTime0 = Utils.findRequiredViewAsType(source, R.id.iv_time_0, "field 'ivTime0'", ImageView.class);
    target.tvTime0 = Utils.findRequiredViewAsType(source, R.id.tv_time_0, "field 'tvTime0'", TextView.class);
    target.ivTime1 = Utils.findRequiredViewAsType(source, R.id.iv_time_1, "field 'ivTime1'", ImageView.class);
    target.llTime = Utils.findRequiredViewAsType(source, R.id.ll_time, "field 'llTime'", LinearLayout.class);
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", TextView.class);
    target.ivCity0 = Utils.findRequiredViewAsType(source, R.id.iv_city_0, "field 'ivCity0'", ImageView.class);
    target.tvCity0 = Utils.findRequiredViewAsType(source, R.id.tv_city_0, "field 'tvCity0'", TextView.class);
    target.ivCity1 = Utils.findRequiredViewAsType(source, R.id.iv_city_1, "field 'ivCity1'", ImageView.class);
    target.llCity = Utils.findRequiredViewAsType(source, R.id.ll_city, "field 'llCity'", LinearLayout.class);
    target.tvDetails = Utils.findRequiredViewAsType(source, R.id.tv_details, "field 'tvDetails'", TextView.class);
    target.tvGo = Utils.findRequiredViewAsType(source, R.id.tv_go, "field 'tvGo'", TextView.class);
    target.llBg = Utils.findRequiredViewAsType(source, R.id.ll_bg, "field 'llBg'", LinearLayout.class);
    // The field keeps its snake_case name because the binding assigns the holder field by its
    // exact name.
    target.iv_ka_type = Utils.findRequiredViewAsType(source, R.id.iv_ka_type, "field 'iv_ka_type'", ImageView.class);
  }

  @Override
  public void unbind() {
    // Copied to a local before the field is cleared, so the lines below can still reach the
    // holder.
    MyNumberTimesCardAdapter.ViewHolder target = this.target;
    // A second call finds target already null and throws, so each binding must be unbound exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references releases the row's views even while the holder object itself is
    // still referenced.
    target.ivTitle = null;
    target.tvTitle = null;
    target.tvCard0 = null;
    target.tvCard = null;
    target.tvCard2 = null;
    target.tvVehicle = null;
    target.ivVehicle0 = null;
    target.tvVehicle0 = null;
    target.ivVehicle1 = null;
    target.llVehicle = null;
    target.ivTime = null;
    target.tvTime = null;
    target.tvTime1 = null;
    target.ivTime0 = null;
    target.tvTime0 = null;
    target.ivTime1 = null;
    target.llTime = null;
    target.tvCity = null;
    target.ivCity0 = null;
    target.tvCity0 = null;
    target.ivCity1 = null;
    target.llCity = null;
    target.tvDetails = null;
    target.tvGo = null;
    target.llBg = null;
    target.iv_ka_type = null;
  }
}
