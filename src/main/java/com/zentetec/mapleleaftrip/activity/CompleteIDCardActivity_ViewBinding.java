/*
 * Connects CompleteIDCardActivity's fields and click handler to its layout. The constructor finds
 * each required view under a root, casts it into the target's field, and gives btn_back,
 * rl_id_card, tv_kef and tv_ok debouncing listeners that forward to target.onClick. unbind nulls
 * every bound field, removes the four listeners and clears the stored target, so a second call
 * throws.
 */
package com.zentetec.mapleleaftrip.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zentetec.mapleleaftrip.R;

public class CompleteIDCardActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; null afterwards and used to reject a repeated unbind.
   */
  private CompleteIDCardActivity target;

  /**
   * The four clickable views are kept here so unbind can detach their listeners independently of
   * the target's fields.
   */
  private View viewBtnBack;

  private View viewRlIdCard;

  private View viewTvKef;

  private View viewTvOk;

  public CompleteIDCardActivity_ViewBinding(CompleteIDCardActivity target) {
    // Looks up views from the decor view, so the activity's content view must be set first or the
    // required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public CompleteIDCardActivity_ViewBinding(final CompleteIDCardActivity target, View source) {
    this.target = target;

    View view;
    // When the id is missing, the description string ends up in the exception message naming the
    // field and method.
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onClick'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", RelativeLayout.class);
    viewBtnBack = view;
    // The debouncing listener ignores clicks that arrive before it re-enables itself, so a double
    // tap opens the next screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.toolbarRl = Utils.findRequiredViewAsType(source, R.id.toolbar_rl, "field 'toolbarRl'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_id_card, "field 'rl_id_card' and method 'onClick'");
    target.rl_id_card = Utils.castView(view, R.id.rl_id_card, "field 'rl_id_card'", RelativeLayout.class);
    viewRlIdCard = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    // tv_kef is both stored in a field and wired to onClick, so the same lookup serves both.
    view = Utils.findRequiredView(source, R.id.tv_kef, "field 'tv_kef' and method 'onClick'");
    target.tv_kef = Utils.castView(view, R.id.tv_kef, "field 'tv_kef'", TextView.class);
    viewTvKef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvCardNumber = Utils.findRequiredViewAsType(source, R.id.tv_card_number, "field 'tvCardNumber'", TextView.class);
    target.tvCardDate = Utils.findRequiredViewAsType(source, R.id.tv_card_date, "field 'tvCardDate'", TextView.class);
    target.tvCardType = Utils.findRequiredViewAsType(source, R.id.tv_card_type, "field 'tvCardType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_ok, "field 'tvOk' and method 'onClick'");
    target.tvOk = Utils.castView(view, R.id.tv_ok, "field 'tvOk'", TextView.class);
    viewTvOk = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    // llSc is only bound as a field and receives no listener.
    target.llSc = Utils.findRequiredViewAsType(source, R.id.ll_sc, "field 'llSc'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CompleteIDCardActivity target = this.target;
    // The check makes unbind one-shot: after the first call the target is null and any further
    // call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to views from its layout once unbinding
    // is done.
    target.btnBack = null;
    target.toolbarRl = null;
    target.rl_id_card = null;
    target.tvName = null;
    target.tv_kef = null;
    target.tvCardNumber = null;
    target.tvCardDate = null;
    target.tvCardType = null;
    target.tvOk = null;
    target.ivRight = null;
    target.llSc = null;

    // Each anonymous listener captures the target, so removing them cuts the path from the views
    // back to the activity.
    viewBtnBack.setOnClickListener(null);
    viewBtnBack = null;
    viewRlIdCard.setOnClickListener(null);
    viewRlIdCard = null;
    viewTvKef.setOnClickListener(null);
    viewTvKef = null;
    viewTvOk.setOnClickListener(null);
    viewTvOk = null;
  }
}
