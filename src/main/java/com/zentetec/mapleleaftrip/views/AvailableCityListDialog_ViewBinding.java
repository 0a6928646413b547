/*
 * Connects AvailableCityListDialog's annotated fields and click handlers to the views of its
 * layout. The one-argument constructor searches the dialog window's decor view, so it works only
 * after setContentView. Each required view is found by id, cast to its field's type and stored in
 * the dialog. Nine of them also get a DebouncingOnClickListener that forwards to onViewClicked(),
 * onViewClicked(View) or onViewClicked2(View), and are kept here so unbind can remove those
 * listeners. unbind clears the dialog's fields and the listeners and may run only once.
 */
package com.zentetec.mapleleaftrip.views;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zentetec.mapleleaftrip.R;

public class AvailableCityListDialog_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null target is how a second unbind is detected.
   */
  private AvailableCityListDialog target;

  /**
   * Click views are held here apart from the dialog's fields, so unbind can still detach their
   * listeners after it has nulled those fields.
   */
  private View ivUpCalendarClickView;

  private View viewBgNavigationClickView;

  private View tvBaiduClickView;

  private View tvGaodeClickView;

  private View tvTengxunClickView;

  private View tvCancelClickView;

  private View rlBgMainClickView;

  private View rlLeftClickView;

  private View rlRightClickView;

  /**
   * The decor view holds the content set by setContentView; before that, the required lookups
   * cannot find their ids.
   */
  public AvailableCityListDialog_ViewBinding(AvailableCityListDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * For a view that has a handler, the same View is found once, cast for its field, remembered for
   * unbind and given a listener.
   */
  public AvailableCityListDialog_ViewBinding(final AvailableCityListDialog target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The description names the field and the handler, so a missing id produces an exception that
    // says which binding failed.
    view = Utils.findRequiredView(source, R.id.iv_up_calendar, "field 'ivUpCalendar' and method 'onViewClicked'");
    target.ivUpCalendar = Utils.castView(view, R.id.iv_up_calendar, "field 'ivUpCalendar'", ImageView.class);
    ivUpCalendarClickView = view;
    // DebouncingOnClickListener ignores further clicks on any bound view until the main thread
    // runs its pending re-enable, so a rapid double tap reaches the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // No-argument overload, which closes the dialog.
        target.onViewClicked();
      }
    });
    target.rvVertical = Utils.findRequiredViewAsType(source, R.id.rv_vertical, "field 'rvVertical'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.view_bg_navigation, "field 'viewBgNavigation' and method 'onViewClicked'");
    target.viewBgNavigation = view;
    viewBgNavigationClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view so onViewClicked(View) can switch on its id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_baidu, "field 'tvBaidu' and method 'onViewClicked'");
    target.tvBaidu = Utils.castView(view, R.id.tv_baidu, "field 'tvBaidu'", TextView.class);
    tvBaiduClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The field is a plain View, so no cast is needed.
    target.viewBaidu = Utils.findRequiredView(source, R.id.view_baidu, "field 'viewBaidu'");
    view = Utils.findRequiredView(source, R.id.tv_gaode, "field 'tvGaode' and method 'onViewClicked'");
    target.tvGaode = Utils.castView(view, R.id.tv_gaode, "field 'tvGaode'", TextView.class);
    tvGaodeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.viewGaode = Utils.findRequiredView(source, R.id.view_gaode, "field 'viewGaode'");
    view = Utils.findRequiredView(source, R.id.tv_tengxun, "field 'tvTengxun' and method 'onViewClicked'");
    target.tvTengxun = Utils.castView(view, R.id.tv_tengxun, "field 'tvTengxun'", TextView.class);
    tvTengxunClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.viewTengxun = Utils.findRequiredView(source, R.id.view_tengxun, "field 'viewTengxun'");
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    tvCancelClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llBgNavigation = Utils.findRequiredViewAsType(source, R.id.ll_bg_navigation, "field 'llBgNavigation'", LinearLayout.class);
    target.llBot = Utils.findRequiredViewAsType(source, R.id.ll_bot, "field 'llBot'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_bg_main, "field 'rlBgMain' and method 'onViewClicked'");
    target.rlBgMain = Utils.castView(view, R.id.rl_bg_main, "field 'rlBgMain'", RelativeLayout.class);
    rlBgMainClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The main background uses the same close handler as the top icon.
        target.onViewClicked();
      }
    });
    target.tvText = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'tvText'", TextView.class);
    target.tvLeftText = Utils.findRequiredViewAsType(source, R.id.tv_left_text, "field 'tvLeftText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_left, "field 'rlLeft' and method 'onViewClicked2'");
    target.rlLeft = Utils.castView(view, R.id.rl_left, "field 'rlLeft'", RelativeLayout.class);
    rlLeftClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Goes to onViewClicked2, which handles the two buttons of the call confirmation.
        target.onViewClicked2(p0);
      }
    });
    target.viewClose = Utils.findRequiredView(source, R.id.view_close, "field 'viewClose'");
    target.tvRightText = Utils.findRequiredViewAsType(source, R.id.tv_right_text, "field 'tvRightText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_right, "field 'rlRight' and method 'onViewClicked2'");
    target.rlRight = Utils.castView(view, R.id.rl_right, "field 'rlRight'", RelativeLayout.class);
    rlRightClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked2(p0);
      }
    });
    target.rlBgPhone = Utils.findRequiredViewAsType(source, R.id.rl_bg_phone, "field 'rlBgPhone'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    AvailableCityListDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the dialog's references to its views.
    target.tvTitle = null;
    target.ivUpCalendar = null;
    target.rvVertical = null;
    target.viewBgNavigation = null;
    target.tvBaidu = null;
    target.viewBaidu = null;
    target.tvGaode = null;
    target.viewGaode = null;
    target.tvTengxun = null;
    target.viewTengxun = null;
    target.tvCancel = null;
    target.llBgNavigation = null;
    target.llBot = null;
    target.rlBgMain = null;
    target.tvText = null;
    target.tvLeftText = null;
    target.rlLeft = null;
    target.viewClose = null;
    target.tvRightText = null;
    target.rlRight = null;
    target.rlBgPhone = null;

    // Each listener holds the dialog, so removing the listeners cuts the link from the views back
    // to it.
    ivUpCalendarClickView.setOnClickListener(null);
    ivUpCalendarClickView = null;
    viewBgNavigationClickView.setOnClickListener(null);
    viewBgNavigationClickView = null;
    tvBaiduClickView.setOnClickListener(null);
    tvBaiduClickView = null;
    tvGaodeClickView.setOnClickListener(null);
    tvGaodeClickView = null;
    tvTengxunClickView.setOnClickListener(null);
    tvTengxunClickView = null;
    tvCancelClickView.setOnClickListener(null);
    tvCancelClickView = null;
    rlBgMainClickView.setOnClickListener(null);
    rlBgMainClickView = null;
    rlLeftClickView.setOnClickListener(null);
    rlLeftClickView = null;
    rlRightClickView.setOnClickListener(null);
    rlRightClickView = null;
  }
}
