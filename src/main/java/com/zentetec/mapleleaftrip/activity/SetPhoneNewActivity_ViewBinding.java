/*
 * Attaches SetPhoneNewActivity's five views to its fields. The back, send-code and confirm buttons
 * are cast to their declared types and get debounced click listeners that all call onViewClicked;
 * the two input fields are only looked up. unbind clears every field, detaches the three
 * listeners, and throws if called a second time. Any missing id or mismatched view type makes the
 * constructor throw, naming the field.
 */
package com.zentetec.mapleleaftrip.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zentetec.mapleleaftrip.R;

public class SetPhoneNewActivity_ViewBinding implements Unbinder {
    private SetPhoneNewActivity target;

    /**
     * The three clickable views are kept so that unbind can remove their listeners.
     */
    private View viewBtnBack;
    private View viewBtnChecknum;
    private View viewTvYes;

    public SetPhoneNewActivity_ViewBinding(SetPhoneNewActivity target) {
        // Searches from the window's decor view, so the activity's content view must already be
        // set.
        this(target, target.getWindow().getDecorView());
    }

    public SetPhoneNewActivity_ViewBinding(final SetPhoneNewActivity target, View source) {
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
        // The input fields get no listener; the activity reads their text when a button is
        // clicked.
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
        target.etChecknum = Utils.findRequiredViewAsType(source, R.id.et_checknum, "field 'etChecknum'", EditText.class);
        view = Utils.findRequiredView(source, R.id.btn_checknum, "field 'btnChecknum' and method 'onViewClicked'");
        target.btnChecknum = Utils.castView(view, R.id.btn_checknum, "field 'btnChecknum'", Button.class);
        viewBtnChecknum = view;
        // All three listeners route to the same onViewClicked, which picks the action from the
        // clicked view's id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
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
        SetPhoneNewActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target reference is dropped before the fields are cleared, so a repeated unbind
        // fails at the check above.
        this.target = null;

        target.btnBack = null;
        target.etPhone = null;
        target.etChecknum = null;
        target.btnChecknum = null;
        target.tvYes = null;

        viewBtnBack.setOnClickListener(null);
        viewBtnBack = null;
        viewBtnChecknum.setOnClickListener(null);
        viewBtnChecknum = null;
        viewTvYes.setOnClickListener(null);
        viewTvYes = null;
    }
}
