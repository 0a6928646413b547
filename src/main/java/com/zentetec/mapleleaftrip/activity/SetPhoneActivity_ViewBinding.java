/*
 * Attaches SetPhoneActivity's back button, phone text and confirm button to its fields. Clicks on
 * both buttons go to the shared onViewClicked, which tells them apart by view id. unbind clears
 * the three fields and both listeners, and may be called only once.
 */
package com.zentetec.mapleleaftrip.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zentetec.mapleleaftrip.R;

public class SetPhoneActivity_ViewBinding implements Unbinder {
    private SetPhoneActivity target;

    /**
     * Both clickable views are kept so unbind can detach their listeners.
     */
    private View viewBtnBack;
    private View viewTvYes;

    public SetPhoneActivity_ViewBinding(SetPhoneActivity target) {
        // Uses the window's decor view as the root for the required lookups, so the content view
        // must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public SetPhoneActivity_ViewBinding(final SetPhoneActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
        target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", RelativeLayout.class);
        viewBtnBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
        // Each required lookup throws if the id is absent from the layout, naming the field and
        // method in the message.
        view = Utils.findRequiredView(source, R.id.tv_yes, "field 'tvYes' and method 'onViewClicked'");
        target.tvYes = Utils.castView(view, R.id.tv_yes, "field 'tvYes'", TextView.class);
        viewTvYes = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        SetPhoneActivity target = this.target;
        // Guards against a second unbind, since target is nulled on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btnBack = null;
        target.tvPhone = null;
        target.tvYes = null;

        viewBtnBack.setOnClickListener(null);
        viewBtnBack = null;
        viewTvYes.setOnClickListener(null);
        viewTvYes = null;
    }
}
