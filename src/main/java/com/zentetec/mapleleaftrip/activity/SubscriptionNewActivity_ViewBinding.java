/*
 * Binds the views of SubscriptionNewActivity's layout into the activity's fields and sends clicks
 * on six views to its handler methods, then undoes both on unbind. The constructor looks up each
 * view by id under a root view and casts it to the type of the matching target field. For
 * clickable views it also keeps the found view in a private field, so that unbind can later remove
 * that view's listener. unbind must run once, after the constructor; a second call throws.
 */
package com.zentetec.mapleleaftrip.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zentetec.mapleleaftrip.R;

public class SubscriptionNewActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared first thing in unbind, so a null here marks the binding as
   * already undone.
   */
  private SubscriptionNewActivity target;

  /**
   * Each private view field exists only so unbind can clear the click listener it was given. The
   * listener captures target, so leaving it set would keep the activity reachable from the view.
   */
  private View viewRlClose;

  private View viewTvReload;

  private View viewLlBack;

  private View viewIvKf;

  private View viewIvFx;

  private View viewBtnBack;

  /**
   * Searches from the window's decor view, so the activity must already have set its content view;
   * otherwise the required lookups find nothing and the constructor throws.
   */
  public SubscriptionNewActivity_ViewBinding(SubscriptionNewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SubscriptionNewActivity_ViewBinding(final SubscriptionNewActivity target, View source) {
    this.target = target;

    View view;
    target.pg1 = Utils.findRequiredViewAsType(source, R.id.progressBar1, "field 'pg1'", ProgressBar.class);
    target.tvNoWifi = Utils.findRequiredViewAsType(source, R.id.tv_no_wifi, "field 'tvNoWifi'", TextView.class);
    target.noWifi = Utils.findRequiredViewAsType(source, R.id.ll_no_wifi, "field 'noWifi'", RelativeLayout.class);
    target.rl_title = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rl_title'", RelativeLayout.class);
    target.tvElse = Utils.findRequiredViewAsType(source, R.id.tv_else, "field 'tvElse'", TextView.class);
    // The view is found once as a plain View so the same lookup serves both the field cast and the
    // listener. The description string names both, so an error for a missing view points at the
    // field and the method.
    view = Utils.findRequiredView(source, R.id.iv_kf, "field 'ivKf' and method 'kf'");
    // ivKf is cast to RelativeLayout, so the layout's iv_kf must be a RelativeLayout or the cast
    // fails.
    target.ivKf = Utils.castView(view, R.id.iv_kf, "field 'ivKf'", RelativeLayout.class);
    viewIvKf = view;
    // The debouncing listener ignores a tap that arrives while an earlier one is still pending, so
    // kf is not run twice for one quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.kf(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_fx, "field 'ivFx' and method 'onFx'");
    target.ivFx = Utils.castView(view, R.id.iv_fx, "field 'ivFx'", ImageView.class);
    viewIvFx = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onFx();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
    target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    viewLlBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.tv_sljs = Utils.findRequiredViewAsType(source, R.id.tv_sljs, "field 'tv_sljs'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_close, "field 'mClose' and method 'close'");
    target.mClose = Utils.castView(view, R.id.rl_close, "field 'mClose'", RelativeLayout.class);
    viewRlClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.close(v);
      }
    });
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.wv, "field 'mWebView'", WebView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_reload, "field 'tv_reload' and method 'reload'");
    target.tv_reload = Utils.castView(view, R.id.tv_reload, "field 'tv_reload'", TextView.class);
    viewTvReload = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.reload(v);
      }
    });
    target.tv_qycz = Utils.findRequiredViewAsType(source, R.id.tv_qycz, "field 'tv_qycz'", TextView.class);
    // btn_back is bound to a method only, so there is no target field for it. Its view is still
    // kept so unbind can clear the listener.
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'back'");
    viewBtnBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.back(v);
      }
    });
  }

  @Override
  public void unbind() {
    SubscriptionNewActivity target = this.target;
    // target is read into a local and the field is nulled before anything else, so a repeated
    // unbind throws instead of clearing the same views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pg1 = null;
    target.tvNoWifi = null;
    target.noWifi = null;
    target.rl_title = null;
    target.tvElse = null;
    target.ivKf = null;
    target.ivFx = null;
    target.llBack = null;
    target.tv_sljs = null;
    target.mClose = null;
    target.mWebView = null;
    target.mTitle = null;
    target.tv_reload = null;
    target.tv_qycz = null;

    // The six stored views are all non-null here, because the constructor either assigned every
    // one of them or threw before returning.
    viewIvKf.setOnClickListener(null);
    viewIvKf = null;
    viewIvFx.setOnClickListener(null);
    viewIvFx = null;
    viewLlBack.setOnClickListener(null);
    viewLlBack = null;
    viewRlClose.setOnClickListener(null);
    viewRlClose = null;
    viewTvReload.setOnClickListener(null);
    viewTvReload = null;
    viewBtnBack.setOnClickListener(null);
    viewBtnBack = null;
  }
}
