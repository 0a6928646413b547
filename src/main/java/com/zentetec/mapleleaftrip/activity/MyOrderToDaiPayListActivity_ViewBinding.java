/*
 * Connects the activity's views to its fields. The constructor looks up btn_back and the
 * RecyclerView in the given root view, which is the window's decor view by default, and stores
 * them on the target. Back-button clicks are routed through a DebouncingOnClickListener to
 * target.onClick. unbind clears those fields and the listener, and it can run only once.
 */
package com.zentetec.mapleleaftrip.activity;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zentetec.mapleleaftrip.R;

public class MyOrderToDaiPayListActivity_ViewBinding implements Unbinder {
  private MyOrderToDaiPayListActivity target;

  /**
   * Kept so that unbind can detach the click listener.
   */
  private View btnBackView;

  public MyOrderToDaiPayListActivity_ViewBinding(MyOrderToDaiPayListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyOrderToDaiPayListActivity_ViewBinding(final MyOrderToDaiPayListActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from the layout; the text names the field and
    // method for the error message.
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onClick'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", RelativeLayout.class);
    btnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
    target.recyclerViewOrderListDaiPay = Utils.findRequiredViewAsType(source, R.id.recyclerView_order_list_dai_pay, "field 'recyclerViewOrderListDaiPay'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MyOrderToDaiPayListActivity target = this.target;
    // A null target means unbind already ran, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBack = null;
    target.recyclerViewOrderListDaiPay = null;

    btnBackView.setOnClickListener(null);
    btnBackView = null;
  }
}
