/*
 * Connects a ProductDetailDialogBsj to the views in its layout and to its click handlers, then
 * undoes that connection on request. The constructor resolves each resource id under a root view,
 * checks that the view exists and, for typed fields, that it has the expected class, and stores it
 * in a field of the dialog. Seventeen clickable views also get a debounced listener that forwards
 * to a handler on the dialog, and are kept in private fields. unbind nulls the dialog's view
 * fields, detaches those seventeen listeners and drops the retained views. Construction must come
 * before unbind, and unbind may run only once, because a second call throws.
 */
package com.zentetec.mapleleaftrip.views;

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

public class ProductDetailDialogBsj_ViewBinding implements Unbinder {
    /**
     * The dialog being bound. It stays non-null from construction until unbind, and unbind uses
     * null here to mean the bindings are already cleared.
     */
    private ProductDetailDialogBsj target;
    /**
     * This field and the sixteen below it each hold a view that got a click listener in the
     * constructor. unbind needs them to remove those listeners, because the dialog's own fields
     * for these views are nulled before that step.
     */
    private View btnCommitView;
    private View rlNoticeView;
    private View rlConfigureView;
    private View rlEvaluateView;
    private View llMoreConfigureView;
    private View llMoreView;
    private View ivCloseView;
    private View ivClose2View;
    private View rlNoticeTopView;
    private View rlConfigureTopView;
    private View rlEvaluateTopView;
    private View ivCollectionView;
    private View ivCollection2View;
    private View ivFx2View;
    private View ivFxView;
    private View rlCharacteristicView;
    private View rlCharacteristicTopView;

