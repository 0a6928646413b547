/*
 * Fills a PurchaseHistoryActivity's three view fields by id from a root view and sends btn_back
 * clicks to the activity's back method. unbind nulls those fields and removes the listener, and a
 * second call throws.
 */
package com.zentetec.mapleleaftrip.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zentetec.mapleleaftrip.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class PurchaseHistoryActivity_ViewBinding implements Unbinder {
  private PurchaseHistoryActivity target;

  /**
   * Only the back button is kept here, since it has no field on the activity and unbind needs it
   * to remove the listener.
   */
  private View btnBackView;

  /**
   * The window's decor view is the root, so the content view must be set before this runs.
   */
  public PurchaseHistoryActivity_ViewBinding(PurchaseHistoryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PurchaseHistoryActivity_ViewBinding(final PurchaseHistoryActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, when the id is missing or the view has a different
    // type.
    target.recyclerview_right = Utils.findRequiredViewAsType(source, R.id.recyclerview_right, "field 'recyclerview_right'", RecyclerView.class);
    target.ll_no_wifi = Utils.findRequiredViewAsType(source, R.id.ll_no_wifi, "field 'll_no_wifi'", LinearLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'back'");
    btnBackView = view;
    // Rapid repeat clicks are dropped before back is called.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PurchaseHistoryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later call fail the null check above.
    this.target = null;

    target.recyclerview_right = null;
    target.ll_no_wifi = null;
    target.refreshLayout = null;

    btnBackView.setOnClickListener(null);
    btnBackView = null;
  }
}
