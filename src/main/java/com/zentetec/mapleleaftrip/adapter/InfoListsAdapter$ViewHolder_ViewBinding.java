/*
 * Binds the @BindView fields of InfoListsAdapter.ViewHolder for ButterKnife. The constructor looks
 * up each view id in the inflated row and casts it to the field's type. ButterKnife throws if an
 * id is absent or of the wrong type. unbind nulls every field and drops the target, so the binding
 * can be cleared only once.
 */
package com.zentetec.mapleleaftrip.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zentetec.mapleleaftrip.R;

public class InfoListsAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Held until unbind, which sets it to null to mark the binding as cleared.
   */
  private InfoListsAdapter.ViewHolder target;

  public InfoListsAdapter$ViewHolder_ViewBinding(InfoListsAdapter.ViewHolder target, View source) {
    this.target = target;

    // The quoted field description appears in the exception ButterKnife raises when the view is
    // missing.
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvTitleGg = Utils.findRequiredViewAsType(source, R.id.tv_title_gg, "field 'tvTitleGg'", TextView.class);
    target.itemGg = Utils.findRequiredViewAsType(source, R.id.item_gg, "field 'itemGg'", LinearLayout.class);
    target.ivBgHd = Utils.findRequiredViewAsType(source, R.id.iv_bg_hd, "field 'ivBgHd'", ImageView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvTitleHd = Utils.findRequiredViewAsType(source, R.id.tv_title_hd, "field 'tvTitleHd'", TextView.class);
    target.tvTitle2Hd = Utils.findRequiredViewAsType(source, R.id.tv_title_2_hd, "field 'tvTitle2Hd'", TextView.class);
    target.tvTime2 = Utils.findRequiredViewAsType(source, R.id.tv_time_2, "field 'tvTime2'", TextView.class);
    target.itemHd = Utils.findRequiredViewAsType(source, R.id.item_hd, "field 'itemHd'", LinearLayout.class);
    target.ivBgZx = Utils.findRequiredViewAsType(source, R.id.iv_bg_zx, "field 'ivBgZx'", ImageView.class);
    target.tvTitleZx = Utils.findRequiredViewAsType(source, R.id.tv_title_zx, "field 'tvTitleZx'", TextView.class);
    target.tvTitle2Zx = Utils.findRequiredViewAsType(source, R.id.tv_title_2_zx, "field 'tvTitle2Zx'", TextView.class);
    target.itemZx = Utils.findRequiredViewAsType(source, R.id.item_zx, "field 'itemZx'", LinearLayout.class);
    target.tvDetailsHd = Utils.findRequiredViewAsType(source, R.id.tv_details_hd, "field 'tvDetailsHd'", TextView.class);
    target.llBotZx = Utils.findRequiredViewAsType(source, R.id.ll_bot_zx, "field 'llBotZx'", LinearLayout.class);
    // viewBotZx is a plain View, so it is looked up without a type cast.
    target.viewBotZx = Utils.findRequiredView(source, R.id.view_bot_zx, "field 'viewBotZx'");
  }

  @Override
  public void unbind() {
    InfoListsAdapter.ViewHolder target = this.target;
    // A second unbind call fails here, because the first one nulled the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTime = null;
    target.tvTitleGg = null;
    target.itemGg = null;
    target.ivBgHd = null;
    target.tvType = null;
    target.tvTitleHd = null;
    target.tvTitle2Hd = null;
    target.tvTime2 = null;
    target.itemHd = null;
    target.ivBgZx = null;
    target.tvTitleZx = null;
    target.tvTitle2Zx = null;
    target.itemZx = null;
    target.tvDetailsHd = null;
    target.llBotZx = null;
    target.viewBotZx = null;
  }
}
