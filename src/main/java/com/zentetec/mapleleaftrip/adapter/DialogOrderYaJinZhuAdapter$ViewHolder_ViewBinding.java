/*
 * Binds the three views of a DialogOrderYaJinZhuAdapter.ViewHolder by resource id and releases
 * them on unbind. Each lookup throws if its id is missing or the view has a different class.
 * unbind sets the same fields to null and throws if it is called twice.
 */
package com.zentetec.mapleleaftrip.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zentetec.mapleleaftrip.R;
import com.zentetec.mapleleaftrip.views.MyListView;

public class DialogOrderYaJinZhuAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DialogOrderYaJinZhuAdapter.ViewHolder target;

  public DialogOrderYaJinZhuAdapter$ViewHolder_ViewBinding(
      DialogOrderYaJinZhuAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvAllYzMoney = Utils.findRequiredViewAsType(source, R.id.tv_all_yz_money, "field 'tvAllYzMoney'", TextView.class);
    target.tvYzType = Utils.findRequiredViewAsType(source, R.id.tv_yz_type, "field 'tvYzType'", TextView.class);
    // Cast to the project's MyListView, so the layout must use that class for this id.
    target.lvYajin = Utils.findRequiredViewAsType(source, R.id.lv_yajin, "field 'lvYajin'", MyListView.class);
  }

  @Override
  public void unbind() {
    DialogOrderYaJinZhuAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAllYzMoney = null;
    target.tvYzType = null;
    target.lvYajin = null;
  }
}
