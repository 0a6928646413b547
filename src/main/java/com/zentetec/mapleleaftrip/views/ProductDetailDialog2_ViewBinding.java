/*
 * Connects a ProductDetailDialog2 to the views of its layout and routes their clicks to the
 * dialog's handler methods. The two-argument constructor looks up each id under a source view and
 * stores each result in a dialog field. For sixteen clickable views it also installs a debouncing
 * listener that calls one of five dialog methods. The one-argument constructor supplies the
 * dialog's window decor view as that source. The clickable views are also kept in this object's
 * own fields, so unbind can detach their listeners after it has cleared every dialog field;
 * binding must happen before any dialog field is used, and unbind may succeed only once per
 * binding.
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

/**
 * Implements Butter Knife's Unbinder, so the owner releases every view reference and listener set
 * up here through one unbind call. The dialog's fields are written directly, so they must not be
 * private.
 */
public class ProductDetailDialog2_ViewBinding implements Unbinder {
  /**
   * Dialog whose fields this binding fills. Only unbind sets it to null, and unbind treats null as
   * the sign that the bindings were already released.
   */
  private ProductDetailDialog2 target;

  /**
   * Each ...ClickView field keeps the exact view that received a listener, so unbind can call
   * setOnClickListener(null) on it even after the matching dialog field has been nulled. This one
   * holds btn_commit, which forwards to onPriceCalendarViewClicked.
   */
  private View btnCommitClickView;

  private View llPriceCalendarClickView;

  /**
   * Notice tab in the main tab row. rlNoticeTopClickView holds the duplicate in the top tab row,
   * and both route to onTabViewClicked.
   */
  private View rlNoticeClickView;

  private View rlConfigureClickView;

  private View rlEvaluateClickView;

  /**
   * Held for ll_more_configure, which, like ll_more below, is routed to onPriceCalendarViewClicked
   * rather than to a handler of its own.
   */
  private View llMoreConfigureClickView;

  private View llMoreClickView;

  /**
   * Holds the iv_close_2 view, which is bound to the dialog field ivClose2, while ivCloseClickView
   * holds iv_close. Both call onDestroy.
   */
  private View ivCloseClickView2;

  private View ivCloseClickView;

  private View rlNoticeTopClickView;

  private View rlConfigureTopClickView;

  private View rlEvaluateTopClickView;

  /**
   * ivCollectionClickView and ivCollectionClickView2 both call onCollection, so either icon
   * triggers the same action.
   */
  private View ivCollectionClickView;

  private View ivCollectionClickView2;

  /**
   * ivFx2ClickView holds iv_fx_2 and ivFxClickView holds iv_fx. Both call onFx with no argument,
   * so that method cannot tell which icon was tapped.
   */
  private View ivFx2ClickView;

  private View ivFxClickView;

