/*
 * Connects CitySelectActivity's recycler, side bar, located-city text and city grid to its fields.
 * It routes taps on the located-city text, the back button and the reset-location button to
 * selectLocationCity, back and resetLocation. unbind clears those fields and listeners, and may
 * run only once.
 */
package com.zentetec.mapleleaftrip.activity;

import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zentetec.mapleleaftrip.R;
import com.xp.wavesidebar.WaveSideBar;

public class CitySelectActivity_ViewBinding implements Unbinder {
    private CitySelectActivity target;

    /**
     * These three views are kept only for unbind; btn_back and tv_reset_location have no field on
     * the activity.
     */
    private View selectLocationClick;
    private View backClick;
    private View resetLocationClick;

    public CitySelectActivity_ViewBinding(CitySelectActivity target) {
        // Uses the decor view, so it must run after setContentView, as the activity's onCreate
        // does.
        this(target, target.getWindow().getDecorView());
    }

    public CitySelectActivity_ViewBinding(final CitySelectActivity target, View source) {
        this.target = target;

        View view;
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRecyclerView'", RecyclerView.class);
        target.mSideBar = Utils.findRequiredViewAsType(source, R.id.sideBar, "field 'mSideBar'", WaveSideBar.class);
        // The description names both the field and the method, and shows up in the exception if
        // tv_city_location is missing.
        view = Utils.findRequiredView(source, R.id.tv_city_location, "field 'tvCity' and method 'selectLocationCity'");
        target.tvCity = Utils.castView(view, R.id.tv_city_location, "field 'tvCity'", TextView.class);
        selectLocationClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.selectLocationCity(v);
            }
        });
        target.gvCity = Utils.findRequiredViewAsType(source, R.id.gv_city, "field 'gvCity'", GridView.class);
        view = Utils.findRequiredView(source, R.id.btn_back, "method 'back'");
        backClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.back(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_reset_location, "method 'resetLocation'");
        resetLocationClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.resetLocation(v);
            }
        });
    }

    @Override
    public void unbind() {
        CitySelectActivity target = this.target;
        // A second unbind finds target null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.mSideBar = null;
        target.tvCity = null;
        target.gvCity = null;

        // Detaching the listeners releases the views' references to the activity.
        selectLocationClick.setOnClickListener(null);
        selectLocationClick = null;
        backClick.setOnClickListener(null);
        backClick = null;
        resetLocationClick.setOnClickListener(null);
        resetLocationClick = null;
    }
}
