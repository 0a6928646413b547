/*
 * Connects a PurchaseDetailActivity's view fields to views looked up by id under a root view, and
 * routes clicks from five of those views to the activity's onClick and from two back buttons to
 * its back method. Every lookup is required, so the constructor can only run once the layout
 * containing all these ids is in place. Views that get a listener are also kept in this object's
 * own fields, so unbind can still detach their listeners after it has nulled the activity's
 * fields. unbind may run only once.
 */
package com.zentetec.mapleleaftrip.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zentetec.mapleleaftrip.R;

public class PurchaseDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in; unbind sets it to null, and a null value marks the
   * binding as already cleared.
   */
  private PurchaseDetailActivity target;

  /**
   * Kept apart from target.tv_qx because unbind nulls that field before it removes this view's
   * listener.
   */
  private View tvQxView;

  private View tvZcGmView;

  private View llZcgm1View;

  private View llLjFkView;

  private View tvTkView;

  /**
   * The two back buttons have no field on the activity, so these references are the only way
   * unbind can reach them.
   */
  private View ivBackView;

  private View ivBackView1;

  /**
   * Uses the window's decor view as the root, so the lookups search the whole window; the content
   * view must already be set or the required lookups fail.
   */
  public PurchaseDetailActivity_ViewBinding(PurchaseDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PurchaseDetailActivity_ViewBinding(final PurchaseDetailActivity target, View source) {
    this.target = target;

    // Reused for each view that also gets a click listener, so the untyped view can be stored and
    // have a listener attached as well as being cast.
    View view;
    // findRequiredViewAsType throws if the id is missing or the view is not of the given class,
    // and the quoted description names the field in that error.
    target.rl_title = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rl_title'", RelativeLayout.class);
    target.rl_bg_title = Utils.findRequiredViewAsType(source, R.id.rl_bg_title, "field 'rl_bg_title'", RelativeLayout.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_xq = Utils.findRequiredViewAsType(source, R.id.tv_xq, "field 'tv_xq'", TextView.class);
    target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
    target.tv_service = Utils.findRequiredViewAsType(source, R.id.tv_service, "field 'tv_service'", TextView.class);
    target.iv_image = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'iv_image'", ImageView.class);
    target.tv_lab_1 = Utils.findRequiredViewAsType(source, R.id.tv_lab_1, "field 'tv_lab_1'", TextView.class);
    target.tv_lab_2 = Utils.findRequiredViewAsType(source, R.id.tv_lab_2, "field 'tv_lab_2'", TextView.class);
    // Looked up untyped first, then cast for the field, so the same view can be stored in tvQxView
    // and given a listener.
    view = Utils.findRequiredView(source, R.id.tv_qx, "field 'tv_qx' and method 'onClick'");
    target.tv_qx = Utils.castView(view, R.id.tv_qx, "field 'tv_qx'", TextView.class);
    tvQxView = view;
    // The debouncing listener drops rapid repeat clicks before it forwards the click to the
    // activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on, so the one onClick shared by these five views can tell
        // them apart by the view it receives.
        target.onClick(p0);
      }
    });
    target.tv_order_text = Utils.findRequiredViewAsType(source, R.id.tv_order_text, "field 'tv_order_text'", TextView.class);
    target.tv_content_sm = Utils.findRequiredViewAsType(source, R.id.tv_content_sm, "field 'tv_content_sm'", TextView.class);
    target.tv_content_2 = Utils.findRequiredViewAsType(source, R.id.tv_content_2, "field 'tv_content_2'", TextView.class);
    target.tv_content_21 = Utils.findRequiredViewAsType(source, R.id.tv_content_21, "field 'tv_content_21'", TextView.class);
    target.tv_content_31 = Utils.findRequiredViewAsType(source, R.id.tv_content_31, "field 'tv_content_31'", TextView.class);
    target.tv_content_41 = Utils.findRequiredViewAsType(source, R.id.tv_content_41, "field 'tv_content_41'", TextView.class);
    target.tv_content_51 = Utils.findRequiredViewAsType(source, R.id.tv_content_51, "field 'tv_content_51'", TextView.class);
    target.iv_order_type_left = Utils.findRequiredViewAsType(source, R.id.iv_order_type_left, "field 'iv_order_type_left'", ImageView.class);
    target.iv_order_type_right = Utils.findRequiredViewAsType(source, R.id.iv_order_type_right, "field 'iv_order_type_right'", ImageView.class);
    target.tv_qian = Utils.findRequiredViewAsType(source, R.id.tv_qian, "field 'tv_qian'", TextView.class);
    target.tv_minimum_price = Utils.findRequiredViewAsType(source, R.id.tv_minimum_price, "field 'tv_minimum_price'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_zc_gm, "field 'tv_zc_gm' and method 'onClick'");
    target.tv_zc_gm = Utils.castView(view, R.id.tv_zc_gm, "field 'tv_zc_gm'", TextView.class);
    tvZcGmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ll_wxts = Utils.findRequiredViewAsType(source, R.id.ll_wxts, "field 'll_wxts'", LinearLayout.class);
    target.ll_tk = Utils.findRequiredViewAsType(source, R.id.ll_tk, "field 'll_tk'", LinearLayout.class);
    // A LinearLayout is bound in the same way as the text views and sends its clicks to the same
    // onClick.
    view = Utils.findRequiredView(source, R.id.ll_zcgm_1, "field 'll_zcgm_1' and method 'onClick'");
    target.ll_zcgm_1 = Utils.castView(view, R.id.ll_zcgm_1, "field 'll_zcgm_1'", LinearLayout.class);
    llZcgm1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_lj_fk, "field 'll_lj_fk' and method 'onClick'");
    target.ll_lj_fk = Utils.castView(view, R.id.ll_lj_fk, "field 'll_lj_fk'", LinearLayout.class);
    llLjFkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ll_fk_dzf = Utils.findRequiredViewAsType(source, R.id.ll_fk_dzf, "field 'll_fk_dzf'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_tk, "field 'tv_tk' and method 'onClick'");
    target.tv_tk = Utils.castView(view, R.id.tv_tk, "field 'tv_tk'", TextView.class);
    tvTkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_zc_gm_1 = Utils.findRequiredViewAsType(source, R.id.tv_zc_gm_1, "field 'tv_zc_gm_1'", TextView.class);
    target.tv_m = Utils.findRequiredViewAsType(source, R.id.tv_m, "field 'tv_m'", TextView.class);
    target.tv_s = Utils.findRequiredViewAsType(source, R.id.tv_s, "field 'tv_s'", TextView.class);
    target.tv_lj_fk = Utils.findRequiredViewAsType(source, R.id.tv_lj_fk, "field 'tv_lj_fk'", TextView.class);
    target.sl_main = Utils.findRequiredViewAsType(source, R.id.sl_main, "field 'sl_main'", NestedScrollView.class);
    // This view is bound only to a method, so the activity gets no field for it, only the click
    // forwarded to back.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'back'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back(p0);
      }
    });
    // A second back button that sends its clicks to the same back method as iv_back.
    view = Utils.findRequiredView(source, R.id.iv_back_1, "method 'back'");
    ivBackView1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Reads target into a local and clears the field before any other step, so a second call
    // reaches the null check and throws instead of running again.
    PurchaseDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's view fields drops its references to the view tree once the binding is
    // released.
    target.rl_title = null;
    target.rl_bg_title = null;
    target.tv_name = null;
    target.tv_xq = null;
    target.tv_date = null;
    target.tv_service = null;
    target.iv_image = null;
    target.tv_lab_1 = null;
    target.tv_lab_2 = null;
    target.tv_qx = null;
    target.tv_order_text = null;
    target.tv_content_sm = null;
    target.tv_content_2 = null;
    target.tv_content_21 = null;
    target.tv_content_31 = null;
    target.tv_content_41 = null;
    target.tv_content_51 = null;
    target.iv_order_type_left = null;
    target.iv_order_type_right = null;
    target.tv_qian = null;
    target.tv_minimum_price = null;
    target.tv_zc_gm = null;
    target.ll_wxts = null;
    target.ll_tk = null;
    target.ll_zcgm_1 = null;
    target.ll_lj_fk = null;
    target.ll_fk_dzf = null;
    target.tv_tk = null;
    target.tv_zc_gm_1 = null;
    target.tv_m = null;
    target.tv_s = null;
    target.tv_lj_fk = null;
    target.sl_main = null;

    // The anonymous listeners capture target, so removing them means the views no longer keep the
    // activity reachable through their listeners.
    tvQxView.setOnClickListener(null);
    tvQxView = null;
    tvZcGmView.setOnClickListener(null);
    tvZcGmView = null;
    llZcgm1View.setOnClickListener(null);
    llZcgm1View = null;
    llLjFkView.setOnClickListener(null);
    llLjFkView = null;
    tvTkView.setOnClickListener(null);
    tvTkView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivBackView1.setOnClickListener(null);
    ivBackView1 = null;
  }
}
