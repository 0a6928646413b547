/*
 * Binds the views of a CheckoutSuccessActivity layout into that activity's fields and sends clicks
 * on three of them to its onClick(View). The constructor looks up each id under a root view and
 * checks its type before storing it on the target. For the clickable views it also keeps the view
 * and attaches a debouncing listener. unbind reverses this: it detaches the target, nulls every
 * field it set and removes the listeners, and it may succeed only once per binding.
 */
package com.zentetec.mapleleaftrip.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zentetec.mapleleaftrip.R;

public class CheckoutSuccessActivity_ViewBinding implements Unbinder {
  private CheckoutSuccessActivity target;

  /**
   * The clickable views are also kept here so that unbind can still remove their listeners after
   * the target's fields have been nulled.
   */
  private View btnBackView;

  private View tvOrderView;

  private View tvHomeView;

  /**
   * This uses the window's decor view as the search root, so the activity's content view must
   * already be set or the required lookups below fail.
   */
  public CheckoutSuccessActivity_ViewBinding(CheckoutSuccessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CheckoutSuccessActivity_ViewBinding(final CheckoutSuccessActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not found under source, and the description string
    // names the field and the method in that error.
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onClick'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", RelativeLayout.class);
    btnBackView = view;
    // The anonymous listener captures target, so while it is attached the view keeps a reference
    // to the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_order, "field 'tvOrder' and method 'onClick'");
    target.tvOrder = Utils.castView(view, R.id.tv_order, "field 'tvOrder'", TextView.class);
    tvOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_home, "field 'tvHome' and method 'onClick'");
    target.tvHome = Utils.castView(view, R.id.tv_home, "field 'tvHome'", TextView.class);
    tvHomeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // These views take no clicks, so the lookup and type check happen in one call and no extra
    // view reference is kept.
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvText = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'tvText'", TextView.class);
    target.rl_title = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rl_title'", RelativeLayout.class);
    target.llMainBg = Utils.findRequiredViewAsType(source, R.id.ll_main_bg, "field 'llMainBg'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CheckoutSuccessActivity target = this.target;
    // Clearing target first makes a second call to unbind find null and throw, instead of touching
    // the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBack = null;
    target.tvOrder = null;
    target.tvHome = null;
    target.tvDate = null;
    target.tvAddress = null;
    target.tvText = null;
    target.rl_title = null;
    target.llMainBg = null;

    // Removing each listener drops its captured reference to the activity.
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    tvOrderView.setOnClickListener(null);
    tvOrderView = null;
    tvHomeView.setOnClickListener(null);
    tvHomeView = null;
  }
}
