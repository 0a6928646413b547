/*
 * Looks up each view of a ProductListNewAdapter.ViewHolder row by resource id and stores it in the
 * holder's fields on construction; unbind later drops the same twenty references. The adapter's
 * ViewHolder constructor starts this lookup, so onBindViewHolder can count on every field being
 * set. Construction must come before unbind, and unbind may run only once.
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
import com.zentetec.mapleleaftrip.views.FlowLayout;

public class ProductListNewAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ProductListNewAdapter.ViewHolder target;

  /**
   * Every lookup is required. If the layout lacks an id, or the view there has another class,
   * findRequiredViewAsType fails with a message built from the field string passed here, so layout
   * ids and holder fields must change together.
   */
  public ProductListNewAdapter$ViewHolder_ViewBinding(ProductListNewAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.itemImage = Utils.findRequiredViewAsType(source, R.id.item_image, "field 'itemImage'", ImageView.class);
    target.image_zm = Utils.findRequiredViewAsType(source, R.id.image_zm, "field 'image_zm'", ImageView.class);
    // Field name and id differ here: image_fyyx is read from iv_yx_b, so renaming either side
    // alone breaks the binding.
    target.image_fyyx = Utils.findRequiredViewAsType(source, R.id.iv_yx_b, "field 'image_fyyx'", ImageView.class);
    target.rlImageBg = Utils.findRequiredViewAsType(source, R.id.rl_image_bg, "field 'rlImageBg'", RelativeLayout.class);
    target.itemTvTitle = Utils.findRequiredViewAsType(source, R.id.item_tv_title, "field 'itemTvTitle'", TextView.class);
    target.tv_text_jgrl = Utils.findRequiredViewAsType(source, R.id.tv_text_jgrl, "field 'tv_text_jgrl'", TextView.class);
    target.flowLayout = Utils.findRequiredViewAsType(source, R.id.flowLayout, "field 'flowLayout'", FlowLayout.class);
    target.itemTvMoney = Utils.findRequiredViewAsType(source, R.id.item_tv_money, "field 'itemTvMoney'", TextView.class);
    target.itemTvMoneyStart = Utils.findRequiredViewAsType(source, R.id.item_tv_money_start, "field 'itemTvMoneyStart'", TextView.class);
    target.llJgrl = Utils.findRequiredViewAsType(source, R.id.ll_jgrl, "field 'llJgrl'", LinearLayout.class);
    target.ll_main = Utils.findRequiredViewAsType(source, R.id.ll_main, "field 'll_main'", LinearLayout.class);
    target.tvCarModelName = Utils.findRequiredViewAsType(source, R.id.tv_car_model_name, "field 'tvCarModelName'", TextView.class);
    target.tvVariableBox = Utils.findRequiredViewAsType(source, R.id.tv_variable_box, "field 'tvVariableBox'", TextView.class);
    target.tvSeatNumber = Utils.findRequiredViewAsType(source, R.id.tv_seat_number, "field 'tvSeatNumber'", TextView.class);
    target.tvOutputVolume = Utils.findRequiredViewAsType(source, R.id.tv_output_volume, "field 'tvOutputVolume'", TextView.class);
    target.item_tv_money_yuan = Utils.findRequiredViewAsType(source, R.id.item_tv_money_yuan, "field 'item_tv_money_yuan'", TextView.class);
    target.rl_zm_niu = Utils.findRequiredViewAsType(source, R.id.rl_zm_niu, "field 'rl_zm_niu'", RelativeLayout.class);
    target.tv_date_hour = Utils.findRequiredViewAsType(source, R.id.tv_date_hour, "field 'tv_date_hour'", TextView.class);
    target.tv_date_1 = Utils.findRequiredViewAsType(source, R.id.tv_date_1, "field 'tv_date_1'", TextView.class);
    target.tv_date_2 = Utils.findRequiredViewAsType(source, R.id.tv_date_2, "field 'tv_date_2'", TextView.class);
  }

  @Override
  public void unbind() {
    // Copying target to a local and nulling the field before clearing makes a repeated unbind hit
    // the null check and throw "Bindings already cleared." instead of clearing twice.
    ProductListNewAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears exactly the twenty fields the constructor set; a field added there needs a matching
    // null here.
    target.itemImage = null;
    target.image_zm = null;
    target.image_fyyx = null;
    target.rlImageBg = null;
    target.itemTvTitle = null;
    target.tv_text_jgrl = null;
    target.flowLayout = null;
    target.itemTvMoney = null;
    target.itemTvMoneyStart = null;
    target.llJgrl = null;
    target.ll_main = null;
    target.tvCarModelName = null;
    target.tvVariableBox = null;
    target.tvSeatNumber = null;
    target.tvOutputVolume = null;
    target.item_tv_money_yuan = null;
    target.rl_zm_niu = null;
    target.tv_date_hour = null;
    target.tv_date_1 = null;
    target.tv_date_2 = null;
  }
}
