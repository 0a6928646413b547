/*
 * Looks up the views of a CitySelectNewActivity's layout, stores them in the activity's fields and
 * wires three click handlers, then undoes all of that in unbind. The constructor must run after
 * the activity's content view is set, because every lookup is required and throws when an id is
 * absent. unbind may run only once and leaves the activity's view fields null, so the activity
 * must not touch them afterwards.
 */
package com.zentetec.mapleleaftrip.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zentetec.mapleleaftrip.R;

public class CitySelectNewActivity_ViewBinding implements Unbinder {
    private CitySelectNewActivity target;
    /**
     * Views that carry a click listener are kept here so unbind can detach the listener; the back
     * button has no field on the activity, so this reference is the only one.
     */
    private View viewBtnBack;
    private View viewTvCity;
    private View viewTvResetLocation;

    public CitySelectNewActivity_ViewBinding(CitySelectNewActivity target) {
        // Searches from the window's decor view, so every id in the content layout is reachable
        // from here.
        this(target, target.getWindow().getDecorView());
    }

    public CitySelectNewActivity_ViewBinding(final CitySelectNewActivity target, View source) {
        this.target = target;

        View view;
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRecyclerView'", RecyclerView.class);
        target.searchEt = Utils.findRequiredViewAsType(source, R.id.search_et, "field 'searchEt'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_reset_location, "field 'tvResetLocation' and method 'resetLocation'");
        target.tvResetLocation = Utils.castView(view, R.id.tv_reset_location, "field 'tvResetLocation'", TextView.class);
        viewTvResetLocation = view;
        // The debouncing listener drops a further click until the current one's handling has been
        // posted through the main thread, so a quick double tap calls resetLocation once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.resetLocation(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_city_location, "field 'tvCity' and method 'selectLocationCity'");
        target.tvCity = Utils.castView(view, R.id.tv_city_location, "field 'tvCity'", TextView.class);
        viewTvCity = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.selectLocationCity(v);
            }
        });
        target.iv_qc = Utils.findRequiredViewAsType(source, R.id.iv_qc, "field 'iv_qc'", ImageView.class);
        target.tv_dq_dw_cs = Utils.findRequiredViewAsType(source, R.id.tv_dq_dw_cs, "field 'tv_dq_dw_cs'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_back, "method 'back'");
        viewBtnBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.back(v);
            }
        });
    }

    @Override
    public void unbind() {
        CitySelectNewActivity target = this.target;
        // A second unbind finds target already null; failing loudly here exposes a double release
        // instead of silently passing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.searchEt = null;
        target.tvResetLocation = null;
        target.tvCity = null;
        target.iv_qc = null;
        target.tv_dq_dw_cs = null;

        viewTvResetLocation.setOnClickListener(null);
        viewTvResetLocation = null;
        viewTvCity.setOnClickListener(null);
        viewTvCity = null;
        viewBtnBack.setOnClickListener(null);
        viewBtnBack = null;
    }
}
