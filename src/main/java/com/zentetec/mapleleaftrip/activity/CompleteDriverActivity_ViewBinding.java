/*
 * Connects CompleteDriverActivity's fields and click handler to its layout. The constructor finds
 * each required view under a root view, casts it into the matching field of the target, and gives
 * four clickable views debouncing listeners that all forward to target.onClick. The ids rl_jsz and
 * tv_kef and the other clickable ids reach that one switch. unbind undoes both steps: it nulls the
 * target's view fields and detaches and forgets the four listener views, so it may run only once
 * per binding.
 */
package com.zentetec.mapleleaftrip.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zentetec.mapleleaftrip.R;

public class CompleteDriverActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity, or null once unbind has run; unbind uses the null to detect a second call.
   */
  private CompleteDriverActivity target;

  /**
   * Clickable views are kept in their own fields so that unbind can remove their listeners after
   * the target's fields are cleared.
   */
  private View viewBtnBack;

  private View viewRlJsz;

  private View viewTvOk;

  private View viewTvKef;

  public CompleteDriverActivity_ViewBinding(CompleteDriverActivity target) {
    // Uses the window's decor view as the lookup root, so setContentView must already have run or
    // the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public CompleteDriverActivity_ViewBinding(final CompleteDriverActivity target, View source) {
    this.target = target;

    View view;
    // The description string only feeds the exception message raised when the id is missing from
    // the layout.
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onClick'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", RelativeLayout.class);
    viewBtnBack = view;
    // The debouncing listener drops repeat clicks that arrive before it re-enables itself, so a
    // fast double tap calls onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.toolbarRl = Utils.findRequiredViewAsType(source, R.id.toolbar_rl, "field 'toolbarRl'", RelativeLayout.class);
    target.tvCardLx = Utils.findRequiredViewAsType(source, R.id.tv_card_lx, "field 'tvCardLx'", TextView.class);
    target.tvCardName = Utils.findRequiredViewAsType(source, R.id.tv_card_name, "field 'tvCardName'", TextView.class);
    target.tvCardNumber = Utils.findRequiredViewAsType(source, R.id.tv_card_number, "field 'tvCardNumber'", TextView.class);
    target.tvCardDate = Utils.findRequiredViewAsType(source, R.id.tv_card_date, "field 'tvCardDate'", TextView.class);
    target.tvDaNumber = Utils.findRequiredViewAsType(source, R.id.tv_da_number, "field 'tvDaNumber'", TextView.class);
    target.tvDriverType = Utils.findRequiredViewAsType(source, R.id.tv_driver_type, "field 'tvDriverType'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_jsz, "field 'rlJsz' and method 'onClick'");
    target.rlJsz = Utils.castView(view, R.id.rl_jsz, "field 'rlJsz'", RelativeLayout.class);
    viewRlJsz = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ok, "field 'tvOk' and method 'onClick'");
    target.tvOk = Utils.castView(view, R.id.tv_ok, "field 'tvOk'", TextView.class);
    viewTvOk = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // tv_kef gets no field on the target, only the shared click listener, so the description names
    // just the method.
    view = Utils.findRequiredView(source, R.id.tv_kef, "method 'onClick'");
    viewTvKef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    CompleteDriverActivity target = this.target;
    // Unbinding twice throws instead of quietly passing, because the first call already cleared
    // every reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the activity from holding the view hierarchy after unbinding.
    target.btnBack = null;
    target.toolbarRl = null;
    target.tvCardLx = null;
    target.tvCardName = null;
    target.tvCardNumber = null;
    target.tvCardDate = null;
    target.tvDaNumber = null;
    target.tvDriverType = null;
    target.ivRight = null;
    target.rlJsz = null;
    target.tvOk = null;

    // The anonymous listeners capture the target, so they are removed here to drop the last link
    // from the views back to the activity.
    viewBtnBack.setOnClickListener(null);
    viewBtnBack = null;
    viewRlJsz.setOnClickListener(null);
    viewRlJsz = null;
    viewTvOk.setOnClickListener(null);
    viewTvOk = null;
    viewTvKef.setOnClickListener(null);
    viewTvKef = null;
  }
}
