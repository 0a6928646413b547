/*
 * Binds VolationExplainActivity's three header fields to its layout and sends btn_back clicks to
 * the activity's onClick, which takes no arguments. The back view is stored so unbind can remove
 * its listener after clearing the fields.
 */
package com.zentetec.mapleleaftrip.activity.fyactivity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zentetec.mapleleaftrip.R;

public class VolationExplainActivity_ViewBinding implements Unbinder {
    private VolationExplainActivity target;

    private View viewBtnBack;

    /**
     * Looks views up under the decor view, so the layout has to be set first.
     */
    public VolationExplainActivity_ViewBinding(VolationExplainActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public VolationExplainActivity_ViewBinding(final VolationExplainActivity target, View source) {
        this.target = target;

        View view;
        // Binding throws if btn_back is missing or is not a RelativeLayout.
        view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onClick'");
        target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", RelativeLayout.class);
        viewBtnBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick();
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvElse = Utils.findRequiredViewAsType(source, R.id.tv_else, "field 'tvElse'", TextView.class);
    }

    @Override
    public void unbind() {
        // A second unbind call throws because target is already null.
        VolationExplainActivity target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btnBack = null;
        target.tvTitle = null;
        target.tvElse = null;

        // The stored view is still reachable here even though btnBack on the activity was nulled
        // above.
        viewBtnBack.setOnClickListener(null);
        viewBtnBack = null;
    }
}
