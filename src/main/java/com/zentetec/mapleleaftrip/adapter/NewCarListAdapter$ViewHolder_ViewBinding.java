/*
 * Builds the Butter Knife view binding for the car-list row holder. The constructor finds each row
 * view by its resource id and stores it in the matching holder field, and unbind later clears
 * those same fields. The holder's constructor starts this class through ButterKnife.bind, so one
 * instance exists per created row. unbind may run only once, because the cleared target is what
 * marks the binding as finished.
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

public class NewCarListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled here; unbind sets this to null, which is how a second unbind
   * call is detected.
   */
  private NewCarListAdapter.ViewHolder target;

  /**
   * Runs once per holder, with source being the inflated row root; every lookup below searches
   * under it.
   */
  public NewCarListAdapter$ViewHolder_ViewBinding(NewCarListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup finds the id under source and casts it to the given class. Butter Knife's
    // findRequiredViewAsType throws, naming the quoted field, if the id is absent or the view has
    // another type. So a layout missing any of these 25 ids fails when the holder is created
    // rather than when it is bound.
    target.itemTvRm = Utils.findRequiredViewAsType(source, R.id.item_tv_rm, "field 'itemTvRm'", TextView.class);
    target.itemLlRm = Utils.findRequiredViewAsType(source, R.id.item_ll_rm, "field 'itemLlRm'", LinearLayout.class);
    target.itemImage = Utils.findRequiredViewAsType(source, R.id.item_image, "field 'itemImage'", ImageView.class);
    target.ivAmplify = Utils.findRequiredViewAsType(source, R.id.iv_amplify, "field 'ivAmplify'", ImageView.class);
    target.itemTvTitle = Utils.findRequiredViewAsType(source, R.id.item_tv_title, "field 'itemTvTitle'", TextView.class);
    target.itemTvMoney2 = Utils.findRequiredViewAsType(source, R.id.item_tv_money_2, "field 'itemTvMoney2'", TextView.class);
    target.itemTvMoney = Utils.findRequiredViewAsType(source, R.id.item_tv_money, "field 'itemTvMoney'", TextView.class);
    target.llMoney = Utils.findRequiredViewAsType(source, R.id.ll_money, "field 'llMoney'", LinearLayout.class);
    target.flowLayout = Utils.findRequiredViewAsType(source, R.id.flowLayout, "field 'flowLayout'", FlowLayout.class);
    target.itemImageBsj = Utils.findRequiredViewAsType(source, R.id.item_image_bsj, "field 'itemImageBsj'", ImageView.class);
    target.rlImageBg = Utils.findRequiredViewAsType(source, R.id.rl_image_bg, "field 'rlImageBg'", RelativeLayout.class);
    target.itemTvMoneyStart = Utils.findRequiredViewAsType(source, R.id.item_tv_money_start, "field 'itemTvMoneyStart'", TextView.class);
    target.tvEvaluate = Utils.findRequiredViewAsType(source, R.id.tv_evaluate, "field 'tvEvaluate'", TextView.class);
    target.tvCarModelName = Utils.findRequiredViewAsType(source, R.id.tv_car_model_name, "field 'tvCarModelName'", TextView.class);
    target.tvSeatNumber = Utils.findRequiredViewAsType(source, R.id.tv_seat_number, "field 'tvSeatNumber'", TextView.class);
    target.tvOutputVolume = Utils.findRequiredViewAsType(source, R.id.tv_output_volume, "field 'tvOutputVolume'", TextView.class);
    target.tvOutputVolume2 = Utils.findRequiredViewAsType(source, R.id.tv_output_volume_2, "field 'tvOutputVolume2'", TextView.class);
    target.ivZan = Utils.findRequiredViewAsType(source, R.id.iv_zan, "field 'ivZan'", ImageView.class);
    target.ivHbMoney1 = Utils.findRequiredViewAsType(source, R.id.iv_hb_money_1, "field 'ivHbMoney1'", ImageView.class);
    target.tvHbMoney = Utils.findRequiredViewAsType(source, R.id.tv_hb_money, "field 'tvHbMoney'", TextView.class);
    target.llHbMoney = Utils.findRequiredViewAsType(source, R.id.ll_hb_money, "field 'llHbMoney'", LinearLayout.class);
    target.tvHbCl1 = Utils.findRequiredViewAsType(source, R.id.tv_hb_cl_1, "field 'tvHbCl1'", TextView.class);
    target.tvHbCl2 = Utils.findRequiredViewAsType(source, R.id.tv_hb_cl_2, "field 'tvHbCl2'", TextView.class);
    target.llHb = Utils.findRequiredViewAsType(source, R.id.ll_hb, "field 'llHb'", LinearLayout.class);
    target.llJgrl = Utils.findRequiredViewAsType(source, R.id.ll_jgrl, "field 'llJgrl'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Copies the target to a local before the field is cleared, so the holder's views can still be
    // nulled below.
    NewCarListAdapter.ViewHolder target = this.target;
    // A null target means unbind already ran; a second call is treated as an error rather than
    // ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the holder's references to the row views; any use of a holder field
    // after this point sees null.
    target.itemTvRm = null;
    target.itemLlRm = null;
    target.itemImage = null;
    target.ivAmplify = null;
    target.itemTvTitle = null;
    target.itemTvMoney2 = null;
    target.itemTvMoney = null;
    target.llMoney = null;
    target.flowLayout = null;
    target.itemImageBsj = null;
    target.rlImageBg = null;
    target.itemTvMoneyStart = null;
    target.tvEvaluate = null;
    target.tvCarModelName = null;
    target.tvSeatNumber = null;
    target.tvOutputVolume = null;
    target.tvOutputVolume2 = null;
    target.ivZan = null;
    target.ivHbMoney1 = null;
    target.tvHbMoney = null;
    target.llHbMoney = null;
    target.tvHbCl1 = null;
    target.tvHbCl2 = null;
    target.llHb = null;
    target.llJgrl = null;
  }
}
