/*
 * Binds the views of a product detail dialog's layout to fields on ProductDetailDialog4 and wires
 * their clicks to the dialog's handler methods, in the style ButterKnife generates. The
 * constructor looks up each view by resource id in one hierarchy, casts it to the field's declared
 * type and stores it on the target. Seven of those views also get a debounced click listener, and
 * each listener calls onPriceCalendarViewClicked, onCollection or onFx. unbind is meant to run
 * once, after construction: it nulls every field it set and detaches the seven listeners, and a
 * second call throws.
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

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.zentetec.mapleleaftrip.R;

/**
 * Implements Unbinder so the dialog can keep one handle and release every binding through unbind
 * when its views go away.
 */
public class ProductDetailDialog4_ViewBinding implements Unbinder {

  /**
   * Holds the bound dialog until unbind sets it to null, and that null is how unbind detects that
   * it has already run.
   */
  private ProductDetailDialog4 target;

  /**
   * Keeps each view that got a listener so unbind can detach it later, because by that point the
   * matching target fields have already been set to null.
   */
  private View commitClickView;
  private View topClickView;
  private View collection2ClickView;
  private View fx2ClickView;
  private View closeClickView;
  private View collectionClickView;
  private View fxClickView;

  /**
   * Uses the window's decor view as the search root, so every id below is searched for across the
   * dialog's whole window hierarchy.
   */
  public ProductDetailDialog4_ViewBinding(ProductDetailDialog4 dialog) {
    this(dialog, dialog.getWindow().getDecorView());
  }

