/*
 * Wires the four views of one evaluation row into an EvaluationListAdapter.ViewHolder and later
 * releases them. The constructor looks up each view by id inside source and stores it on the
 * holder. The holder's @BindView fields are filled only through this constructor. unbind then
 * nulls the same fields so the row views are no longer referenced.
 */
package com.zentetec.mapleleaftrip.mvp.evaluation.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zentetec.mapleleaftrip.R;

public class EvaluationListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private EvaluationListAdapter.ViewHolder target;

  public EvaluationListAdapter$ViewHolder_ViewBinding(EvaluationListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.userHeadIv = Utils.findRequiredViewAsType(source, R.id.user_head_iv, "field 'userHeadIv'", ImageView.class);
    target.userTelTv = Utils.findRequiredViewAsType(source, R.id.user_tel_tv, "field 'userTelTv'", TextView.class);
    target.userRatingBar = Utils.findRequiredViewAsType(source, R.id.user_rating_bar, "field 'userRatingBar'", RatingBar.class);
    target.evaluationTv = Utils.findRequiredViewAsType(source, R.id.evaluation_tv, "field 'evaluationTv'", TextView.class);
  }

  @Override
  public void unbind() {
    EvaluationListAdapter.ViewHolder target = this.target;
    // A cleared target means unbind already ran, so a second call throws instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userHeadIv = null;
    target.userTelTv = null;
    target.userRatingBar = null;
    target.evaluationTv = null;
  }
}
