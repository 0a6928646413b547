/*
 * Finds each view that the product detail dialog uses inside a source view tree, stores it in the
 * matching field of the target dialog, and attaches click listeners to three of those views that
 * forward taps to the dialog's handler methods. The constructor does all of the lookup and wiring
 * in one pass. It keeps the target and the three clickable views so that unbind can later clear
 * the dialog's fields and detach the listeners. The call order is the constructor first, then
 * unbind at most once, because a second unbind throws.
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

public class ProductDetailDialog3_ViewBinding implements Unbinder {
  /**
   * Holds the dialog from construction until unbind. A null value means the bindings were already
   * cleared, and unbind checks for that.
   */
  private ProductDetailDialog3 target;

  /**
   * Kept only so unbind can remove this view's click listener. The dialog's own typed field
   * btnCommit is cleared separately.
   */
  private View btnCommitView;

  private View ivCollection2View;

  private View ivFx2View;

  /**
   * Requires source to contain every listed id with a compatible view type. If an id is missing or
   * a cast fails, the Utils helpers throw an exception whose message includes the quoted
   * description, such as "field 'tvName'". Binding then stops partway, and any fields already
   * assigned stay set.
   */
  public ProductDetailDialog3_ViewBinding(ProductDetailDialog3 target, View source) {
    this.target = target;

    // Reused for the three clickable views, which each need a typed field assignment and a
    // listener on the same found view.
    View view;
    target.rlPopup = Utils.findRequiredViewAsType(source, R.id.rl_popup, "field 'rlPopup'", RelativeLayout.class);
    target.frameLayout = Utils.findRequiredViewAsType(source, R.id.frameLayout, "field 'frameLayout'", CornerFrameLayout.class);
    target.ivCarImage = Utils.findRequiredViewAsType(source, R.id.iv_car_image, "field 'ivCarImage'", ImageView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvLabel1 = Utils.findRequiredViewAsType(source, R.id.tv_label1, "field 'tvLabel1'", TextView.class);
    // Bound as a plain View with no cast, so any view type with this id is accepted. The same
    // applies to v2, viewTabTop and viewAirfiltration.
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
    // The description names both the field and the handler method, so a missing id reports which
    // binding failed. The untyped view is kept for the listener, and castView then checks that it
    // is a TextView before assigning the field.
    view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onPriceCalendarViewClicked'");
    target.btnCommit = Utils.castView(view, R.id.btn_commit, "field 'btnCommit'", TextView.class);
    // Saved so unbind can detach the listener even after the dialog's btnCommit field has been
    // nulled.
    btnCommitView = view;
    // The debouncing listener ignores further clicks that arrive before the previous one has been
    // handled, so a quick double tap calls the handler only once. The anonymous class captures
    // target, which means the clicked view keeps a reference to the dialog until the listener is
    // removed.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Only this handler receives the clicked view. onCollection and onFx are called with no
        // argument.
        target.onPriceCalendarViewClicked(v);
      }
    });
    // Same pattern as the commit button: find the view, cast it to ImageView for the field, keep
    // the untyped view, then attach a forwarding listener.
    view = Utils.findRequiredView(source, R.id.iv_collection_2, "field 'ivCollection2' and method 'onCollection'");
    target.ivCollection2 = Utils.castView(view, R.id.iv_collection_2, "field 'ivCollection2'", ImageView.class);
    ivCollection2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCollection();
      }
    });
    // The third and last clickable view. After this, the constructor only assigns fields and
    // attaches no more listeners.
    view = Utils.findRequiredView(source, R.id.iv_fx_2, "field 'ivFx2' and method 'onFx'");
    target.ivFx2 = Utils.castView(view, R.id.iv_fx_2, "field 'ivFx2'", ImageView.class);
    ivFx2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onFx();
      }
    });
    // All remaining bindings are plain field assignments. Their order has no effect, except that
    // the first missing id stops the constructor.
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
    target.tvLabel11 = Utils.findRequiredViewAsType(source, R.id.tv_label_1_1, "field 'tvLabel11'", TextView.class);
    target.tvLabel12 = Utils.findRequiredViewAsType(source, R.id.tv_label_1_2, "field 'tvLabel12'", TextView.class);
    target.tvLabel13 = Utils.findRequiredViewAsType(source, R.id.tv_label_1_3, "field 'tvLabel13'", TextView.class);
    target.flowLayout2 = Utils.findRequiredViewAsType(source, R.id.flowLayout2, "field 'flowLayout2'", FlowLayout.class);
    target.llTitle1 = Utils.findRequiredViewAsType(source, R.id.ll_title_1, "field 'llTitle1'", LinearLayout.class);
    target.viewTabTop = Utils.findRequiredView(source, R.id.view_tab_top, "field 'viewTabTop'");
    target.tvConfigureList = Utils.findRequiredViewAsType(source, R.id.tv_configure_list, "field 'tvConfigureList'", TextView.class);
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
    target.llConfigureList = Utils.findRequiredViewAsType(source, R.id.ll_configure_list, "field 'llConfigureList'", LinearLayout.class);
    target.tvEvaluateList = Utils.findRequiredViewAsType(source, R.id.tv_evaluate_list, "field 'tvEvaluateList'", TextView.class);
    // The list is bound as a RecyclerView, so the layout's view with id lv_list must be that class
    // or a subclass of it.
    target.lvList = Utils.findRequiredViewAsType(source, R.id.lv_list, "field 'lvList'", RecyclerView.class);
    target.tvMore = Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'tvMore'", TextView.class);
    target.ivMore = Utils.findRequiredViewAsType(source, R.id.iv_more, "field 'ivMore'", ImageView.class);
    target.llMore = Utils.findRequiredViewAsType(source, R.id.ll_more, "field 'llMore'", LinearLayout.class);
    target.llDetailDialogWhiteMain = Utils.findRequiredViewAsType(source, R.id.ll_detail_dialog_white_main, "field 'llDetailDialogWhiteMain'", LinearLayout.class);
    // The scroll container must be a NewReboundScrollView in the layout. A plain ScrollView with
    // this id would fail the type cast.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NewReboundScrollView.class);
  }

  @Override
  public void unbind() {
    // Read into a local first, because the field is set to null on the next steps while the local
    // is still needed to clear the dialog's fields.
    ProductDetailDialog3 target = this.target;
    // A second call finds null here and throws. Releasing the bindings twice is treated as an
    // error, not ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the dialog's fields are touched, so any later unbind call fails at the check
    // above.
    this.target = null;

    // Nulling each view field lets the dialog release its references to the view tree, so those
    // views can be garbage-collected even if the dialog object lives on. Every field assigned in
    // the constructor is cleared here, including the three clickable ones.
    target.rlPopup = null;
    target.frameLayout = null;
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
    target.GasolineVolume = null;
    target.llAirfiltration = null;
    target.viewAirfiltration = null;
    target.llRadar = null;
    target.llConfigureList = null;
    target.tvEvaluateList = null;
    target.lvList = null;
    target.tvMore = null;
    target.ivMore = null;
    target.llMore = null;
    target.llDetailDialogWhiteMain = null;
    target.scrollView = null;

    // Removing the listeners breaks the link from each view back to the dialog through the
    // captured target. The saved views are still reachable here because only the dialog's own
    // fields have been cleared so far.
    btnCommitView.setOnClickListener(null);
    // Setting the saved views to null leaves this binding object holding no views at all.
    btnCommitView = null;
    ivCollection2View.setOnClickListener(null);
    ivCollection2View = null;
    ivFx2View.setOnClickListener(null);
    // After this last step, the binding holds no target and no views. Only the exception on a
    // repeated unbind remains.
    ivFx2View = null;
  }
}
