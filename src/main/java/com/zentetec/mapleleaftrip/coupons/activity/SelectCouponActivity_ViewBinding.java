/*
 * Connects SelectCouponActivity to its layout by looking up each view by id and storing it in the
 * matching field of the activity. Clicks on btn_back and bsy_tv go to onViewClicked, and clicks on
 * tv_reload go to reload. ButterKnife.bind(this) in the activity finds this class by its name, and
 * unbind undoes the work by clearing the fields and detaching the click listeners.
 */
package com.zentetec.mapleleaftrip.coupons.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zentetec.mapleleaftrip.R;
import com.zentetec.mapleleaftrip.views.MyListView;

public class SelectCouponActivity_ViewBinding implements Unbinder {
    private SelectCouponActivity target;

    /**
     * Views that got click listeners, kept so unbind can remove those listeners.
     */
    private View btnBackClickView;
    private View bsyTvClickView;
    private View tvReloadClickView;

    public SelectCouponActivity_ViewBinding(SelectCouponActivity target) {
        // Uses the window's decor view as the root, so any view in the activity's content can be
        // found.
        this(target, target.getWindow().getDecorView());    }

    public SelectCouponActivity_ViewBinding(final SelectCouponActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id is absent from the layout, and the description names
        // the field and method in the error message.
        view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
        target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", RelativeLayout.class);
        btnBackClickView = view;
        // DebouncingOnClickListener drops further clicks that come quickly after one it has
        // handled, so a double tap on back does not call onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.bsy_tv, "field 'bsyTv' and method 'onViewClicked'");
        target.bsyTv = Utils.castView(view, R.id.bsy_tv, "field 'bsyTv'", TextView.class);
        bsyTvClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Views without click handling are only looked up and cast to the field's type.
        target.canUseTv = Utils.findRequiredViewAsType(source, R.id.can_use_tv, "field 'canUseTv'", TextView.class);
        target.canUseLv = Utils.findRequiredViewAsType(source, R.id.can_use_lv, "field 'canUseLv'", MyListView.class);
        target.unUseTv = Utils.findRequiredViewAsType(source, R.id.un_use_tv, "field 'unUseTv'", TextView.class);
        target.unUseLv = Utils.findRequiredViewAsType(source, R.id.un_use_lv, "field 'unUseLv'", MyListView.class);
        target.slv = Utils.findRequiredViewAsType(source, R.id.slv, "field 'slv'", ScrollView.class);
        target.ivNoOrder = Utils.findRequiredViewAsType(source, R.id.iv_no_order, "field 'ivNoOrder'", ImageView.class);
        target.tvNoOrderTop = Utils.findRequiredViewAsType(source, R.id.tv_no_order_top, "field 'tvNoOrderTop'", TextView.class);
        target.tvNoOrderBot = Utils.findRequiredViewAsType(source, R.id.tv_no_order_bot, "field 'tvNoOrderBot'", TextView.class);
        target.llNoOrder = Utils.findRequiredViewAsType(source, R.id.ll_no_order, "field 'llNoOrder'", RelativeLayout.class);
        target.tvNoWifi = Utils.findRequiredViewAsType(source, R.id.tv_no_wifi, "field 'tvNoWifi'", TextView.class);
        target.llNoWifi = Utils.findRequiredViewAsType(source, R.id.ll_no_wifi, "field 'llNoWifi'", RelativeLayout.class);
        target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", FrameLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_reload, "field 'tvReload' and method 'reload'");
        target.tvReload = Utils.castView(view, R.id.tv_reload, "field 'tvReload'", TextView.class);
        tvReloadClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.reload(v);
            }
        });
    }

    @Override
    public void unbind() {
        SelectCouponActivity target = this.target;
        // A second unbind finds target null and throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clears every view field so the activity no longer holds its views.
        target.btnBack = null;
        target.bsyTv = null;
        target.canUseTv = null;
        target.canUseLv = null;
        target.unUseTv = null;
        target.unUseLv = null;
        target.slv = null;
        target.ivNoOrder = null;
        target.tvNoOrderTop = null;
        target.tvNoOrderBot = null;
        target.llNoOrder = null;
        target.tvNoWifi = null;
        target.llNoWifi = null;
        target.llNoData = null;
        target.tvReload = null;

        // Removes the listeners, which reach the activity through the captured target, and then
        // drops the saved views.
        btnBackClickView.setOnClickListener(null);
        btnBackClickView = null;
        bsyTvClickView.setOnClickListener(null);
        bsyTvClickView = null;
        tvReloadClickView.setOnClickListener(null);
        tvReloadClickView = null;
    }
}
