/*
 * Binds nineteen view fields of SubscriptionActivity to ids in its layout and attaches click
 * handling to three of them. Each lookup throws when a required id is missing or its view has
 * another type, so the layout must contain every id listed here. Clicks on iv_dw_qx go to dwQx.
 * Clicks on ll_time_start and ll_time_end both go to onClick with the clicked view, so that one
 * handler has to tell them apart by the view it receives. The three clickable views are kept in
 * fields so unbind can remove their listeners after it has nulled the activity's fields.
 */
package com.zentetec.mapleleaftrip.activity.fyactivity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zentetec.mapleleaftrip.R;

public class SubscriptionActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind and then used as the marker that the bindings are gone.
     */
    private SubscriptionActivity target;

    /**
     * Held only so unbind can still reach these views after target's fields are nulled.
     */
    private View viewIvDwQx;

    private View viewLlTimeStart;

    private View viewLlTimeEnd;

    public SubscriptionActivity_ViewBinding(SubscriptionActivity target) {
        // Searches from the decor view, so the content view must be set before this runs.
        this(target, target.getWindow().getDecorView());
    }

    public SubscriptionActivity_ViewBinding(final SubscriptionActivity target, View source) {
        this.target = target;

        View view;
        // Plain lookups like this one only assign the field and add no listener.
        target.btn_back = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btn_back'", RelativeLayout
                .class);
        target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", TextView.class);
        // Fetched as a View first so the same object can be cast into iv_dw_qx and also given its
        // click listener.
        view = Utils.findRequiredView(source, R.id.iv_dw_qx, "field 'iv_dw_qx' and method 'dwQx'");
        target.iv_dw_qx = Utils.castView(view, R.id.iv_dw_qx, "field 'iv_dw_qx'", ImageView.class);
        viewIvDwQx = view;
        // DebouncingOnClickListener ignores repeated clicks that arrive in quick succession, so a
        // fast double tap does not run dwQx twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.dwQx();
            }
        });
        target.tv_et = Utils.findRequiredViewAsType(source, R.id.tv_et, "field 'tv_et'", TextView.class);
        target.tv_qycz = Utils.findRequiredViewAsType(source, R.id.tv_qycz, "field 'tv_qycz'", TextView.class);
        target.iv_go_car = Utils.findRequiredViewAsType(source, R.id.iv_go_car, "field 'iv_go_car'", ImageView
                .class);
        target.iv_image_zw = Utils.findRequiredViewAsType(source, R.id.iv_image_zw, "field 'iv_image_zw'",
                ImageView.class);
        target.iv_dy_tj = Utils.findRequiredViewAsType(source, R.id.iv_dy_tj, "field 'iv_dy_tj'", ImageView
                .class);
        target.mTvSelectedTime = Utils.findRequiredViewAsType(source, R.id.tv_selected_time, "field " +
                "'mTvSelectedTime'", TextView.class);
        target.return_car_time = Utils.findRequiredViewAsType(source, R.id.return_car_time,
                "field 'return_car_time'", TextView.class);
        target.tv_go_car = Utils.findRequiredViewAsType(source, R.id.tv_go_car, "field 'tv_go_car'", TextView
                .class);
        target.tv_sljs = Utils.findRequiredViewAsType(source, R.id.tv_sljs, "field 'tv_sljs'", TextView.class);
        target.tv_zq_week = Utils.findRequiredViewAsType(source, R.id.tv_zq_week, "field 'tv_zq_week'", TextView
                .class);
        target.recyclerViewList = Utils.findRequiredViewAsType(source, R.id.recyclerView_list,
                "field 'recyclerViewList'", RecyclerView.class);
        target.rl_btn_select = Utils.findRequiredViewAsType(source, R.id.rl_btn_select, "field 'rl_btn_select'",
                RelativeLayout.class);
        target.slMain = Utils.findRequiredViewAsType(source, R.id.sl_main, "field 'slMain'", NestedScrollView
                .class);
        // This listener and the one on ll_time_end call the same onClick and pass the tapped view
        // through.
        view = Utils.findRequiredView(source, R.id.ll_time_start, "field 'llTimeStart' and method 'onClick'");
        target.llTimeStart = Utils.castView(view, R.id.ll_time_start, "field 'llTimeStart'", LinearLayout.class);
        viewLlTimeStart = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tvMonthTime = Utils.findRequiredViewAsType(source, R.id.tv_month_time, "field 'tvMonthTime'", TextView
                .class);
        view = Utils.findRequiredView(source, R.id.ll_time_end, "field 'llTimeEnd' and method 'onClick'");
        target.llTimeEnd = Utils.castView(view, R.id.ll_time_end, "field 'llTimeEnd'", LinearLayout.class);
        viewLlTimeEnd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        SubscriptionActivity target = this.target;
        // Calling unbind twice throws IllegalStateException.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Each field is nulled so the activity no longer holds these views after unbinding.
        target.btn_back = null;
        target.tvCity = null;
        target.iv_dw_qx = null;
        target.tv_et = null;
        target.tv_qycz = null;
        target.iv_go_car = null;
        target.iv_image_zw = null;
        target.iv_dy_tj = null;
        target.mTvSelectedTime = null;
        target.return_car_time = null;
        target.tv_go_car = null;
        target.tv_sljs = null;
        target.tv_zq_week = null;
        target.recyclerViewList = null;
        target.rl_btn_select = null;
        target.slMain = null;
        target.llTimeStart = null;
        target.tvMonthTime = null;
        target.llTimeEnd = null;

        // Listeners are removed through the saved views, since the activity fields pointing at
        // them are already null.
        viewIvDwQx.setOnClickListener(null);
        viewIvDwQx = null;
        viewLlTimeStart.setOnClickListener(null);
        viewLlTimeStart = null;
        viewLlTimeEnd.setOnClickListener(null);
        viewLlTimeEnd = null;
    }
}