  /**
   * Each Utils.findRequiredView* call throws IllegalStateException when the id is missing or the
   * view has the wrong class, and the quoted string names the field in that message, so a layout
   * change fails here at bind time and not later on a null field.
   */
  public ProductDetailDialog4_ViewBinding(final ProductDetailDialog4 target, View source) {
    this.target = target;

    target.rl_banner = Utils.findRequiredViewAsType(source, R.id.rl_banner, "field 'rl_banner'", RelativeLayout.class);
    target.ivCarImage = Utils.findRequiredViewAsType(source, R.id.iv_car_image, "field 'ivCarImage'", ImageView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvLabel1 = Utils.findRequiredViewAsType(source, R.id.tv_label1, "field 'tvLabel1'", TextView.class);
    // The plain findRequiredView form skips the cast, so v1, v2, viewTop, viewTabTop,
    // viewAirfiltration and view_S are stored as View and may be any widget type in the layout.
    target.v1 = Utils.findRequiredView(source, R.id.v_1, "field 'v1'");
    target.tvLabel2 = Utils.findRequiredViewAsType(source, R.id.tv_label2, "field 'tvLabel2'", TextView.class);
    target.v2 = Utils.findRequiredView(source, R.id.v_2, "field 'v2'");
    target.tvLabel3 = Utils.findRequiredViewAsType(source, R.id.tv_label3, "field 'tvLabel3'", TextView.class);
    target.flowLayout = Utils.findRequiredViewAsType(source, R.id.flowLayout, "field 'flowLayout'", FlowLayout.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.ivFyApp = Utils.findRequiredViewAsType(source, R.id.iv_fy_app, "field 'ivFyApp'", ImageView.class);
    target.ivFyXcx = Utils.findRequiredViewAsType(source, R.id.iv_fy_xcx, "field 'ivFyXcx'", ImageView.class);
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    // Reused local for every view that needs both a field and a listener, so that view is looked
    // up only once.
    View view;
    // Finds the view and then casts it separately so the same instance serves as the field value
    // and the listener source, and a missing view is reported against both the field and the
    // method.
    view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onPriceCalendarViewClicked'");
    target.btnCommit = Utils.castView(view, R.id.btn_commit, "field 'btnCommit'", TextView.class);
    commitClickView = view;
    // ButterKnife's DebouncingOnClickListener drops a click that arrives before the previous click
    // has finished being handled, and it shares that state across all such listeners, so quick
    // taps on two of these views run only one handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Passes the clicked view because btn_commit, view_top and iv_close all share this
        // handler, and the handler can tell them apart only by that view.
        target.onPriceCalendarViewClicked(clickedView);
      }
    });
    // viewTop is stored untyped, so any view with this id can serve as a click target.
    view = Utils.findRequiredView(source, R.id.view_top, "field 'viewTop' and method 'onPriceCalendarViewClicked'");
    target.viewTop = view;
    topClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onPriceCalendarViewClicked(clickedView);
      }
    });
    // The collection icon in the second title bar gets the same argument-free handler as
    // iv_collection further down, so onCollection cannot tell which of the two was tapped.
    view = Utils.findRequiredView(source, R.id.iv_collection_2, "field 'ivCollection2' and method 'onCollection'");
    target.ivCollection2 = Utils.castView(view, R.id.iv_collection_2, "field 'ivCollection2'", ImageView.class);
    collection2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onCollection();
      }
    });
    // Like the collection icons, iv_fx_2 and iv_fx both call onFx with no argument.
    view = Utils.findRequiredView(source, R.id.iv_fx_2, "field 'ivFx2' and method 'onFx'");
    target.ivFx2 = Utils.castView(view, R.id.iv_fx_2, "field 'ivFx2'", ImageView.class);
    fx2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onFx();
      }
    });
    // From here to the next listener every lookup is a plain field bind with no click handling.
    target.rlTopTitle2 = Utils.findRequiredViewAsType(source, R.id.rl_top_title_2, "field 'rlTopTitle2'", RelativeLayout.class);
    target.ivCar = Utils.findRequiredViewAsType(source, R.id.iv_car, "field 'ivCar'", ImageView.class);
    target.tvTitle2HdTop = Utils.findRequiredViewAsType(source, R.id.tv_title_2_hd_top, "field 'tvTitle2HdTop'", TextView.class);
    target.ivTitle2HdTop = Utils.findRequiredViewAsType(source, R.id.iv_title_2_hd_top, "field 'ivTitle2HdTop'", ImageView.class);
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
    target.llTitle2Hd = Utils.findRequiredViewAsType(source, R.id.ll_title_2_hd, "field 'llTitle2Hd'", LinearLayout.class);
    target.llTopBg = Utils.findRequiredViewAsType(source, R.id.ll_top_bg, "field 'llTopBg'", LinearLayout.class);
    target.tvCarName12 = Utils.findRequiredViewAsType(source, R.id.tv_car_name_1_2, "field 'tvCarName12'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.indicatorContainer = Utils.findRequiredViewAsType(source, R.id.indicatorContainer, "field 'indicatorContainer'", LinearLayout.class);
    target.tvLabel11 = Utils.findRequiredViewAsType(source, R.id.tv_label_1_1, "field 'tvLabel11'", TextView.class);
    target.tvLabel12 = Utils.findRequiredViewAsType(source, R.id.tv_label_1_2, "field 'tvLabel12'", TextView.class);
    target.tvLabel13 = Utils.findRequiredViewAsType(source, R.id.tv_label_1_3, "field 'tvLabel13'", TextView.class);
    target.flowLayout2 = Utils.findRequiredViewAsType(source, R.id.flowLayout2, "field 'flowLayout2'", FlowLayout.class);
    target.llTitle1 = Utils.findRequiredViewAsType(source, R.id.ll_title_1, "field 'llTitle1'", LinearLayout.class);
    target.viewTabTop = Utils.findRequiredView(source, R.id.view_tab_top, "field 'viewTabTop'");
    target.tvConfigureList = Utils.findRequiredViewAsType(source, R.id.tv_configure_list, "field 'tvConfigureList'", TextView.class);
    // These capitalized fields match their resource ids letter for letter, and the quoted strings
    // keep those names as they stand.
    target.VariableBox = Utils.findRequiredViewAsType(source, R.id.VariableBox, "field 'VariableBox'", TextView.class);
    target.Gasoline = Utils.findRequiredViewAsType(source, R.id.Gasoline, "field 'Gasoline'", TextView.class);
    target.SafetyBag = Utils.findRequiredViewAsType(source, R.id.SafetyBag, "field 'SafetyBag'", TextView.class);
    target.OutputVolume = Utils.findRequiredViewAsType(source, R.id.OutputVolume, "field 'OutputVolume'", TextView.class);
    target.SeatNumber = Utils.findRequiredViewAsType(source, R.id.SeatNumber, "field 'SeatNumber'", TextView.class);
    target.OneHundred = Utils.findRequiredViewAsType(source, R.id.OneHundred, "field 'OneHundred'", TextView.class);
    target.Inlet = Utils.findRequiredViewAsType(source, R.id.Inlet, "field 'Inlet'", TextView.class);
    target.Radar = Utils.findRequiredViewAsType(source, R.id.Radar, "field 'Radar'", TextView.class);
    target.llRadar = Utils.findRequiredViewAsType(source, R.id.ll_radar, "field 'llRadar'", LinearLayout.class);
    target.GasolineVolume = Utils.findRequiredViewAsType(source, R.id.GasolineVolume, "field 'GasolineVolume'", TextView.class);
    target.llAirfiltration = Utils.findRequiredViewAsType(source, R.id.ll_airfiltration, "field 'llAirfiltration'", LinearLayout.class);
    target.viewAirfiltration = Utils.findRequiredView(source, R.id.view_airfiltration, "field 'viewAirfiltration'");
    target.llConfigureList = Utils.findRequiredViewAsType(source, R.id.ll_configure_list, "field 'llConfigureList'", LinearLayout.class);
    target.tvEvaluateList = Utils.findRequiredViewAsType(source, R.id.tv_evaluate_list, "field 'tvEvaluateList'", TextView.class);
    // lvList is a RecyclerView, so the layout element with this id must be a RecyclerView or a
    // subclass, or the cast fails.
    target.lvList = Utils.findRequiredViewAsType(source, R.id.lv_list, "field 'lvList'", RecyclerView.class);
    target.tvMore = Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'tvMore'", TextView.class);
    target.ivMore = Utils.findRequiredViewAsType(source, R.id.iv_more, "field 'ivMore'", ImageView.class);
    target.llMore = Utils.findRequiredViewAsType(source, R.id.ll_more, "field 'llMore'", LinearLayout.class);
    target.llDetailDialogWhiteMain = Utils.findRequiredViewAsType(source, R.id.ll_detail_dialog_white_main, "field 'llDetailDialogWhiteMain'", LinearLayout.class);
    // frameLayout and scrollView are typed as CornerFrameLayout and ReboundScrollView4, so the
    // layout must declare those classes or subclasses of them with these ids.
    target.frameLayout = Utils.findRequiredViewAsType(source, R.id.frameLayout, "field 'frameLayout'", CornerFrameLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ReboundScrollView4.class);
    target.rlPopup = Utils.findRequiredViewAsType(source, R.id.rl_popup, "field 'rlPopup'", RelativeLayout.class);
    // ivClose is typed RelativeLayout, so the element with this id must be a RelativeLayout or a
    // subclass, and its clicks go to the same handler as btn_commit and view_top.
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onPriceCalendarViewClicked'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", RelativeLayout.class);
    closeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onPriceCalendarViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_collection, "field 'ivCollection' and method 'onCollection'");
    target.ivCollection = Utils.castView(view, R.id.iv_collection, "field 'ivCollection'", ImageView.class);
    collectionClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onCollection();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_fx, "field 'ivFx' and method 'onFx'");
    target.ivFx = Utils.castView(view, R.id.iv_fx, "field 'ivFx'", ImageView.class);
    fxClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onFx();
      }
    });
    // The field name differs from its id, iv_yx_b, and the error message uses the field name, so a
    // missing id shows up as image_fyyx.
    target.image_fyyx = Utils.findRequiredViewAsType(source, R.id.iv_yx_b, "field 'image_fyyx'", ImageView.class);
    target.rlTopTitle1 = Utils.findRequiredViewAsType(source, R.id.rl_top_title_1, "field 'rlTopTitle1'", RelativeLayout.class);
    target.ll_tu_sp = Utils.findRequiredViewAsType(source, R.id.ll_tu_sp, "field 'll_tu_sp'", LinearLayout.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", ConvenientBanner.class);
    // Binds the view whose id is literally view to the field view_S, untyped.
    target.view_S = Utils.findRequiredView(source, R.id.view, "field 'view_S'");
    target.iv_text = Utils.findRequiredViewAsType(source, R.id.iv_text, "field 'iv_text'", TextView.class);
    target.tv_tu_p = Utils.findRequiredViewAsType(source, R.id.tv_tu_p, "field 'tv_tu_p'", TextView.class);
    target.tv_tu_s = Utils.findRequiredViewAsType(source, R.id.tv_tu_s, "field 'tv_tu_s'", TextView.class);
  }

  /**
   * Releases every binding made by the constructor, with the target cleared first so a second call
   * fails fast.
   */
  @Override
  public void unbind() {
    ProductDetailDialog4 target = this.target;
    // A second unbind finds target already null and throws here before touching any field or
    // listener.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that, if anything below throws, a repeat call still reports the
    // bindings as already cleared.
    this.target = null;

    // Nulling the fields in the same set the constructor filled means the dialog keeps no
    // reference to its old views, and any later access to them shows up as a null pointer.
    target.rl_banner = null;
    target.ivCarImage = null;
    target.tvAddress = null;
    target.tvName = null;
    target.tvLabel1 = null;
    target.v1 = null;
    target.tvLabel2 = null;
    target.v2 = null;
    target.tvLabel3 = null;
    target.flowLayout = null;
    target.tvMoney = null;
    target.tvDate = null;
    target.ivFyApp = null;
    target.ivFyXcx = null;
    target.ll = null;
    target.btnCommit = null;
    target.viewTop = null;
    target.ivCollection2 = null;
    target.ivFx2 = null;
    target.rlTopTitle2 = null;
    target.ivCar = null;
    target.tvTitle2HdTop = null;
    target.ivTitle2HdTop = null;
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
    target.llTitle2Hd = null;
    target.llTopBg = null;
    target.tvCarName12 = null;
    target.tv_title = null;
    target.indicatorContainer = null;
    target.tvLabel11 = null;
    target.tvLabel12 = null;
    target.tvLabel13 = null;
    target.flowLayout2 = null;
    target.llTitle1 = null;
    target.viewTabTop = null;
    target.tvConfigureList = null;
    target.VariableBox = null;
    target.Gasoline = null;
    target.SafetyBag = null;
    target.OutputVolume = null;
    target.SeatNumber = null;
    target.OneHundred = null;
    target.Inlet = null;
    target.Radar = null;
    target.llRadar = null;
    target.GasolineVolume = null;
    target.llAirfiltration = null;
    target.viewAirfiltration = null;
    target.llConfigureList = null;
    target.tvEvaluateList = null;
    target.lvList = null;
    target.tvMore = null;
    target.ivMore = null;
    target.llMore = null;
    target.llDetailDialogWhiteMain = null;
    target.frameLayout = null;
    target.scrollView = null;
    target.rlPopup = null;
    target.ivClose = null;
    target.ivCollection = null;
    target.ivFx = null;
    target.image_fyyx = null;
    target.rlTopTitle1 = null;
    target.ll_tu_sp = null;
    target.banner = null;
    target.view_S = null;
    target.iv_text = null;
    target.tv_tu_p = null;
    target.tv_tu_s = null;

    // Listeners are removed through the retained click views because the target fields were nulled
    // above, and removing them drops the anonymous listeners, which hold a reference to the
    // dialog.
    commitClickView.setOnClickListener(null);
    commitClickView = null;
    topClickView.setOnClickListener(null);
    topClickView = null;
    collection2ClickView.setOnClickListener(null);
    collection2ClickView = null;
    fx2ClickView.setOnClickListener(null);
    fx2ClickView = null;
    closeClickView.setOnClickListener(null);
    closeClickView = null;
    collectionClickView.setOnClickListener(null);
    collectionClickView = null;
    fxClickView.setOnClickListener(null);
    // After this line the binding holds no views and no dialog, so this instance cannot bind again
    // and a fresh one must be created.
    fxClickView = null;
  }
}
