/*
 * Binds seven views of SearchMapActivity's layout into the activity's fields and wires a click
 * handler onto one of them, tvClean. That handler calls the activity's onClick() with no
 * arguments. btn_back and iv_qc are bound only as fields and get no listener here. unbind() works
 * like other Unbinder implementations: it runs once, clears the fields and the single listener,
 * and throws if it is called again.
 */
package com.zentetec.mapleleaftrip.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zentetec.mapleleaftrip.R;

public class SearchMapActivity_ViewBinding implements Unbinder {
  private SearchMapActivity target;

  private View tvCleanView;

  public SearchMapActivity_ViewBinding(SearchMapActivity target) {
    // Uses the window's decor view as the search root, so the layout must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  public SearchMapActivity_ViewBinding(final SearchMapActivity target, View source) {
    this.target = target;

    View view;
    target.evContent = Utils.findRequiredViewAsType(source, R.id.ev_content, "field 'evContent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_clean, "field 'tvClean' and method 'onClick'");
    target.tvClean = Utils.castView(view, R.id.tv_clean, "field 'tvClean'", TextView.class);
    tvCleanView = view;
    // Debouncing suppresses quick repeated taps on tvClean before they reach the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // This handler passes no view, so this onClick() serves only tvClean.
        target.onClick();
      }
    });
    target.rlSearchIn = Utils.findRequiredViewAsType(source, R.id.rl_search_in, "field 'rlSearchIn'", RelativeLayout.class);
    target.btn_back = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btn_back'", RelativeLayout.class);
    target.llNoOrder = Utils.findRequiredViewAsType(source, R.id.ll_no_order, "field 'llNoOrder'", RelativeLayout.class);
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", FrameLayout.class);
    target.iv_qc = Utils.findRequiredViewAsType(source, R.id.iv_qc, "field 'iv_qc'", ImageView.class);
  }

  @Override
  public void unbind() {
    SearchMapActivity target = this.target;
    // The null target marks an earlier unbind(), so a repeat call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.evContent = null;
    target.tvClean = null;
    target.rlSearchIn = null;
    target.btn_back = null;
    target.llNoOrder = null;
    target.llNoData = null;
    target.iv_qc = null;

    // Detaching the listener drops its captured reference to the activity.
    tvCleanView.setOnClickListener(null);
    tvCleanView = null;
  }
}
