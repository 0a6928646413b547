/*
 * Connects SelectChangeCarActivity's @BindView fields to its layout through ButterKnife and wires
 * the back button's debounced click to onViewClicked. Every listed id is required, so a missing or
 * differently typed view throws IllegalStateException at bind time. unbind can run only once; it
 * nulls the fields and detaches the back button's listener.
 */
package com.zentetec.mapleleaftrip.mvp.myorder.views;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zentetec.mapleleaftrip.R;
import com.zentetec.mapleleaftrip.views.MyListView;

public class SelectChangeCarActivity_ViewBinding implements Unbinder {
  private SelectChangeCarActivity target;

  /**
   * Kept apart from target.btnBack, so the listener can still be removed after that field is
   * cleared.
   */
  private View viewBtnBack;

  /**
   * Uses the decor view as the search root, so the content view must be set first; onCreate calls
   * ButterKnife.bind after setContentView.
   */
  public SelectChangeCarActivity_ViewBinding(SelectChangeCarActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SelectChangeCarActivity_ViewBinding(final SelectChangeCarActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", RelativeLayout.class);
    viewBtnBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is not passed on, because onViewClicked takes no argument.
        target.onViewClicked();
      }
    });
    target.dialogTitle = Utils.findRequiredViewAsType(source, R.id.dialog_title, "field 'dialogTitle'", TextView.class);
    target.top = Utils.findRequiredViewAsType(source, R.id.top, "field 'top'", RelativeLayout.class);
    target.recyclerviewRight = Utils.findRequiredViewAsType(source, R.id.recyclerview_right, "field 'recyclerviewRight'", RecyclerView.class);
    // The layout element for this id must be a MyListView or a subclass for castView to succeed.
    target.dialogCarSelectLv = Utils.findRequiredViewAsType(source, R.id.dialog_car_select_lv, "field 'dialogCarSelectLv'", MyListView.class);
    target.slv = Utils.findRequiredViewAsType(source, R.id.slv, "field 'slv'", ScrollView.class);
    target.ivNoOrder = Utils.findRequiredViewAsType(source, R.id.iv_no_order, "field 'ivNoOrder'", ImageView.class);
    target.tvNoOrderTop = Utils.findRequiredViewAsType(source, R.id.tv_no_order_top, "field 'tvNoOrderTop'", TextView.class);
    target.tvNoOrderBot = Utils.findRequiredViewAsType(source, R.id.tv_no_order_bot, "field 'tvNoOrderBot'", TextView.class);
    target.llNoOrder = Utils.findRequiredViewAsType(source, R.id.ll_no_order, "field 'llNoOrder'", RelativeLayout.class);
    target.tvNoWifi = Utils.findRequiredViewAsType(source, R.id.tv_no_wifi, "field 'tvNoWifi'", TextView.class);
    target.llNoWifi = Utils.findRequiredViewAsType(source, R.id.ll_no_wifi, "field 'llNoWifi'", RelativeLayout.class);
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", FrameLayout.class);
    target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    SelectChangeCarActivity target = this.target;
    // A second unbind throws, because this.target is cleared on the next line.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBack = null;
    target.dialogTitle = null;
    target.top = null;
    target.recyclerviewRight = null;
    target.dialogCarSelectLv = null;
    target.slv = null;
    target.ivNoOrder = null;
    target.tvNoOrderTop = null;
    target.tvNoOrderBot = null;
    target.llNoOrder = null;
    target.tvNoWifi = null;
    target.llNoWifi = null;
    target.llNoData = null;
    target.rl = null;

    // Removing the listener also drops the anonymous listener's reference to the activity.
    viewBtnBack.setOnClickListener(null);
    viewBtnBack = null;
  }
}
