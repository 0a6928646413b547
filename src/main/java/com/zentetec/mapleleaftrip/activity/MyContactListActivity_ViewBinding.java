/*
 * Binds the contact list screen: it finds the ListView for the activity and sends back-button
 * clicks to the activity's back method, and unbind undoes both.
 */
package com.zentetec.mapleleaftrip.activity;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zentetec.mapleleaftrip.R;

public class MyContactListActivity_ViewBinding implements Unbinder {
  private MyContactListActivity target;

  private View btnBackView;

  public MyContactListActivity_ViewBinding(MyContactListActivity target) {
    // The decor view is the search root, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  public MyContactListActivity_ViewBinding(final MyContactListActivity target, View source) {
    this.target = target;

    View view;
    target.lvContacts = Utils.findRequiredViewAsType(source, R.id.lv_contacts, "field 'lvContacts'", ListView.class);
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'back'");
    btnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.back(v);
      }
    });
  }

  @Override
  public void unbind() {
    MyContactListActivity target = this.target;
    // A second unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvContacts = null;

    // Detaching the listener releases the reference that the anonymous listener holds to the
    // activity.
    btnBackView.setOnClickListener(null);
    btnBackView = null;
  }
}
