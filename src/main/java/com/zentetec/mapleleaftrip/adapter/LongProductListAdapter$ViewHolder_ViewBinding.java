/*
 * Connects each @BindView field of LongProductListAdapter.ViewHolder to its view in an inflated
 * row, and later clears those fields. The constructor is the binding that ButterKnife.bind creates
 * from the ViewHolder constructor. It looks up every id under the row's root view, casts the view
 * to the field's type and stores it on the holder. unbind then nulls the same fields and the
 * stored target, so the holder no longer points at the row's views.
 */
package com.zentetec.mapleleaftrip.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zentetec.mapleleaftrip.R;
import com.zentetec.mapleleaftrip.views.RoundedExoPlayerView;

public class LongProductListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder that was bound. It is kept so unbind knows which fields to clear, and it becomes
   * null after the first unbind.
   */
  private LongProductListAdapter.ViewHolder target;

  public LongProductListAdapter$ViewHolder_ViewBinding(LongProductListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception that names the quoted field when the id is
    // absent from the row or the view has a different class. A layout that drops any of these ids
    // therefore breaks the row as soon as it is created.
    target.rl_yf = Utils.findRequiredViewAsType(source, R.id.rl_yf, "field 'rl_yf'", RecyclerView.class);
    target.tvCarModelName = Utils.findRequiredViewAsType(source, R.id.tv_car_model_name, "field 'tvCarModelName'", TextView.class);
    target.tvVariableBox = Utils.findRequiredViewAsType(source, R.id.tv_variable_box, "field 'tvVariableBox'", TextView.class);
    target.tvSeatNumber = Utils.findRequiredViewAsType(source, R.id.tv_seat_number, "field 'tvSeatNumber'", TextView.class);
    target.tvOutputVolume = Utils.findRequiredViewAsType(source, R.id.tv_output_volume, "field 'tvOutputVolume'", TextView.class);
    target.tvOutputVolume2 = Utils.findRequiredViewAsType(source, R.id.tv_output_volume_2, "field 'tvOutputVolume2'", TextView.class);
    target.iv_xx_1 = Utils.findRequiredViewAsType(source, R.id.iv_xx_1, "field 'iv_xx_1'", ImageView.class);
    target.iv_xx_2 = Utils.findRequiredViewAsType(source, R.id.iv_xx_2, "field 'iv_xx_2'", ImageView.class);
    target.iv_xx_3 = Utils.findRequiredViewAsType(source, R.id.iv_xx_3, "field 'iv_xx_3'", ImageView.class);
    target.iv_xx_4 = Utils.findRequiredViewAsType(source, R.id.iv_xx_4, "field 'iv_xx_4'", ImageView.class);
    target.iv_xx_5 = Utils.findRequiredViewAsType(source, R.id.iv_xx_5, "field 'iv_xx_5'", ImageView.class);
    // The id has a leading underscore (_tv_hp) but the field is TvHp. Renaming either one means
    // updating both this line and the @BindView annotation.
    target.TvHp = Utils.findRequiredViewAsType(source, R.id._tv_hp, "field 'TvHp'", TextView.class);
    target.tv_money_1 = Utils.findRequiredViewAsType(source, R.id.tv_money_1, "field 'tv_money_1'", TextView.class);
    target.tv_money_2 = Utils.findRequiredViewAsType(source, R.id.tv_money_2, "field 'tv_money_2'", TextView.class);
    target.tv_money_3 = Utils.findRequiredViewAsType(source, R.id.tv_money_3, "field 'tv_money_3'", TextView.class);
    target.item_money_dw_1 = Utils.findRequiredViewAsType(source, R.id.item_money_dw_1, "field 'item_money_dw_1'", TextView.class);
    target.item_money_dw_2 = Utils.findRequiredViewAsType(source, R.id.item_money_dw_2, "field 'item_money_dw_2'", TextView.class);
    target.item_money_dw_3 = Utils.findRequiredViewAsType(source, R.id.item_money_dw_3, "field 'item_money_dw_3'", TextView.class);
    target.ll_sq = Utils.findRequiredViewAsType(source, R.id.ll_sq, "field 'll_sq'", LinearLayout.class);
    target.ll_money_dz = Utils.findRequiredViewAsType(source, R.id.ll_money_dz, "field 'll_money_dz'", LinearLayout.class);
    target.iv_image = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'iv_image'", ImageView.class);
    target.itemImage = Utils.findRequiredViewAsType(source, R.id.item_image, "field 'itemImage'", ImageView.class);
    target.itemTvTitle = Utils.findRequiredViewAsType(source, R.id.item_tv_title, "field 'itemTvTitle'", TextView.class);
    // The player view is cast to RoundedExoPlayerView, so the layout must declare that class or a
    // subclass under styled_player_view.
    target.videoView = Utils.findRequiredViewAsType(source, R.id.styled_player_view, "field 'videoView'", RoundedExoPlayerView.class);
  }

  @Override
  public void unbind() {
    LongProductListAdapter.ViewHolder target = this.target;
    // A second unbind on the same binding throws, so each binding can be unbound only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so the binding itself stops holding the holder.
    this.target = null;

    target.rl_yf = null;
    target.tvCarModelName = null;
    target.tvVariableBox = null;
    target.tvSeatNumber = null;
    target.tvOutputVolume = null;
    target.tvOutputVolume2 = null;
    target.iv_xx_1 = null;
    target.iv_xx_2 = null;
    target.iv_xx_3 = null;
    target.iv_xx_4 = null;
    target.iv_xx_5 = null;
    target.TvHp = null;
    target.tv_money_1 = null;
    target.tv_money_2 = null;
    target.tv_money_3 = null;
    target.item_money_dw_1 = null;
    target.item_money_dw_2 = null;
    target.item_money_dw_3 = null;
    target.ll_sq = null;
    target.ll_money_dz = null;
    target.iv_image = null;
    target.itemImage = null;
    target.itemTvTitle = null;
    target.videoView = null;
  }
}
