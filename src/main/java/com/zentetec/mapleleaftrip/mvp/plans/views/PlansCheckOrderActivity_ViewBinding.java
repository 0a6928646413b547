/*
 * Connects the check-order screen's layout to its activity using ButterKnife's lookup helpers. The
 * constructor finds each required view by id under a root view, casts it to the field's type and
 * stores it on the activity. For each clickable view it also keeps the raw view privately and
 * installs a debouncing click listener that forwards to a method on the activity. unbind reverses
 * the work: it clears the activity's view fields, removes every installed listener and drops the
 * held views. It works only once per binding instance. Several ids share one handler method, so
 * those handlers must tell their callers apart by the view they receive.
 */
package com.zentetec.mapleleaftrip.mvp.plans.views;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zentetec.mapleleaftrip.R;

/**
 * Holds the activity from construction until unbind, as the Unbinder contract requires, so the
 * activity can release its views and listeners through the returned object.
 */
public class PlansCheckOrderActivity_ViewBinding implements Unbinder
{
    /**
     * Non-null from construction until unbind, which sets it to null and uses that null to reject
     * a second unbind.
     */
    private PlansCheckOrderActivity target;

    /**
     * Uses the window's decor view as the lookup root, so the activity's content view must already
     * be set before this runs; otherwise the required lookups below find nothing and throw.
     */
    public PlansCheckOrderActivity_ViewBinding( PlansCheckOrderActivity target )
    {
        this( target, target.getWindow().getDecorView() );
    }

