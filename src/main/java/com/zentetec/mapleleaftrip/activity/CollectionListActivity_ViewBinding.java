/*
 * Fills the view fields of a CollectionListActivity from its layout, routes clicks on fifteen
 * views to the activity, and clears both in unbind. Thirteen of those views call the single
 * onClick method, which must tell them apart by the view it receives, while the two city views
 * share selectCity. Every lookup is required, so a layout missing any listed id, or holding a view
 * of another type under it, makes construction throw rather than leave a null field. The binder
 * keeps its own references to the clickable views so that unbind can remove their listeners after
 * the activity's fields are cleared.
 */
package com.zentetec.mapleleaftrip.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zentetec.mapleleaftrip.R;
import com.zentetec.mapleleaftrip.views.TelTextView;

public class CollectionListActivity_ViewBinding implements Unbinder {
    /**
     * Null once unbind has run; it doubles as the flag that stops a second unbind.
     */
    private CollectionListActivity target;
    /**
     * One reference per clickable view, held only so unbind can detach its listener; they
     * duplicate the activity's own fields, which unbind nulls first.
     */
    private View viewBtnBack;
    private View viewRlSelect;
    private View viewTvReloadL;
    private View viewBtnBack2;
    private View viewTvCity;
    private View viewTvGetAddress;
    private View viewTvBackCity;
    private View viewTvBackAddress;
    private View viewLlTimeStart;
    private View viewLlTimeEnd;
    private View viewIvGetAddress;
    private View viewIvBackAddress;
    private View viewBtnSelect;
    private View viewLlDay;
    private View viewRlClose;

    public CollectionListActivity_ViewBinding(CollectionListActivity target) {
        // Uses the window's decor view as the search root, so setContentView must already have
        // been called or the first required lookup throws.
        this(target, target.getWindow().getDecorView());
    }

