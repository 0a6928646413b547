/*
 * Finds twenty views in the card screen's layout and stores them in the activity's fields: eleven
 * TextViews, a title RelativeLayout, a back ImageView, three LinearLayouts, two RecyclerViews and
 * two SmartRefreshLayouts. No click listeners are attached. The binding holds only the target
 * reference, and unbind only nulls the fields.
 */
package com.zentetec.mapleleaftrip.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zentetec.mapleleaftrip.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyMapleCardActivity_ViewBinding implements Unbinder {
  private MyMapleCardActivity target;

  public MyMapleCardActivity_ViewBinding(MyMapleCardActivity target) {
    // Uses the window decor view as the root, so the content view must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * No listener captures the target here, so the parameter needs no final modifier.
   */
  public MyMapleCardActivity_ViewBinding(MyMapleCardActivity target, View source) {
    this.target = target;

    // Every lookup is required: a missing id or a view of another class throws
    // IllegalStateException naming the field. Binding stops at the first failure, so later fields
    // stay unset.
    target.tv_qian = Utils.findRequiredViewAsType(source, R.id.tv_qian, "field 'tv_qian'", TextView.class);
    target.tv_qian_1 = Utils.findRequiredViewAsType(source, R.id.tv_qian_1, "field 'tv_qian_1'", TextView.class);
    target.tv_qian_2 = Utils.findRequiredViewAsType(source, R.id.tv_qian_2, "field 'tv_qian_2'", TextView.class);
    target.tv_money_all = Utils.findRequiredViewAsType(source, R.id.tv_money_all, "field 'tv_money_all'", TextView.class);
    target.tv_money_bj = Utils.findRequiredViewAsType(source, R.id.tv_money_bj, "field 'tv_money_bj'", TextView.class);
    target.tv_money_zj = Utils.findRequiredViewAsType(source, R.id.tv_money_zj, "field 'tv_money_zj'", TextView.class);
    target.tv_1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv_1'", TextView.class);
    target.tv_2 = Utils.findRequiredViewAsType(source, R.id.tv_2, "field 'tv_2'", TextView.class);
    target.tv_3 = Utils.findRequiredViewAsType(source, R.id.tv_3, "field 'tv_3'", TextView.class);
    target.tv_cz = Utils.findRequiredViewAsType(source, R.id.tv_cz, "field 'tv_cz'", TextView.class);
    target.tv_xf = Utils.findRequiredViewAsType(source, R.id.tv_xf, "field 'tv_xf'", TextView.class);
    target.rl_title = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rl_title'", RelativeLayout.class);
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    // The layout must declare the androidx RecyclerView at this id, or the type check throws.
    target.recyclerview_right = Utils.findRequiredViewAsType(source, R.id.recyclerview_right, "field 'recyclerview_right'", RecyclerView.class);
    target.ll_bt = Utils.findRequiredViewAsType(source, R.id.ll_bt, "field 'll_bt'", LinearLayout.class);
    target.llNUse = Utils.findRequiredViewAsType(source, R.id.ll_n_use, "field 'llNUse'", LinearLayout.class);
    target.llKUse = Utils.findRequiredViewAsType(source, R.id.ll_k_use, "field 'llKUse'", LinearLayout.class);
    target.n_recyclerview_right = Utils.findRequiredViewAsType(source, R.id.n_recyclerview_right, "field 'n_recyclerview_right'", RecyclerView.class);
    // Each SmartRefreshLayout id is looked up on its own; both must exist in the layout with that
    // type.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.nRefreshLayout = Utils.findRequiredViewAsType(source, R.id.n_refreshLayout, "field 'nRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MyMapleCardActivity target = this.target;
    // Nulling target first makes a repeated unbind throw instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After unbind the activity no longer holds these views, and any later use of the fields sees
    // null.
    target.tv_qian = null;
    target.tv_qian_1 = null;
    target.tv_qian_2 = null;
    target.tv_money_all = null;
    target.tv_money_bj = null;
    target.tv_money_zj = null;
    target.tv_1 = null;
    target.tv_2 = null;
    target.tv_3 = null;
    target.tv_cz = null;
    target.tv_xf = null;
    target.rl_title = null;
    target.iv_back = null;
    target.recyclerview_right = null;
    target.ll_bt = null;
    target.llNUse = null;
    target.llKUse = null;
    target.n_recyclerview_right = null;
    target.refreshLayout = null;
    target.nRefreshLayout = null;
  }
}
