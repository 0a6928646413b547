/*
 * Binds the check-number screen's views from a layout tree into fields of a CheckNumActivity and
 * routes clicks on four of them to its onClick method. The constructor looks up every view by id,
 * casts it to the field's type and attaches debouncing click listeners. The four clickable views
 * are kept in this object so that unbind can later detach their listeners. unbind must run at most
 * once, after the constructor, and nulls the activity's fields.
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

public class CheckNumActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value marks that unbinding has already
   * happened.
   */
  private CheckNumActivity target;

  /**
   * Holds the clickable views only so unbind can remove their listeners; the activity's own
   * references are nulled separately.
   */
  private View viewBtnBack;

  private View viewBtnChecknum;

  private View viewTvCf;

  private View viewTvYqr;

  public CheckNumActivity_ViewBinding(CheckNumActivity target) {
    // Uses the window's decor view as the root, so all ids are searched across the whole activity
    // window.
    this(target, target.getWindow().getDecorView());
  }

  public CheckNumActivity_ViewBinding(final CheckNumActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, so a layout missing any of these views fails
    // here, not later with a null field.
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onClick'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", RelativeLayout.class);
    viewBtnBack = view;
    // The debouncing listener drops a second click that arrives before the first has been handled,
    // so rapid taps reach onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.dialogTitle = Utils.findRequiredViewAsType(source, R.id.dialog_title, "field 'dialogTitle'", TextView.class);
    target.top = Utils.findRequiredViewAsType(source, R.id.top, "field 'top'", RelativeLayout.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.llChecknum = Utils.findRequiredViewAsType(source, R.id.ll_checknum, "field 'llChecknum'", LinearLayout.class);
    target.etCheckNum = Utils.findRequiredViewAsType(source, R.id.et_checknum, "field 'etCheckNum'", EditText.class);
    target.ivBi = Utils.findRequiredViewAsType(source, R.id.iv_bi, "field 'ivBi'", ImageView.class);
    target.etInvitation = Utils.findRequiredViewAsType(source, R.id.et_invitation, "field 'etInvitation'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_checknum, "field 'btnChecknum' and method 'onClick'");
    target.btnChecknum = Utils.castView(view, R.id.btn_checknum, "field 'btnChecknum'", TextView.class);
    viewBtnChecknum = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The view with id tv_cf goes into btnCheckNum, a separate field from btnChecknum above, which
    // differ only by letter case.
    view = Utils.findRequiredView(source, R.id.tv_cf, "field 'btnCheckNum' and method 'onClick'");
    target.btnCheckNum = Utils.castView(view, R.id.tv_cf, "field 'btnCheckNum'", TextView.class);
    viewTvCf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_yqr, "field 'tv_yqr' and method 'onClick'");
    target.tv_yqr = Utils.castView(view, R.id.tv_yqr, "field 'tv_yqr'", TextView.class);
    viewTvYqr = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv_hm_mum = Utils.findRequiredViewAsType(source, R.id.tv_hm_mum, "field 'tv_hm_mum'", TextView.class);
    target.tv_yzm_text = Utils.findRequiredViewAsType(source, R.id.tv_yzm_text, "field 'tv_yzm_text'", TextView.class);
    target.ll_yqr = Utils.findRequiredViewAsType(source, R.id.ll_yqr, "field 'll_yqr'", LinearLayout.class);
    // Every lookup is required and so never yields null; the list always holds six views, ordered
    // tv_1 through tv_6.
    target.tvgCheckNums = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tvgCheckNums'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_2, "field 'tvgCheckNums'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_3, "field 'tvgCheckNums'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_4, "field 'tvgCheckNums'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_5, "field 'tvgCheckNums'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_6, "field 'tvgCheckNums'", TextView.class));
  }

  @Override
  public void unbind() {
    CheckNumActivity target = this.target;
    // A second unbind call fails here instead of touching fields that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBack = null;
    target.dialogTitle = null;
    target.top = null;
    target.tvPhone = null;
    target.llChecknum = null;
    target.etCheckNum = null;
    target.ivBi = null;
    target.etInvitation = null;
    target.btnChecknum = null;
    target.btnCheckNum = null;
    target.tv_yqr = null;
    target.tv_hm_mum = null;
    target.tv_yzm_text = null;
    target.ll_yqr = null;
    target.tvgCheckNums = null;

    // Listeners are removed so the views no longer call back into the activity after it is
    // released.
    viewBtnBack.setOnClickListener(null);
    viewBtnBack = null;
    viewBtnChecknum.setOnClickListener(null);
    viewBtnChecknum = null;
    viewTvCf.setOnClickListener(null);
    viewTvCf = null;
    viewTvYqr.setOnClickListener(null);
    viewTvYqr = null;
  }
}
