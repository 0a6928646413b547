/*
 * Connects three views of a RentNeedKnowActivity to its onViewClicked method, and unbind detaches
 * them again. Views are looked up by id in the given source view; findRequiredView fails if an id
 * is missing from the layout, and the description strings name the member in that failure message.
 * DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap does not start two
 * requests.
 */
package com.zentetec.mapleleaftrip.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zentetec.mapleleaftrip.R;

public class RentNeedKnowActivity_ViewBinding implements Unbinder {
  private RentNeedKnowActivity target;

  private View btnBackView;
  private View rlPreView;
  private View rlChargeRuleView;

  public RentNeedKnowActivity_ViewBinding(RentNeedKnowActivity target) {
    // The one-argument form searches the activity window's whole decor view.
    this(target, target.getWindow().getDecorView());
  }

  public RentNeedKnowActivity_ViewBinding(final RentNeedKnowActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onViewClicked'");
    btnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_pre, "method 'onViewClicked'");
    rlPreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_charge_rule, "method 'onViewClicked'");
    rlChargeRuleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // unbind may run only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing the listeners releases the references to target held by the anonymous listener
    // classes.
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    rlPreView.setOnClickListener(null);
    rlPreView = null;
    rlChargeRuleView.setOnClickListener(null);
    rlChargeRuleView = null;
  }
}
