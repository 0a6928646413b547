/*
 * Binds MyProblemsActivity's annotated fields and click methods to the views in its layout, and
 * undoes that on unbind. The constructor finds each id under the source view and stores it in the
 * matching field of the target. It attaches debounced click listeners that call back and reload.
 * The two clickable views are kept in fields so that unbind can detach their listeners. unbind
 * works once per binding, because it clears target and throws on a second call.
 */
package com.zentetec.mapleleaftrip.activity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zentetec.mapleleaftrip.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyProblemsActivity_ViewBinding implements Unbinder {
  private MyProblemsActivity target;

  /**
   * The back-button view, kept so unbind can remove its click listener.
   */
  private View view2131296341;

  /**
   * The retry-text view, kept so unbind can remove its click listener.
   */
  private View view2131297605;

  @UiThread
  public MyProblemsActivity_ViewBinding(MyProblemsActivity target) {
    // With no explicit root, lookups search the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyProblemsActivity_ViewBinding(final MyProblemsActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups throw an exception naming the field if the id is missing or the view has a
    // different type.
    target.listView = Utils.findRequiredViewAsType(source, R.id.lv_list, "field 'listView'", RecyclerView.class);
    // The view is found once and then used both to cast into btnBack and to attach the click
    // listener.
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'back'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", RelativeLayout.class);
    view2131296341 = view;
    // DebouncingOnClickListener ignores clicks that follow too quickly after one another, then
    // forwards to back.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back(p0);
      }
    });
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.ivNoOrder = Utils.findRequiredViewAsType(source, R.id.iv_no_order, "field 'ivNoOrder'", ImageView.class);
    target.tvNoOrderTop = Utils.findRequiredViewAsType(source, R.id.tv_no_order_top, "field 'tvNoOrderTop'", TextView.class);
    target.tvNoOrderBot = Utils.findRequiredViewAsType(source, R.id.tv_no_order_bot, "field 'tvNoOrderBot'", TextView.class);
    target.llNoOrder = Utils.findRequiredViewAsType(source, R.id.ll_no_order, "field 'llNoOrder'", RelativeLayout.class);
    target.tvNoWifi = Utils.findRequiredViewAsType(source, R.id.tv_no_wifi, "field 'tvNoWifi'", TextView.class);
    target.llNoWifi = Utils.findRequiredViewAsType(source, R.id.ll_no_wifi, "field 'llNoWifi'", RelativeLayout.class);
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_reload, "field 'tvReload' and method 'reload'");
    target.tvReload = Utils.castView(view, R.id.tv_reload, "field 'tvReload'", TextView.class);
    view2131297605 = view;
    // Same pattern for the retry text: a debounced click calls reload on the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.reload(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyProblemsActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every view field that the constructor set on the activity.
    target.listView = null;
    target.btnBack = null;
    target.refreshLayout = null;
    target.ivNoOrder = null;
    target.tvNoOrderTop = null;
    target.tvNoOrderBot = null;
    target.llNoOrder = null;
    target.tvNoWifi = null;
    target.llNoWifi = null;
    target.llNoData = null;
    target.tvReload = null;

    // Removing the listeners stops clicks from reaching the activity after unbinding.
    view2131296341.setOnClickListener(null);
    view2131296341 = null;
    view2131297605.setOnClickListener(null);
    view2131297605 = null;
  }
}
