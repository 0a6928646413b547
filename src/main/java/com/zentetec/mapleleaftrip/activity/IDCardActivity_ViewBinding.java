/*
 * Binds an IDCardActivity to its layout with ButterKnife. The constructor finds each required
 * view, stores it in the activity's field and, for six of them, attaches a debounced click
 * listener that forwards to an activity method. The clickable views are also held here, so unbind
 * can still detach their listeners after the activity fields are cleared. The binding holds the
 * activity until unbind runs, and unbind may run only once.
 */
package com.zentetec.mapleleaftrip.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zentetec.mapleleaftrip.R;

public class IDCardActivity_ViewBinding implements Unbinder {
  private IDCardActivity target;

  /**
   * Held apart from the activity's own field because unbind nulls that field before it removes
   * this view's listener.
   */
  private View backClickView;

  private View frontClickView;

  private View backCardClickView;

  private View expiryClickView;

  private View nextClickView;

  private View manualClickView;

  public IDCardActivity_ViewBinding(IDCardActivity target) {
    // Searches from the window's decor view, so the content view must already be set, or every
    // required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  public IDCardActivity_ViewBinding(final IDCardActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException naming the quoted field and method if the id
    // is absent, and castView throws if the view is not a RelativeLayout, so a layout mismatch
    // fails at bind time.
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'back'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", RelativeLayout.class);
    backClickView = view;
    // The debouncing listener ignores further clicks on any debounced view until the main thread
    // has handled this one, so a double tap calls back once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_idcard_front, "field 'ivIdcardFront' and method 'checkIdCardFront'");
    target.ivIdcardFront = Utils.castView(view, R.id.iv_idcard_front, "field 'ivIdcardFront'", LinearLayout.class);
    frontClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.checkIdCardFront(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_idcard_back, "field 'ivIdcardBack' and method 'checkIdCardBack'");
    target.ivIdcardBack = Utils.castView(view, R.id.iv_idcard_back, "field 'ivIdcardBack'", LinearLayout.class);
    backCardClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.checkIdCardBack(p0);
      }
    });
    // These four views are bound as fields only, with no listener, so unbind just nulls them.
    target.idCardFront = Utils.findRequiredViewAsType(source, R.id.iv_idcard_front_img, "field 'idCardFront'", ImageView.class);
    target.idCardBack = Utils.findRequiredViewAsType(source, R.id.iv_idcard_back_img, "field 'idCardBack'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'name'", EditText.class);
    target.cardNum = Utils.findRequiredViewAsType(source, R.id.tv_cardnum, "field 'cardNum'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_expirydate, "field 'expiryDate' and method 'expirydate'");
    target.expiryDate = Utils.castView(view, R.id.tv_expirydate, "field 'expiryDate'", TextView.class);
    expiryClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.expirydate(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'next'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
    nextClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.next(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.manual_entry_certificate_tv, "field 'manualEntryCertificateTv' and method 'onViewClicked'");
    target.manualEntryCertificateTv = Utils.castView(view, R.id.manual_entry_certificate_tv, "field 'manualEntryCertificateTv'", Button.class);
    manualClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Unlike the other handlers, onViewClicked is called without the clicked view.
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    IDCardActivity target = this.target;
    // target is cleared before anything else, so a second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBack = null;
    target.ivIdcardFront = null;
    target.ivIdcardBack = null;
    target.idCardFront = null;
    target.idCardBack = null;
    target.name = null;
    target.cardNum = null;
    target.expiryDate = null;
    target.btnNext = null;
    target.manualEntryCertificateTv = null;

    // Each anonymous listener captures the activity, so removing it drops the views' reference
    // back to the activity.
    backClickView.setOnClickListener(null);
    backClickView = null;
    frontClickView.setOnClickListener(null);
    frontClickView = null;
    backCardClickView.setOnClickListener(null);
    backCardClickView = null;
    expiryClickView.setOnClickListener(null);
    expiryClickView = null;
    nextClickView.setOnClickListener(null);
    nextClickView = null;
    manualClickView.setOnClickListener(null);
    manualClickView = null;
  }
}
