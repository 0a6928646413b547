/*
 * Binds PdfviewActivity's four fields to its layout views and makes btn_back call onViewClicked
 * through a debouncing listener. Unbind, allowed once, nulls the fields and detaches that
 * listener.
 */
package com.zentetec.mapleleaftrip.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zentetec.mapleleaftrip.R;

public class PdfviewActivity_ViewBinding implements Unbinder {
  private PdfviewActivity target;

  private View btnBackRef;

  /**
   * Searches the window's decor view, so the content view must already be set, as
   * PdfviewActivity.onCreate does before ButterKnife.bind.
   */
  public PdfviewActivity_ViewBinding(PdfviewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PdfviewActivity_ViewBinding(final PdfviewActivity target, View source) {
    this.target = target;

    target.remotePdfRoot = Utils.findRequiredViewAsType(source, R.id.remote_pdf_root, "field 'remotePdfRoot'", RelativeLayout.class);
    View view;
    // btn_back is both a field and a click source, so one lookup serves the cast and btnBackRef.
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", RelativeLayout.class);
    btnBackRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.titleRl = Utils.findRequiredViewAsType(source, R.id.title_rl, "field 'titleRl'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    PdfviewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.remotePdfRoot = null;
    target.btnBack = null;
    target.tvTitle = null;
    target.titleRl = null;

    // Dropping the listener removes the view's hold on the activity that the anonymous listener
    // captured.
    btnBackRef.setOnClickListener(null);
    btnBackRef = null;
  }
}
