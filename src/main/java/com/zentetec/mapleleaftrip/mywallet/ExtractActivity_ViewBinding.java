/*
 * Connects ExtractActivity's fields to views looked up by id and routes clicks on four of them to
 * its onViewClicked; unbind reverses all of this. The one-argument constructor searches the
 * activity's decor view, and the two-argument one searches any given root. Each lookup is
 * required, so a layout without one of these ids fails at bind time instead of leaving a null
 * field. The clickable views are kept in their own fields so unbind can detach their listeners
 * after the target's fields are cleared.
 */
package com.zentetec.mapleleaftrip.mywallet;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zentetec.mapleleaftrip.R;

public class ExtractActivity_ViewBinding implements Unbinder {
    /**
     * Non-null between construction and unbind; unbind sets it to null, and that null is what
     * blocks a second unbind.
     */
    private ExtractActivity target;

    /**
     * Kept only so unbind can remove the listeners set in the constructor.
     */
    private View btnBackClickView;
    private View ivCloseClickView;
    private View tvExtractClickView;
    private View tvYesClickView;

    public ExtractActivity_ViewBinding(ExtractActivity target) {
        // Uses the whole window's decor view as the search root, so setContentView must already
        // have been called.
        this(target, target.getWindow().getDecorView());
    }

    public ExtractActivity_ViewBinding(final ExtractActivity target, View source) {
        this.target = target;

        View view;
        // The view is found once and then both cast into the field and given a click listener. The
        // description string is used in the error raised when the id is missing.
        view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
        target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", RelativeLayout.class);
        btnBackClickView = view;
        // Each listener forwards to the same onViewClicked, which tells the views apart by their
        // id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Views without click handling are looked up and cast in one step.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.titleRl = Utils.findRequiredViewAsType(source, R.id.title_rl, "field 'titleRl'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_extract, "field 'tvExtract' and method 'onViewClicked'");
        target.tvExtract = Utils.castView(view, R.id.tv_extract, "field 'tvExtract'", TextView.class);
        tvExtractClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvSum = Utils.findRequiredViewAsType(source, R.id.tv_sum, "field 'tvSum'", TextView.class);
        target.tvUsable = Utils.findRequiredViewAsType(source, R.id.tv_usable, "field 'tvUsable'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
        target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
        ivCloseClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvSum2 = Utils.findRequiredViewAsType(source, R.id.tv_sum_2, "field 'tvSum2'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_yes, "field 'tvYes' and method 'onViewClicked'");
        target.tvYes = Utils.castView(view, R.id.tv_yes, "field 'tvYes'", TextView.class);
        tvYesClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    }

    /**
     * Clears the target's view fields and detaches the four listeners so the binding no longer
     * points at the activity's views.
     */
    @Override
    public void unbind() {
        ExtractActivity target = this.target;
        // A second unbind, or one after the target is cleared, throws instead of silently doing
        // nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.btnBack = null;
        target.tvTitle = null;
        target.titleRl = null;
        target.tvExtract = null;
        target.tvSum = null;
        target.tvUsable = null;
        target.ivClose = null;
        target.tvSum2 = null;
        target.tvYes = null;
        target.llBottom = null;

        // Listeners are removed before the held views are released. After unbind, taps no longer
        // reach onViewClicked.
        btnBackClickView.setOnClickListener(null);
        btnBackClickView = null;
        tvExtractClickView.setOnClickListener(null);
        tvExtractClickView = null;
        ivCloseClickView.setOnClickListener(null);
        ivCloseClickView = null;
        tvYesClickView.setOnClickListener(null);
        tvYesClickView = null;
    }
}
