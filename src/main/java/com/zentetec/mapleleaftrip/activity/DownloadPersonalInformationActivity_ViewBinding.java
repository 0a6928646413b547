/*
 * Connects a DownloadPersonalInformationActivity layout to that activity's four view fields.
 * Clicks on btn_back and tv_ok go through debounced listeners to onViewClicked. unbind clears the
 * fields, removes both listeners, and refuses to run twice.
 */
package com.zentetec.mapleleaftrip.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zentetec.mapleleaftrip.R;

public class DownloadPersonalInformationActivity_ViewBinding implements Unbinder {
  private DownloadPersonalInformationActivity target;

  private View btnBackClickView;

  private View tvOkClickView;

  public DownloadPersonalInformationActivity_ViewBinding(
      DownloadPersonalInformationActivity target) {
    // Searches from the decor view, so the activity's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public DownloadPersonalInformationActivity_ViewBinding(
      final DownloadPersonalInformationActivity target, View source) {
    this.target = target;

    View view;
    // The back view is looked up once, cast for the field, kept for unbind and given the listener.
    // tv_ok repeats this.
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", RelativeLayout.class);
    btnBackClickView = view;
    // Both listeners call the same onViewClicked, which branches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Required lookups throw with the field description if an id is missing or the view has the
    // wrong class.
    target.text = Utils.findRequiredViewAsType(source, R.id.text, "field 'text'", TextView.class);
    target.etMailbox = Utils.findRequiredViewAsType(source, R.id.et_mailbox, "field 'etMailbox'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_ok, "field 'tvOk' and method 'onViewClicked'");
    target.tvOk = Utils.castView(view, R.id.tv_ok, "field 'tvOk'", TextView.class);
    tvOkClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    DownloadPersonalInformationActivity target = this.target;
    // Rejects a second call; the first call nulls target below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBack = null;
    target.text = null;
    target.etMailbox = null;
    target.tvOk = null;

    // Detaching the listeners stops clicks after unbinding from reaching the activity.
    btnBackClickView.setOnClickListener(null);
    btnBackClickView = null;
    tvOkClickView.setOnClickListener(null);
    tvOkClickView = null;
  }
}
