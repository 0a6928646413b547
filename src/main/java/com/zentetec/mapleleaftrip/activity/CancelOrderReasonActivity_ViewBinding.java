/*
 * Binds the cancel-reason screen's views to fields of a CancelOrderReasonActivity and sets up
 * three debounced click handlers. btn_back and tv_cancel both go to onViewClicked with the clicked
 * view, and tv_reload goes to reload. Each clickable view is kept in a field here so that unbind
 * can strip its listener once the activity's fields are nulled. unbind throws if it is called a
 * second time.
 */
package com.zentetec.mapleleaftrip.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zentetec.mapleleaftrip.R;

public class CancelOrderReasonActivity_ViewBinding implements Unbinder {
  private CancelOrderReasonActivity target;

  private View btnBackView;

  private View tvCancelView;

  private View tvReloadView;

  /**
   * The decor view is the lookup root, so the activity's layout must already be set.
   */
  public CancelOrderReasonActivity_ViewBinding(CancelOrderReasonActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CancelOrderReasonActivity_ViewBinding(final CancelOrderReasonActivity target,
      View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException naming btnBack if btn_back is missing. The cast below throws in
    // the same way if the view is not a RelativeLayout.
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", RelativeLayout.class);
    btnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rlTop = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rlTop'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    tvCancelView = view;
    // Shares onViewClicked with btn_back. The clicked view is passed through, so the handler
    // receives which of the two sources fired.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Here rl_cancel only gets a field and no listener, unlike the cancel-order binding, where it
    // triggers onClick.
    target.rlCancel = Utils.findRequiredViewAsType(source, R.id.rl_cancel, "field 'rlCancel'", RelativeLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.ivNoOrder = Utils.findRequiredViewAsType(source, R.id.iv_no_order, "field 'ivNoOrder'", ImageView.class);
    target.tvNoOrderTop = Utils.findRequiredViewAsType(source, R.id.tv_no_order_top, "field 'tvNoOrderTop'", TextView.class);
    target.tvNoOrderTop2 = Utils.findRequiredViewAsType(source, R.id.tv_no_order_top_2, "field 'tvNoOrderTop2'", TextView.class);
    target.tvNoOrderBot = Utils.findRequiredViewAsType(source, R.id.tv_no_order_bot, "field 'tvNoOrderBot'", TextView.class);
    target.llNoOrder = Utils.findRequiredViewAsType(source, R.id.ll_no_order, "field 'llNoOrder'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_reload, "field 'tvReload' and method 'reload'");
    target.tvReload = Utils.castView(view, R.id.tv_reload, "field 'tvReload'", TextView.class);
    tvReloadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.reload(v);
      }
    });
    target.tvNoWifi = Utils.findRequiredViewAsType(source, R.id.tv_no_wifi, "field 'tvNoWifi'", TextView.class);
    target.llNoWifi = Utils.findRequiredViewAsType(source, R.id.ll_no_wifi, "field 'llNoWifi'", RelativeLayout.class);
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    // Nulling this.target before anything else makes a repeated unbind throw rather than act on
    // views that are already cleared.
    CancelOrderReasonActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBack = null;
    target.rlTop = null;
    target.tvCancel = null;
    target.rlCancel = null;
    target.recyclerView = null;
    target.ivNoOrder = null;
    target.tvNoOrderTop = null;
    target.tvNoOrderTop2 = null;
    target.tvNoOrderBot = null;
    target.llNoOrder = null;
    target.tvReload = null;
    target.tvNoWifi = null;
    target.llNoWifi = null;
    target.llNoData = null;

    // The three anonymous listeners capture the activity, so they are removed to release it from
    // the views.
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    tvReloadView.setOnClickListener(null);
    tvReloadView = null;
  }
}
