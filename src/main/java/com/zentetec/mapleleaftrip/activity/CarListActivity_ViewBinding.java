/*
 * Binds CarListActivity's view fields to views in its layout and connects click handlers on the
 * reload, address, city, unfold, close, back, price, brand, select and car-select views to the
 * activity's methods. The constructor looks up each id in order, assigns typed fields, and keeps
 * each view that gets a listener in a private field of this binder. unbind reverses that: it nulls
 * the activity's fields, clears each stored listener, and nulls target so a repeat call throws.
 * Several ids share one handler, so the activity must tell them apart by the view it receives, or,
 * for the two unfold rows, by its own state.
 */
package com.zentetec.mapleleaftrip.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zentetec.mapleleaftrip.R;
import com.zentetec.mapleleaftrip.views.FlowLayout;

public class CarListActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a non-null value means the bindings are still live.
   */
  private CarListActivity target;

  /**
   * One field per view that receives a click listener, sixteen in all, kept so unbind can detach
   * each listener later.
   */
  private View tvReloadLView;

  private View ivGetAddressView;

  private View ivBackAddressView;

  private View rlUnfoldView;

  private View rlUnfold1View;

  private View rlCloseView;

  private View tvCityView;

  private View tvBackCityView;

  private View tvGetAddressView;

  private View tvBackAddressView;

  /**
   * btnBack, btnBack2, llCarListPrice, llCarListBrand, rlSelect and btnSelect have no matching
   * field in the activity, so these binder fields are the only references used to clean them up.
   */
  private View btnBackView;

  private View btnBack2View;

  private View llCarListPriceView;

  private View llCarListBrandView;

  private View rlSelectView;

  private View btnSelectView;

  public CarListActivity_ViewBinding(CarListActivity target) {
    // Uses the window's decor view as the search root, so setContentView must already have run or
    // the first required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  public CarListActivity_ViewBinding(final CarListActivity target, View source) {
    this.target = target;

    // view is reused for each clickable id: it is looked up untyped, cast into the activity's
    // field, stored in this binder and then given a listener. A missing id throws
    // IllegalStateException, and any fields bound before it stay set.
    View view;
    target.llNoDataL = Utils.findRequiredViewAsType(source, R.id.ll_no_data_l, "field 'llNoDataL'", RelativeLayout.class);
    target.llNoOrderL = Utils.findRequiredViewAsType(source, R.id.ll_no_order_l, "field 'llNoOrderL'", RelativeLayout.class);
    // The description string appears in the exception message, naming the field and the reload
    // method that both depend on this id.
    view = Utils.findRequiredView(source, R.id.tv_reload_l, "field 'tvReloadL' and method 'reload'");
    target.tvReloadL = Utils.castView(view, R.id.tv_reload_l, "field 'tvReloadL'", TextView.class);
    tvReloadLView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.reload(v);
      }
    });
    target.llNoWifiL = Utils.findRequiredViewAsType(source, R.id.ll_no_wifi_l, "field 'llNoWifiL'", RelativeLayout.class);
    // swDifferent, switchBackAddress and switchGetAddress must be Switch widgets in the layout, or
    // the typed lookup throws.
    target.swDifferent = Utils.findRequiredViewAsType(source, R.id.sw_different, "field 'swDifferent'", Switch.class);
    target.tv_yd_money = Utils.findRequiredViewAsType(source, R.id.tv_yd_money, "field 'tv_yd_money'", TextView.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv1'", TextView.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv_2, "field 'tv2'", TextView.class);
    target.tv_get_car_city = Utils.findRequiredViewAsType(source, R.id.tv_get_car_city, "field 'tv_get_car_city'", TextView.class);
    target.tv_back_car_city = Utils.findRequiredViewAsType(source, R.id.tv_back_car_city, "field 'tv_back_car_city'", TextView.class);
    target.ll_return = Utils.findRequiredViewAsType(source, R.id.ll_return, "field 'll_return'", LinearLayout.class);
    target.ll1 = Utils.findRequiredViewAsType(source, R.id.ll_1, "field 'll1'", LinearLayout.class);
    target.ll2 = Utils.findRequiredViewAsType(source, R.id.ll_2, "field 'll2'", LinearLayout.class);
    target.switchBackAddress = Utils.findRequiredViewAsType(source, R.id.switch_back_address, "field 'switchBackAddress'", Switch.class);
    target.switchGetAddress = Utils.findRequiredViewAsType(source, R.id.switch_get_address, "field 'switchGetAddress'", Switch.class);
    view = Utils.findRequiredView(source, R.id.iv_get_address, "field 'ivGetAddress' and method 'getSwtich'");
    target.ivGetAddress = Utils.castView(view, R.id.iv_get_address, "field 'ivGetAddress'", ImageView.class);
    ivGetAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // castParam converts the clicked View to ImageView before calling getSwtich. The names and
        // indexes passed (doClick parameter 0, getSwtich parameter 0) serve only to build the
        // error message if that cast fails.
        target.getSwtich(Utils.castParam(v, "doClick", 0, "getSwtich", 0, ImageView.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back_address, "field 'ivBackAddress' and method 'backSwtich'");
    target.ivBackAddress = Utils.castView(view, R.id.iv_back_address, "field 'ivBackAddress'", ImageView.class);
    ivBackAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Same pattern as ivGetAddress; the two address icons have separate handlers, so neither
        // needs to inspect the view's id.
        target.backSwtich(Utils.castParam(v, "doClick", 0, "backSwtich", 0, ImageView.class));
      }
    });
    // Both history rows use the app's FlowLayout class; a plain ViewGroup at these ids would fail
    // the cast.
    target.flowlayoutHistorySearch1 = Utils.findRequiredViewAsType(source, R.id.flowlayout_history_search_1, "field 'flowlayoutHistorySearch1'", FlowLayout.class);
    target.flowlayoutHistorySearchMax = Utils.findRequiredViewAsType(source, R.id.flowlayout_history_search_max, "field 'flowlayoutHistorySearchMax'", FlowLayout.class);
    target.ivUnfold = Utils.findRequiredViewAsType(source, R.id.iv_unfold, "field 'ivUnfold'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_unfold, "field 'rlUnfold' and method 'onViewClicked'");
    target.rlUnfold = Utils.castView(view, R.id.rl_unfold, "field 'rlUnfold'", RelativeLayout.class);
    rlUnfoldView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // onViewClicked takes no argument here, so clicks on rlUnfold and rlUnfold1 reach the
        // activity identically, and any difference in behaviour must come from the activity's own
        // state.
        target.onViewClicked();
      }
    });
    target.rlFiltrate = Utils.findRequiredViewAsType(source, R.id.rl_filtrate, "field 'rlFiltrate'", RelativeLayout.class);
    target.ivUnfold1 = Utils.findRequiredViewAsType(source, R.id.iv_unfold_1, "field 'ivUnfold1'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_unfold_1, "field 'rlUnfold1' and method 'onViewClicked'");
    target.rlUnfold1 = Utils.castView(view, R.id.rl_unfold_1, "field 'rlUnfold1'", RelativeLayout.class);
    rlUnfold1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.recyclerviewLeft = Utils.findRequiredViewAsType(source, R.id.recyclerview_left, "field 'recyclerviewLeft'", RecyclerView.class);
    target.recyclerviewRight = Utils.findRequiredViewAsType(source, R.id.recyclerview_right, "field 'recyclerviewRight'", RecyclerView.class);
    // Bound to id ll_select_layout as a LinearLayout; if the layout declares another class there,
    // the cast throws.
    target.rlSelectLayout = Utils.findRequiredViewAsType(source, R.id.ll_select_layout, "field 'rlSelectLayout'", LinearLayout.class);
    // Untyped lookup: this field receives a plain View with no cast.
    target.view_select_layout = Utils.findRequiredView(source, R.id.view_select_layout, "field 'view_select_layout'");
    view = Utils.findRequiredView(source, R.id.rl_close, "field 'rlClose' and method 'close'");
    target.rlClose = Utils.castView(view, R.id.rl_close, "field 'rlClose'", RelativeLayout.class);
    rlCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // close receives the clicked view, although only rlClose is wired to it.
        target.close(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_city, "field 'tvCity' and method 'selectCity'");
    target.tvCity = Utils.castView(view, R.id.tv_city, "field 'tvCity'", TextView.class);
    tvCityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // tvCity and tvBackCity below both call selectCity(View); the activity can compare the
        // passed view's id with R.id.tv_city or R.id.tv_back_city to know which city is being
        // chosen.
        target.selectCity(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_back_city, "field 'tvBackCity' and method 'selectCity'");
    target.tvBackCity = Utils.castView(view, R.id.tv_back_city, "field 'tvBackCity'", TextView.class);
    tvBackCityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.selectCity(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_get_address, "field 'tvGetAddress' and method 'getCar'");
    target.tvGetAddress = Utils.castView(view, R.id.tv_get_address, "field 'tvGetAddress'", TextView.class);
    tvGetAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The get and return address texts use separate methods, getCar and backCar, so each
        // handler knows its side without checking ids.
        target.getCar(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_back_address, "field 'tvBackAddress' and method 'backCar'");
    target.tvBackAddress = Utils.castView(view, R.id.tv_back_address, "field 'tvBackAddress'", TextView.class);
    tvBackAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.backCar(v);
      }
    });
    // This group is field-only: these views are read or updated by the activity but get no
    // listener, so unbind only nulls them.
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
    // Bound for clicks only. The description names just the method, and the view is held in
    // btnBackView for unbind rather than in an activity field.
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'back'");
    btnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.back(v);
      }
    });
    // btn_back2 shares back(View) with btn_back, so both close the screen the same way unless the
    // activity checks the id.
    view = Utils.findRequiredView(source, R.id.btn_back2, "method 'back'");
    btnBack2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.back(v);
      }
    });
    // The price and brand rows both call toPriceSelect(View); the passed view is what tells the
    // activity which selector was opened.
    view = Utils.findRequiredView(source, R.id.ll_car_list_price, "method 'toPriceSelect'");
    llCarListPriceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toPriceSelect(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_car_list_brand, "method 'toPriceSelect'");
    llCarListBrandView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toPriceSelect(v);
      }
    });
    // rl_select calls select and btn_select calls carSelect; these are two distinct handlers
    // despite the similar ids.
    view = Utils.findRequiredView(source, R.id.rl_select, "method 'select'");
    rlSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.select(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_select, "method 'carSelect'");
    btnSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.carSelect(v);
      }
    });
  }

  @Override
  public void unbind() {
    CarListActivity target = this.target;
    // Throws on a repeat call before any field is touched, because the first call already cleared
    // target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the activity's view fields in the order the constructor assigned them, so after unbind
    // the activity holds no references into the old view tree.
    target.llNoDataL = null;
    target.llNoOrderL = null;
    target.tvReloadL = null;
    target.llNoWifiL = null;
    target.swDifferent = null;
    target.tv_yd_money = null;
    target.tv1 = null;
    target.tv2 = null;
    target.tv_get_car_city = null;
    target.tv_back_car_city = null;
    target.ll_return = null;
    target.ll1 = null;
    target.ll2 = null;
    target.switchBackAddress = null;
    target.switchGetAddress = null;
    target.ivGetAddress = null;
    target.ivBackAddress = null;
    target.flowlayoutHistorySearch1 = null;
    target.flowlayoutHistorySearchMax = null;
    target.ivUnfold = null;
    target.rlUnfold = null;
    target.rlFiltrate = null;
    target.ivUnfold1 = null;
    target.rlUnfold1 = null;
    target.recyclerviewLeft = null;
    target.recyclerviewRight = null;
    target.rlSelectLayout = null;
    target.view_select_layout = null;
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

    // Each listener is cleared before its stored view is nulled; the reverse order would throw
    // NullPointerException. Clearing also releases the anonymous listeners' captured reference to
    // the activity.
    tvReloadLView.setOnClickListener(null);
    tvReloadLView = null;
    ivGetAddressView.setOnClickListener(null);
    ivGetAddressView = null;
    ivBackAddressView.setOnClickListener(null);
    ivBackAddressView = null;
    rlUnfoldView.setOnClickListener(null);
    rlUnfoldView = null;
    rlUnfold1View.setOnClickListener(null);
    rlUnfold1View = null;
    rlCloseView.setOnClickListener(null);
    rlCloseView = null;
    tvCityView.setOnClickListener(null);
    tvCityView = null;
    tvBackCityView.setOnClickListener(null);
    tvBackCityView = null;
    tvGetAddressView.setOnClickListener(null);
    tvGetAddressView = null;
    tvBackAddressView.setOnClickListener(null);
    tvBackAddressView = null;
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    btnBack2View.setOnClickListener(null);
    btnBack2View = null;
    llCarListPriceView.setOnClickListener(null);
    llCarListPriceView = null;
    llCarListBrandView.setOnClickListener(null);
    llCarListBrandView = null;
    rlSelectView.setOnClickListener(null);
    rlSelectView = null;
    btnSelectView.setOnClickListener(null);
    btnSelectView = null;
  }
}