    /**
     * Every lookup here is required: a missing id throws, and a view whose class doesn't match the
     * field type also throws, so layout and field types must change together. The quoted strings
     * are used only in those error messages.
     */
    public PlansCheckOrderActivity_ViewBinding( final PlansCheckOrderActivity target, View source )
    {
        this.target = target;

        target.couponIv = Utils.findRequiredViewAsType( source, R.id.coupon_iv, "field 'couponIv'", ImageView.class );
        target.couponTv = Utils.findRequiredViewAsType( source, R.id.coupon_tv, "field 'couponTv'", TextView.class );
        // Scratch variable reused for each view that needs both a field and a click listener, or
        // only a listener.
        View view;
        // Looked up as a plain View and cast separately, because the uncast view is also needed to
        // attach the listener and is kept for unbind.
        view = Utils.findRequiredView( source, R.id.tv_show_notice, "field 'tvShowNotice' and method 'showNotice'" );
        target.tvShowNotice = Utils.castView( view, R.id.tv_show_notice, "field 'tvShowNotice'", TextView.class );
        // Kept apart from the activity's field so unbind can still remove the listener after it
        // has set that field to null.
        tvShowNoticeView = view;
        // ButterKnife's debouncing listener ignores a repeated click that arrives before it
        // re-enables itself, so a quick double tap reaches the handler once. The anonymous
        // listener captures target, which is why unbind must remove it.
        view.setOnClickListener( new DebouncingOnClickListener()
        {
            @Override
            public void doClick( View v )
            {
                // Passes the clicked view to the handler.
                target.showNotice( v );
            }
        } );
        target.tv_all_cash = Utils.findRequiredViewAsType( source, R.id.tv_all_cash, "field 'tv_all_cash'", TextView.class );
        target.tvYdPriceGray = Utils.findRequiredViewAsType( source, R.id.tv_yd_price_gray, "field 'tvYdPriceGray'", TextView.class );
        target.tvYdPrice = Utils.findRequiredViewAsType( source, R.id.tv_yd_price, "field 'tvYdPrice'", TextView.class );
        target.rlYd = Utils.findRequiredViewAsType( source, R.id.rl_yd, "field 'rlYd'", RelativeLayout.class );
        target.tvVipJm = Utils.findRequiredViewAsType( source, R.id.tv_vip_jm, "field 'tvVipJm'", TextView.class );
        target.tvJs = Utils.findRequiredViewAsType( source, R.id.tv_js, "field 'tvJs'", TextView.class );
        target.tvPayMoney = Utils.findRequiredViewAsType( source, R.id.tv_pay_money, "field 'tvPayMoney'", TextView.class );
        // tv_rule, choose_coupons_ll and tv_money_details all route to onViewClicked, so that
        // method has to branch on the view's id to know which one was tapped.
        view = Utils.findRequiredView( source, R.id.tv_rule, "field 'tvRule' and method 'onViewClicked'" );
        target.tvRule = Utils.castView( view, R.id.tv_rule, "field 'tvRule'", TextView.class );
        tvRuleView = view;
        view.setOnClickListener( new DebouncingOnClickListener()
        {
            @Override
            public void doClick( View v )
            {
                target.onViewClicked( v );
            }
        } );
        target.ivCarImg = Utils.findRequiredViewAsType( source, R.id.iv_car_img, "field 'ivCarImg'", ImageView.class );
        // The field and the handler method share the name ll_yue; the handler is a method call on
        // the activity, not a use of the field.
        view = Utils.findRequiredView( source, R.id.ll_yue, "field 'll_yue' and method 'll_yue'" );
        target.ll_yue = Utils.castView( view, R.id.ll_yue, "field 'll_yue'", LinearLayout.class );
        llYueView = view;
        view.setOnClickListener( new DebouncingOnClickListener()
        {
            @Override
            public void doClick( View v )
            {
                target.ll_yue( v );
            }
        } );
        target.ll_dd = Utils.findRequiredViewAsType( source, R.id.ll_dd, "field 'll_dd'", LinearLayout.class );
        target.iv_yue = Utils.findRequiredViewAsType( source, R.id.iv_yue, "field 'iv_yue'", ImageView.class );
        target.tvXianxia = Utils.findRequiredViewAsType( source, R.id.tv_xianxia, "field 'tvXianxia'", TextView.class );
        target.llXianxia = Utils.findRequiredViewAsType( source, R.id.ll_xianxia, "field 'llXianxia'", LinearLayout.class );
        target.ivXianxia = Utils.findRequiredViewAsType( source, R.id.iv_xianxia, "field 'ivXianxia'", ImageView.class );
        // rl_xianxia and rl_zhima both forward to onClick. Each call passes its own view, so
        // onClick must check which row was tapped.
        view = Utils.findRequiredView( source, R.id.rl_xianxia, "field 'rlXianxia' and method 'onClick'" );
        target.rlXianxia = Utils.castView( view, R.id.rl_xianxia, "field 'rlXianxia'", RelativeLayout.class );
        rlXianxiaView = view;
        view.setOnClickListener( new DebouncingOnClickListener()
        {
            @Override
            public void doClick( View v )
            {
                target.onClick( v );
            }
        } );
        target.tvZhima = Utils.findRequiredViewAsType( source, R.id.tv_zhima, "field 'tvZhima'", TextView.class );
        target.llZhima = Utils.findRequiredViewAsType( source, R.id.ll_zhima, "field 'llZhima'", LinearLayout.class );
        target.ivZhima = Utils.findRequiredViewAsType( source, R.id.iv_zhima, "field 'ivZhima'", ImageView.class );
        view = Utils.findRequiredView( source, R.id.rl_zhima, "field 'rlZhima' and method 'onClick'" );
        target.rlZhima = Utils.castView( view, R.id.rl_zhima, "field 'rlZhima'", RelativeLayout.class );
        rlZhimaView = view;
        view.setOnClickListener( new DebouncingOnClickListener()
        {
            @Override
            public void doClick( View v )
            {
                target.onClick( v );
            }
        } );
        // The rows from here to serviceRecycler are only assigned to fields and get no listener,
        // so the activity reads or fills them but takes no taps through this binding.
        target.rlZw = Utils.findRequiredViewAsType( source, R.id.rl_zw, "field 'rlZw'", RelativeLayout.class );
        target.tvCarname = Utils.findRequiredViewAsType( source, R.id.tv_carname, "field 'tvCarname'", TextView.class );
        target.tvLabel1 = Utils.findRequiredViewAsType( source, R.id.tv_label1, "field 'tvLabel1'", TextView.class );
        target.tvLabel2 = Utils.findRequiredViewAsType( source, R.id.tv_label2, "field 'tvLabel2'", TextView.class );
        target.tvLabel3 = Utils.findRequiredViewAsType( source, R.id.tv_label3, "field 'tvLabel3'", TextView.class );
        target.tvGetCarDate = Utils.findRequiredViewAsType( source, R.id.tv_get_car_date, "field 'tvGetCarDate'", TextView.class );
        target.tvGetCarWeek = Utils.findRequiredViewAsType( source, R.id.tv_get_car_week, "field 'tvGetCarWeek'", TextView.class );
        target.tvGetCarTime = Utils.findRequiredViewAsType( source, R.id.tv_get_car_time, "field 'tvGetCarTime'", TextView.class );
        target.tvBackCarDate = Utils.findRequiredViewAsType( source, R.id.tv_back_car_date, "field 'tvBackCarDate'", TextView.class );
        target.tvBackCarWeek = Utils.findRequiredViewAsType( source, R.id.tv_back_car_week, "field 'tvBackCarWeek'", TextView.class );
        target.tvBackCarTime = Utils.findRequiredViewAsType( source, R.id.tv_back_car_time, "field 'tvBackCarTime'", TextView.class );
        target.tvGetAddress = Utils.findRequiredViewAsType( source, R.id.tv_get_address, "field 'tvGetAddress'", TextView.class );
        target.ivBackRightArrow = Utils.findRequiredViewAsType( source, R.id.iv_back_right_arrow, "field 'ivBackRightArrow'", ImageView.class );
        target.tvBackAddress = Utils.findRequiredViewAsType( source, R.id.tv_back_address, "field 'tvBackAddress'", TextView.class );
        target.tvCarPriceGray = Utils.findRequiredViewAsType( source, R.id.tv_car_price_gray, "field 'tvCarPriceGray'", TextView.class );
        target.tvCarPriceGray1 = Utils.findRequiredViewAsType( source, R.id.tv_car_price_gray1, "field 'tvCarPriceGray1'", TextView.class );
        target.tvCarPrice = Utils.findRequiredViewAsType( source, R.id.tv_car_price, "field 'tvCarPrice'", TextView.class );
        target.ll_all = Utils.findRequiredViewAsType( source, R.id.ll_all, "field 'll_all'", LinearLayout.class );
        target.tvNoworryPriceGray = Utils.findRequiredViewAsType( source, R.id.tv_noworry_price_gray, "field 'tvNoworryPriceGray'", TextView.class );
        target.tvNoworryPrice = Utils.findRequiredViewAsType( source, R.id.tv_noworry_price, "field 'tvNoworryPrice'", TextView.class );
        target.tvNightServiceGray = Utils.findRequiredViewAsType( source, R.id.tv_night_service_gray, "field 'tvNightServiceGray'", TextView.class );
        target.tvNightService = Utils.findRequiredViewAsType( source, R.id.tv_night_service, "field 'tvNightService'", TextView.class );
        target.tvCharge = Utils.findRequiredViewAsType( source, R.id.tv_charge, "field 'tvCharge'", TextView.class );
        target.tvClyajinLabel = Utils.findRequiredViewAsType( source, R.id.tv_clyajin_label, "field 'tvClyajinLabel'", TextView.class );
        target.tvCash = Utils.findRequiredViewAsType( source, R.id.tv_cash, "field 'tvCash'", TextView.class );
        target.tvWzyajinLabel = Utils.findRequiredViewAsType( source, R.id.tv_wzyajin_label, "field 'tvWzyajinLabel'", TextView.class );
        target.tvTravelWrong = Utils.findRequiredViewAsType( source, R.id.tv_travel_wrong, "field 'tvTravelWrong'", TextView.class );
        target.tvGetBackServicePrice = Utils.findRequiredViewAsType( source, R.id.tv_get_back_service_price, "field 'tvGetBackServicePrice'", TextView.class );
        target.tvDay = Utils.findRequiredViewAsType( source, R.id.tv_day, "field 'tvDay'", TextView.class );
        target.rlBg = Utils.findRequiredViewAsType( source, R.id.rl_bg, "field 'rlBg'", RelativeLayout.class );
        target.etInvitationEmployees = Utils.findRequiredViewAsType( source, R.id.et_invitation_employees, "field 'etInvitationEmployees'", EditText.class );
        // The field name differs from the layout id (recycler_service). Renaming either one means
        // updating this line, or the required lookup throws at startup.
        target.serviceRecycler = Utils.findRequiredViewAsType( source, R.id.recycler_service, "field 'serviceRecycler'", RecyclerView.class );
        // Views from here down get a handler but no field on the activity, so the private
        // reference saved just below is their only hold, and unbind uses it.
        view = Utils.findRequiredView( source, R.id.btn_back, "method 'back'" );
        btnBackView = view;
        view.setOnClickListener( new DebouncingOnClickListener()
        {
            @Override
            public void doClick( View v )
            {
                target.back( v );
            }
        } );
        view = Utils.findRequiredView( source, R.id.rl_to_pay, "method 'toPay'" );
        rlToPayView = view;
        view.setOnClickListener( new DebouncingOnClickListener()
        {
            @Override
            public void doClick( View v )
            {
                target.toPay( v );
            }
        } );
        // tv_get_map and tv_back_map both call toMap, so toMap has to use the passed view to
        // choose between the pickup address and the return address.
        view = Utils.findRequiredView( source, R.id.tv_get_map, "method 'toMap'" );
        tvGetMapView = view;
        view.setOnClickListener( new DebouncingOnClickListener()
        {
            @Override
            public void doClick( View v )
            {
                target.toMap( v );
            }
        } );
        view = Utils.findRequiredView( source, R.id.tv_back_map, "method 'toMap'" );
        tvBackMapView = view;
        view.setOnClickListener( new DebouncingOnClickListener()
        {
            @Override
            public void doClick( View v )
            {
                target.toMap( v );
            }
        } );
        view = Utils.findRequiredView( source, R.id.choose_coupons_ll, "method 'onViewClicked'" );
        chooseCouponsLlView = view;
        view.setOnClickListener( new DebouncingOnClickListener()
        {
            @Override
            public void doClick( View v )
            {
                target.onViewClicked( v );
            }
        } );
        view = Utils.findRequiredView( source, R.id.tv_money_details, "method 'onViewClicked'" );
        tvMoneyDetailsView = view;
        view.setOnClickListener( new DebouncingOnClickListener()
        {
            @Override
            public void doClick( View v )
            {
                target.onViewClicked( v );
            }
        } );
    }

