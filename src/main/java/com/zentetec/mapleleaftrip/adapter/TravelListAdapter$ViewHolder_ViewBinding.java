/*
 * Fills each view field of a TravelListAdapter.ViewHolder from the row's view tree and later
 * clears those fields. The constructor looks up every field by resource id and view type in one
 * pass. unbind then drops the holder reference and nulls the same fields, so it can run only once
 * per instance. The fields set here must match the @BindView fields of ViewHolder, because
 * ButterKnife.bind in that holder's constructor creates this class.
 */
package com.zentetec.mapleleaftrip.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zentetec.mapleleaftrip.R;
import com.zentetec.mapleleaftrip.views.FlowLayout;

/**
 * Implementing Unbinder lets the caller release all view references through a single unbind call.
 */
public class TravelListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields are written. It becomes null after unbind, which is how a repeated
   * unbind is detected.
   */
  private TravelListAdapter.ViewHolder target;

  /**
   * source is the row's root view, and every lookup below searches beneath it.
   */
  public TravelListAdapter$ViewHolder_ViewBinding(TravelListAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup requires the id to exist under source with the given view type. The quoted field
    // name identifies the field in the error raised when it does not.
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvDateHdL = Utils.findRequiredViewAsType(source, R.id.tv_date_hd_l, "field 'tvDateHdL'", TextView.class);
    target.tvTimeHdL = Utils.findRequiredViewAsType(source, R.id.tv_time_hd_l, "field 'tvTimeHdL'", TextView.class);
    target.tvDateHdR = Utils.findRequiredViewAsType(source, R.id.tv_date_hd_r, "field 'tvDateHdR'", TextView.class);
    target.tvTimeHdR = Utils.findRequiredViewAsType(source, R.id.tv_time_hd_r, "field 'tvTimeHdR'", TextView.class);
    target.tvMoneyC = Utils.findRequiredViewAsType(source, R.id.tv_money_c, "field 'tvMoneyC'", TextView.class);
    target.itemTvTitle = Utils.findRequiredViewAsType(source, R.id.item_tv_title, "field 'itemTvTitle'", TextView.class);
    target.tvCarModelName = Utils.findRequiredViewAsType(source, R.id.tv_car_model_name, "field 'tvCarModelName'", TextView.class);
    target.tvSeatNumber = Utils.findRequiredViewAsType(source, R.id.tv_seat_number, "field 'tvSeatNumber'", TextView.class);
    target.tvOutputVolume = Utils.findRequiredViewAsType(source, R.id.tv_output_volume, "field 'tvOutputVolume'", TextView.class);
    target.tvOutputVolume2 = Utils.findRequiredViewAsType(source, R.id.tv_output_volume_2, "field 'tvOutputVolume2'", TextView.class);
    target.tvVariableBox = Utils.findRequiredViewAsType(source, R.id.tv_variable_box, "field 'tvVariableBox'", TextView.class);
    // The tag container is the custom FlowLayout, so the requested type here must stay in step
    // with the layout file.
    target.flowLayout = Utils.findRequiredViewAsType(source, R.id.flowLayout, "field 'flowLayout'", FlowLayout.class);
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", ImageView.class);
    target.llTu = Utils.findRequiredViewAsType(source, R.id.ll_tu, "field 'llTu'", LinearLayout.class);
    target.ll_yh_money = Utils.findRequiredViewAsType(source, R.id.ll_yh_money, "field 'll_yh_money'", LinearLayout.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvAddressType = Utils.findRequiredViewAsType(source, R.id.tv_address_type, "field 'tvAddressType'", TextView.class);
    target.tvAddressHu = Utils.findRequiredViewAsType(source, R.id.tv_address_huan, "field 'tvAddressHu'", TextView.class);
    target.tvAddressTypeHu = Utils.findRequiredViewAsType(source, R.id.tv_address_huan_type, "field 'tvAddressTypeHu'", TextView.class);
    target.iv_yx_b = Utils.findRequiredViewAsType(source, R.id.iv_yx_b, "field 'iv_yx_b'", ImageView.class);
    // iv_image_rg is bound as a LinearLayout despite its name. The adapter only sets its
    // background, which any View supports.
    target.iv_image_rg = Utils.findRequiredViewAsType(source, R.id.iv_image_rg, "field 'iv_image_rg'", LinearLayout.class);
    target.tv_zj = Utils.findRequiredViewAsType(source, R.id.tv_zj, "field 'tv_zj'", TextView.class);
    target.ll_main = Utils.findRequiredViewAsType(source, R.id.ll_main, "field 'll_main'", LinearLayout.class);
    target.ll_xj = Utils.findRequiredViewAsType(source, R.id.ll_xj, "field 'll_xj'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Copying to a local before clearing the field lets the nulling below proceed after
    // this.target is reset.
    TravelListAdapter.ViewHolder target = this.target;
    // A second call finds target already null and throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field releases the views, so the holder no longer keeps the row's view tree
    // reachable through them.
    target.tvMoney = null;
    target.tvDateHdL = null;
    target.tvTimeHdL = null;
    target.tvDateHdR = null;
    target.tvTimeHdR = null;
    target.tvMoneyC = null;
    target.itemTvTitle = null;
    target.tvCarModelName = null;
    target.tvSeatNumber = null;
    target.tvOutputVolume = null;
    target.tvOutputVolume2 = null;
    target.tvVariableBox = null;
    target.flowLayout = null;
    target.ivImage = null;
    target.llTu = null;
    target.ll_yh_money = null;
    target.tvAddress = null;
    target.tvAddressType = null;
    target.tvAddressHu = null;
    target.tvAddressTypeHu = null;
    target.iv_yx_b = null;
    target.iv_image_rg = null;
    target.tv_zj = null;
    target.ll_main = null;
    target.ll_xj = null;
  }
}
