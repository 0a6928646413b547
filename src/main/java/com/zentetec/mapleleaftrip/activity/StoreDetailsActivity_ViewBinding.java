/*
 * Binds the store-detail views for StoreDetailsActivity by resource id and wires their clicks. The
 * constructor looks up each view, failing at once if a required id is missing or has the wrong
 * type. Five clickable views forward to onClick and the reload view forwards to reload, each
 * through a debouncing listener. unbind clears every field and listener. It can run only once per
 * binding.
 */
package com.zentetec.mapleleaftrip.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zentetec.mapleleaftrip.R;

public class StoreDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null here marks the binding as already released.
   */
  private StoreDetailsActivity target;

  /**
   * Clickable views are kept apart from the target's fields so unbind can detach their listeners
   * after those fields are nulled.
   */
  private View btnBackView;

  private View ivPhoneView;

  private View tvAddressView;

  private View rbTakeView;

  private View rbStillView;

  private View tvReloadView;

  public StoreDetailsActivity_ViewBinding(StoreDetailsActivity target) {
    // Binding from an activity uses its window's decor view as the root for all id lookups.
    this(target, target.getWindow().getDecorView());
  }

  public StoreDetailsActivity_ViewBinding(final StoreDetailsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent; the description names both the field and the
    // handler, so the error says what depends on the view.
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onClick'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", RelativeLayout.class);
    btnBackView = view;
    // The debouncing listener drops a repeated click that fires before its pending reset runs, so
    // one tap cannot trigger onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Views without a click handler are found and cast in one step, since no listener reference
    // has to be kept.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_phone, "field 'ivPhone' and method 'onClick'");
    target.ivPhone = Utils.castView(view, R.id.iv_phone, "field 'ivPhone'", ImageView.class);
    ivPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_address, "field 'tvAddress' and method 'onClick'");
    target.tvAddress = Utils.castView(view, R.id.tv_address, "field 'tvAddress'", TextView.class);
    tvAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.ivPic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'ivPic'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rb_take, "field 'rbTake' and method 'onClick'");
    target.rbTake = Utils.castView(view, R.id.rb_take, "field 'rbTake'", RadioButton.class);
    rbTakeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_still, "field 'rbStill' and method 'onClick'");
    target.rbStill = Utils.castView(view, R.id.rb_still, "field 'rbStill'", RadioButton.class);
    rbStillView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.radioGroupId = Utils.findRequiredViewAsType(source, R.id.radioGroupId, "field 'radioGroupId'", RadioGroup.class);
    target.rlStill = Utils.findRequiredViewAsType(source, R.id.rl_still, "field 'rlStill'", RecyclerView.class);
    target.tvStill = Utils.findRequiredViewAsType(source, R.id.tv_still, "field 'tvStill'", TextView.class);
    target.llStill = Utils.findRequiredViewAsType(source, R.id.ll_still, "field 'llStill'", LinearLayout.class);
    target.rlTake = Utils.findRequiredViewAsType(source, R.id.rl_take, "field 'rlTake'", RecyclerView.class);
    target.tvTake = Utils.findRequiredViewAsType(source, R.id.tv_take, "field 'tvTake'", TextView.class);
    target.llTake = Utils.findRequiredViewAsType(source, R.id.ll_take, "field 'llTake'", LinearLayout.class);
    target.ivNoOrder = Utils.findRequiredViewAsType(source, R.id.iv_no_order, "field 'ivNoOrder'", ImageView.class);
    target.tvNoOrderTop = Utils.findRequiredViewAsType(source, R.id.tv_no_order_top, "field 'tvNoOrderTop'", TextView.class);
    target.tvNoOrderTop2 = Utils.findRequiredViewAsType(source, R.id.tv_no_order_top_2, "field 'tvNoOrderTop2'", TextView.class);
    target.tvNoOrderBot = Utils.findRequiredViewAsType(source, R.id.tv_no_order_bot, "field 'tvNoOrderBot'", TextView.class);
    target.llNoOrder = Utils.findRequiredViewAsType(source, R.id.ll_no_order, "field 'llNoOrder'", RelativeLayout.class);
    // This view routes to reload rather than onClick, so retries do not pass through the click
    // switch.
    view = Utils.findRequiredView(source, R.id.tv_reload, "field 'tvReload' and method 'reload'");
    target.tvReload = Utils.castView(view, R.id.tv_reload, "field 'tvReload'", TextView.class);
    tvReloadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.reload(v);
      }
    });
    target.tvNoWifi = Utils.findRequiredViewAsType(source, R.id.tv_no_wifi, "field 'tvNoWifi'", TextView.class);
    target.llNoWifi = Utils.findRequiredViewAsType(source, R.id.ll_no_wifi, "field 'llNoWifi'", RelativeLayout.class);
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    StoreDetailsActivity target = this.target;
    // A second unbind throws instead of silently nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared before the views are released, so a later call sees the binding as
    // already cleared.
    this.target = null;

    target.btnBack = null;
    target.tvName = null;
    target.ivPhone = null;
    target.tvDate = null;
    target.tvAddress = null;
    target.ivPic = null;
    target.rbTake = null;
    target.rbStill = null;
    target.radioGroupId = null;
    target.rlStill = null;
    target.tvStill = null;
    target.llStill = null;
    target.rlTake = null;
    target.tvTake = null;
    target.llTake = null;
    target.ivNoOrder = null;
    target.tvNoOrderTop = null;
    target.tvNoOrderTop2 = null;
    target.tvNoOrderBot = null;
    target.llNoOrder = null;
    target.tvReload = null;
    target.tvNoWifi = null;
    target.llNoWifi = null;
    target.llNoData = null;

    // Removing listeners drops the anonymous listeners' references to the activity, so the views
    // no longer keep it reachable.
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    ivPhoneView.setOnClickListener(null);
    ivPhoneView = null;
    tvAddressView.setOnClickListener(null);
    tvAddressView = null;
    rbTakeView.setOnClickListener(null);
    rbTakeView = null;
    rbStillView.setOnClickListener(null);
    rbStillView = null;
    tvReloadView.setOnClickListener(null);
    tvReloadView = null;
  }
}
