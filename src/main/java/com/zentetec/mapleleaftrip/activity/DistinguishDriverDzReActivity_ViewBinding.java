/*
 * Binds DistinguishDriverDzReActivity's layout views into its fields by resource id. The views at
 * btn_back, et_card_date_dz and tv_ok get debounced listeners that forward clicks to the
 * activity's onClick(View); the rest are bound without listeners. unbind may follow the
 * constructor at most once; it nulls the eight activity fields and removes the three listeners.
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

public class DistinguishDriverDzReActivity_ViewBinding implements Unbinder {
  private DistinguishDriverDzReActivity target;

  private View btnBackView;

  private View expiryDateDZView;

  private View tvOkView;

  public DistinguishDriverDzReActivity_ViewBinding(DistinguishDriverDzReActivity target) {
    // Uses the decor view, so the content view must already be set, or the first required lookup
    // throws.
    this(target, target.getWindow().getDecorView());
  }

  public DistinguishDriverDzReActivity_ViewBinding(final DistinguishDriverDzReActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onClick'");
    // castView throws if the view at btn_back is not a RelativeLayout, so a layout change to that
    // widget breaks binding right here.
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", RelativeLayout.class);
    btnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.status = Utils.findRequiredViewAsType(source, R.id.status, "field 'status'", TextView.class);
    target.ivJszZmD = Utils.findRequiredViewAsType(source, R.id.iv_jsz_zm_d, "field 'ivJszZmD'", ImageView.class);
    target.nameDz = Utils.findRequiredViewAsType(source, R.id.et_name_dz, "field 'nameDz'", EditText.class);
    target.cardNumDZ = Utils.findRequiredViewAsType(source, R.id.et_card_number_dz, "field 'cardNumDZ'", EditText.class);
    // The expiry field is cast to TextView although the name and number fields beside it are
    // EditText. Clicks on it go to onClick.
    view = Utils.findRequiredView(source, R.id.et_card_date_dz, "field 'expiryDateDZ' and method 'onClick'");
    target.expiryDateDZ = Utils.castView(view, R.id.et_card_date_dz, "field 'expiryDateDZ'", TextView.class);
    expiryDateDZView = view;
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
    // ll_wxts is only stored in the activity and gets no listener here.
    target.ll_wxts = Utils.findRequiredViewAsType(source, R.id.ll_wxts, "field 'll_wxts'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    DistinguishDriverDzReActivity target = this.target;
    // A repeated unbind throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBack = null;
    target.status = null;
    target.ivJszZmD = null;
    target.nameDz = null;
    target.cardNumDZ = null;
    target.expiryDateDZ = null;
    target.tvOk = null;
    target.ll_wxts = null;

    // Listeners are cleared through the View copies kept in this class, since the activity's
    // fields are already null at this point.
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    expiryDateDZView.setOnClickListener(null);
    expiryDateDZView = null;
    tvOkView.setOnClickListener(null);
    tvOkView = null;
  }
}
