/*
 * Wires ShareActivity2's views. Each field is looked up by id in a source view, cast to its
 * declared type and stored on the target activity. The three buttons get a debouncing listener
 * that forwards to target.onClick. The button views are kept in this object so that unbind can
 * later detach their listeners, clear every target field and drop the target; a second unbind
 * throws.
 */
package com.zentetec.mapleleaftrip.mvp.share.views;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zentetec.mapleleaftrip.R;

public class ShareActivity2_ViewBinding implements Unbinder {
  private ShareActivity2 target;

  private View llShareFriendView;

  private View llShareGroupView;

  private View tvSeeView;

  public ShareActivity2_ViewBinding(ShareActivity2 target) {
    // Uses the window's decor view as the source, so it only works after the activity has set its
    // content view.
    this(target, target.getWindow().getDecorView());
  }

  public ShareActivity2_ViewBinding(final ShareActivity2 target, View source) {
    this.target = target;

    View view;
    // A missing id throws, and the description string names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.ll_share_friend, "field 'llShareFriend' and method 'onClick'");
    target.llShareFriend = Utils.castView(view, R.id.ll_share_friend, "field 'llShareFriend'", LinearLayout.class);
    llShareFriendView = view;
    // A debouncing listener lets a rapid double tap reach onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_share_group, "field 'llShareGroup' and method 'onClick'");
    target.llShareGroup = Utils.castView(view, R.id.ll_share_group, "field 'llShareGroup'", LinearLayout.class);
    llShareGroupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without a click handler are stored on the target directly, with no reference kept
    // here.
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_see, "field 'tvSee' and method 'onClick'");
    target.tvSee = Utils.castView(view, R.id.tv_see, "field 'tvSee'", TextView.class);
    tvSeeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivShareBg = Utils.findRequiredViewAsType(source, R.id.iv_share_bg, "field 'ivShareBg'", ImageView.class);
  }

  @Override
  public void unbind() {
    ShareActivity2 target = this.target;
    // Clearing target first makes any later unbind call fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llShareFriend = null;
    target.llShareGroup = null;
    target.tvNum = null;
    target.tvSee = null;
    target.ivShareBg = null;

    // Detaching the listeners stops the views from holding a reference to the activity.
    llShareFriendView.setOnClickListener(null);
    llShareFriendView = null;
    llShareGroupView.setOnClickListener(null);
    llShareGroupView = null;
    tvSeeView.setOnClickListener(null);
    tvSeeView = null;
  }
}
