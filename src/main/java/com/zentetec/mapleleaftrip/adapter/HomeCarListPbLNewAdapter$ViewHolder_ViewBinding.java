/*
 * Binds the views of one HomeCarListPbLNewAdapter.ViewHolder row to its fields and later releases
 * them. The constructor runs when ButterKnife.bind is called from the holder's constructor. It
 * looks up twenty views by resource id inside the inflated row and assigns each to the matching
 * holder field. unbind then sets every one of those fields back to null. The target reference is
 * the shared state: it is set once at construction and cleared by the first unbind, so unbind must
 * come after construction and can succeed only once.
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

public class HomeCarListPbLNewAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields this binding fills; it stays non-null until the first unbind.
   */
  private HomeCarListPbLNewAdapter.ViewHolder target;

  public HomeCarListPbLNewAdapter$ViewHolder_ViewBinding(HomeCarListPbLNewAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the row or the found view is not of the given
    // class, and the quoted field description names the culprit in the error message.
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", ImageView.class);
    target.image_zm = Utils.findRequiredViewAsType(source, R.id.image_zm, "field 'image_zm'", ImageView.class);
    // The id iv_yx_b is stored in the field image_fyyx, matching the @BindView annotation on that
    // field.
    target.image_fyyx = Utils.findRequiredViewAsType(source, R.id.iv_yx_b, "field 'image_fyyx'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.item_tv_money_yuan = Utils.findRequiredViewAsType(source, R.id.item_tv_money_yuan, "field 'item_tv_money_yuan'", TextView.class);
    target.flowLayout = Utils.findRequiredViewAsType(source, R.id.flowLayout, "field 'flowLayout'", FlowLayout.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.itemTvMoneyStart = Utils.findRequiredViewAsType(source, R.id.item_tv_money_start, "field 'itemTvMoneyStart'", TextView.class);
    target.tv_text_jgrl = Utils.findRequiredViewAsType(source, R.id.tv_text_jgrl, "field 'tv_text_jgrl'", TextView.class);
    target.ll_main = Utils.findRequiredViewAsType(source, R.id.ll_main, "field 'll_main'", LinearLayout.class);
    target.ll_jgrl = Utils.findRequiredViewAsType(source, R.id.ll_jgrl, "field 'll_jgrl'", LinearLayout.class);
    target.rlImageBg = Utils.findRequiredViewAsType(source, R.id.rl_image_bg, "field 'rlImageBg'", RelativeLayout.class);
    target.tvCarModelName = Utils.findRequiredViewAsType(source, R.id.tv_car_model_name, "field 'tvCarModelName'", TextView.class);
    target.tvVariableBox = Utils.findRequiredViewAsType(source, R.id.tv_variable_box, "field 'tvVariableBox'", TextView.class);
    target.tvSeatNumber = Utils.findRequiredViewAsType(source, R.id.tv_seat_number, "field 'tvSeatNumber'", TextView.class);
    target.tvOutputVolume = Utils.findRequiredViewAsType(source, R.id.tv_output_volume, "field 'tvOutputVolume'", TextView.class);
    target.rl_zm_niu = Utils.findRequiredViewAsType(source, R.id.rl_zm_niu, "field 'rl_zm_niu'", RelativeLayout.class);
    target.tv_date_hour = Utils.findRequiredViewAsType(source, R.id.tv_date_hour, "field 'tv_date_hour'", TextView.class);
    target.tv_date_1 = Utils.findRequiredViewAsType(source, R.id.tv_date_1, "field 'tv_date_1'", TextView.class);
    target.tv_date_2 = Utils.findRequiredViewAsType(source, R.id.tv_date_2, "field 'tv_date_2'", TextView.class);
  }

  @Override
  public void unbind() {
    HomeCarListPbLNewAdapter.ViewHolder target = this.target;
    // A second unbind lands here, because the first one already nulled the reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so a repeated call fails at the check above instead of
    // touching the holder again.
    this.target = null;

    // Nulling each field drops the holder's references to the row's views, so the holder no longer
    // keeps that view tree reachable.
    target.ivImage = null;
    target.image_zm = null;
    target.image_fyyx = null;
    target.name = null;
    target.item_tv_money_yuan = null;
    target.flowLayout = null;
    target.tvPrice = null;
    target.itemTvMoneyStart = null;
    target.tv_text_jgrl = null;
    target.ll_main = null;
    target.ll_jgrl = null;
    target.rlImageBg = null;
    target.tvCarModelName = null;
    target.tvVariableBox = null;
    target.tvSeatNumber = null;
    target.tvOutputVolume = null;
    target.rl_zm_niu = null;
    target.tv_date_hour = null;
    target.tv_date_1 = null;
    target.tv_date_2 = null;
  }
}
