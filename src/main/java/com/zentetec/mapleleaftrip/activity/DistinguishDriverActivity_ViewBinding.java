/*
 * Connects DistinguishDriverActivity to its layout. Each view is found by resource id under a root
 * view, cast to the field's widget type and stored in the matching activity field. Twelve of these
 * views also get a debouncing click listener that forwards each click to the activity's single
 * onClick(View), so that method must tell the sources apart by the clicked view. The constructor
 * must run once the layout exists, and unbind may run at most once afterwards; it nulls every
 * activity field and detaches every listener the constructor set.
 */
package com.zentetec.mapleleaftrip.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zentetec.mapleleaftrip.R;

public class DistinguishDriverActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. It stays non-null from construction until unbind sets it to null,
   * and that null is how a second unbind call is detected.
   */
  private DistinguishDriverActivity target;

  /**
   * Each View field in this block holds a clickable view, kept so unbind can remove its listener
   * after the activity's own field has been nulled. Only views that take a click get such a field.
   */
  private View btnBackView;

  private View tvRuleView;

  private View tvCgView;

  private View tvDzView;

  private View rlCgZmView;

  private View rlCgFmView;

  private View rlDzZmView;

  private View expiryDateView;

  private View expiryDateDZView;

  private View llKwView;

  private View tvOkView;

  private View llXyView;

  /**
   * Binds against the window's decor view, so it only works after the activity's content view has
   * been set. Before that, the required ids are not found and the first lookup throws.
   */
  public DistinguishDriverActivity_ViewBinding(DistinguishDriverActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds against any root view that contains the layout. The target parameter is final because
   * each anonymous listener below captures it to call onClick.
   */
  public DistinguishDriverActivity_ViewBinding(final DistinguishDriverActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws an IllegalStateException naming the quoted field and method when the
    // id is absent. A missing view therefore fails here instead of surfacing later as a null
    // field.
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onClick'");
    // castView checks the found view against RelativeLayout and throws if the layout declares a
    // different widget type at this id.
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", RelativeLayout.class);
    btnBackView = view;
    // DebouncingOnClickListener suppresses rapid repeated clicks before calling doClick, so a
    // quick double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Display-only views are fetched and cast in one step. They get no listener and no stored copy
    // in this class.
    target.status = Utils.findRequiredViewAsType(source, R.id.status, "field 'status'", TextView.class);
    target.tv_text = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'tv_text'", TextView.class);
    target.tv_dz_wan_ms = Utils.findRequiredViewAsType(source, R.id.tv_dz_wan_ms, "field 'tv_dz_wan_ms'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_rule, "field 'tvRule' and method 'onClick'");
    target.tvRule = Utils.castView(view, R.id.tv_rule, "field 'tvRule'", TextView.class);
    tvRuleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.rl1 = Utils.findRequiredViewAsType(source, R.id.rl1, "field 'rl1'", RelativeLayout.class);
    target.llTitle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'llTitle'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_cg, "field 'tv_cg' and method 'onClick'");
    target.tv_cg = Utils.castView(view, R.id.tv_cg, "field 'tv_cg'", TextView.class);
    tvCgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_dz, "field 'tv_dz' and method 'onClick'");
    target.tv_dz = Utils.castView(view, R.id.tv_dz, "field 'tv_dz'", TextView.class);
    tvDzView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv_sbjg = Utils.findRequiredViewAsType(source, R.id.tv_sbjg, "field 'tv_sbjg'", TextView.class);
    target.llE = Utils.findRequiredViewAsType(source, R.id.ll_e, "field 'llE'", LinearLayout.class);
    target.driveCardImg = Utils.findRequiredViewAsType(source, R.id.iv_jsz_zm_c, "field 'driveCardImg'", ImageView.class);
    // The RelativeLayout containers, not the ImageViews bound next to them, carry the click
    // listeners. onClick therefore receives the container's view with ids such as rl_cg_zm, not
    // the image's id.
    view = Utils.findRequiredView(source, R.id.rl_cg_zm, "field 'rlCgZm' and method 'onClick'");
    target.rlCgZm = Utils.castView(view, R.id.rl_cg_zm, "field 'rlCgZm'", RelativeLayout.class);
    rlCgZmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.driveCardFYImg = Utils.findRequiredViewAsType(source, R.id.iv_jsz_fm_c, "field 'driveCardFYImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_cg_fm, "field 'rlCgFm' and method 'onClick'");
    target.rlCgFm = Utils.castView(view, R.id.rl_cg_fm, "field 'rlCgFm'", RelativeLayout.class);
    rlCgFmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.llCgJz = Utils.findRequiredViewAsType(source, R.id.ll_cg_jz, "field 'llCgJz'", LinearLayout.class);
    target.ivJszZmD = Utils.findRequiredViewAsType(source, R.id.iv_jsz_zm_d, "field 'ivJszZmD'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_dz_zm, "field 'rlDzZm' and method 'onClick'");
    target.rlDzZm = Utils.castView(view, R.id.rl_dz_zm, "field 'rlDzZm'", RelativeLayout.class);
    rlDzZmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.llDzJz = Utils.findRequiredViewAsType(source, R.id.ll_dz_jz, "field 'llDzJz'", LinearLayout.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'name'", EditText.class);
    target.cardNum = Utils.findRequiredViewAsType(source, R.id.et_card_number, "field 'cardNum'", EditText.class);
    // Unlike the surrounding EditText fields, the expiry date is cast to TextView and takes
    // clicks. Taps on it reach onClick with the id et_card_date.
    view = Utils.findRequiredView(source, R.id.et_card_date, "field 'expiryDate' and method 'onClick'");
    target.expiryDate = Utils.castView(view, R.id.et_card_date, "field 'expiryDate'", TextView.class);
    expiryDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.etArchivesNumber = Utils.findRequiredViewAsType(source, R.id.et_archives_number, "field 'etArchivesNumber'", EditText.class);
    target.nameDz = Utils.findRequiredViewAsType(source, R.id.et_name_dz, "field 'nameDz'", EditText.class);
    target.cardNumDZ = Utils.findRequiredViewAsType(source, R.id.et_card_number_dz, "field 'cardNumDZ'", EditText.class);
    // The second expiry field repeats the same clickable-TextView pattern and reaches onClick with
    // its own id, et_card_date_dz.
    view = Utils.findRequiredView(source, R.id.et_card_date_dz, "field 'expiryDateDZ' and method 'onClick'");
    target.expiryDateDZ = Utils.castView(view, R.id.et_card_date_dz, "field 'expiryDateDZ'", TextView.class);
    expiryDateDZView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.etArchivesNumberDZ = Utils.findRequiredViewAsType(source, R.id.et_archives_number_dz, "field 'etArchivesNumberDZ'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ll_kw, "field 'llKw' and method 'onClick'");
    target.llKw = Utils.castView(view, R.id.ll_kw, "field 'llKw'", LinearLayout.class);
    llKwView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ok, "field 'tvOk' and method 'onClick'");
    target.tvOk = Utils.castView(view, R.id.tv_ok, "field 'tvOk'", TextView.class);
    tvOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.llL = Utils.findRequiredViewAsType(source, R.id.ll_l, "field 'llL'", LinearLayout.class);
    target.ll_cg_xx = Utils.findRequiredViewAsType(source, R.id.ll_cg_xx, "field 'll_cg_xx'", LinearLayout.class);
    target.ll_dz_wan = Utils.findRequiredViewAsType(source, R.id.ll_dz_wan, "field 'll_dz_wan'", LinearLayout.class);
    target.ll_dz_xx = Utils.findRequiredViewAsType(source, R.id.ll_dz_xx, "field 'll_dz_xx'", LinearLayout.class);
    // ll_xy takes clicks, while the status icon bound right after it gets no listener of its own.
    view = Utils.findRequiredView(source, R.id.ll_xy, "field 'll_xy' and method 'onClick'");
    target.ll_xy = Utils.castView(view, R.id.ll_xy, "field 'll_xy'", LinearLayout.class);
    llXyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.iv_xy_status = Utils.findRequiredViewAsType(source, R.id.iv_xy_status, "field 'iv_xy_status'", ImageView.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local before this.target is cleared, so the nulling below still
    // has a reference to work on.
    DistinguishDriverActivity target = this.target;
    // A second call finds target already null and throws, so each binding must be unbound at most
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every bound field is nulled so the activity no longer holds its views. Code that runs in the
    // activity after this point sees null fields.
    target.btnBack = null;
    target.status = null;
    target.tv_text = null;
    target.tv_dz_wan_ms = null;
    target.tvRule = null;
    target.rl1 = null;
    target.llTitle = null;
    target.tv_cg = null;
    target.tv_dz = null;
    target.tv_sbjg = null;
    target.llE = null;
    target.driveCardImg = null;
    target.rlCgZm = null;
    target.driveCardFYImg = null;
    target.rlCgFm = null;
    target.llCgJz = null;
    target.ivJszZmD = null;
    target.rlDzZm = null;
    target.llDzJz = null;
    target.name = null;
    target.cardNum = null;
    target.expiryDate = null;
    target.etArchivesNumber = null;
    target.nameDz = null;
    target.cardNumDZ = null;
    target.expiryDateDZ = null;
    target.etArchivesNumberDZ = null;
    target.llKw = null;
    target.tvOk = null;
    target.llL = null;
    target.ll_cg_xx = null;
    target.ll_dz_wan = null;
    target.ll_dz_xx = null;
    target.ll_xy = null;
    target.iv_xy_status = null;

    // Removing each listener drops the anonymous object that captured the activity, so a view
    // still referenced elsewhere no longer keeps the activity reachable. The View fields are
    // nulled afterwards so this binding holds nothing either.
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    tvRuleView.setOnClickListener(null);
    tvRuleView = null;
    tvCgView.setOnClickListener(null);
    tvCgView = null;
    tvDzView.setOnClickListener(null);
    tvDzView = null;
    rlCgZmView.setOnClickListener(null);
    rlCgZmView = null;
    rlCgFmView.setOnClickListener(null);
    rlCgFmView = null;
    rlDzZmView.setOnClickListener(null);
    rlDzZmView = null;
    expiryDateView.setOnClickListener(null);
    expiryDateView = null;
    expiryDateDZView.setOnClickListener(null);
    expiryDateDZView = null;
    llKwView.setOnClickListener(null);
    llKwView = null;
    tvOkView.setOnClickListener(null);
    tvOkView = null;
    llXyView.setOnClickListener(null);
    llXyView = null;
  }
}
