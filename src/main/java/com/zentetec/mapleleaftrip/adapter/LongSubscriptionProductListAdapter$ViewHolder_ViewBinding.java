/*
 * Copies the row views of a subscription product list item into the holder's fields and clears
 * them again. The constructor looks up each view in the inflated row by id and casts it to the
 * field's type. A missing id or a wrong type fails at once, and the error names the field. unbind
 * nulls every field and the stored holder, so it may run only once.
 */
package com.zentetec.mapleleaftrip.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zentetec.mapleleaftrip.R;
import com.zentetec.mapleleaftrip.views.FlowLayout;
import com.zentetec.mapleleaftrip.views.SubRoundedExoPlayerView;

public class LongSubscriptionProductListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; a null value afterwards marks the bindings as cleared.
   */
  private LongSubscriptionProductListAdapter.ViewHolder target;

  @UiThread
  public LongSubscriptionProductListAdapter$ViewHolder_ViewBinding(
      LongSubscriptionProductListAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
    target.flowLayout = Utils.findRequiredViewAsType(source, R.id.flowLayout, "field 'flowLayout'", FlowLayout.class);
    target.ll_ok = Utils.findRequiredViewAsType(source, R.id.ll_ok, "field 'll_ok'", LinearLayout.class);
    target.itemImage = Utils.findRequiredViewAsType(source, R.id.item_image, "field 'itemImage'", ImageView.class);
    target.itemTvTitle = Utils.findRequiredViewAsType(source, R.id.item_tv_title, "field 'itemTvTitle'", TextView.class);
    target.videoView = Utils.findRequiredViewAsType(source, R.id.styled_player_view, "field 'videoView'", SubRoundedExoPlayerView.class);
  }

  @Override
  public void unbind() {
    LongSubscriptionProductListAdapter.ViewHolder target = this.target;
    // A second unbind call fails here rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_money = null;
    target.flowLayout = null;
    target.ll_ok = null;
    target.itemImage = null;
    target.itemTvTitle = null;
    target.videoView = null;
  }
}