    /**
     * Must be called at most once, normally when the activity's views go away. Afterwards every
     * bound field on the activity reads null, so code that runs later must not touch them.
     */
    @Override
    public void unbind()
    {
        PlansCheckOrderActivity target = this.target;
        // A second call finds target already null and throws instead of silently doing nothing.
        if( target == null )
            throw new IllegalStateException( "Bindings already cleared." );
        // Cleared first, so the binding counts as spent from this point on.
        this.target = null;

        // Nulling each field drops the activity's references to the view tree. The list must match
        // the fields assigned in the constructor, or a view stays referenced after unbind.
        target.couponIv = null;
        target.couponTv = null;
        target.tvShowNotice = null;
        target.tv_all_cash = null;
        target.tvYdPriceGray = null;
        target.tvYdPrice = null;
        target.rlYd = null;
        target.tvVipJm = null;
        target.tvJs = null;
        target.tvPayMoney = null;
        target.tvRule = null;
        target.ivCarImg = null;
        target.ll_yue = null;
        target.ll_dd = null;
        target.iv_yue = null;
        target.tvXianxia = null;
        target.llXianxia = null;
        target.ivXianxia = null;
        target.rlXianxia = null;
        target.tvZhima = null;
        target.llZhima = null;
        target.ivZhima = null;
        target.rlZhima = null;
        target.rlZw = null;
        target.tvCarname = null;
        target.tvLabel1 = null;
        target.tvLabel2 = null;
        target.tvLabel3 = null;
        target.tvGetCarDate = null;
        target.tvGetCarWeek = null;
        target.tvGetCarTime = null;
        target.tvBackCarDate = null;
        target.tvBackCarWeek = null;
        target.tvBackCarTime = null;
        target.tvGetAddress = null;
        target.ivBackRightArrow = null;
        target.tvBackAddress = null;
        target.tvCarPriceGray = null;
        target.tvCarPriceGray1 = null;
        target.tvCarPrice = null;
        target.ll_all = null;
        target.tvNoworryPriceGray = null;
        target.tvNoworryPrice = null;
        target.tvNightServiceGray = null;
        target.tvNightService = null;
        target.tvCharge = null;
        target.tvClyajinLabel = null;
        target.tvCash = null;
        target.tvWzyajinLabel = null;
        target.tvTravelWrong = null;
        target.tvGetBackServicePrice = null;
        target.tvDay = null;
        target.rlBg = null;
        target.etInvitationEmployees = null;
        target.serviceRecycler = null;

        // Removing each listener breaks the link from the view to the anonymous listener, and
        // through it to the activity. Each saved view is non-null here because the constructor
        // either assigned it or threw.
        tvShowNoticeView.setOnClickListener( null );
        tvShowNoticeView = null;
        tvRuleView.setOnClickListener( null );
        tvRuleView = null;
        llYueView.setOnClickListener( null );
        llYueView = null;
        rlXianxiaView.setOnClickListener( null );
        rlXianxiaView = null;
        rlZhimaView.setOnClickListener( null );
        rlZhimaView = null;
        btnBackView.setOnClickListener( null );
        btnBackView = null;
        rlToPayView.setOnClickListener( null );
        rlToPayView = null;
        tvGetMapView.setOnClickListener( null );
        tvGetMapView = null;
        tvBackMapView.setOnClickListener( null );
        tvBackMapView = null;
        chooseCouponsLlView.setOnClickListener( null );
        chooseCouponsLlView = null;
        tvMoneyDetailsView.setOnClickListener( null );
        tvMoneyDetailsView = null;
    }

    /**
     * One saved view per clickable id, eleven in all, assigned in the constructor and cleared in
     * unbind. Adding a clicked view means adding a field here, an assignment above and both
     * clearing steps in unbind.
     */
    private View tvShowNoticeView;
    private View tvRuleView;
    private View llYueView;
    private View rlXianxiaView;
    private View rlZhimaView;
    private View btnBackView;
    private View rlToPayView;
    private View tvGetMapView;
    private View tvBackMapView;
    private View chooseCouponsLlView;
    private View tvMoneyDetailsView;
}
