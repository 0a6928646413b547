/*
 * Binds the views of ValueCardDetailedActivity's layout into that activity's fields, attaches its
 * three click handlers, and undoes both in unbind. The constructor looks up each view by id under
 * a root view. A lookup fails with an exception naming the field if the id is absent or the view
 * has another type, so the layout must be in place before binding. Three views are also kept in
 * fields here so unbind can detach their listeners. unbind may run only once per binding, because
 * a second call throws.
 */
package com.zentetec.mapleleaftrip.mywallet;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zentetec.mapleleaftrip.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ValueCardDetailedActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, which is how a second unbind is detected.
   */
  private ValueCardDetailedActivity target;

  /**
   * Clickable views are held here as well as in the activity, so unbind can still clear their
   * listeners after it nulls the activity fields.
   */
  private View btnBackView;

  private View tvNoOrderBotView;

  private View tvReloadView;

  /**
   * Uses the window's decor view as the lookup root, so it must run after the activity has set its
   * content view, or the first required lookup throws.
   */
  public ValueCardDetailedActivity_ViewBinding(ValueCardDetailedActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ValueCardDetailedActivity_ViewBinding(final ValueCardDetailedActivity target, View source) {
    this.target = target;

    View view;
    // The description string names both the field and the handler method, and is used only in the
    // exception message when the id is missing.
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
    // castView checks that the found view is a RelativeLayout before assigning it, and fails with
    // the field name otherwise.
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", RelativeLayout.class);
    btnBackView = view;
    // DebouncingOnClickListener drops further clicks that arrive before its re-enable runs on the
    // main thread, so a fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // findRequiredViewAsType does the lookup and the type check in one call, for fields that have
    // no click handler.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.titleRl = Utils.findRequiredViewAsType(source, R.id.title_rl, "field 'titleRl'", RelativeLayout.class);
    target.lvList = Utils.findRequiredViewAsType(source, R.id.lv_list, "field 'lvList'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.ivNoOrder = Utils.findRequiredViewAsType(source, R.id.iv_no_order, "field 'ivNoOrder'", ImageView.class);
    target.tvNoOrderTop = Utils.findRequiredViewAsType(source, R.id.tv_no_order_top, "field 'tvNoOrderTop'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_no_order_bot, "field 'tvNoOrderBot' and method 'noOrderBot'");
    target.tvNoOrderBot = Utils.castView(view, R.id.tv_no_order_bot, "field 'tvNoOrderBot'", TextView.class);
    tvNoOrderBotView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.noOrderBot(v);
      }
    });
    target.llNoOrder = Utils.findRequiredViewAsType(source, R.id.ll_no_order, "field 'llNoOrder'", RelativeLayout.class);
    target.tvNoWifi = Utils.findRequiredViewAsType(source, R.id.tv_no_wifi, "field 'tvNoWifi'", TextView.class);
    target.llNoWifi = Utils.findRequiredViewAsType(source, R.id.ll_no_wifi, "field 'llNoWifi'", RelativeLayout.class);
    // llNoData is looked up as a FrameLayout, unlike the other no-data containers, so the layout's
    // view type must match.
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_reload, "field 'tv_reload' and method 'reload'");
    target.tv_reload = Utils.castView(view, R.id.tv_reload, "field 'tv_reload'", TextView.class);
    tvReloadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.reload(v);
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvResidue1 = Utils.findRequiredViewAsType(source, R.id.tv_residue_1, "field 'tvResidue1'", TextView.class);
    target.tvResidue2 = Utils.findRequiredViewAsType(source, R.id.tv_residue_2, "field 'tvResidue2'", TextView.class);
    target.tvResidue = Utils.findRequiredViewAsType(source, R.id.tv_residue, "field 'tvResidue'", TextView.class);
    target.tvId = Utils.findRequiredViewAsType(source, R.id.tv_id, "field 'tvId'", TextView.class);
    target.llBack = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    target.tvTotalConsumption = Utils.findRequiredViewAsType(source, R.id.tv_total_consumption, "field 'tvTotalConsumption'", TextView.class);
    target.tvOverdueAmount = Utils.findRequiredViewAsType(source, R.id.tv_overdue_amount, "field 'tvOverdueAmount'", TextView.class);
    target.tvNoOrderTop2 = Utils.findRequiredViewAsType(source, R.id.tv_no_order_top_2, "field 'tvNoOrderTop2'", TextView.class);
    target.llTopR = Utils.findRequiredViewAsType(source, R.id.ll_top_r, "field 'llTopR'", LinearLayout.class);
    target.tvIsScrap = Utils.findRequiredViewAsType(source, R.id.tv_is_scrap, "field 'tvIsScrap'", TextView.class);
  }

  @Override
  public void unbind() {
    // Reads target into a local before clearing the field, so the lines below still reach the
    // activity.
    ValueCardDetailedActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field leaves the activity holding no references to the layout's views
    // after unbinding.
    target.btnBack = null;
    target.tvTitle = null;
    target.titleRl = null;
    target.lvList = null;
    target.refreshLayout = null;
    target.ivNoOrder = null;
    target.tvNoOrderTop = null;
    target.tvNoOrderBot = null;
    target.llNoOrder = null;
    target.tvNoWifi = null;
    target.llNoWifi = null;
    target.llNoData = null;
    target.tv_reload = null;
    target.tvName = null;
    target.tvTime = null;
    target.tvResidue1 = null;
    target.tvResidue2 = null;
    target.tvResidue = null;
    target.tvId = null;
    target.llBack = null;
    target.tvTotalConsumption = null;
    target.tvOverdueAmount = null;
    target.tvNoOrderTop2 = null;
    target.llTopR = null;
    target.tvIsScrap = null;

    // Removing the listeners breaks the link from each view back to the activity through the
    // anonymous listener that captured target.
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    tvNoOrderBotView.setOnClickListener(null);
    tvNoOrderBotView = null;
    tvReloadView.setOnClickListener(null);
    tvReloadView = null;
  }
}
