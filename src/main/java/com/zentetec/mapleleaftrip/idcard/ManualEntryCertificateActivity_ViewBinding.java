/*
 * Connects ManualEntryCertificateActivity's annotated fields to the views in its layout and sends
 * clicks on four views to onViewClicked. The constructor fills the fields and registers the
 * listeners, keeping each clicked view so unbind can remove its listener. unbind then clears both
 * the fields and the listeners.
 */
package com.zentetec.mapleleaftrip.idcard;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zentetec.mapleleaftrip.R;

public class ManualEntryCertificateActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; unbind uses this to detect a second call.
   */
  private ManualEntryCertificateActivity target;

  private View btnChecknumView;

  private View btnCommitView;

  private View codeDigitalTvView;

  private View btnBackView;

  public ManualEntryCertificateActivity_ViewBinding(ManualEntryCertificateActivity target) {
    // With no source view given, the views are searched in the activity window's decor view, so
    // the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public ManualEntryCertificateActivity_ViewBinding(final ManualEntryCertificateActivity target,
      View source) {
    this.target = target;

    View view;
    target.etUsername = Utils.findRequiredViewAsType(source, R.id.et_username, "field 'etUsername'", EditText.class);
    target.etCardNumber = Utils.findRequiredViewAsType(source, R.id.et_card_number, "field 'etCardNumber'", EditText.class);
    target.etChecknum = Utils.findRequiredViewAsType(source, R.id.et_checknum, "field 'etChecknum'", EditText.class);
    // findRequiredView fails with an error naming the field and method if the id is missing. The
    // click-bound views are also cast to their field types.
    view = Utils.findRequiredView(source, R.id.btn_checknum, "field 'btnChecknum' and method 'onViewClicked'");
    target.btnChecknum = Utils.castView(view, R.id.btn_checknum, "field 'btnChecknum'", Button.class);
    btnChecknumView = view;
    // The debouncing listener drops rapid repeat taps before forwarding the click to
    // onViewClicked, which helps against double requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onViewClicked'");
    target.btnCommit = Utils.castView(view, R.id.btn_commit, "field 'btnCommit'", Button.class);
    btnCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.checkboxCode = Utils.findRequiredViewAsType(source, R.id.checkbox_code, "field 'checkboxCode'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.code_digital_tv, "field 'codeDigitalTv' and method 'onViewClicked'");
    target.codeDigitalTv = Utils.castView(view, R.id.code_digital_tv, "field 'codeDigitalTv'", TextView.class);
    codeDigitalTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ll_date = Utils.findRequiredViewAsType(source, R.id.ll_date, "field 'll_date'", LinearLayout.class);
    target.expiryDate = Utils.findRequiredViewAsType(source, R.id.tv_card_date, "field 'expiryDate'", TextView.class);
    // The back button has no field on the activity; it is looked up only to attach the click
    // listener, and is kept so unbind can detach it.
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onViewClicked'");
    btnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ManualEntryCertificateActivity target = this.target;
    // A second unbind throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etUsername = null;
    target.etCardNumber = null;
    target.etChecknum = null;
    target.btnChecknum = null;
    target.btnCommit = null;
    target.checkboxCode = null;
    target.codeDigitalTv = null;
    target.ll_date = null;
    target.expiryDate = null;

    // Removing the listeners stops the views from holding references back to the activity after
    // unbind.
    btnChecknumView.setOnClickListener(null);
    btnChecknumView = null;
    btnCommitView.setOnClickListener(null);
    btnCommitView = null;
    codeDigitalTvView.setOnClickListener(null);
    codeDigitalTvView = null;
    btnBackView.setOnClickListener(null);
    btnBackView = null;
  }
}
