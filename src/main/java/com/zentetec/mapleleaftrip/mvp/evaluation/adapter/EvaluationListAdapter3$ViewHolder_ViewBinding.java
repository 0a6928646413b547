/*
 * Binds the caption, rating and remark views of one EvaluationListAdapter3 row to its ViewHolder
 * by looking each up by id in source. unbind later sets those three holder fields back to null.
 * Each instance holds one target until unbind releases it.
 */
package com.zentetec.mapleleaftrip.mvp.evaluation.adapter;

import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zentetec.mapleleaftrip.R;

public class EvaluationListAdapter3$ViewHolder_ViewBinding implements Unbinder {
    private EvaluationListAdapter3.ViewHolder target;

    public EvaluationListAdapter3$ViewHolder_ViewBinding(EvaluationListAdapter3.ViewHolder target, View source) {
        this.target = target;

        target.userTelTv = Utils.findRequiredViewAsType(source, R.id.user_tel_tv, "field 'userTelTv'", TextView.class);
        target.userRatingBar = Utils.findRequiredViewAsType(source, R.id.user_rating_bar, "field 'userRatingBar'", RatingBar.class);
        target.evaluationTv = Utils.findRequiredViewAsType(source, R.id.evaluation_tv, "field 'evaluationTv'", TextView.class);
    }

    @Override
    public void unbind() {
        EvaluationListAdapter3.ViewHolder target = this.target;
        // target is cleared before the fields, so calling unbind a second time throws
        // IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.userTelTv = null;
        target.userRatingBar = null;
        target.evaluationTv = null;
    }
}