    /**
     * Uses the decor view of the dialog's window as the root, so every lookup searches the whole
     * window content. The content view must already be set when this runs, otherwise the required
     * lookups find nothing and construction fails.
     */
    public ProductDetailDialogBsj_ViewBinding(ProductDetailDialogBsj target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each required lookup fails with an IllegalStateException if the id is absent under source or
     * the view has the wrong class. The quoted description in each call names the field and, where
     * one applies, the handler method, and it is only used to build that error message. No field
     * is left unset: all the lookups run in sequence, or construction stops at the first failure.
     */
    public ProductDetailDialogBsj_ViewBinding(final ProductDetailDialogBsj target, View source) {
        this.target = target;

        // Plain bindings like this only assign the found view to the dialog. No listener is
        // attached and nothing is retained here, so unbind only has to null the dialog's field.
        target.iv_fy_app = Utils.findRequiredViewAsType(source, R.id.iv_fy_app, "field 'iv_fy_app'", ImageView.class);
        target.iv_fy_xcx = Utils.findRequiredViewAsType(source, R.id.iv_fy_xcx, "field 'iv_fy_xcx'", ImageView.class);
        target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
        target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
        // FlowLayout is not imported, so it resolves to a type in this same views package. The
        // layout under this id must be that class or a subclass for the cast to succeed.
        target.flowLayout = Utils.findRequiredViewAsType(source, R.id.flowLayout, "field 'flowLayout'", FlowLayout.class);
        target.tv_label1 = Utils.findRequiredViewAsType(source, R.id.tv_label1, "field 'tv_label1'", TextView.class);
        target.tv_label2 = Utils.findRequiredViewAsType(source, R.id.tv_label2, "field 'tv_label2'", TextView.class);
        target.tv_label3 = Utils.findRequiredViewAsType(source, R.id.tv_label3, "field 'tv_label3'", TextView.class);
        target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
        target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
        target.iv_car_image = Utils.findRequiredViewAsType(source, R.id.iv_car_image, "field 'iv_car_image'", ImageView.class);
        // One local variable is reused for every clickable view. For each one it holds the untyped
        // View long enough to cast it into the dialog's field, keep it in a private field and
        // attach its listener.
        View view;
        // Clickable views are looked up untyped first and then cast in a separate step. The
        // untyped reference is what gets stored for unbind and receives the listener, while the
        // cast copy goes to the dialog.
        view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onPriceCalendarViewClicked'");
        target.btnCommit = Utils.castView(view, R.id.btn_commit, "field 'btnCommit'", TextView.class);
        btnCommitView = view;
        // ButterKnife's debouncing listener runs doClick for the first click. It ignores further
        // clicks on any debounced view until it re-enables itself on the main thread, so a double
        // tap on the commit control triggers the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The clicked view is passed along because onPriceCalendarViewClicked is shared
                // with llMoreConfigure and llMore. The handler has to tell these three apart, for
                // example by the view's id.
                target.onPriceCalendarViewClicked(v);
            }
        });
        target.ivCarTop1 = Utils.findRequiredViewAsType(source, R.id.iv_car_top_1, "field 'ivCarTop1'", ImageView.class);
        target.tvCarName11 = Utils.findRequiredViewAsType(source, R.id.tv_car_name_1_1, "field 'tvCarName11'", TextView.class);
        target.tvCarName12 = Utils.findRequiredViewAsType(source, R.id.tv_car_name_1_2, "field 'tvCarName12'", TextView.class);
        target.tvLabel11 = Utils.findRequiredViewAsType(source, R.id.tv_label_1_1, "field 'tvLabel11'", TextView.class);
        target.tvLabel12 = Utils.findRequiredViewAsType(source, R.id.tv_label_1_2, "field 'tvLabel12'", TextView.class);
        target.tvLabel13 = Utils.findRequiredViewAsType(source, R.id.tv_label_1_3, "field 'tvLabel13'", TextView.class);
        target.llTitle1 = Utils.findRequiredViewAsType(source, R.id.ll_title_1, "field 'llTitle1'", LinearLayout.class);
        target.ivCar = Utils.findRequiredViewAsType(source, R.id.iv_car, "field 'ivCar'", ImageView.class);
        target.ivCarTop2 = Utils.findRequiredViewAsType(source, R.id.iv_car_top_2, "field 'ivCarTop2'", ImageView.class);
        target.tvCarName22 = Utils.findRequiredViewAsType(source, R.id.tv_car_name_2_2, "field 'tvCarName22'", TextView.class);
        target.tvLabel21 = Utils.findRequiredViewAsType(source, R.id.tv_label_2_1, "field 'tvLabel21'", TextView.class);
        target.tvLabel22 = Utils.findRequiredViewAsType(source, R.id.tv_label_2_2, "field 'tvLabel22'", TextView.class);
        target.tvLabel23 = Utils.findRequiredViewAsType(source, R.id.tv_label_2_3, "field 'tvLabel23'", TextView.class);
        target.llTitle2 = Utils.findRequiredViewAsType(source, R.id.ll_title_2, "field 'llTitle2'", LinearLayout.class);
        // Views bound with findRequiredView and no class argument are stored as plain View. The
        // only check made is that the id exists.
        target.viewTitle2Bot = Utils.findRequiredView(source, R.id.view_title_2_bot, "field 'viewTitle2Bot'");
        target.llTopBg = Utils.findRequiredViewAsType(source, R.id.ll_top_bg, "field 'llTopBg'", LinearLayout.class);
        target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
        target.viewTabTop = Utils.findRequiredView(source, R.id.view_tab_top, "field 'viewTabTop'");
        target.tvNotice = Utils.findRequiredViewAsType(source, R.id.tv_notice, "field 'tvNotice'", TextView.class);
        target.viewNotice = Utils.findRequiredView(source, R.id.view_notice, "field 'viewNotice'");
        // The notice, configure, evaluate and characteristic tab rows all forward to
        // onTabViewClicked, and so do their Top copies further down, which makes six callers in
        // all. Passing v is the only way the handler can tell which of the six was tapped.
        view = Utils.findRequiredView(source, R.id.rl_notice, "field 'rlNotice' and method 'onTabViewClicked'");
        target.rlNotice = Utils.castView(view, R.id.rl_notice, "field 'rlNotice'", RelativeLayout.class);
        rlNoticeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onTabViewClicked(v);
            }
        });
        // The pattern repeats for each tab: a text view, an indicator view and a clickable
        // RelativeLayout. Each row is retained in its own private field so unbind can clear its
        // listener.
        target.tvConfigure = Utils.findRequiredViewAsType(source, R.id.tv_configure, "field 'tvConfigure'", TextView.class);
        target.viewConfigure = Utils.findRequiredView(source, R.id.view_configure, "field 'viewConfigure'");
        view = Utils.findRequiredView(source, R.id.rl_configure, "field 'rlConfigure' and method 'onTabViewClicked'");
        target.rlConfigure = Utils.castView(view, R.id.rl_configure, "field 'rlConfigure'", RelativeLayout.class);
        rlConfigureView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onTabViewClicked(v);
            }
        });
        target.tvEvaluate = Utils.findRequiredViewAsType(source, R.id.tv_evaluate, "field 'tvEvaluate'", TextView.class);
        target.viewEvaluate = Utils.findRequiredView(source, R.id.view_evaluate, "field 'viewEvaluate'");
        view = Utils.findRequiredView(source, R.id.rl_evaluate, "field 'rlEvaluate' and method 'onTabViewClicked'");
        target.rlEvaluate = Utils.castView(view, R.id.rl_evaluate, "field 'rlEvaluate'", RelativeLayout.class);
        rlEvaluateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onTabViewClicked(v);
            }
        });
        target.llTab = Utils.findRequiredViewAsType(source, R.id.ll_tab, "field 'llTab'", LinearLayout.class);
        target.viewTabBot = Utils.findRequiredView(source, R.id.view_tab_bot, "field 'viewTabBot'");
        // The list text views and the RecyclerViews below are bound without listeners. Adapters
        // and layout managers are left for the dialog to set after binding.
        target.tvNoticeList = Utils.findRequiredViewAsType(source, R.id.tv_notice_list, "field 'tvNoticeList'", TextView.class);
        target.tvItem1 = Utils.findRequiredViewAsType(source, R.id.tv_item_1, "field 'tvItem1'", TextView.class);
        target.tvItem3 = Utils.findRequiredViewAsType(source, R.id.tv_item_3, "field 'tvItem3'", TextView.class);
        target.rvCancel = Utils.findRequiredViewAsType(source, R.id.rv_cancel, "field 'rvCancel'", RecyclerView.class);
        target.tvXxzf = Utils.findRequiredViewAsType(source, R.id.tv_xxzf, "field 'tvXxzf'", TextView.class);
        target.rvOffline = Utils.findRequiredViewAsType(source, R.id.rv_offline, "field 'rvOffline'", RecyclerView.class);
        target.tvZmmy = Utils.findRequiredViewAsType(source, R.id.tv_zmmy, "field 'tvZmmy'", TextView.class);
        target.tvZmmy2 = Utils.findRequiredViewAsType(source, R.id.tv_zmmy_2, "field 'tvZmmy2'", TextView.class);
        target.rvZmmy = Utils.findRequiredViewAsType(source, R.id.rv_zmmy, "field 'rvZmmy'", RecyclerView.class);
        target.tvConfigureList = Utils.findRequiredViewAsType(source, R.id.tv_configure_list, "field 'tvConfigureList'", TextView.class);
        // The configuration value fields use the capitalised names of their resource ids as they
        // stand. Each is required to be a TextView.
        target.VariableBox = Utils.findRequiredViewAsType(source, R.id.VariableBox, "field 'VariableBox'", TextView.class);
        target.Gasoline = Utils.findRequiredViewAsType(source, R.id.Gasoline, "field 'Gasoline'", TextView.class);
        target.SafetyBag = Utils.findRequiredViewAsType(source, R.id.SafetyBag, "field 'SafetyBag'", TextView.class);
        target.OutputVolume = Utils.findRequiredViewAsType(source, R.id.OutputVolume, "field 'OutputVolume'", TextView.class);
        target.SeatNumber = Utils.findRequiredViewAsType(source, R.id.SeatNumber, "field 'SeatNumber'", TextView.class);
        target.OneHundred = Utils.findRequiredViewAsType(source, R.id.OneHundred, "field 'OneHundred'", TextView.class);
        target.Inlet = Utils.findRequiredViewAsType(source, R.id.Inlet, "field 'Inlet'", TextView.class);
        target.Radar = Utils.findRequiredViewAsType(source, R.id.Radar, "field 'Radar'", TextView.class);
        target.GasolineVolume = Utils.findRequiredViewAsType(source, R.id.GasolineVolume, "field 'GasolineVolume'", TextView.class);
        target.llAirfiltration = Utils.findRequiredViewAsType(source, R.id.ll_airfiltration, "field 'llAirfiltration'", LinearLayout.class);
        target.viewAirfiltration = Utils.findRequiredView(source, R.id.view_airfiltration, "field 'viewAirfiltration'");
        target.llRadar = Utils.findRequiredViewAsType(source, R.id.ll_radar, "field 'llRadar'", LinearLayout.class);
        target.llConfigure = Utils.findRequiredViewAsType(source, R.id.ll_configure, "field 'llConfigure'", LinearLayout.class);
        target.ivMoreConfigure = Utils.findRequiredViewAsType(source, R.id.iv_more_configure, "field 'ivMoreConfigure'", ImageView.class);
        // Although this row is bound to the configuration list, it forwards to
        // onPriceCalendarViewClicked, the same handler as btnCommit and llMore. That handler must
        // therefore branch on the view it receives.
        view = Utils.findRequiredView(source, R.id.ll_more_configure, "field 'llMoreConfigure' and method 'onPriceCalendarViewClicked'");
        target.llMoreConfigure = Utils.castView(view, R.id.ll_more_configure, "field 'llMoreConfigure'", LinearLayout.class);
        llMoreConfigureView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onPriceCalendarViewClicked(v);
            }
        });
        target.tvEvaluateList = Utils.findRequiredViewAsType(source, R.id.tv_evaluate_list, "field 'tvEvaluateList'", TextView.class);
        target.lvList = Utils.findRequiredViewAsType(source, R.id.lv_list, "field 'lvList'", RecyclerView.class);
        target.tvMore = Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'tvMore'", TextView.class);
        target.ivMore = Utils.findRequiredViewAsType(source, R.id.iv_more, "field 'ivMore'", ImageView.class);
        // This is the third and last caller of onPriceCalendarViewClicked. Removing this binding
        // leaves two callers, and the handler must still match the id here if it is kept.
        view = Utils.findRequiredView(source, R.id.ll_more, "field 'llMore' and method 'onPriceCalendarViewClicked'");
        target.llMore = Utils.castView(view, R.id.ll_more, "field 'llMore'", LinearLayout.class);
        llMoreView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onPriceCalendarViewClicked(v);
            }
        });
        target.llDetailDialogWhiteMain = Utils.findRequiredViewAsType(source, R.id.ll_detail_dialog_white_main, "field 'llDetailDialogWhiteMain'", LinearLayout.class);
        // ReboundScrollViewBsj is also resolved from this package. The scrollView id must be
        // declared with that class, or the cast fails at construction.
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ReboundScrollViewBsj.class);
        // This close control is cast to RelativeLayout, so the layout must declare a
        // RelativeLayout or a subclass under iv_close_2. Its listener calls onDestroy without an
        // argument, so the dialog cannot tell it apart from ivClose below.
        view = Utils.findRequiredView(source, R.id.iv_close_2, "field 'ivClose2' and method 'onDestroy'");
        target.ivClose2 = Utils.castView(view, R.id.iv_close_2, "field 'ivClose2'", RelativeLayout.class);
        ivClose2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onDestroy();
            }
        });
        target.rlTopTitle2 = Utils.findRequiredViewAsType(source, R.id.rl_top_title_2, "field 'rlTopTitle2'", RelativeLayout.class);
        // This is the second of the two close controls, and both end in the same no-argument
        // onDestroy call. Either one can be removed from the layout only together with its binding
        // here, because the lookup is required.
        view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onDestroy'");
        target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", RelativeLayout.class);
        ivCloseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onDestroy();
            }
        });
        target.rlTopTitle1 = Utils.findRequiredViewAsType(source, R.id.rl_top_title_1, "field 'rlTopTitle1'", RelativeLayout.class);
        target.ivCarTop3 = Utils.findRequiredViewAsType(source, R.id.iv_car_top_3, "field 'ivCarTop3'", ImageView.class);
        target.tvCarName32 = Utils.findRequiredViewAsType(source, R.id.tv_car_name_3_2, "field 'tvCarName32'", TextView.class);
        target.tvLabel31 = Utils.findRequiredViewAsType(source, R.id.tv_label_3_1, "field 'tvLabel31'", TextView.class);
        target.tvLabel32 = Utils.findRequiredViewAsType(source, R.id.tv_label_3_2, "field 'tvLabel32'", TextView.class);
        target.tvLabel33 = Utils.findRequiredViewAsType(source, R.id.tv_label_3_3, "field 'tvLabel33'", TextView.class);
        target.llTitle3 = Utils.findRequiredViewAsType(source, R.id.ll_title_3, "field 'llTitle3'", LinearLayout.class);
        target.tvNoticeTop = Utils.findRequiredViewAsType(source, R.id.tv_notice_top, "field 'tvNoticeTop'", TextView.class);
        target.viewNoticeTop = Utils.findRequiredView(source, R.id.view_notice_top, "field 'viewNoticeTop'");
        // The Top set repeats the tab rows under separate ids: notice, configure and evaluate
        // here, and characteristic at the end. Both sets feed the same onTabViewClicked, so that
        // handler has to handle all six ids.
        view = Utils.findRequiredView(source, R.id.rl_notice_top, "field 'rlNoticeTop' and method 'onTabViewClicked'");
        target.rlNoticeTop = Utils.castView(view, R.id.rl_notice_top, "field 'rlNoticeTop'", RelativeLayout.class);
        rlNoticeTopView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onTabViewClicked(v);
            }
        });
        target.tvConfigureTop = Utils.findRequiredViewAsType(source, R.id.tv_configure_top, "field 'tvConfigureTop'", TextView.class);
        target.viewConfigureTop = Utils.findRequiredView(source, R.id.view_configure_top, "field 'viewConfigureTop'");
        view = Utils.findRequiredView(source, R.id.rl_configure_top, "field 'rlConfigureTop' and method 'onTabViewClicked'");
        target.rlConfigureTop = Utils.castView(view, R.id.rl_configure_top, "field 'rlConfigureTop'", RelativeLayout.class);
        rlConfigureTopView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onTabViewClicked(v);
            }
        });
        target.tvEvaluateTop = Utils.findRequiredViewAsType(source, R.id.tv_evaluate_top, "field 'tvEvaluateTop'", TextView.class);
        target.viewEvaluateTop = Utils.findRequiredView(source, R.id.view_evaluate_top, "field 'viewEvaluateTop'");
        view = Utils.findRequiredView(source, R.id.rl_evaluate_top, "field 'rlEvaluateTop' and method 'onTabViewClicked'");
        target.rlEvaluateTop = Utils.castView(view, R.id.rl_evaluate_top, "field 'rlEvaluateTop'", RelativeLayout.class);
        rlEvaluateTopView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onTabViewClicked(v);
            }
        });
        // These container and header views are bound without listeners. The dialog reads them only
        // through its own fields, which unbind nulls.
        target.viewTabBot2 = Utils.findRequiredView(source, R.id.view_tab_bot_2, "field 'viewTabBot2'");
        target.llTabTop = Utils.findRequiredViewAsType(source, R.id.ll_tab_top, "field 'llTabTop'", LinearLayout.class);
        target.llTopTitle1 = Utils.findRequiredViewAsType(source, R.id.ll_top_title_1, "field 'llTopTitle1'", LinearLayout.class);
        target.rlTopTitle = Utils.findRequiredViewAsType(source, R.id.rl_top_title, "field 'rlTopTitle'", RelativeLayout.class);
        target.rlPopup = Utils.findRequiredViewAsType(source, R.id.rl_popup, "field 'rlPopup'", RelativeLayout.class);
        // Both collection icons call onCollection with no view argument. A tap on either one has
        // the same effect, and the handler cannot know which icon was used.
        view = Utils.findRequiredView(source, R.id.iv_collection, "field 'ivCollection' and method 'onCollection'");
        target.ivCollection = Utils.castView(view, R.id.iv_collection, "field 'ivCollection'", ImageView.class);
        ivCollectionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCollection();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_collection_2, "field 'ivCollection2' and method 'onCollection'");
        target.ivCollection2 = Utils.castView(view, R.id.iv_collection_2, "field 'ivCollection2'", ImageView.class);
        ivCollection2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCollection();
            }
        });
        // The two iv_fx icons likewise share onFx with no argument. Their dialog fields keep the
        // underscored names, while the retained copies are ivFx2View and ivFxView.
        view = Utils.findRequiredView(source, R.id.iv_fx_2, "field 'iv_fx_2' and method 'onFx'");
        target.iv_fx_2 = Utils.castView(view, R.id.iv_fx_2, "field 'iv_fx_2'", ImageView.class);
        ivFx2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onFx();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_fx, "field 'iv_fx' and method 'onFx'");
        target.iv_fx = Utils.castView(view, R.id.iv_fx, "field 'iv_fx'", ImageView.class);
        ivFxView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onFx();
            }
        });
        // The remaining plain bindings cover the price text, the bottom spacer views and the
        // notice and configure list containers. None of them gets a listener.
        target.tvMinimumPrice = Utils.findRequiredViewAsType(source, R.id.tv_minimum_price, "field 'tvMinimumPrice'", TextView.class);
        target.viewBotH1 = Utils.findRequiredView(source, R.id.view_bot_h1, "field 'viewBotH1'");
        target.viewBotH2 = Utils.findRequiredView(source, R.id.view_bot_h2, "field 'viewBotH2'");
        target.llNoticeList = Utils.findRequiredViewAsType(source, R.id.ll_notice_list, "field 'llNoticeList'", LinearLayout.class);
        target.llConfigureList = Utils.findRequiredViewAsType(source, R.id.ll_configure_list, "field 'llConfigureList'", LinearLayout.class);
        target.tvCharacteristic = Utils.findRequiredViewAsType(source, R.id.tv_characteristic, "field 'tvCharacteristic'", TextView.class);
        target.viewCharacteristic = Utils.findRequiredView(source, R.id.view_characteristic, "field 'viewCharacteristic'");
        // The characteristic tab row joins the other tab rows on onTabViewClicked. Like them, it
        // is retained so its listener can be removed in unbind.
        view = Utils.findRequiredView(source, R.id.rl_characteristic, "field 'rlCharacteristic' and method 'onTabViewClicked'");
        target.rlCharacteristic = Utils.castView(view, R.id.rl_characteristic, "field 'rlCharacteristic'", RelativeLayout.class);
        rlCharacteristicView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onTabViewClicked(v);
            }
        });
        target.tvCharacteristicList = Utils.findRequiredViewAsType(source, R.id.tv_characteristic_list, "field 'tvCharacteristicList'", TextView.class);
        target.ivCharacteristicList = Utils.findRequiredViewAsType(source, R.id.iv_characteristic_list, "field 'ivCharacteristicList'", ImageView.class);
        target.llCharacteristicList = Utils.findRequiredViewAsType(source, R.id.ll_characteristic_list, "field 'llCharacteristicList'", LinearLayout.class);
        target.tvCharacteristicTop = Utils.findRequiredViewAsType(source, R.id.tv_characteristic_top, "field 'tvCharacteristicTop'", TextView.class);
        target.viewCharacteristicTop = Utils.findRequiredView(source, R.id.view_characteristic_top, "field 'viewCharacteristicTop'");
        // This is the last clickable binding, and its listener is also cleared last in unbind. A
        // new clickable view needs a retained field, a listener here and a matching pair of lines
        // in unbind.
        view = Utils.findRequiredView(source, R.id.rl_characteristic_top, "field 'rlCharacteristicTop' and method 'onTabViewClicked'");
        target.rlCharacteristicTop = Utils.castView(view, R.id.rl_characteristic_top, "field 'rlCharacteristicTop'", RelativeLayout.class);
        rlCharacteristicTopView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onTabViewClicked(v);
            }
        });
    }

    /**
     * unbind releases everything the constructor set up: the target reference, every dialog view
     * field and every listener. It may run once per binding object.
     */
    @Override
    public void unbind() {
        ProductDetailDialogBsj target = this.target;
        // A second call, or any call after a failed first attempt, stops here. This means the
        // retained fields, which are already null by then, are never dereferenced again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before anything else, so the binding counts as cleared even if a
        // later step fails.
        this.target = null;

        // Nulling the dialog's fields stops it from holding the view hierarchy after unbinding.
        // Any dialog code that reads these fields afterwards sees null.
        target.iv_fy_app = null;
        target.iv_fy_xcx = null;
        target.tv_date = null;
        target.tv_money = null;
        target.flowLayout = null;
        target.tv_label1 = null;
        target.tv_label2 = null;
        target.tv_label3 = null;
        target.tv_name = null;
        target.tv_address = null;
        target.iv_car_image = null;
        target.btnCommit = null;
        target.ivCarTop1 = null;
        target.tvCarName11 = null;
        target.tvCarName12 = null;
        target.tvLabel11 = null;
        target.tvLabel12 = null;
        target.tvLabel13 = null;
        target.llTitle1 = null;
        target.ivCar = null;
        target.ivCarTop2 = null;
        target.tvCarName22 = null;
        target.tvLabel21 = null;
        target.tvLabel22 = null;
        target.tvLabel23 = null;
        target.llTitle2 = null;
        target.viewTitle2Bot = null;
        target.llTopBg = null;
        target.ll = null;
        target.viewTabTop = null;
        target.tvNotice = null;
        target.viewNotice = null;
        target.rlNotice = null;
        target.tvConfigure = null;
        target.viewConfigure = null;
        target.rlConfigure = null;
        target.tvEvaluate = null;
        target.viewEvaluate = null;
        target.rlEvaluate = null;
        target.llTab = null;
        target.viewTabBot = null;
        target.tvNoticeList = null;
        target.tvItem1 = null;
        target.tvItem3 = null;
        target.rvCancel = null;
        target.tvXxzf = null;
        target.rvOffline = null;
        target.tvZmmy = null;
        target.tvZmmy2 = null;
        target.rvZmmy = null;
        target.tvConfigureList = null;
        target.VariableBox = null;
        target.Gasoline = null;
        target.SafetyBag = null;
        target.OutputVolume = null;
        target.SeatNumber = null;
        target.OneHundred = null;
        target.Inlet = null;
        target.Radar = null;
        target.GasolineVolume = null;
        target.llAirfiltration = null;
        target.viewAirfiltration = null;
        target.llRadar = null;
        target.llConfigure = null;
        target.ivMoreConfigure = null;
        target.llMoreConfigure = null;
        target.tvEvaluateList = null;
        target.lvList = null;
        target.tvMore = null;
        target.ivMore = null;
        target.llMore = null;
        target.llDetailDialogWhiteMain = null;
        target.scrollView = null;
        target.ivClose2 = null;
        target.rlTopTitle2 = null;
        target.ivClose = null;
        target.rlTopTitle1 = null;
        target.ivCarTop3 = null;
        target.tvCarName32 = null;
        target.tvLabel31 = null;
        target.tvLabel32 = null;
        target.tvLabel33 = null;
        target.llTitle3 = null;
        target.tvNoticeTop = null;
        target.viewNoticeTop = null;
        target.rlNoticeTop = null;
        target.tvConfigureTop = null;
        target.viewConfigureTop = null;
        target.rlConfigureTop = null;
        target.tvEvaluateTop = null;
        target.viewEvaluateTop = null;
        target.rlEvaluateTop = null;
        target.viewTabBot2 = null;
        target.llTabTop = null;
        target.llTopTitle1 = null;
        target.rlTopTitle = null;
        target.rlPopup = null;
        target.ivCollection = null;
        target.ivCollection2 = null;
        target.iv_fx_2 = null;
        target.iv_fx = null;
        target.tvMinimumPrice = null;
        target.viewBotH1 = null;
        target.viewBotH2 = null;
        target.llNoticeList = null;
        target.llConfigureList = null;
        target.tvCharacteristic = null;
        target.viewCharacteristic = null;
        target.rlCharacteristic = null;
        target.tvCharacteristicList = null;
        target.ivCharacteristicList = null;
        target.llCharacteristicList = null;
        target.tvCharacteristicTop = null;
        target.viewCharacteristicTop = null;
        target.rlCharacteristicTop = null;

        // Each anonymous listener captured the dialog as target. Clearing the listener removes
        // that reference from the view, and a late click can no longer reach a handler on an
        // unbound dialog.
        btnCommitView.setOnClickListener(null);
        btnCommitView = null;
        rlNoticeView.setOnClickListener(null);
        rlNoticeView = null;
        rlConfigureView.setOnClickListener(null);
        rlConfigureView = null;
        rlEvaluateView.setOnClickListener(null);
        rlEvaluateView = null;
        llMoreConfigureView.setOnClickListener(null);
        llMoreConfigureView = null;
        llMoreView.setOnClickListener(null);
        llMoreView = null;
        ivClose2View.setOnClickListener(null);
        ivClose2View = null;
        ivCloseView.setOnClickListener(null);
        ivCloseView = null;
        rlNoticeTopView.setOnClickListener(null);
        rlNoticeTopView = null;
        rlConfigureTopView.setOnClickListener(null);
        rlConfigureTopView = null;
        rlEvaluateTopView.setOnClickListener(null);
        rlEvaluateTopView = null;
        ivCollectionView.setOnClickListener(null);
        ivCollectionView = null;
        ivCollection2View.setOnClickListener(null);
        ivCollection2View = null;
        ivFx2View.setOnClickListener(null);
        ivFx2View = null;
        ivFxView.setOnClickListener(null);
        ivFxView = null;
        rlCharacteristicView.setOnClickListener(null);
        rlCharacteristicView = null;
        // This pair of lines is the last of seventeen, one for each retained view. Afterwards this
        // object holds no reference to the dialog or its views.
        rlCharacteristicTopView.setOnClickListener(null);
        rlCharacteristicTopView = null;
    }
}