  /**
   * Binds against the dialog's window decor view, the root of everything the dialog shows, so
   * every id below must already be present in the content set on that window. getWindow()
   * returning null here would end in a NullPointerException before any lookup.
   */
  public ProductDetailDialog2_ViewBinding(ProductDetailDialog2 target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Looks up every view under source and assigns it to the dialog. target is final because the
   * anonymous listeners below capture it. A missing id or a wrong view type throws
   * IllegalStateException from Butter Knife's Utils, and any fields assigned before that point
   * stay set.
   */
  public ProductDetailDialog2_ViewBinding(final ProductDetailDialog2 target, View source) {
    // Stored first so unbind can reach the dialog later. Apart from this, the constructor keeps
    // only the click views in this object.
    this.target = target;

    // Reused temporary for each clickable view. It holds the raw lookup so the same View can be
    // cast into the dialog field, remembered in a ...ClickView field and given a listener.
    View view;
    // findRequiredViewAsType finds the id under source and casts the view to the given class. The
    // quoted description is used only in the exception message: a layout lacking ll_notice_list
    // fails with text naming field 'llNoticeList'.
    target.llNoticeList = Utils.findRequiredViewAsType(source, R.id.ll_notice_list, "field 'llNoticeList'", LinearLayout.class);
    target.llConfigureList = Utils.findRequiredViewAsType(source, R.id.ll_configure_list, "field 'llConfigureList'", LinearLayout.class);
    // findRequiredView without a class leaves the result as a plain View, so the target field only
    // has to accept View.
    target.v1 = Utils.findRequiredView(source, R.id.v_1, "field 'v1'");
    target.v2 = Utils.findRequiredView(source, R.id.v_2, "field 'v2'");
    target.tvTitle2HdTop = Utils.findRequiredViewAsType(source, R.id.tv_title_2_hd_top, "field 'tvTitle2HdTop'", TextView.class);
    target.tvTitle2Hd1 = Utils.findRequiredViewAsType(source, R.id.tv_title_2_hd_1, "field 'tvTitle2Hd1'", TextView.class);
    target.tvTitle2HdMoney = Utils.findRequiredViewAsType(source, R.id.tv_title_2_hd_money, "field 'tvTitle2HdMoney'", TextView.class);
    target.tvTitle2Hd2 = Utils.findRequiredViewAsType(source, R.id.tv_title_2_hd_2, "field 'tvTitle2Hd2'", TextView.class);
    target.tvTitle2Hd3 = Utils.findRequiredViewAsType(source, R.id.tv_title_2_hd_3, "field 'tvTitle2Hd3'", TextView.class);
    target.tvTitle2HdIllustrate = Utils.findRequiredViewAsType(source, R.id.tv_title_2_hd_illustrate, "field 'tvTitle2HdIllustrate'", TextView.class);
    target.tvTitle2HdTime1 = Utils.findRequiredViewAsType(source, R.id.tv_title_2_hd_time_1, "field 'tvTitle2HdTime1'", TextView.class);
    target.tvTitle2HdTime2 = Utils.findRequiredViewAsType(source, R.id.tv_title_2_hd_time_2, "field 'tvTitle2HdTime2'", TextView.class);
    target.tvTitle2HdTime3 = Utils.findRequiredViewAsType(source, R.id.tv_title_2_hd_time_3, "field 'tvTitle2HdTime3'", TextView.class);
    target.tvTitle2HdTime = Utils.findRequiredViewAsType(source, R.id.tv_title_2_hd_time, "field 'tvTitle2HdTime'", TextView.class);
    target.llTitle2HdTime = Utils.findRequiredViewAsType(source, R.id.ll_title_2_hd_time, "field 'llTitle2HdTime'", LinearLayout.class);
    target.llTitle2HdBg = Utils.findRequiredViewAsType(source, R.id.ll_title_2_hd_bg, "field 'llTitle2HdBg'", LinearLayout.class);
    target.rlTitle2Main = Utils.findRequiredViewAsType(source, R.id.rl_title_2_main, "field 'rlTitle2Main'", RelativeLayout.class);
    target.ivTitle2HdTop = Utils.findRequiredViewAsType(source, R.id.iv_title_2_hd_top, "field 'ivTitle2HdTop'", ImageView.class);
    target.iv_fy_app = Utils.findRequiredViewAsType(source, R.id.iv_fy_app, "field 'iv_fy_app'", ImageView.class);
    target.iv_fy_xcx = Utils.findRequiredViewAsType(source, R.id.iv_fy_xcx, "field 'iv_fy_xcx'", ImageView.class);
    target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
    target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
    // FlowLayout, and ReboundScrollView2 further down, come from this same package without an
    // import. The layout elements with these ids must be those classes or subclasses, or the cast
    // throws.
    target.flowLayout = Utils.findRequiredViewAsType(source, R.id.flowLayout, "field 'flowLayout'", FlowLayout.class);
    target.tv_label1 = Utils.findRequiredViewAsType(source, R.id.tv_label1, "field 'tv_label1'", TextView.class);
    target.tv_label2 = Utils.findRequiredViewAsType(source, R.id.tv_label2, "field 'tv_label2'", TextView.class);
    target.tv_label3 = Utils.findRequiredViewAsType(source, R.id.tv_label3, "field 'tv_label3'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    target.iv_car_image = Utils.findRequiredViewAsType(source, R.id.iv_car_image, "field 'iv_car_image'", ImageView.class);
    // The description names both the field and the handler, so a missing btn_commit reports both
    // bindings that depend on it.
    view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onPriceCalendarViewClicked'");
    // castView checks the view already found against TextView; a view of another type throws
    // instead of being assigned.
    target.btnCommit = Utils.castView(view, R.id.btn_commit, "field 'btnCommit'", TextView.class);
    btnCommitClickView = view;
    // Butter Knife's debouncing listener ignores further clicks on any debounced view until its
    // re-enable step runs on the main thread, so a fast double tap reaches the handler once.
    // doClick is the hook it calls for an accepted click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The clicked view is passed through, so onPriceCalendarViewClicked can branch on its id.
        // btn_commit, ll_price_calendar, ll_more_configure and ll_more all arrive here, four views
        // in total.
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
    target.viewTitle2Bot = Utils.findRequiredView(source, R.id.view_title_2_bot, "field 'viewTitle2Bot'");
    target.llTopBg = Utils.findRequiredViewAsType(source, R.id.ll_top_bg, "field 'llTopBg'", LinearLayout.class);
    target.rvCalendarTop = Utils.findRequiredViewAsType(source, R.id.rv_calendar_top, "field 'rvCalendarTop'", RecyclerView.class);
    // Second of the four views routed to onPriceCalendarViewClicked. The field receives the
    // LinearLayout cast, while the listener is set on the same found view.
    view = Utils.findRequiredView(source, R.id.ll_price_calendar, "field 'llPriceCalendar' and method 'onPriceCalendarViewClicked'");
    target.llPriceCalendar = Utils.castView(view, R.id.ll_price_calendar, "field 'llPriceCalendar'", LinearLayout.class);
    llPriceCalendarClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPriceCalendarViewClicked(v);
      }
    });
    target.ivCharacteristic1 = Utils.findRequiredViewAsType(source, R.id.iv_characteristic_1, "field 'ivCharacteristic1'", ImageView.class);
    target.tvCharacteristic1 = Utils.findRequiredViewAsType(source, R.id.tv_characteristic_1, "field 'tvCharacteristic1'", TextView.class);
    target.llCharacteristic1 = Utils.findRequiredViewAsType(source, R.id.ll_characteristic_1, "field 'llCharacteristic1'", LinearLayout.class);
    target.ivCharacteristic2 = Utils.findRequiredViewAsType(source, R.id.iv_characteristic_2, "field 'ivCharacteristic2'", ImageView.class);
    target.tvCharacteristic2 = Utils.findRequiredViewAsType(source, R.id.tv_characteristic_2, "field 'tvCharacteristic2'", TextView.class);
    target.llCharacteristic2 = Utils.findRequiredViewAsType(source, R.id.ll_characteristic_2, "field 'llCharacteristic2'", LinearLayout.class);
    // The two-letter field ll is bound like the others; a missing R.id.ll fails construction with
    // a message naming field 'll'.
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    target.ivCharacteristic3 = Utils.findRequiredViewAsType(source, R.id.iv_characteristic_3, "field 'ivCharacteristic3'", ImageView.class);
    target.tvCharacteristic3 = Utils.findRequiredViewAsType(source, R.id.tv_characteristic_3, "field 'tvCharacteristic3'", TextView.class);
    target.llCharacteristic3 = Utils.findRequiredViewAsType(source, R.id.ll_characteristic_3, "field 'llCharacteristic3'", LinearLayout.class);
    target.ivCharacteristic4 = Utils.findRequiredViewAsType(source, R.id.iv_characteristic_4, "field 'ivCharacteristic4'", ImageView.class);
    target.tvCharacteristic4 = Utils.findRequiredViewAsType(source, R.id.tv_characteristic_4, "field 'tvCharacteristic4'", TextView.class);
    target.llCharacteristic4 = Utils.findRequiredViewAsType(source, R.id.ll_characteristic_4, "field 'llCharacteristic4'", LinearLayout.class);
    target.llCharacteristic = Utils.findRequiredViewAsType(source, R.id.ll_characteristic, "field 'llCharacteristic'", LinearLayout.class);
    target.viewTabTop = Utils.findRequiredView(source, R.id.view_tab_top, "field 'viewTabTop'");
    target.tvNotice = Utils.findRequiredViewAsType(source, R.id.tv_notice, "field 'tvNotice'", TextView.class);
    target.viewNotice = Utils.findRequiredView(source, R.id.view_notice, "field 'viewNotice'");
    // rl_notice, rl_configure and rl_evaluate form the main tab row. Each passes itself to
    // onTabViewClicked, which also serves the three top-row copies bound further down, six views
    // in all.
    view = Utils.findRequiredView(source, R.id.rl_notice, "field 'rlNotice' and method 'onTabViewClicked'");
    target.rlNotice = Utils.castView(view, R.id.rl_notice, "field 'rlNotice'", RelativeLayout.class);
    rlNoticeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // A tap on rl_notice calls onTabViewClicked with the rl_notice RelativeLayout as v. A tap
        // on rl_notice_top reaches the same method with a different view, so the handler has to
        // use v's id to tell the two rows apart.
        target.onTabViewClicked(v);
      }
    });
    target.tvConfigure = Utils.findRequiredViewAsType(source, R.id.tv_configure, "field 'tvConfigure'", TextView.class);
    target.viewConfigure = Utils.findRequiredView(source, R.id.view_configure, "field 'viewConfigure'");
    view = Utils.findRequiredView(source, R.id.rl_configure, "field 'rlConfigure' and method 'onTabViewClicked'");
    target.rlConfigure = Utils.castView(view, R.id.rl_configure, "field 'rlConfigure'", RelativeLayout.class);
    rlConfigureClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTabViewClicked(v);
      }
    });
    target.tvEvaluate = Utils.findRequiredViewAsType(source, R.id.tv_evaluate, "field 'tvEvaluate'", TextView.class);
    target.viewEvaluate = Utils.findRequiredView(source, R.id.view_evaluate, "field 'viewEvaluate'");
    // Third main-row tab. Its click view is kept in rlEvaluateClickView so unbind can detach the
    // listener.
    view = Utils.findRequiredView(source, R.id.rl_evaluate, "field 'rlEvaluate' and method 'onTabViewClicked'");
    target.rlEvaluate = Utils.castView(view, R.id.rl_evaluate, "field 'rlEvaluate'", RelativeLayout.class);
    rlEvaluateClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTabViewClicked(v);
      }
    });
    target.llTab = Utils.findRequiredViewAsType(source, R.id.ll_tab, "field 'llTab'", LinearLayout.class);
    target.viewTabBot = Utils.findRequiredView(source, R.id.view_tab_bot, "field 'viewTabBot'");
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
    // These fields use capitalised names that match their layout ids exactly. Each one must be a
    // TextView in the layout.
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
    target.llConfigure = Utils.findRequiredViewAsType(source, R.id.ll_configure, "field 'llConfigure'", LinearLayout.class);
    target.ivMoreConfigure = Utils.findRequiredViewAsType(source, R.id.iv_more_configure, "field 'ivMoreConfigure'", ImageView.class);
    // Routed to onPriceCalendarViewClicked rather than onTabViewClicked, so that handler covers
    // this view as well as the price calendar and commit button.
    view = Utils.findRequiredView(source, R.id.ll_more_configure, "field 'llMoreConfigure' and method 'onPriceCalendarViewClicked'");
    target.llMoreConfigure = Utils.castView(view, R.id.ll_more_configure, "field 'llMoreConfigure'", LinearLayout.class);
    llMoreConfigureClickView = view;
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
    // Fourth and last view sent to onPriceCalendarViewClicked. Its listener view is held in
    // llMoreClickView.
    view = Utils.findRequiredView(source, R.id.ll_more, "field 'llMore' and method 'onPriceCalendarViewClicked'");
    target.llMore = Utils.castView(view, R.id.ll_more, "field 'llMore'", LinearLayout.class);
    llMoreClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPriceCalendarViewClicked(v);
      }
    });
    target.llDetailDialogWhiteMain = Utils.findRequiredViewAsType(source, R.id.ll_detail_dialog_white_main, "field 'llDetailDialogWhiteMain'", LinearLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ReboundScrollView2.class);
    // The id iv_close_2 is cast to RelativeLayout, not ImageView, so the layout element must be a
    // RelativeLayout or a subclass. Clicking it calls onDestroy with no argument.
    view = Utils.findRequiredView(source, R.id.iv_close_2, "field 'ivClose2' and method 'onDestroy'");
    target.ivClose2 = Utils.castView(view, R.id.iv_close_2, "field 'ivClose2'", RelativeLayout.class);
    ivCloseClickView2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // onDestroy is called directly on the dialog here, from a click rather than from any
        // lifecycle callback. Both close views land in this call.
        target.onDestroy();
      }
    });
    target.rlTopTitle2 = Utils.findRequiredViewAsType(source, R.id.rl_top_title_2, "field 'rlTopTitle2'", RelativeLayout.class);
    // Same handler as iv_close_2, and the same RelativeLayout cast. Its listener view is held in
    // ivCloseClickView.
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onDestroy'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", RelativeLayout.class);
    ivCloseClickView = view;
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
    // Top-row copies of the three tabs start here. They share onTabViewClicked with rl_notice,
    // rl_configure and rl_evaluate, each with its own text and indicator view.
    view = Utils.findRequiredView(source, R.id.rl_notice_top, "field 'rlNoticeTop' and method 'onTabViewClicked'");
    target.rlNoticeTop = Utils.castView(view, R.id.rl_notice_top, "field 'rlNoticeTop'", RelativeLayout.class);
    rlNoticeTopClickView = view;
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
    rlConfigureTopClickView = view;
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
    rlEvaluateTopClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTabViewClicked(v);
      }
    });
    target.viewTabBot2 = Utils.findRequiredView(source, R.id.view_tab_bot_2, "field 'viewTabBot2'");
    target.llTabTop = Utils.findRequiredViewAsType(source, R.id.ll_tab_top, "field 'llTabTop'", LinearLayout.class);
    target.llTopTitle1 = Utils.findRequiredViewAsType(source, R.id.ll_top_title_1, "field 'llTopTitle1'", LinearLayout.class);
    target.rlTopTitle = Utils.findRequiredViewAsType(source, R.id.rl_top_title, "field 'rlTopTitle'", RelativeLayout.class);
    target.rlPopup = Utils.findRequiredViewAsType(source, R.id.rl_popup, "field 'rlPopup'", RelativeLayout.class);
    // The two collection icons both call onCollection, which takes no view, so both icons trigger
    // the same action.
    view = Utils.findRequiredView(source, R.id.iv_collection, "field 'ivCollection' and method 'onCollection'");
    target.ivCollection = Utils.castView(view, R.id.iv_collection, "field 'ivCollection'", ImageView.class);
    ivCollectionClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCollection();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_collection_2, "field 'ivCollection2' and method 'onCollection'");
    target.ivCollection2 = Utils.castView(view, R.id.iv_collection_2, "field 'ivCollection2'", ImageView.class);
    ivCollectionClickView2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCollection();
      }
    });
    // iv_fx_2 and iv_fx likewise share onFx. The field names keep their underscores exactly as the
    // dialog declares them.
    view = Utils.findRequiredView(source, R.id.iv_fx_2, "field 'iv_fx_2' and method 'onFx'");
    target.iv_fx_2 = Utils.castView(view, R.id.iv_fx_2, "field 'iv_fx_2'", ImageView.class);
    ivFx2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onFx();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_fx, "field 'iv_fx' and method 'onFx'");
    target.iv_fx = Utils.castView(view, R.id.iv_fx, "field 'iv_fx'", ImageView.class);
    ivFxClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onFx();
      }
    });
    target.viewBotH1 = Utils.findRequiredView(source, R.id.view_bot_h1, "field 'viewBotH1'");
    target.viewBotH2 = Utils.findRequiredView(source, R.id.view_bot_h2, "field 'viewBotH2'");
    // Last lookup. Once the constructor returns, every dialog field bound here holds a view,
    // because any failed lookup would have thrown instead.
    target.llTitle2Hd = Utils.findRequiredViewAsType(source, R.id.ll_title_2_hd, "field 'llTitle2Hd'", LinearLayout.class);
  }

  /**
   * Releases the dialog's view references and detaches all sixteen click listeners. It must run at
   * most once per binding.
   */
  @Override
  public void unbind() {
    ProductDetailDialog2 target = this.target;
    // A second call finds target already null and throws, so the owner must not call unbind twice
    // on one binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field resets, so this object stops referring to the dialog. This is also
    // the value the check above tests on a later call.
    this.target = null;

    // Every field assigned in the constructor is reset to null here, in the same order, so the
    // dialog stops holding views of its layout. Code that reads these fields after unbind sees
    // null.
    target.llNoticeList = null;
    target.llConfigureList = null;
    target.v1 = null;
    target.v2 = null;
    target.tvTitle2HdTop = null;
    target.tvTitle2Hd1 = null;
    target.tvTitle2HdMoney = null;
    target.tvTitle2Hd2 = null;
    target.tvTitle2Hd3 = null;
    target.tvTitle2HdIllustrate = null;
    target.tvTitle2HdTime1 = null;
    target.tvTitle2HdTime2 = null;
    target.tvTitle2HdTime3 = null;
    target.tvTitle2HdTime = null;
    target.llTitle2HdTime = null;
    target.llTitle2HdBg = null;
    target.rlTitle2Main = null;
    target.ivTitle2HdTop = null;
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
    target.rvCalendarTop = null;
    target.llPriceCalendar = null;
    target.ivCharacteristic1 = null;
    target.tvCharacteristic1 = null;
    target.llCharacteristic1 = null;
    target.ivCharacteristic2 = null;
    target.tvCharacteristic2 = null;
    target.llCharacteristic2 = null;
    target.ll = null;
    target.ivCharacteristic3 = null;
    target.tvCharacteristic3 = null;
    target.llCharacteristic3 = null;
    target.ivCharacteristic4 = null;
    target.tvCharacteristic4 = null;
    target.llCharacteristic4 = null;
    target.llCharacteristic = null;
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
    target.viewBotH1 = null;
    target.viewBotH2 = null;
    target.llTitle2Hd = null;

    // Listeners are removed through this object's own copies of the clicked views because the
    // dialog fields are already null. Each anonymous listener captured target, so removing them
    // drops that reference from the views.
    btnCommitClickView.setOnClickListener(null);
    // Nulling the copy after detaching means this binding no longer holds the view either.
    btnCommitClickView = null;
    llPriceCalendarClickView.setOnClickListener(null);
    llPriceCalendarClickView = null;
    rlNoticeClickView.setOnClickListener(null);
    rlNoticeClickView = null;
    rlConfigureClickView.setOnClickListener(null);
    rlConfigureClickView = null;
    rlEvaluateClickView.setOnClickListener(null);
    rlEvaluateClickView = null;
    llMoreConfigureClickView.setOnClickListener(null);
    llMoreConfigureClickView = null;
    llMoreClickView.setOnClickListener(null);
    llMoreClickView = null;
    ivCloseClickView2.setOnClickListener(null);
    ivCloseClickView2 = null;
    ivCloseClickView.setOnClickListener(null);
    ivCloseClickView = null;
    rlNoticeTopClickView.setOnClickListener(null);
    rlNoticeTopClickView = null;
    rlConfigureTopClickView.setOnClickListener(null);
    rlConfigureTopClickView = null;
    rlEvaluateTopClickView.setOnClickListener(null);
    rlEvaluateTopClickView = null;
    ivCollectionClickView.setOnClickListener(null);
    ivCollectionClickView = null;
    ivCollectionClickView2.setOnClickListener(null);
    ivCollectionClickView2 = null;
    ivFx2ClickView.setOnClickListener(null);
    ivFx2ClickView = null;
    // After this last pair, neither the dialog nor this binding holds any bound view or listener.
    ivFxClickView.setOnClickListener(null);
    ivFxClickView = null;
  }
}
