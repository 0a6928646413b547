/*
 * Connects the four views of an EvaluationListAdapterBsj row to its ViewHolder: caption, rating
 * bar, remark and the tv_bot footer, each found by id in source. Every lookup is required, so the
 * layout it is given must contain all four ids. unbind returns the holder fields to null once.
 */
package com.zentetec.mapleleaftrip.mvp.evaluation.adapter;

import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zentetec.mapleleaftrip.R;

public class EvaluationListAdapterBsj$ViewHolder_ViewBinding implements Unbinder {
    private EvaluationListAdapterBsj.ViewHolder target;

    public EvaluationListAdapterBsj$ViewHolder_ViewBinding(EvaluationListAdapterBsj.ViewHolder target, View source) {
        this.target = target;

        target.userTelTv = Utils.findRequiredViewAsType(source, R.id.user_tel_tv, "field 'userTelTv'", TextView.class);
        target.userRatingBar = Utils.findRequiredViewAsType(source, R.id.user_rating_bar, "field 'userRatingBar'", RatingBar.class);
        target.evaluationTv = Utils.findRequiredViewAsType(source, R.id.evaluation_tv, "field 'evaluationTv'", TextView.class);
        target.tvBot = Utils.findRequiredViewAsType(source, R.id.tv_bot, "field 'tvBot'", TextView.class);
    }

    @Override
    public void unbind() {
        EvaluationListAdapterBsj.ViewHolder target = this.target;
        // A second unbind throws because target was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.userTelTv = null;
        target.userRatingBar = null;
        target.evaluationTv = null;
        target.tvBot = null;
    }
}
