/*
 * Fills SedSxzDetailActivity's view fields from a layout, wires eight of the views to the
 * activity's onClick, and undoes both in unbind. Plain fields are found with
 * findRequiredViewAsType. Each clickable view is found with findRequiredView, cast to its field's
 * type, kept in a private field of this binding, and given a DebouncingOnClickListener that
 * forwards to target.onClick. Keeping those views lets unbind detach their listeners after it has
 * cleared the activity's fields. The binding can be unbound only once; a second call throws.
 */
package com.zentetec.mapleleaftrip.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.zentetec.mapleleaftrip.R;

public class SedSxzDetailActivity_ViewBinding implements Unbinder {
  private SedSxzDetailActivity target;

  /**
   * This and the seven View fields below keep the clickable views, so unbind can remove their
   * listeners without reading the activity's fields, which it has already set to null by then.
   */
  private View llPayBtnView;

  private View rlSycxView;

  private View rlSycx1View;

  private View rlGmxzView;

  private View rlGmxz1View;

  private View rlSysmView;

  private View rlSysm1View;

  /**
   * Only tv_ok_1 is kept here; tv_ok is bound as a plain field with no listener.
   */
  private View tvOk1View;

  @UiThread
  public SedSxzDetailActivity_ViewBinding(SedSxzDetailActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SedSxzDetailActivity_ViewBinding(final SedSxzDetailActivity target, View source) {
    this.target = target;

    // Temporary reused by every clickable block: each block reassigns it, casts it, stores it and
    // sets its listener before the next lookup.
    View view;
    // findRequiredViewAsType throws an IllegalStateException, naming the quoted field, when the id
    // is absent or the view has another type.
    target.sl_main = Utils.findRequiredViewAsType(source, R.id.sl_main, "field 'sl_main'", NestedScrollView.class);
    target.ll_sy_cx = Utils.findRequiredViewAsType(source, R.id.ll_sy_cx, "field 'll_sy_cx'", LinearLayout.class);
    target.ll_tl = Utils.findRequiredViewAsType(source, R.id.ll_tl, "field 'll_tl'", LinearLayout.class);
    target.ll_gm_xz = Utils.findRequiredViewAsType(source, R.id.ll_gm_xz, "field 'll_gm_xz'", LinearLayout.class);
    target.ll_sy_sm = Utils.findRequiredViewAsType(source, R.id.ll_sy_sm, "field 'll_sy_sm'", LinearLayout.class);
    target.ll_pay_btn_1 = Utils.findRequiredViewAsType(source, R.id.ll_pay_btn_1, "field 'll_pay_btn_1'", LinearLayout.class);
    // The lookup and the cast are separate so the untyped View can be stored and given a listener;
    // the description names both the field and onClick, so an error mentions both.
    view = Utils.findRequiredView(source, R.id.ll_pay_btn, "field 'll_pay_btn' and method 'onClick'");
    target.ll_pay_btn = Utils.castView(view, R.id.ll_pay_btn, "field 'll_pay_btn'", LinearLayout.class);
    llPayBtnView = view;
    // ButterKnife's DebouncingOnClickListener ignores clicks that arrive before its posted
    // re-enable task runs, so a rapid double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The clicked view is passed through, so a single onClick serves all eight views and has
        // to tell them apart from v.
        target.onClick(v);
      }
    });
    target.ll_fl = Utils.findRequiredViewAsType(source, R.id.ll_fl, "field 'll_fl'", LinearLayout.class);
    // Despite its rl_ prefix this field is cast to LinearLayout, so the layout must declare
    // rl_rr_type as a LinearLayout or a subclass of it.
    target.rl_rr_type = Utils.findRequiredViewAsType(source, R.id.rl_rr_type, "field 'rl_rr_type'", LinearLayout.class);
    target.rl_title = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rl_title'", RelativeLayout.class);
    // rl_sycx, rl_gmxz and rl_sysm each have a _1 counterpart below, and each of the six is bound
    // and wired the same way as ll_pay_btn.
    view = Utils.findRequiredView(source, R.id.rl_sycx, "field 'rl_sycx' and method 'onClick'");
    target.rl_sycx = Utils.castView(view, R.id.rl_sycx, "field 'rl_sycx'", RelativeLayout.class);
    rlSycxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_sycx_1, "field 'rl_sycx_1' and method 'onClick'");
    target.rl_sycx_1 = Utils.castView(view, R.id.rl_sycx_1, "field 'rl_sycx_1'", RelativeLayout.class);
    rlSycx1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_gmxz, "field 'rl_gmxz' and method 'onClick'");
    target.rl_gmxz = Utils.castView(view, R.id.rl_gmxz, "field 'rl_gmxz'", RelativeLayout.class);
    rlGmxzView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_gmxz_1, "field 'rl_gmxz_1' and method 'onClick'");
    target.rl_gmxz_1 = Utils.castView(view, R.id.rl_gmxz_1, "field 'rl_gmxz_1'", RelativeLayout.class);
    rlGmxz1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_sysm, "field 'rl_sysm' and method 'onClick'");
    target.rl_sysm = Utils.castView(view, R.id.rl_sysm, "field 'rl_sysm'", RelativeLayout.class);
    rlSysmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_sysm_1, "field 'rl_sysm_1' and method 'onClick'");
    target.rl_sysm_1 = Utils.castView(view, R.id.rl_sysm_1, "field 'rl_sysm_1'", RelativeLayout.class);
    rlSysm1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // From here, text and image views are bound without listeners; a wrong type in the layout
    // fails at this point instead of at first use.
    target.tv_cx_1 = Utils.findRequiredViewAsType(source, R.id.tv_cx_1, "field 'tv_cx_1'", TextView.class);
    target.tv_cx = Utils.findRequiredViewAsType(source, R.id.tv_cx, "field 'tv_cx'", TextView.class);
    target.tv_content_sm = Utils.findRequiredViewAsType(source, R.id.tv_content_sm, "field 'tv_content_sm'", TextView.class);
    target.tv_content_2 = Utils.findRequiredViewAsType(source, R.id.tv_content_2, "field 'tv_content_2'", TextView.class);
    target.tv_content_21 = Utils.findRequiredViewAsType(source, R.id.tv_content_21, "field 'tv_content_21'", TextView.class);
    target.tv_content_31 = Utils.findRequiredViewAsType(source, R.id.tv_content_31, "field 'tv_content_31'", TextView.class);
    target.tv_content_41 = Utils.findRequiredViewAsType(source, R.id.tv_content_41, "field 'tv_content_41'", TextView.class);
    target.tv_content_51 = Utils.findRequiredViewAsType(source, R.id.tv_content_51, "field 'tv_content_51'", TextView.class);
    target.tv_xz = Utils.findRequiredViewAsType(source, R.id.tv_xz, "field 'tv_xz'", TextView.class);
    target.tv_xz_1 = Utils.findRequiredViewAsType(source, R.id.tv_xz_1, "field 'tv_xz_1'", TextView.class);
    target.tv_sm = Utils.findRequiredViewAsType(source, R.id.tv_sm, "field 'tv_sm'", TextView.class);
    target.tv_sm_1 = Utils.findRequiredViewAsType(source, R.id.tv_sm_1, "field 'tv_sm_1'", TextView.class);
    target.iv_cx = Utils.findRequiredViewAsType(source, R.id.iv_cx, "field 'iv_cx'", ImageView.class);
    target.iv_cx_1 = Utils.findRequiredViewAsType(source, R.id.iv_cx_1, "field 'iv_cx_1'", ImageView.class);
    target.iv_xz = Utils.findRequiredViewAsType(source, R.id.iv_xz, "field 'iv_xz'", ImageView.class);
    target.iv_xz_1 = Utils.findRequiredViewAsType(source, R.id.iv_xz_1, "field 'iv_xz_1'", ImageView.class);
    target.iv_sm = Utils.findRequiredViewAsType(source, R.id.iv_sm, "field 'iv_sm'", ImageView.class);
    target.iv_sm_1 = Utils.findRequiredViewAsType(source, R.id.iv_sm_1, "field 'iv_sm_1'", ImageView.class);
    target.tv_minimum_price = Utils.findRequiredViewAsType(source, R.id.tv_minimum_price, "field 'tv_minimum_price'", TextView.class);
    target.tv_minimum_price_1 = Utils.findRequiredViewAsType(source, R.id.tv_minimum_price_1, "field 'tv_minimum_price_1'", TextView.class);
    target.tv_jj = Utils.findRequiredViewAsType(source, R.id.tv_jj, "field 'tv_jj'", TextView.class);
    target.tv_lj_money = Utils.findRequiredViewAsType(source, R.id.tv_lj_money, "field 'tv_lj_money'", TextView.class);
    target.tv_ci = Utils.findRequiredViewAsType(source, R.id.tv_ci, "field 'tv_ci'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    // tv_ok_1 is the last of the eight views wired to onClick.
    view = Utils.findRequiredView(source, R.id.tv_ok_1, "field 'tv_ok_1' and method 'onClick'");
    target.tv_ok_1 = Utils.castView(view, R.id.tv_ok_1, "field 'tv_ok_1'", TextView.class);
    tvOk1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Bound only as a field, so taps on tv_ok do not reach onClick through this binding.
    target.tv_ok = Utils.findRequiredViewAsType(source, R.id.tv_ok, "field 'tv_ok'", TextView.class);
    target.tv_lab_0 = Utils.findRequiredViewAsType(source, R.id.tv_lab_0, "field 'tv_lab_0'", TextView.class);
    target.tv_lab_1 = Utils.findRequiredViewAsType(source, R.id.tv_lab_1, "field 'tv_lab_1'", TextView.class);
    target.tv_lab_2 = Utils.findRequiredViewAsType(source, R.id.tv_lab_2, "field 'tv_lab_2'", TextView.class);
    target.tv_cp_md = Utils.findRequiredViewAsType(source, R.id.tv_cp_md, "field 'tv_cp_md'", TextView.class);
    target.tv_cp_zq = Utils.findRequiredViewAsType(source, R.id.tv_cp_zq, "field 'tv_cp_zq'", TextView.class);
    // Both lists are plain RecyclerView bindings; setting their adapters and layout managers is
    // left to the activity.
    target.rl_list_city = Utils.findRequiredViewAsType(source, R.id.rl_list_city, "field 'rl_list_city'", RecyclerView.class);
    target.rl_list_ms = Utils.findRequiredViewAsType(source, R.id.rl_list_ms, "field 'rl_list_ms'", RecyclerView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", ConvenientBanner.class);
    target.iv_image_1 = Utils.findRequiredViewAsType(source, R.id.iv_image_1, "field 'iv_image_1'", ImageView.class);
    target.iv_image_2 = Utils.findRequiredViewAsType(source, R.id.iv_image_2, "field 'iv_image_2'", ImageView.class);
    target.iv_image_3 = Utils.findRequiredViewAsType(source, R.id.iv_image_3, "field 'iv_image_3'", ImageView.class);
    target.iv_image_4 = Utils.findRequiredViewAsType(source, R.id.iv_image_4, "field 'iv_image_4'", ImageView.class);
    target.iv_image_5 = Utils.findRequiredViewAsType(source, R.id.iv_image_5, "field 'iv_image_5'", ImageView.class);
    target.iv_image_6 = Utils.findRequiredViewAsType(source, R.id.iv_image_6, "field 'iv_image_6'", ImageView.class);
    target.iv_image_7 = Utils.findRequiredViewAsType(source, R.id.iv_image_7, "field 'iv_image_7'", ImageView.class);
    // btn_back is bound as a RelativeLayout and receives no listener here.
    target.btn_back = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btn_back'", RelativeLayout.class);
    target.iv_image_8 = Utils.findRequiredViewAsType(source, R.id.iv_image_8, "field 'iv_image_8'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SedSxzDetailActivity target = this.target;
    // target is nulled on the first call, so repeating unbind reaches this check and throws an
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are, so the binding drops its reference to the activity even
    // though the work below continues through the local copy.
    this.target = null;

    // Every view field of the activity becomes null, so activity code that reads one of them after
    // unbind gets a NullPointerException.
    target.sl_main = null;
    target.ll_sy_cx = null;
    target.ll_tl = null;
    target.ll_gm_xz = null;
    target.ll_sy_sm = null;
    target.ll_pay_btn_1 = null;
    target.ll_pay_btn = null;
    target.ll_fl = null;
    target.rl_rr_type = null;
    target.rl_title = null;
    target.rl_sycx = null;
    target.rl_sycx_1 = null;
    target.rl_gmxz = null;
    target.rl_gmxz_1 = null;
    target.rl_sysm = null;
    target.rl_sysm_1 = null;
    target.tv_cx_1 = null;
    target.tv_cx = null;
    target.tv_content_sm = null;
    target.tv_content_2 = null;
    target.tv_content_21 = null;
    target.tv_content_31 = null;
    target.tv_content_41 = null;
    target.tv_content_51 = null;
    target.tv_xz = null;
    target.tv_xz_1 = null;
    target.tv_sm = null;
    target.tv_sm_1 = null;
    target.iv_cx = null;
    target.iv_cx_1 = null;
    target.iv_xz = null;
    target.iv_xz_1 = null;
    target.iv_sm = null;
    target.iv_sm_1 = null;
    target.tv_minimum_price = null;
    target.tv_minimum_price_1 = null;
    target.tv_jj = null;
    target.tv_lj_money = null;
    target.tv_ci = null;
    target.tv_name = null;
    target.tv_ok_1 = null;
    target.tv_ok = null;
    target.tv_lab_0 = null;
    target.tv_lab_1 = null;
    target.tv_lab_2 = null;
    target.tv_cp_md = null;
    target.tv_cp_zq = null;
    target.rl_list_city = null;
    target.rl_list_ms = null;
    target.banner = null;
    target.iv_image_1 = null;
    target.iv_image_2 = null;
    target.iv_image_3 = null;
    target.iv_image_4 = null;
    target.iv_image_5 = null;
    target.iv_image_6 = null;
    target.iv_image_7 = null;
    target.btn_back = null;
    target.iv_image_8 = null;

    // Each kept view loses its listener, which breaks the view-to-listener-to-activity reference,
    // and then this binding drops the view itself.
    llPayBtnView.setOnClickListener(null);
    llPayBtnView = null;
    rlSycxView.setOnClickListener(null);
    rlSycxView = null;
    rlSycx1View.setOnClickListener(null);
    rlSycx1View = null;
    rlGmxzView.setOnClickListener(null);
    rlGmxzView = null;
    rlGmxz1View.setOnClickListener(null);
    rlGmxz1View = null;
    rlSysmView.setOnClickListener(null);
    rlSysmView = null;
    rlSysm1View.setOnClickListener(null);
    rlSysm1View = null;
    tvOk1View.setOnClickListener(null);
    // At this point the binding holds neither the activity nor any view.
    tvOk1View = null;
  }
}
