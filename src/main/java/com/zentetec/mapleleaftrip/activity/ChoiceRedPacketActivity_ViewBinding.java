/*
 * Binds the views of a ChoiceRedPacketActivity layout into that activity's fields, and only
 * btn_back gets a click listener. The constructor finds each id under a root view and checks it
 * against the field's type, including two RecyclerViews, each with its own SmartRefreshLayout.
 * unbind detaches the target, nulls every field it set and removes the single listener. A second
 * call to unbind throws.
 */
package com.zentetec.mapleleaftrip.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zentetec.mapleleaftrip.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ChoiceRedPacketActivity_ViewBinding implements Unbinder {
  private ChoiceRedPacketActivity target;

  /**
   * Only the back button's view is kept here, because it is the only view given a listener that
   * unbind must later remove.
   */
  private View btnBackView;

  /**
   * The window's decor view is the search root, so the content view must be set first or the
   * required lookups fail.
   */
  public ChoiceRedPacketActivity_ViewBinding(ChoiceRedPacketActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChoiceRedPacketActivity_ViewBinding(final ChoiceRedPacketActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if btn_back is absent, and castView throws if it is not a
    // RelativeLayout.
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onClick'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", RelativeLayout.class);
    btnBackView = view;
    // The debouncing listener ignores rapid repeat taps, so the back action runs once per burst of
    // clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Unlike a handler that receives the view, this calls onClick with no argument, so the
        // activity's handler gets no view and needs none to act.
        target.onClick();
      }
    });
    // The remaining views take no clicks, so each one is found and type-checked in one call and
    // not kept in this class.
    target.tvRule = Utils.findRequiredViewAsType(source, R.id.tv_rule, "field 'tvRule'", TextView.class);
    target.tv_j = Utils.findRequiredViewAsType(source, R.id.tv_j, "field 'tv_j'", TextView.class);
    target.tv_X = Utils.findRequiredViewAsType(source, R.id.tv_X, "field 'tv_X'", TextView.class);
    target.jinRi = Utils.findRequiredViewAsType(source, R.id.jin_ri, "field 'jinRi'", RadioButton.class);
    target.mingRi = Utils.findRequiredViewAsType(source, R.id.ming_ri, "field 'mingRi'", RadioButton.class);
    target.rgHome = Utils.findRequiredViewAsType(source, R.id.rg_home, "field 'rgHome'", RadioGroup.class);
    // Each list is paired with the refresh layout that follows it, so the ids and types for both
    // pairs must match the layout or the lookup throws.
    target.recyclerviewRight = Utils.findRequiredViewAsType(source, R.id.recyclerview_right, "field 'recyclerviewRight'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.llKUse = Utils.findRequiredViewAsType(source, R.id.ll_k_use, "field 'llKUse'", LinearLayout.class);
    target.nRecyclerviewRight = Utils.findRequiredViewAsType(source, R.id.n_recyclerview_right, "field 'nRecyclerviewRight'", RecyclerView.class);
    target.nRefreshLayout = Utils.findRequiredViewAsType(source, R.id.n_refreshLayout, "field 'nRefreshLayout'", SmartRefreshLayout.class);
    target.llNUse = Utils.findRequiredViewAsType(source, R.id.ll_n_use, "field 'llNUse'", LinearLayout.class);
    target.llVKe = Utils.findRequiredViewAsType(source, R.id.ll_v_ke, "field 'llVKe'", LinearLayout.class);
    target.llVNo = Utils.findRequiredViewAsType(source, R.id.ll_v_no, "field 'llVNo'", LinearLayout.class);
    target.tvP = Utils.findRequiredViewAsType(source, R.id.tv_p, "field 'tvP'", TextView.class);
    target.tv_l = Utils.findRequiredViewAsType(source, R.id.tv_l, "field 'tv_l'", TextView.class);
    target.llBot = Utils.findRequiredViewAsType(source, R.id.ll_bot, "field 'llBot'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ChoiceRedPacketActivity target = this.target;
    // Clearing target before the other steps makes a repeated unbind throw rather than null the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBack = null;
    target.tvRule = null;
    target.tv_j = null;
    target.tv_X = null;
    target.jinRi = null;
    target.mingRi = null;
    target.rgHome = null;
    target.recyclerviewRight = null;
    target.refreshLayout = null;
    target.llKUse = null;
    target.nRecyclerviewRight = null;
    target.nRefreshLayout = null;
    target.llNUse = null;
    target.llVKe = null;
    target.llVNo = null;
    target.tvP = null;
    target.tv_l = null;
    target.llBot = null;

    // The listener captures target, so removing it stops the button from keeping the activity
    // reachable.
    btnBackView.setOnClickListener(null);
    btnBackView = null;
  }
}
