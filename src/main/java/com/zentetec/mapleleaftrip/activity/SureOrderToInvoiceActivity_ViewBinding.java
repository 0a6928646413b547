/*
 * Binds the views of SureOrderToInvoiceActivity's layout to its fields and wires five clickable
 * views to handlers, four of them to a single shared onClick(View) method. The constructor looks
 * up each view by id under a root view and casts it to the declared type of its field. This covers
 * the list, the refresh container, the empty-state and no-network panels, the totals row and the
 * bottom bar. Views that get a listener are also held in private fields, so unbind can detach
 * them. unbind clears every target field and listener; calling it a second time throws.
 */
package com.zentetec.mapleleaftrip.activity;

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

public class SureOrderToInvoiceActivity_ViewBinding implements Unbinder {
  /**
   * Assigned in the constructor and nulled by unbind; the null value is what makes a repeated
   * unbind fail.
   */
  private SureOrderToInvoiceActivity target;

  private View viewBtnBack;

  private View viewRlInvoiceWn;

  private View viewTvReload;

  private View viewImage;

  private View viewTvOk;

  /**
   * Searches from the window's decor view, so setContentView must have run before this binding is
   * created.
   */
  public SureOrderToInvoiceActivity_ViewBinding(SureOrderToInvoiceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SureOrderToInvoiceActivity_ViewBinding(final SureOrderToInvoiceActivity target,
      View source) {
    this.target = target;

    View view;
    // btnBack, rlInvoiceWn, image and tvOk all call the same target.onClick(v). That handler has
    // to tell them apart from the view passed in, for example by its id.
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onClick'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", RelativeLayout.class);
    viewBtnBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_invoice_wn, "field 'rlInvoiceWn' and method 'onClick'");
    target.rlInvoiceWn = Utils.castView(view, R.id.rl_invoice_wn, "field 'rlInvoiceWn'", RelativeLayout.class);
    viewRlInvoiceWn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.rl1 = Utils.findRequiredViewAsType(source, R.id.rl1, "field 'rl1'", RelativeLayout.class);
    // Lookup-only bindings like this one get no listener. A missing id, or a view of a different
    // class, makes the constructor throw, so the layout and the field types must change together.
    target.recyclerviewRight = Utils.findRequiredViewAsType(source, R.id.recyclerview_right, "field 'recyclerviewRight'", RecyclerView.class);
    // The layout must declare a SmartRefreshLayout at refreshLayout, or the typed lookup fails.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.ivNoOrder = Utils.findRequiredViewAsType(source, R.id.iv_no_order, "field 'ivNoOrder'", ImageView.class);
    target.tvNoOrderTop = Utils.findRequiredViewAsType(source, R.id.tv_no_order_top, "field 'tvNoOrderTop'", TextView.class);
    target.tvNoOrderTop2 = Utils.findRequiredViewAsType(source, R.id.tv_no_order_top_2, "field 'tvNoOrderTop2'", TextView.class);
    target.tvNoOrderBot = Utils.findRequiredViewAsType(source, R.id.tv_no_order_bot, "field 'tvNoOrderBot'", TextView.class);
    target.llNoOrder = Utils.findRequiredViewAsType(source, R.id.ll_no_order, "field 'llNoOrder'", RelativeLayout.class);
    // tv_reload calls reload(v) rather than the shared onClick, so it takes no part in that
    // method's dispatch.
    view = Utils.findRequiredView(source, R.id.tv_reload, "field 'tvReload' and method 'reload'");
    target.tvReload = Utils.castView(view, R.id.tv_reload, "field 'tvReload'", TextView.class);
    viewTvReload = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.reload(v);
      }
    });
    target.tvNoWifi = Utils.findRequiredViewAsType(source, R.id.tv_no_wifi, "field 'tvNoWifi'", TextView.class);
    target.llNoWifi = Utils.findRequiredViewAsType(source, R.id.ll_no_wifi, "field 'llNoWifi'", RelativeLayout.class);
    // llNoData is cast to FrameLayout while the neighbouring panels are RelativeLayouts. The cast
    // follows the field's declared type, not the look of the name.
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", FrameLayout.class);
    target.tvQuantity = Utils.findRequiredViewAsType(source, R.id.tv_quantity, "field 'tvQuantity'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.image, "field 'image' and method 'onClick'");
    target.image = Utils.castView(view, R.id.image, "field 'image'", ImageView.class);
    viewImage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ok, "field 'tvOk' and method 'onClick'");
    target.tvOk = Utils.castView(view, R.id.tv_ok, "field 'tvOk'", TextView.class);
    viewTvOk = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.llBot = Utils.findRequiredViewAsType(source, R.id.ll_bot, "field 'llBot'", LinearLayout.class);
    target.ll_fy = Utils.findRequiredViewAsType(source, R.id.ll_fy, "field 'll_fy'", LinearLayout.class);
    target.ll_hq = Utils.findRequiredViewAsType(source, R.id.ll_hq, "field 'll_hq'", LinearLayout.class);
    target.iv_fy = Utils.findRequiredViewAsType(source, R.id.iv_fy, "field 'iv_fy'", ImageView.class);
    target.iv_hq = Utils.findRequiredViewAsType(source, R.id.iv_hq, "field 'iv_hq'", ImageView.class);
  }

  @Override
  public void unbind() {
    SureOrderToInvoiceActivity target = this.target;
    // Capturing target and then nulling the field turns a second unbind into an
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBack = null;
    target.rlInvoiceWn = null;
    target.rl1 = null;
    target.recyclerviewRight = null;
    target.refreshLayout = null;
    target.ivNoOrder = null;
    target.tvNoOrderTop = null;
    target.tvNoOrderTop2 = null;
    target.tvNoOrderBot = null;
    target.llNoOrder = null;
    target.tvReload = null;
    target.tvNoWifi = null;
    target.llNoWifi = null;
    target.llNoData = null;
    target.tvQuantity = null;
    target.tvMoney = null;
    target.image = null;
    target.tvOk = null;
    target.llBot = null;
    target.ll_fy = null;
    target.ll_hq = null;
    target.iv_fy = null;
    target.iv_hq = null;

    // Only the five views that were given listeners are detached here; the other bound views just
    // have their target fields nulled above.
    viewBtnBack.setOnClickListener(null);
    viewBtnBack = null;
    viewRlInvoiceWn.setOnClickListener(null);
    viewRlInvoiceWn = null;
    viewTvReload.setOnClickListener(null);
    viewTvReload = null;
    viewImage.setOnClickListener(null);
    viewImage = null;
    viewTvOk.setOnClickListener(null);
    viewTvOk = null;
  }
}
