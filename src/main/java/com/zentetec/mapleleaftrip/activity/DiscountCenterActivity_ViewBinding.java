/*
 * Wires the views of a DiscountCenterActivity layout into that activity's fields and sends clicks
 * on twelve of them to the activity's single onClick method. A constructor looks up each required
 * view by resource id and casts it to the field's declared widget type. For clickable views it
 * also attaches a debouncing listener and keeps the raw View in a private field. The constructor
 * must run once the activity's content view is in place. unbind() then clears every field and
 * listener, and works only once per instance.
 */
package com.zentetec.mapleleaftrip.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zentetec.mapleleaftrip.R;

/**
 * Holds the only references needed to undo the bindings: the activity and each view that was given
 * a click listener.
 */
public class DiscountCenterActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and reset to null by unbind(), so a null value marks this binding as
   * already released.
   */
  private DiscountCenterActivity target;

  /**
   * Each of these twelve fields keeps the same View object that was cast into a target field,
   * typed as plain View, so unbind() can remove its listener without going through the activity.
   */
  private View viewBtnBack;

  private View viewRlNoCk;

  private View viewRlHx;

  private View viewChooseCouponsLl;

  private View viewChooseRedRlv;

  private View viewLlHd;

  private View viewLlTc;

  private View viewLlQb;

  private View viewLlHy;

  private View viewLlFyk;

  private View viewLlCk;

  private View viewTvOk;

  /**
   * Uses the window's decor view as the search root, so every lookup covers the whole window
   * hierarchy; if the content view is not set yet, the first required lookup fails.
   */
  public DiscountCenterActivity_ViewBinding(DiscountCenterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds each field from the given root view, interleaving typed lookups and click wiring in the
   * same order as the fields are declared on the activity.
   */
  public DiscountCenterActivity_ViewBinding(final DiscountCenterActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with the quoted description in its message if the id is absent under
    // source, and castView throws if the view is not the requested class, so a layout change
    // surfaces here and not later as a null field.
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onClick'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", RelativeLayout.class);
    viewBtnBack = view;
    // DebouncingOnClickListener drops a tap that arrives before its pending re-enable has run, so
    // a fast double tap reaches onClick once; doClick is the hook it calls for a tap it lets
    // through.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every clickable view routes to this one method with the view that was tapped, so the
        // activity's onClick has to tell them apart, for example by v.getId().
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_no_ck, "field 'rl_no_ck' and method 'onClick'");
    target.rl_no_ck = Utils.castView(view, R.id.rl_no_ck, "field 'rl_no_ck'", RelativeLayout.class);
    viewRlNoCk = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_hx, "field 'rl_hx' and method 'onClick'");
    target.rl_hx = Utils.castView(view, R.id.rl_hx, "field 'rl_hx'", RelativeLayout.class);
    viewRlHx = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.choose_coupons_ll, "field 'choose_coupons_ll' and method 'onClick'");
    target.choose_coupons_ll = Utils.castView(view, R.id.choose_coupons_ll, "field 'choose_coupons_ll'", RelativeLayout.class);
    viewChooseCouponsLl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.choose_red_rlv, "field 'choose_red_rlv' and method 'onClick'");
    target.choose_red_rlv = Utils.castView(view, R.id.choose_red_rlv, "field 'choose_red_rlv'", RelativeLayout.class);
    viewChooseRedRlv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // findRequiredViewAsType does the lookup and the cast in one call; these views get a field but
    // no listener, so they need no entry in the private View fields or in unbind's listener
    // removal.
    target.status = Utils.findRequiredViewAsType(source, R.id.status, "field 'status'", TextView.class);
    target.rl1 = Utils.findRequiredViewAsType(source, R.id.rl1, "field 'rl1'", RelativeLayout.class);
    target.ivImageYh = Utils.findRequiredViewAsType(source, R.id.iv_image_yh, "field 'ivImageYh'", ImageView.class);
    target.iv_ck_right = Utils.findRequiredViewAsType(source, R.id.iv_ck_right, "field 'iv_ck_right'", ImageView.class);
    target.chooseHdCb = Utils.findRequiredViewAsType(source, R.id.choose_hd_cb, "field 'chooseHdCb'", CheckBox.class);
    target.ivImageZdHd = Utils.findRequiredViewAsType(source, R.id.iv_image_zd_hd, "field 'ivImageZdHd'", ImageView.class);
    target.choose_fyk_cb = Utils.findRequiredViewAsType(source, R.id.choose_fyk_cb, "field 'choose_fyk_cb'", CheckBox.class);
    target.tvNameHd = Utils.findRequiredViewAsType(source, R.id.tv_name_hd, "field 'tvNameHd'", TextView.class);
    target.tvJHd = Utils.findRequiredViewAsType(source, R.id.tv_j_hd, "field 'tvJHd'", TextView.class);
    target.tvQianHd = Utils.findRequiredViewAsType(source, R.id.tv_qian_hd, "field 'tvQianHd'", TextView.class);
    target.tvJMoneyHd = Utils.findRequiredViewAsType(source, R.id.tv_j_money_hd, "field 'tvJMoneyHd'", TextView.class);
    // The clickable rows are bound after the views inside them in this section, but the order does
    // not matter here because each lookup searches source independently.
    view = Utils.findRequiredView(source, R.id.ll_hd, "field 'llHd' and method 'onClick'");
    target.llHd = Utils.castView(view, R.id.ll_hd, "field 'llHd'", LinearLayout.class);
    viewLlHd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.sl_main = Utils.findRequiredViewAsType(source, R.id.sl_main, "field 'sl_main'", NestedScrollView.class);
    target.iv_image_ck = Utils.findRequiredViewAsType(source, R.id.iv_image_ck, "field 'iv_image_ck'", ImageView.class);
    target.iv_image_fy_cjk = Utils.findRequiredViewAsType(source, R.id.iv_image_fy_cjk, "field 'iv_image_fy_cjk'", ImageView.class);
    target.ivImageTc = Utils.findRequiredViewAsType(source, R.id.iv_image_tc, "field 'ivImageTc'", ImageView.class);
    target.ivImageZdTc = Utils.findRequiredViewAsType(source, R.id.iv_image_zd_tc, "field 'ivImageZdTc'", ImageView.class);
    target.chooseTcCb = Utils.findRequiredViewAsType(source, R.id.choose_tc_cb, "field 'chooseTcCb'", CheckBox.class);
    target.tvNameTc = Utils.findRequiredViewAsType(source, R.id.tv_name_tc, "field 'tvNameTc'", TextView.class);
    target.tvJTc = Utils.findRequiredViewAsType(source, R.id.tv_j_tc, "field 'tvJTc'", TextView.class);
    target.tvQianTc = Utils.findRequiredViewAsType(source, R.id.tv_qian_tc, "field 'tvQianTc'", TextView.class);
    target.tvJMoneyTc = Utils.findRequiredViewAsType(source, R.id.tv_j_money_tc, "field 'tvJMoneyTc'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_tc, "field 'llTc' and method 'onClick'");
    target.llTc = Utils.castView(view, R.id.ll_tc, "field 'llTc'", LinearLayout.class);
    viewLlTc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.rl_buttom = Utils.findRequiredViewAsType(source, R.id.rl_buttom, "field 'rl_buttom'", RelativeLayout.class);
    target.ivImageQb = Utils.findRequiredViewAsType(source, R.id.iv_image_qb, "field 'ivImageQb'", ImageView.class);
    target.ivImageZdQb = Utils.findRequiredViewAsType(source, R.id.iv_image_zd_qb, "field 'ivImageZdQb'", ImageView.class);
    // The field chooseQbCb is filled from the id choose_tc_qb, so renaming either the field or the
    // layout id means editing this line and its description string together.
    target.chooseQbCb = Utils.findRequiredViewAsType(source, R.id.choose_tc_qb, "field 'chooseQbCb'", CheckBox.class);
    target.tvNameQb = Utils.findRequiredViewAsType(source, R.id.tv_name_qb, "field 'tvNameQb'", TextView.class);
    target.tvJQb = Utils.findRequiredViewAsType(source, R.id.tv_j_qb, "field 'tvJQb'", TextView.class);
    target.tvQianQb = Utils.findRequiredViewAsType(source, R.id.tv_qian_qb, "field 'tvQianQb'", TextView.class);
    target.tvJMoneyQb = Utils.findRequiredViewAsType(source, R.id.tv_j_money_qb, "field 'tvJMoneyQb'", TextView.class);
    target.couponTv = Utils.findRequiredViewAsType(source, R.id.coupon_tv, "field 'couponTv'", TextView.class);
    target.redTv = Utils.findRequiredViewAsType(source, R.id.red_tv, "field 'redTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_qb, "field 'llQb' and method 'onClick'");
    target.llQb = Utils.castView(view, R.id.ll_qb, "field 'llQb'", LinearLayout.class);
    viewLlQb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.ivImageHy = Utils.findRequiredViewAsType(source, R.id.iv_image_hy, "field 'ivImageHy'", ImageView.class);
    target.ivImageZdHy = Utils.findRequiredViewAsType(source, R.id.iv_image_zd_hy, "field 'ivImageZdHy'", ImageView.class);
    // As with chooseQbCb, the field chooseHyCb reads the id choose_tc_hy, and the two names change
    // independently.
    target.chooseHyCb = Utils.findRequiredViewAsType(source, R.id.choose_tc_hy, "field 'chooseHyCb'", CheckBox.class);
    target.chooseCkCb = Utils.findRequiredViewAsType(source, R.id.choose_ck_cb, "field 'chooseCkCb'", CheckBox.class);
    target.tvNameHy = Utils.findRequiredViewAsType(source, R.id.tv_name_hy, "field 'tvNameHy'", TextView.class);
    target.tvJHy = Utils.findRequiredViewAsType(source, R.id.tv_j_hy, "field 'tvJHy'", TextView.class);
    target.tvQianHy = Utils.findRequiredViewAsType(source, R.id.tv_qian_hy, "field 'tvQianHy'", TextView.class);
    target.tvJMoneyHy = Utils.findRequiredViewAsType(source, R.id.tv_j_money_hy, "field 'tvJMoneyHy'", TextView.class);
    target.tvJMoneyCk = Utils.findRequiredViewAsType(source, R.id.tv_j_money_ck, "field 'tvJMoneyCk'", TextView.class);
    target.tvJMoneyFyk = Utils.findRequiredViewAsType(source, R.id.tv_j_money_fyk, "field 'tvJMoneyFyk'", TextView.class);
    target.tvCkNumber = Utils.findRequiredViewAsType(source, R.id.tv_ck_number, "field 'tvCkNumber'", TextView.class);
    target.tv_name_ck = Utils.findRequiredViewAsType(source, R.id.tv_name_ck, "field 'tv_name_ck'", TextView.class);
    target.tv_yh_d_text = Utils.findRequiredViewAsType(source, R.id.tv_yh_d_text, "field 'tv_yh_d_text'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_hy, "field 'llHy' and method 'onClick'");
    target.llHy = Utils.castView(view, R.id.ll_hy, "field 'llHy'", LinearLayout.class);
    viewLlHy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_fyk, "field 'll_fyk' and method 'onClick'");
    target.ll_fyk = Utils.castView(view, R.id.ll_fyk, "field 'll_fyk'", LinearLayout.class);
    viewLlFyk = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_ck, "field 'llCk' and method 'onClick'");
    target.llCk = Utils.castView(view, R.id.ll_ck, "field 'llCk'", LinearLayout.class);
    viewLlCk = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.llMain = Utils.findRequiredViewAsType(source, R.id.ll_main, "field 'llMain'", LinearLayout.class);
    target.tvJMoneyAll = Utils.findRequiredViewAsType(source, R.id.tv_j_money_all, "field 'tvJMoneyAll'", TextView.class);
    // tv_ok is cast to TextView, not a layout class, yet it is wired the same way as the clickable
    // rows; changing its widget type in the layout must keep it a TextView or this cast throws.
    view = Utils.findRequiredView(source, R.id.tv_ok, "field 'tvOk' and method 'onClick'");
    target.tvOk = Utils.castView(view, R.id.tv_ok, "field 'tvOk'", TextView.class);
    viewTvOk = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The last lookup; once the constructor returns, every field listed in unbind() holds a
    // non-null view of the declared type.
    target.iv_ck_type = Utils.findRequiredViewAsType(source, R.id.iv_ck_type, "field 'iv_ck_type'", ImageView.class);
  }

  /**
   * Releases the activity's view fields and detaches all twelve listeners so the views no longer
   * hold the anonymous listeners, each of which refers to the activity.
   */
  @Override
  public void unbind() {
    DiscountCenterActivity target = this.target;
    // A second call finds target already null and throws, so callers must unbind each binding
    // exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before any other work, so even if a later step threw, a repeat call would
    // still be rejected.
    this.target = null;

    // Nulls the same fields the constructor assigned, one for one; adding a binding in the
    // constructor needs a matching line here or the activity keeps that view after unbinding.
    target.btnBack = null;
    target.rl_no_ck = null;
    target.rl_hx = null;
    target.choose_coupons_ll = null;
    target.choose_red_rlv = null;
    target.status = null;
    target.rl1 = null;
    target.ivImageYh = null;
    target.iv_ck_right = null;
    target.chooseHdCb = null;
    target.ivImageZdHd = null;
    target.choose_fyk_cb = null;
    target.tvNameHd = null;
    target.tvJHd = null;
    target.tvQianHd = null;
    target.tvJMoneyHd = null;
    target.llHd = null;
    target.sl_main = null;
    target.iv_image_ck = null;
    target.iv_image_fy_cjk = null;
    target.ivImageTc = null;
    target.ivImageZdTc = null;
    target.chooseTcCb = null;
    target.tvNameTc = null;
    target.tvJTc = null;
    target.tvQianTc = null;
    target.tvJMoneyTc = null;
    target.llTc = null;
    target.rl_buttom = null;
    target.ivImageQb = null;
    target.ivImageZdQb = null;
    target.chooseQbCb = null;
    target.tvNameQb = null;
    target.tvJQb = null;
    target.tvQianQb = null;
    target.tvJMoneyQb = null;
    target.couponTv = null;
    target.redTv = null;
    target.llQb = null;
    target.ivImageHy = null;
    target.ivImageZdHy = null;
    target.chooseHyCb = null;
    target.chooseCkCb = null;
    target.tvNameHy = null;
    target.tvJHy = null;
    target.tvQianHy = null;
    target.tvJMoneyHy = null;
    target.tvJMoneyCk = null;
    target.tvJMoneyFyk = null;
    target.tvCkNumber = null;
    target.tv_name_ck = null;
    target.tv_yh_d_text = null;
    target.llHy = null;
    target.ll_fyk = null;
    target.llCk = null;
    target.llMain = null;
    target.tvJMoneyAll = null;
    target.tvOk = null;
    target.iv_ck_type = null;

    // Each stored view's listener is removed before its reference is dropped; these fields are
    // non-null here because the constructor either set all of them or threw, leaving no binding to
    // unbind.
    viewBtnBack.setOnClickListener(null);
    viewBtnBack = null;
    viewRlNoCk.setOnClickListener(null);
    viewRlNoCk = null;
    viewRlHx.setOnClickListener(null);
    viewRlHx = null;
    viewChooseCouponsLl.setOnClickListener(null);
    viewChooseCouponsLl = null;
    viewChooseRedRlv.setOnClickListener(null);
    viewChooseRedRlv = null;
    viewLlHd.setOnClickListener(null);
    viewLlHd = null;
    viewLlTc.setOnClickListener(null);
    viewLlTc = null;
    viewLlQb.setOnClickListener(null);
    viewLlQb = null;
    viewLlHy.setOnClickListener(null);
    viewLlHy = null;
    viewLlFyk.setOnClickListener(null);
    viewLlFyk = null;
    viewLlCk.setOnClickListener(null);
    viewLlCk = null;
    viewTvOk.setOnClickListener(null);
    viewTvOk = null;
  }
}
