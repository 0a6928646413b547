/*
 * Connects ChoiceSecondaryCardActivity to the views of its layout, and later undoes that link. The
 * constructor looks up each required view by id, casts it to its field type and stores it on the
 * activity. It also wires the back button and the mingRi radio button to the activity's onClick.
 * unbind clears every one of those fields and detaches both listeners, and it may run only once
 * per binding.
 */
package com.zentetec.mapleleaftrip.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zentetec.mapleleaftrip.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ChoiceSecondaryCardActivity_ViewBinding implements Unbinder {
    private ChoiceSecondaryCardActivity target;

    /**
     * Kept only so unbind can detach the click listeners; the same views are also stored on the
     * activity as btnBack and mingRi.
     */
    private View btnBackClick;
    private View mingRiClick;

    public ChoiceSecondaryCardActivity_ViewBinding(ChoiceSecondaryCardActivity target) {
        // Binds against the window's decor view, so the activity must have set its content view
        // before this runs or the lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    public ChoiceSecondaryCardActivity_ViewBinding(final ChoiceSecondaryCardActivity target, View source) {
        this.target = target;

        View view;
        // The description string becomes part of the exception message if the id is missing from
        // the layout or the view has the wrong type.
        view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onClick'");
        target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", RelativeLayout.class);
        btnBackClick = view;
        // Debounced listener: rapid repeat taps are dropped, so onClick receives one call per
        // burst of clicks.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // jinRi is bound without a listener, so of the two radio buttons only mingRi's clicks
        // reach onClick.
        target.jinRi = Utils.findRequiredViewAsType(source, R.id.jin_ri, "field 'jinRi'", RadioButton.class);
        view = Utils.findRequiredView(source, R.id.ming_ri, "field 'mingRi' and method 'onClick'");
        target.mingRi = Utils.castView(view, R.id.ming_ri, "field 'mingRi'", RadioButton.class);
        mingRiClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.rgHome = Utils.findRequiredViewAsType(source, R.id.rg_home, "field 'rgHome'", RadioGroup.class);
        target.llVKe = Utils.findRequiredViewAsType(source, R.id.ll_v_ke, "field 'llVKe'", LinearLayout.class);
        target.llVNo = Utils.findRequiredViewAsType(source, R.id.ll_v_no, "field 'llVNo'", LinearLayout.class);
        target.recyclerviewRight = Utils.findRequiredViewAsType(source, R.id.recyclerview_right, "field 'recyclerviewRight'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.llCKUse = Utils.findRequiredViewAsType(source, R.id.ll_c_k_use, "field 'llCKUse'", LinearLayout.class);
        target.llKUse = Utils.findRequiredViewAsType(source, R.id.ll_k_use, "field 'llKUse'", LinearLayout.class);
        target.nRecyclerviewRight = Utils.findRequiredViewAsType(source, R.id.n_recyclerview_right, "field 'nRecyclerviewRight'", RecyclerView.class);
        target.nRefreshLayout = Utils.findRequiredViewAsType(source, R.id.n_refreshLayout, "field 'nRefreshLayout'", SmartRefreshLayout.class);
        target.llCNUse = Utils.findRequiredViewAsType(source, R.id.ll_c_n_use, "field 'llCNUse'", LinearLayout.class);
        target.llNUse = Utils.findRequiredViewAsType(source, R.id.ll_n_use, "field 'llNUse'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        ChoiceSecondaryCardActivity target = this.target;
        // A second call finds target already null and throws, so unbind must run exactly once per
        // binding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btnBack = null;
        target.jinRi = null;
        target.mingRi = null;
        target.rgHome = null;
        target.llVKe = null;
        target.llVNo = null;
        target.recyclerviewRight = null;
        target.refreshLayout = null;
        target.llCKUse = null;
        target.llKUse = null;
        target.nRecyclerviewRight = null;
        target.nRefreshLayout = null;
        target.llCNUse = null;
        target.llNUse = null;

        // Removing the listeners drops the views' hold on the anonymous classes, which reference
        // the activity.
        btnBackClick.setOnClickListener(null);
        btnBackClick = null;
        mingRiClick.setOnClickListener(null);
        mingRiClick = null;
    }
}