    public CollectionListActivity_ViewBinding(final CollectionListActivity target, View source) {
        this.target = target;

        // Reused for each clickable view: looked up once as a plain View, cast for the field,
        // stored for unbind, then given its listener.
        View view;
        // The description string only feeds the exception message when the id is missing, naming
        // the field and method that needed the view.
        view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onClick'");
        target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", RelativeLayout.class);
        viewBtnBack = view;
        // Debouncing listeners ignore a further click until the current one's handling has been
        // posted through the main thread, so a fast double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Every onClick-bound view passes itself here, so the activity distinguishes
                // btnBack from btnBack2, rlClose and the others by the view's id.
                target.onClick(v);
            }
        });
        // Display-only views: typed lookups that throw if the found view is not a TextView, with
        // no listener attached.
        target.tvGetCarAddressSingle = Utils.findRequiredViewAsType(source, R.id.tv_get_car_address_single, "field 'tvGetCarAddressSingle'", TextView.class);
        target.tvGetCarTime = Utils.findRequiredViewAsType(source, R.id.tv_get_car_time, "field 'tvGetCarTime'", TextView.class);
        target.tvDaySingle = Utils.findRequiredViewAsType(source, R.id.tv_day_single, "field 'tvDaySingle'", TextView.class);
        target.tvBackCarAddressSingle = Utils.findRequiredViewAsType(source, R.id.tv_back_car_address_single, "field 'tvBackCarAddressSingle'", TextView.class);
        target.tvBackCarTime = Utils.findRequiredViewAsType(source, R.id.tv_back_car_time, "field 'tvBackCarTime'", TextView.class);
        target.ivWrite = Utils.findRequiredViewAsType(source, R.id.iv_write, "field 'ivWrite'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.rl_select, "field 'rlSelect' and method 'onClick'");
        target.rlSelect = Utils.castView(view, R.id.rl_select, "field 'rlSelect'", RelativeLayout.class);
        viewRlSelect = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.recyclerviewRight = Utils.findRequiredViewAsType(source, R.id.recyclerview_right, "field 'recyclerviewRight'", RecyclerView.class);
        // Two separate lists under distinct ids; both ids must be present in the layout, since
        // each lookup is required.
        target.recyclerviewRight2 = Utils.findRequiredViewAsType(source, R.id.recyclerview_right_2, "field 'recyclerviewRight2'", RecyclerView.class);
        target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'nestedScrollView'", NestedScrollView.class);
        view = Utils.findRequiredView(source, R.id.tv_reload_l, "field 'tvReloadL' and method 'onClick'");
        target.tvReloadL = Utils.castView(view, R.id.tv_reload_l, "field 'tvReloadL'", TextView.class);
        viewTvReloadL = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.llNoWifiL = Utils.findRequiredViewAsType(source, R.id.ll_no_wifi_l, "field 'llNoWifiL'", RelativeLayout.class);
        // Bound as a plain View without a cast, so any view type under this id is accepted.
        target.viewSelectLayout = Utils.findRequiredView(source, R.id.view_select_layout, "field 'viewSelectLayout'");
        view = Utils.findRequiredView(source, R.id.btn_back2, "field 'btnBack2' and method 'onClick'");
        target.btnBack2 = Utils.castView(view, R.id.btn_back2, "field 'btnBack2'", RelativeLayout.class);
        viewBtnBack2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tvGetCarCity = Utils.findRequiredViewAsType(source, R.id.tv_get_car_city, "field 'tvGetCarCity'", TextView.class);
        target.tvGetCarAddress = Utils.findRequiredViewAsType(source, R.id.tv_get_car_address, "field 'tvGetCarAddress'", TextView.class);
        // tvCity and tvBackCity both call selectCity; the handler receives the clicked view and
        // can tell which of the two it was only by its id.
        view = Utils.findRequiredView(source, R.id.tv_city, "field 'tvCity' and method 'selectCity'");
        target.tvCity = Utils.castView(view, R.id.tv_city, "field 'tvCity'", TextView.class);
        viewTvCity = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.selectCity(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_get_address, "field 'tvGetAddress' and method 'onClick'");
        target.tvGetAddress = Utils.castView(view, R.id.tv_get_address, "field 'tvGetAddress'", TextView.class);
        viewTvGetAddress = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Switches are bound as fields only; no change listener is attached here, so any toggle
        // handling has to be registered by the activity itself.
        target.swDifferent = Utils.findRequiredViewAsType(source, R.id.sw_different, "field 'swDifferent'", Switch.class);
        target.tvBackCarCity = Utils.findRequiredViewAsType(source, R.id.tv_back_car_city, "field 'tvBackCarCity'", TextView.class);
        target.tvBackCarAddress = Utils.findRequiredViewAsType(source, R.id.tv_back_car_address, "field 'tvBackCarAddress'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_back_city, "field 'tvBackCity' and method 'selectCity'");
        target.tvBackCity = Utils.castView(view, R.id.tv_back_city, "field 'tvBackCity'", TextView.class);
        viewTvBackCity = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.selectCity(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_back_address, "field 'tvBackAddress' and method 'onClick'");
        target.tvBackAddress = Utils.castView(view, R.id.tv_back_address, "field 'tvBackAddress'", TextView.class);
        viewTvBackAddress = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.ivBackAddressSs = Utils.findRequiredViewAsType(source, R.id.iv_back_address_ss, "field 'ivBackAddressSs'", ImageView.class);
        target.llReturn = Utils.findRequiredViewAsType(source, R.id.ll_return, "field 'llReturn'", LinearLayout.class);
        target.tvYdMoney = Utils.findRequiredViewAsType(source, R.id.tv_yd_money, "field 'tvYdMoney'", TextView.class);
        // TelTextView is the app's own view class; the cast fails if the layout places a plain
        // TextView under this id.
        target.tvSelectedTime = Utils.findRequiredViewAsType(source, R.id.tv_selected_time, "field 'tvSelectedTime'", TelTextView.class);
        target.tvWeekend1 = Utils.findRequiredViewAsType(source, R.id.tv_weekend1, "field 'tvWeekend1'", TextView.class);
        target.tvTime1 = Utils.findRequiredViewAsType(source, R.id.tv_time1, "field 'tvTime1'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_time_start, "field 'llTimeStart' and method 'onClick'");
        target.llTimeStart = Utils.castView(view, R.id.ll_time_start, "field 'llTimeStart'", LinearLayout.class);
        viewLlTimeStart = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tvDay = Utils.findRequiredViewAsType(source, R.id.tv_day, "field 'tvDay'", TextView.class);
        target.tvSelectedTime2 = Utils.findRequiredViewAsType(source, R.id.tv_selected_time2, "field 'tvSelectedTime2'", TelTextView.class);
        target.tvWeekend2 = Utils.findRequiredViewAsType(source, R.id.tv_weekend2, "field 'tvWeekend2'", TextView.class);
        target.tv_yd = Utils.findRequiredViewAsType(source, R.id.tv_yd, "field 'tv_yd'", TextView.class);
        target.tvTime2 = Utils.findRequiredViewAsType(source, R.id.tv_time2, "field 'tvTime2'", TextView.class);
        // llTimeStart and llTimeEnd both go to onClick rather than to separate methods, so a
        // change to onClick must keep both ids handled.
        view = Utils.findRequiredView(source, R.id.ll_time_end, "field 'llTimeEnd' and method 'onClick'");
        target.llTimeEnd = Utils.castView(view, R.id.ll_time_end, "field 'llTimeEnd'", LinearLayout.class);
        viewLlTimeEnd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_get_address, "field 'ivGetAddress' and method 'onClick'");
        target.ivGetAddress = Utils.castView(view, R.id.iv_get_address, "field 'ivGetAddress'", ImageView.class);
        viewIvGetAddress = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.switchGetAddress = Utils.findRequiredViewAsType(source, R.id.switch_get_address, "field 'switchGetAddress'", Switch.class);
        target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv1'", TextView.class);
        target.ll1 = Utils.findRequiredViewAsType(source, R.id.ll_1, "field 'll1'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_back_address, "field 'ivBackAddress' and method 'onClick'");
        target.ivBackAddress = Utils.castView(view, R.id.iv_back_address, "field 'ivBackAddress'", ImageView.class);
        viewIvBackAddress = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.switchBackAddress = Utils.findRequiredViewAsType(source, R.id.switch_back_address, "field 'switchBackAddress'", Switch.class);
        target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv_2, "field 'tv2'", TextView.class);
        target.ll2 = Utils.findRequiredViewAsType(source, R.id.ll_2, "field 'll2'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.btn_select, "field 'btnSelect' and method 'onClick'");
        target.btnSelect = Utils.castView(view, R.id.btn_select, "field 'btnSelect'", TextView.class);
        viewBtnSelect = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.llCenter = Utils.findRequiredViewAsType(source, R.id.ll_center, "field 'llCenter'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.ll_day, "field 'll_day' and method 'onClick'");
        target.ll_day = Utils.castView(view, R.id.ll_day, "field 'll_day'", LinearLayout.class);
        viewLlDay = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tv_wz = Utils.findRequiredViewAsType(source, R.id.tv_wz, "field 'tv_wz'", TextView.class);
        // Each lookup searches source on its own, so their order carries no meaning, but a missing
        // id stops construction at that point with the earlier fields already set on the activity.
        view = Utils.findRequiredView(source, R.id.rl_close, "field 'rlClose' and method 'onClick'");
        target.rlClose = Utils.castView(view, R.id.rl_close, "field 'rlClose'", RelativeLayout.class);
        viewRlClose = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The remaining lookups bind views that take no click, so the binder keeps no reference to
        // them for unbind.
        target.llSelectLayout = Utils.findRequiredViewAsType(source, R.id.ll_select_layout, "field 'llSelectLayout'", LinearLayout.class);
        target.rlSelectLayout = Utils.findRequiredViewAsType(source, R.id.rl_select_layout, "field 'rlSelectLayout'", RelativeLayout.class);
        target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
        target.tvRight2 = Utils.findRequiredViewAsType(source, R.id.tv_right_2, "field 'tvRight2'", TextView.class);
        target.ivNoOrder = Utils.findRequiredViewAsType(source, R.id.iv_no_order, "field 'ivNoOrder'", ImageView.class);
        target.tvNoOrderTop = Utils.findRequiredViewAsType(source, R.id.tv_no_order_top, "field 'tvNoOrderTop'", TextView.class);
        target.llNoOrder = Utils.findRequiredViewAsType(source, R.id.ll_no_order, "field 'llNoOrder'", RelativeLayout.class);
        target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        CollectionListActivity target = this.target;
        // Reading target into a local first lets the field be nulled immediately, so a repeated
        // unbind hits this check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls every view field set in the constructor, so the activity holds no stale view after
        // unbind; code reading these fields later gets a NullPointerException.
        target.btnBack = null;
        target.tvGetCarAddressSingle = null;
        target.tvGetCarTime = null;
        target.tvDaySingle = null;
        target.tvBackCarAddressSingle = null;
        target.tvBackCarTime = null;
        target.ivWrite = null;
        target.rlSelect = null;
        target.recyclerviewRight = null;
        target.recyclerviewRight2 = null;
        target.nestedScrollView = null;
        target.tvReloadL = null;
        target.llNoWifiL = null;
        target.viewSelectLayout = null;
        target.btnBack2 = null;
        target.tvGetCarCity = null;
        target.tvGetCarAddress = null;
        target.tvCity = null;
        target.tvGetAddress = null;
        target.swDifferent = null;
        target.tvBackCarCity = null;
        target.tvBackCarAddress = null;
        target.tvBackCity = null;
        target.tvBackAddress = null;
        target.ivBackAddressSs = null;
        target.llReturn = null;
        target.tvYdMoney = null;
        target.tvSelectedTime = null;
        target.tvWeekend1 = null;
        target.tvTime1 = null;
        target.llTimeStart = null;
        target.tvDay = null;
        target.tvSelectedTime2 = null;
        target.tvWeekend2 = null;
        target.tv_yd = null;
        target.tvTime2 = null;
        target.llTimeEnd = null;
        target.ivGetAddress = null;
        target.switchGetAddress = null;
        target.tv1 = null;
        target.ll1 = null;
        target.ivBackAddress = null;
        target.switchBackAddress = null;
        target.tv2 = null;
        target.ll2 = null;
        target.btnSelect = null;
        target.llCenter = null;
        target.ll_day = null;
        target.tv_wz = null;
        target.rlClose = null;
        target.llSelectLayout = null;
        target.rlSelectLayout = null;
        target.tvRight = null;
        target.tvRight2 = null;
        target.ivNoOrder = null;
        target.tvNoOrderTop = null;
        target.llNoOrder = null;
        target.llNoData = null;

        // Listeners are removed through the binder's own references because the activity fields
        // were nulled above; each listener captured the activity, so clearing it drops that
        // reference from the view.
        viewBtnBack.setOnClickListener(null);
        viewBtnBack = null;
        viewRlSelect.setOnClickListener(null);
        viewRlSelect = null;
        viewTvReloadL.setOnClickListener(null);
        viewTvReloadL = null;
        viewBtnBack2.setOnClickListener(null);
        viewBtnBack2 = null;
        viewTvCity.setOnClickListener(null);
        viewTvCity = null;
        viewTvGetAddress.setOnClickListener(null);
        viewTvGetAddress = null;
        viewTvBackCity.setOnClickListener(null);
        viewTvBackCity = null;
        viewTvBackAddress.setOnClickListener(null);
        viewTvBackAddress = null;
        viewLlTimeStart.setOnClickListener(null);
        viewLlTimeStart = null;
        viewLlTimeEnd.setOnClickListener(null);
        viewLlTimeEnd = null;
        viewIvGetAddress.setOnClickListener(null);
        viewIvGetAddress = null;
        viewIvBackAddress.setOnClickListener(null);
        viewIvBackAddress = null;
        viewBtnSelect.setOnClickListener(null);
        viewBtnSelect = null;
        viewLlDay.setOnClickListener(null);
        viewLlDay = null;
        viewRlClose.setOnClickListener(null);
        viewRlClose = null;
    }
}
