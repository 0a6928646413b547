/*
 * Finds the contact screen's views in a root view, stores them in the activity's fields, and
 * connects four clickable views to activity methods. The constructor does every lookup and
 * listener setup in one pass, and unbind undoes it. The four View fields keep the clicked views so
 * unbind can still reach them after the activity's fields are nulled.
 */
package com.zentetec.mapleleaftrip.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zentetec.mapleleaftrip.R;

public class MyContactActivity_ViewBinding implements Unbinder {
  private MyContactActivity target;

  private View btnCommitView;

  private View btnEditView;

  private View tvIvMycontactView;

  private View btnBackView;

  /**
   * Searches from the window's decor view, so the activity must already have set its content view
   * or the required lookups fail.
   */
  public MyContactActivity_ViewBinding(MyContactActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyContactActivity_ViewBinding(final MyContactActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws IllegalStateException naming the field if the id is absent or the
    // view is not an EditText.
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etTel = Utils.findRequiredViewAsType(source, R.id.et_tel, "field 'etTel'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'toCommit'");
    target.btnCommit = Utils.castView(view, R.id.btn_commit, "field 'btnCommit'", Button.class);
    btnCommitView = view;
    // The debouncing listener ignores a repeat click that arrives before it re-enables, so a
    // double tap calls toCommit once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toCommit(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_edit, "field 'btnEdit' and method 'toEdit'");
    target.btnEdit = Utils.castView(view, R.id.btn_edit, "field 'btnEdit'", Button.class);
    btnEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toEdit(v);
      }
    });
    target.iv_mycontact = Utils.findRequiredViewAsType(source, R.id.iv_mycontact, "field 'iv_mycontact'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_iv_mycontact, "field 'tv_iv_mycontact' and method 'myContact'");
    target.tv_iv_mycontact = Utils.castView(view, R.id.tv_iv_mycontact, "field 'tv_iv_mycontact'", TextView.class);
    tvIvMycontactView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.myContact(v);
      }
    });
    // Back binds a click only, with no activity field, so unbind has no target field to clear for
    // it.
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
    // Copying and then nulling this.target makes a second unbind call throw instead of clearing
    // again.
    MyContactActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etName = null;
    target.etTel = null;
    target.btnCommit = null;
    target.btnEdit = null;
    target.iv_mycontact = null;
    target.tv_iv_mycontact = null;

    // Removing each listener drops the view's link to the anonymous listener, which holds the
    // activity.
    btnCommitView.setOnClickListener(null);
    btnCommitView = null;
    btnEditView.setOnClickListener(null);
    btnEditView = null;
    tvIvMycontactView.setOnClickListener(null);
    tvIvMycontactView = null;
    btnBackView.setOnClickListener(null);
    btnBackView = null;
  }
}
