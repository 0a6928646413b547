/*
 * Attaches the views of one EvaluationListAdapter2 row to its ViewHolder and detaches them again.
 * The constructor finds the phone, rating and remark views, the tv_bot text and an untyped view by
 * id within source. unbind clears those same five fields and drops its own target reference.
 */
package com.zentetec.mapleleaftrip.mvp.evaluation.adapter;

import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zentetec.mapleleaftrip.R;

public class EvaluationListAdapter2$ViewHolder_ViewBinding implements Unbinder {
    private EvaluationListAdapter2.ViewHolder target;

    public EvaluationListAdapter2$ViewHolder_ViewBinding(EvaluationListAdapter2.ViewHolder target, View source) {
        this.target = target;

        target.userTelTv = Utils.findRequiredViewAsType(source, R.id.user_tel_tv, "field 'userTelTv'", TextView.class);
        target.userRatingBar = Utils.findRequiredViewAsType(source, R.id.user_rating_bar, "field 'userRatingBar'", RatingBar.class);
        target.evaluationTv = Utils.findRequiredViewAsType(source, R.id.evaluation_tv, "field 'evaluationTv'", TextView.class);
        target.tvBot = Utils.findRequiredViewAsType(source, R.id.tv_bot, "field 'tvBot'", TextView.class);
        // findRequiredView returns a plain View, so this field gets no type check.
        target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    }

    @Override
    public void unbind() {
        EvaluationListAdapter2.ViewHolder target = this.target;
        // Nulling target before the fields makes a repeated unbind throw rather than clear twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.userTelTv = null;
        target.userRatingBar = null;
        target.evaluationTv = null;
        target.tvBot = null;
        target.view = null;
    }
}
