/*
 * Wires FYLogoutActivity's layout to its fields and click handlers. The constructor looks up five
 * required views by id, casts each to its declared widget type and stores it in the activity. It
 * then attaches debouncing click listeners to three more views: ll_yue goes to ll_yue(View), and
 * btn_back and btn_logout both go to the shared onViewClicked(View). Those three clickable views
 * are kept in fields only so unbind() can detach their listeners. unbind() clears every reference
 * it set.
 */
package com.zentetec.mapleleaftrip.activity.fyactivity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zentetec.mapleleaftrip.R;

public class FYLogoutActivity_ViewBinding implements Unbinder {
  private FYLogoutActivity target;

  private View viewLlYue;

  private View viewBtnBack;

  private View viewBtnLogout;

  /**
   * Searches from the window's decor view, so the activity's content view must already be set
   * before this constructor runs.
   */
  public FYLogoutActivity_ViewBinding(FYLogoutActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FYLogoutActivity_ViewBinding(final FYLogoutActivity target, View source) {
    this.target = target;

    View view;
    target.iv_yue = Utils.findRequiredViewAsType(source, R.id.iv_yue, "field 'iv_yue'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tv_qe = Utils.findRequiredViewAsType(source, R.id.tv_qe, "field 'tv_qe'", TextView.class);
    target.tv_show_notice = Utils.findRequiredViewAsType(source, R.id.tv_show_notice, "field 'tv_show_notice'", TextView.class);
    target.clearContentLl = Utils.findRequiredViewAsType(source, R.id.clear_content_ll, "field 'clearContentLl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_yue, "method 'll_yue'");
    viewLlYue = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.ll_yue(v);
      }
    });
    // Back and logout share one handler, so which button was pressed is known only from the view
    // passed to onViewClicked.
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onViewClicked'");
    viewBtnBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_logout, "method 'onViewClicked'");
    viewBtnLogout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    FYLogoutActivity target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_yue = null;
    target.tvTitle = null;
    target.tv_qe = null;
    target.tv_show_notice = null;
    target.clearContentLl = null;

    // Listeners are removed before the views are dropped, because each anonymous listener captures
    // the activity and would keep it reachable from its view.
    viewLlYue.setOnClickListener(null);
    viewLlYue = null;
    viewBtnBack.setOnClickListener(null);
    viewBtnBack = null;
    viewBtnLogout.setOnClickListener(null);
    viewBtnLogout = null;
  }
}
