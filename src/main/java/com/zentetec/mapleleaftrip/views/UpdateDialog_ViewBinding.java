/*
 * Connects UpdateDialog's annotated fields to views in the dialog's decor view and sends clicks on
 * the update button to UpdateDialog.onClick. The constructor runs when ButterKnife.bind is called.
 * Each id is looked up as a required view, so a missing id or a view of the wrong type fails at
 * bind time. unbind undoes this exactly once: it clears the fields and the button listener, and a
 * second call throws.
 */
package com.zentetec.mapleleaftrip.views;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zentetec.mapleleaftrip.R;

public class UpdateDialog_ViewBinding implements Unbinder {
  private UpdateDialog target;

  /**
   * Kept so that unbind can remove the listener attached below.
   */
  private View btnUpdateView;

  @UiThread
  public UpdateDialog_ViewBinding(UpdateDialog target) {
    // Searches the dialog window's decor view, so setContentView must already have run when this
    // is called.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpdateDialog_ViewBinding(final UpdateDialog target, View source) {
    this.target = target;

    target.tvVersionname = Utils.findRequiredViewAsType(source, R.id.tv_versionname, "field 'tvVersionname'", TextView.class);
    target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'tvMessage'", TextView.class);
    View view;
    // The view is looked up once and then cast, so the same instance serves both the field and the
    // click listener.
    view = Utils.findRequiredView(source, R.id.btn_update, "field 'btnUpdate' and method 'onClick'");
    target.btnUpdate = Utils.castView(view, R.id.btn_update, "field 'btnUpdate'", TextView.class);
    btnUpdateView = view;
    // The debouncing listener suppresses rapid repeat clicks before they reach onClick.
    view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
            target.onClick();
          }
        });
    target.ivUpdateClose = Utils.findRequiredViewAsType(source, R.id.iv_update_close, "field 'ivUpdateClose'", ImageView.class);
  }

  @Override
  public void unbind() {
    UpdateDialog target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvVersionname = null;
    target.tvMessage = null;
    target.btnUpdate = null;
    target.ivUpdateClose = null;

    btnUpdateView.setOnClickListener(null);
    btnUpdateView = null;
  }
}
