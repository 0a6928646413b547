/*
 * Connects ShareActivity to its layout. The code image, count label and background are looked up
 * by id, cast and stored on the activity. The two share buttons and the tv_see button are stored
 * too, and each gets a debouncing listener that calls target.onClick. Their views are also kept
 * here, which lets unbind remove those listeners. unbind then nulls all six fields and forgets the
 * target, so a second call throws.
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

public class ShareActivity_ViewBinding implements Unbinder {
  private ShareActivity target;

  private View llShareFriendView;

  private View llShareGroupView;

  private View tvSeeView;

  public ShareActivity_ViewBinding(ShareActivity target) {
    // Binds against the window's decor view, which only holds the layout once the activity has set
    // its content view.
    this(target, target.getWindow().getDecorView());
  }

  public ShareActivity_ViewBinding(final ShareActivity target, View source) {
    this.target = target;

    View view;
    // ivCode has no click handler, so only the field is set; a missing id throws with this
    // description.
    target.ivCode = Utils.findRequiredViewAsType(source, R.id.iv_code, "field 'ivCode'", ImageView.class);
    // findRequiredView throws when the id is absent, and the description string names the field
    // and the onClick method that depend on it.
    view = Utils.findRequiredView(source, R.id.ll_share_friend, "field 'llShareFriend' and method 'onClick'");
    target.llShareFriend = Utils.castView(view, R.id.ll_share_friend, "field 'llShareFriend'", LinearLayout.class);
    llShareFriendView = view;
    // Repeated taps within one debounce window reach onClick once.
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
    // ivShareBg is bound last; ShareActivity.initView then resizes it.
    target.ivShareBg = Utils.findRequiredViewAsType(source, R.id.iv_share_bg, "field 'ivShareBg'", ImageView.class);
  }

  @Override
  public void unbind() {
    ShareActivity target = this.target;
    // A null target means the bindings were already cleared, so a repeated unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCode = null;
    target.llShareFriend = null;
    target.llShareGroup = null;
    target.tvNum = null;
    target.tvSee = null;
    target.ivShareBg = null;

    // The listeners are removed before the references are dropped, so these views no longer call
    // into the activity.
    llShareFriendView.setOnClickListener(null);
    llShareFriendView = null;
    llShareGroupView.setOnClickListener(null);
    llShareGroupView = null;
    tvSeeView.setOnClickListener(null);
    tvSeeView = null;
  }
}
