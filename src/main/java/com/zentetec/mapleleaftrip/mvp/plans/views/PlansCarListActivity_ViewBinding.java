/*
 * Wires the plans car list screen's views and clicks into PlansCarListActivity. The constructor
 * looks up each required view by id and stores it in the activity's fields. Clickable views get a
 * debouncing listener that forwards to a named activity method. Views that have listeners are also
 * kept in this class so that unbind can detach them. unbind clears the target's fields and
 * listeners, and it may run only once per binding.
 */
package com.zentetec.mapleleaftrip.mvp.plans.views;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zentetec.mapleleaftrip.R;
import com.zentetec.mapleleaftrip.views.FlowLayout;

/**
 * Created once per activity instance; calling unbind releases everything this constructor
 * attached.
 */
public class PlansCarListActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared first in unbind. Being null is the marker that the
     * bindings are gone.
     */
    private PlansCarListActivity target;

    /**
     * Every view that gets a listener is kept in one of these fields, even when the activity has
     * no field for it, so unbind can remove the listener.
     */
    private View viewLlCarListPrice;
    private View viewTvReloadL;
    private View viewRlUnfold1;
    private View viewRlUnfold;

    private View viewBtnBack;

    private View viewBtnBack2;
    private View viewRlSelect;
    private View viewTvGetAddress;
    private View viewRlClose;
    private View viewTvBackAddress;
    private View viewBtnSelect;
    private View viewLlCarListBrand;

    /**
     * Uses the window's decor view as the search root, so the activity's content view must be set
     * before this constructor runs. Otherwise the lookups fail.
     */
    public PlansCarListActivity_ViewBinding(PlansCarListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each findRequiredView call throws IllegalStateException, quoting its description string,
     * when the id is absent from source. A layout missing any of these ids fails at bind time
     * rather than later.
     */
    public PlansCarListActivity_ViewBinding(final PlansCarListActivity target, View source) {
        this.target = target;

        target.llNoDataL = Utils.findRequiredViewAsType(source, R.id.ll_no_data_l, "field 'llNoDataL'", RelativeLayout.class);
        target.llNoOrderL = Utils.findRequiredViewAsType(source, R.id.ll_no_order_l, "field 'llNoOrderL'", RelativeLayout.class);
        // Clickable views follow a fixed pattern: look up the raw view, cast it into the field,
        // keep the raw reference, then attach the listener. Keeping the reference is what lets
        // unbind undo the listener.
        View view = Utils.findRequiredView(source, R.id.tv_reload_l, "field 'tvReloadL' and method 'reload'");
        target.tvReloadL = Utils.castView(view, R.id.tv_reload_l, "field 'tvReloadL'", TextView.class);
        viewTvReloadL = view;
        // DebouncingOnClickListener ignores extra taps that arrive before the first has been
        // handled, so reload is not triggered twice by one quick double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.reload(v);
            }
        });
        target.llNoWifiL = Utils.findRequiredViewAsType(source, R.id.ll_no_wifi_l, "field 'llNoWifiL'", RelativeLayout.class);
        target.ivWrite = Utils.findRequiredViewAsType(source, R.id.iv_write, "field 'ivWrite'", ImageView.class);
        target.flowlayoutHistorySearch1 = Utils.findRequiredViewAsType(source, R.id.flowlayout_history_search_1, "field 'flowlayoutHistorySearch1'", FlowLayout.class);
        target.flowlayoutHistorySearchMax = Utils.findRequiredViewAsType(source, R.id.flowlayout_history_search_max, "field 'flowlayoutHistorySearchMax'", FlowLayout.class);
        target.ivUnfold1 = Utils.findRequiredViewAsType(source, R.id.iv_unfold_1, "field 'ivUnfold1'", ImageView.class);
        // rl_unfold_1 and rl_unfold both call onViewClicked() without an argument, so that handler
        // cannot tell which of the two was tapped.
        view = Utils.findRequiredView(source, R.id.rl_unfold_1, "field 'rlUnfold1' and method 'onViewClicked'");
        target.rlUnfold1 = Utils.castView(view, R.id.rl_unfold_1, "field 'rlUnfold1'", RelativeLayout.class);
        viewRlUnfold1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
        target.ivUnfold = Utils.findRequiredViewAsType(source, R.id.iv_unfold, "field 'ivUnfold'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.rl_unfold, "field 'rlUnfold' and method 'onViewClicked'");
        target.rlUnfold = Utils.castView(view, R.id.rl_unfold, "field 'rlUnfold'", RelativeLayout.class);
        viewRlUnfold = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
        target.rlFiltrate = Utils.findRequiredViewAsType(source, R.id.rl_filtrate, "field 'rlFiltrate'", RelativeLayout.class);
        target.recyclerviewLeft = Utils.findRequiredViewAsType(source, R.id.recyclerview_left, "field 'recyclerviewLeft'", RecyclerView.class);
        target.recyclerviewRight = Utils.findRequiredViewAsType(source, R.id.recyclerview_right, "field 'recyclerviewRight'", RecyclerView.class);
        // The field named rlSelectLayout is cast to LinearLayout. If the ll_select_layout view
        // changes type, castView throws at bind time.
        target.rlSelectLayout = Utils.findRequiredViewAsType(source, R.id.ll_select_layout, "field 'rlSelectLayout'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.rl_close, "field 'rlClose' and method 'close'");
        target.rlClose = Utils.castView(view, R.id.rl_close, "field 'rlClose'", RelativeLayout.class);
        viewRlClose = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.close(v);
            }
        });
        target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", TextView.class);
        target.tvBackCity = Utils.findRequiredViewAsType(source, R.id.tv_back_city, "field 'tvBackCity'", TextView.class);
        // getCar and backCar each receive the tapped view, while the matching address text fields
        // are bound separately below.
        view = Utils.findRequiredView(source, R.id.tv_get_address, "field 'tvGetAddress' and method 'getCar'");
        target.tvGetAddress = Utils.castView(view, R.id.tv_get_address, "field 'tvGetAddress'", TextView.class);
        viewTvGetAddress = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.getCar(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_back_address, "field 'tvBackAddress' and method 'backCar'");
        target.tvBackAddress = Utils.castView(view, R.id.tv_back_address, "field 'tvBackAddress'", TextView.class);
        viewTvBackAddress = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.backCar(v);
            }
        });
        target.mTvSelectedTime = Utils.findRequiredViewAsType(source, R.id.tv_selected_time, "field 'mTvSelectedTime'", TextView.class);
        target.mTvSelectedTime2 = Utils.findRequiredViewAsType(source, R.id.tv_selected_time2, "field 'mTvSelectedTime2'", TextView.class);
        target.tvWeekend1 = Utils.findRequiredViewAsType(source, R.id.tv_weekend1, "field 'tvWeekend1'", TextView.class);
        target.tvWeekend2 = Utils.findRequiredViewAsType(source, R.id.tv_weekend2, "field 'tvWeekend2'", TextView.class);
        target.tvTime1 = Utils.findRequiredViewAsType(source, R.id.tv_time1, "field 'tvTime1'", TextView.class);
        target.tvTime2 = Utils.findRequiredViewAsType(source, R.id.tv_time2, "field 'tvTime2'", TextView.class);
        target.tvDay = Utils.findRequiredViewAsType(source, R.id.tv_day, "field 'tvDay'", TextView.class);
        target.tvGetCarAddress = Utils.findRequiredViewAsType(source, R.id.tv_get_car_address, "field 'tvGetCarAddress'", TextView.class);
        target.tvBackCarAddress = Utils.findRequiredViewAsType(source, R.id.tv_back_car_address, "field 'tvBackCarAddress'", TextView.class);
        target.tvGetCarTime = Utils.findRequiredViewAsType(source, R.id.tv_get_car_time, "field 'tvGetCarTime'", TextView.class);
        target.tvBackCarTime = Utils.findRequiredViewAsType(source, R.id.tv_back_car_time, "field 'tvBackCarTime'", TextView.class);
        target.tvBackAddressSingle = Utils.findRequiredViewAsType(source, R.id.tv_back_car_address_single, "field 'tvBackAddressSingle'", TextView.class);
        target.tvGetAddressSingle = Utils.findRequiredViewAsType(source, R.id.tv_get_car_address_single, "field 'tvGetAddressSingle'", TextView.class);
        target.tvDaySingle = Utils.findRequiredViewAsType(source, R.id.tv_day_single, "field 'tvDaySingle'", TextView.class);
        // btn_back and btn_back2 have no activity field. Only the listener is attached, and both
        // call back(v).
        view = Utils.findRequiredView(source, R.id.btn_back, "method 'back'");
        viewBtnBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.back(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_back2, "method 'back'");
        viewBtnBack2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.back(v);
            }
        });
        // The price and brand rows both call toPriceSelect(v), so that method must branch on
        // v.getId() to know which row was tapped.
        view = Utils.findRequiredView(source, R.id.ll_car_list_price, "method 'toPriceSelect'");
        viewLlCarListPrice = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.toPriceSelect(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_car_list_brand, "method 'toPriceSelect'");
        viewLlCarListBrand = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.toPriceSelect(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_select, "method 'select'");
        viewRlSelect = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.select(v);
            }
        });
        // Last listener attached. Any listener added here also needs a matching removal in unbind.
        view = Utils.findRequiredView(source, R.id.btn_select, "method 'carSelect'");
        viewBtnSelect = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.carSelect(v);
            }
        });
    }

    /**
     * Can run only once. A second call finds target null and throws IllegalStateException.
     */
    @Override
    public void unbind() {
        PlansCarListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before its fields are, so the bindings count as released even if a
        // later step throws.
        this.target = null;

        // Nulling each activity view field drops the activity's references to the view tree. The
        // field list must match the assignments made in the constructor.
        target.llNoDataL = null;
        target.llNoOrderL = null;
        target.tvReloadL = null;
        target.llNoWifiL = null;
        target.ivWrite = null;
        target.flowlayoutHistorySearch1 = null;
        target.flowlayoutHistorySearchMax = null;
        target.ivUnfold1 = null;
        target.rlUnfold1 = null;
        target.ivUnfold = null;
        target.rlUnfold = null;
        target.rlFiltrate = null;
        target.recyclerviewLeft = null;
        target.recyclerviewRight = null;
        target.rlSelectLayout = null;
        target.rlClose = null;
        target.tvCity = null;
        target.tvBackCity = null;
        target.tvGetAddress = null;
        target.tvBackAddress = null;
        target.mTvSelectedTime = null;
        target.mTvSelectedTime2 = null;
        target.tvWeekend1 = null;
        target.tvWeekend2 = null;
        target.tvTime1 = null;
        target.tvTime2 = null;
        target.tvDay = null;
        target.tvGetCarAddress = null;
        target.tvBackCarAddress = null;
        target.tvGetCarTime = null;
        target.tvBackCarTime = null;
        target.tvBackAddressSingle = null;
        target.tvGetAddressSingle = null;
        target.tvDaySingle = null;

        // Each listener holds the activity, so removing it and dropping the kept view lets the
        // activity be collected after unbind.
        viewTvReloadL.setOnClickListener(null);
        viewTvReloadL = null;
        viewRlUnfold1.setOnClickListener(null);
        viewRlUnfold1 = null;
        viewRlUnfold.setOnClickListener(null);
        viewRlUnfold = null;
        viewRlClose.setOnClickListener(null);
        viewRlClose = null;
        viewTvGetAddress.setOnClickListener(null);
        viewTvGetAddress = null;
        viewTvBackAddress.setOnClickListener(null);
        viewTvBackAddress = null;
        viewBtnBack.setOnClickListener(null);
        viewBtnBack = null;
        viewBtnBack2.setOnClickListener(null);
        viewBtnBack2 = null;
        viewLlCarListPrice.setOnClickListener(null);
        viewLlCarListPrice = null;
        viewLlCarListBrand.setOnClickListener(null);
        viewLlCarListBrand = null;
        viewRlSelect.setOnClickListener(null);
        viewRlSelect = null;
        // The last kept view. Each of the twelve listener views set in the constructor is released
        // here in turn.
        viewBtnSelect.setOnClickListener(null);
        viewBtnSelect = null;
    }
}
