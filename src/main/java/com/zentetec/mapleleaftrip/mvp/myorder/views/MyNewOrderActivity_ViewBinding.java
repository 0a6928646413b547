/*
 * Binds two views of MyNewOrderActivity by resource id into its lvList and tvElse fields and
 * clears them again on unbind. The one-argument constructor searches the activity window's decor
 * view.
 */
package com.zentetec.mapleleaftrip.mvp.myorder.views;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zentetec.mapleleaftrip.R;

public class MyNewOrderActivity_ViewBinding implements Unbinder {
  private MyNewOrderActivity target;

  public MyNewOrderActivity_ViewBinding(MyNewOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyNewOrderActivity_ViewBinding(MyNewOrderActivity target, View source) {
    this.target = target;

    // A required lookup throws if the id is absent or the view has the wrong type, and the quoted
    // field name appears in that message.
    target.lvList = Utils.findRequiredViewAsType(source, R.id.lv_list, "field 'lvList'", RecyclerView.class);
    target.tvElse = Utils.findRequiredViewAsType(source, R.id.tv_else, "field 'tvElse'", TextView.class);
  }

  @Override
  public void unbind() {
    MyNewOrderActivity target = this.target;
    // A second unbind fails here because the first unbind set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvList = null;
    target.tvElse = null;
  }
}
