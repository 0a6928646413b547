package com.zentetec.mapleleaftrip.idcard;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zentetec.mapleleaftrip.R;

/**
 * Connects ManualEntryCertificateJSZActivity to its layout: the constructor looks up each
 * annotated view id in the given root, casts it to the field's type and assigns it to the
 * activity. The back and commit views also get debouncing listeners that forward to the activity's
 * onClick. unbind reverses this by nulling every field and listener, and a second unbind throws.
 */
public class ManualEntryCertificateJSZActivity_ViewBinding implements Unbinder {
  private ManualEntryCertificateJSZActivity target;

  private View btnBackView;
  private View btnCommitView;

  /**
   * Uses the window's decor view as the root, so every required id must exist in the content
   * already set on the activity.
   */
  public ManualEntryCertificateJSZActivity_ViewBinding(ManualEntryCertificateJSZActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ManualEntryCertificateJSZActivity_ViewBinding(final ManualEntryCertificateJSZActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the quoted field and method names if the id is absent; castView
    // then checks the view is a RelativeLayout.
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onClick'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", RelativeLayout.class);
    // Kept so unbind can remove this listener later.
    btnBackView = view;
    // The debouncing listener drops repeat taps that arrive too quickly, which keeps one quick
    // double tap on commit from starting two saves.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.toolbarRl = Utils.findRequiredViewAsType(source, R.id.toolbar_rl, "field 'toolbarRl'", RelativeLayout.class);
    target.promptTv = Utils.findRequiredViewAsType(source, R.id.prompt_tv, "field 'promptTv'", TextView.class);
    target.ll1 = Utils.findRequiredViewAsType(source, R.id.ll_1, "field 'll1'", LinearLayout.class);
    target.etUsername = Utils.findRequiredViewAsType(source, R.id.et_username, "field 'etUsername'", EditText.class);
    target.etCardNumber = Utils.findRequiredViewAsType(source, R.id.et_card_number, "field 'etCardNumber'", EditText.class);
    target.etChecknum = Utils.findRequiredViewAsType(source, R.id.et_checknum, "field 'etChecknum'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onClick'");
    target.btnCommit = Utils.castView(view, R.id.btn_commit, "field 'btnCommit'", Button.class);
    btnCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.centerLl = Utils.findRequiredViewAsType(source, R.id.center_ll, "field 'centerLl'", LinearLayout.class);
    target.ll_date = Utils.findRequiredViewAsType(source, R.id.ll_date, "field 'll_date'", LinearLayout.class);
    target.expiryDate = Utils.findRequiredViewAsType(source, R.id.tv_card_date, "field 'expiryDate'", TextView.class);
  }

  @Override
  public void unbind() {
    ManualEntryCertificateJSZActivity target = this.target;
    // The target is cleared after the first unbind, so calling it again throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBack = null;
    target.toolbarRl = null;
    target.promptTv = null;
    target.ll1 = null;
    target.etUsername = null;
    target.etCardNumber = null;
    target.etChecknum = null;
    target.btnCommit = null;
    target.centerLl = null;
    target.ll_date = null;
    target.expiryDate = null;

    // Removing the listeners drops the inner classes that hold the activity, so the views no
    // longer refer back to it.
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    btnCommitView.setOnClickListener(null);
    btnCommitView = null;
  }
}
