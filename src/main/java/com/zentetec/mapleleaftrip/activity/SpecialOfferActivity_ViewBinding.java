/*
 * Wires SpecialOfferActivity's fields to views in its layout and routes their clicks to the
 * activity's handler methods, using ButterKnife's Unbinder contract. The two-argument constructor
 * looks up each id under a root view, casts it to the field's declared type and stores it on the
 * activity. For clickable views it also installs a debouncing listener that forwards to one of the
 * activity's methods, and keeps the view in this object's own fields. unbind later uses those
 * fields to detach exactly those listeners. The fields are usable only after construction, unbind
 * may be called once, and after it every bound field on the activity is null.
 */
package com.zentetec.mapleleaftrip.activity;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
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
import com.zentetec.mapleleaftrip.views.TelTextView;

/**
 * One instance serves one activity from construction to unbind; it cannot be rebound, because
 * unbind leaves target null and a second unbind throws.
 */
public class SpecialOfferActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; a null value here is how unbind detects that it
   * already ran.
   */
  private SpecialOfferActivity target;

  /**
   * Each of these fields keeps a view whose click listener this binder installed. tv_reload has no
   * field on the activity, so these are the only references unbind has for removing every listener
   * it added.
   */
  private View btnBackClickView;
  private View rlSelectClickView;
  private View btnBack2ClickView;
  private View tvCityClickView;
  private View tvGetAddressClickView;
  private View tvBackCityClickView;
  private View tvBackAddressClickView;
  private View llTimeStartClickView;
  private View llTimeEndClickView;
  private View ivGetAddressClickView;
  private View ivBackAddressClickView;
  private View btnSelectClickView;
  private View rlCloseClickView;
  private View llTopLClickView;
  private View llTopRClickView;
  private View llDayClickView;
  private View tvReloadClickView;

  /**
   * Uses the activity window's decor view as the lookup root. The activity's content view must
   * already be set, otherwise the first required lookup finds no btn_back and throws.
   */
  public SpecialOfferActivity_ViewBinding(SpecialOfferActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds in the order written. If an id is missing, or its view is not of the expected class,
   * ButterKnife throws IllegalStateException quoting the description string. Fields bound before
   * that point stay assigned on the activity.
   */
  public SpecialOfferActivity_ViewBinding(final SpecialOfferActivity target, View source) {
    this.target = target;

    // Reused for every clickable view. It holds the raw lookup result, which is cast for the
    // activity field, saved for unbind and given the listener, so all three refer to the same
    // object.
    View view;
    // findRequiredView returns a plain View. castView then checks it is a RelativeLayout before
    // the activity field gets it, while the listener is set on the uncast reference.
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'back'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", RelativeLayout.class);
    btnBackClickView = view;
    // DebouncingOnClickListener disables clicks for all such listeners once one fires, and
    // re-enables them with a post to the view. A second tap that arrives before that post runs is
    // ignored, so a fast double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Passes the clicked view, because btn_back2 calls the same back method and the argument
        // is what tells the two apart.
        target.back(v);
      }
    });
    // Plain lookups with no listener: each view is only found, cast and assigned. A single missing
    // id still fails the whole bind.
    target.tvGetCarAddressSingle = Utils.findRequiredViewAsType(source, R.id.tv_get_car_address_single, "field 'tvGetCarAddressSingle'", TextView.class);
    target.tvGetCarTime = Utils.findRequiredViewAsType(source, R.id.tv_get_car_time, "field 'tvGetCarTime'", TextView.class);
    target.tv_more = Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'tv_more'", TextView.class);
    target.tvDaySingle = Utils.findRequiredViewAsType(source, R.id.tv_day_single, "field 'tvDaySingle'", TextView.class);
    target.tvBackCarAddressSingle = Utils.findRequiredViewAsType(source, R.id.tv_back_car_address_single, "field 'tvBackCarAddressSingle'", TextView.class);
    target.tvBackCarTime = Utils.findRequiredViewAsType(source, R.id.tv_back_car_time, "field 'tvBackCarTime'", TextView.class);
    target.ivWrite = Utils.findRequiredViewAsType(source, R.id.iv_write, "field 'ivWrite'", ImageView.class);
    // rl_select is both a field and a click source; select receives the view itself.
    view = Utils.findRequiredView(source, R.id.rl_select, "field 'rlSelect' and method 'select'");
    target.rlSelect = Utils.castView(view, R.id.rl_select, "field 'rlSelect'", RelativeLayout.class);
    rlSelectClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.select(v);
      }
    });
    target.ivCar = Utils.findRequiredViewAsType(source, R.id.iv_car, "field 'ivCar'", ImageView.class);
    target.tvCarOver = Utils.findRequiredViewAsType(source, R.id.tv_car_over, "field 'tvCarOver'", TextView.class);
    target.llCarOver = Utils.findRequiredViewAsType(source, R.id.ll_car_over, "field 'llCarOver'", LinearLayout.class);
    target.tvCarname = Utils.findRequiredViewAsType(source, R.id.tv_carname, "field 'tvCarname'", TextView.class);
    target.tvFlag = Utils.findRequiredViewAsType(source, R.id.tv_flag, "field 'tvFlag'", TextView.class);
    // tv_flag_line is bound as a plain View with no cast, so the layout may use any view class for
    // this id. The same holds for tv_flag2_line and the two _r line ids below.
    target.tvFlagLine = Utils.findRequiredView(source, R.id.tv_flag_line, "field 'tvFlagLine'");
    target.tvFlag2 = Utils.findRequiredViewAsType(source, R.id.tv_flag2, "field 'tvFlag2'", TextView.class);
    target.tvFlag2Line = Utils.findRequiredView(source, R.id.tv_flag2_line, "field 'tvFlag2Line'");
    target.tvFlag3 = Utils.findRequiredViewAsType(source, R.id.tv_flag3, "field 'tvFlag3'", TextView.class);
    target.tvRmb = Utils.findRequiredViewAsType(source, R.id.tv_rmb, "field 'tvRmb'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvDayL = Utils.findRequiredViewAsType(source, R.id.tv_day_l, "field 'tvDayL'", TextView.class);
    target.tvOriginal = Utils.findRequiredViewAsType(source, R.id.tv_original, "field 'tvOriginal'", TextView.class);
    target.tvLabel1 = Utils.findRequiredViewAsType(source, R.id.tv_label1, "field 'tvLabel1'", TextView.class);
    target.tvLabel2 = Utils.findRequiredViewAsType(source, R.id.tv_label2, "field 'tvLabel2'", TextView.class);
    target.llLable = Utils.findRequiredViewAsType(source, R.id.ll_lable, "field 'llLable'", LinearLayout.class);
    // The _r ids repeat the set bound just above one for one. Each has its own activity field that
    // unbind clears separately.
    target.ivCarR = Utils.findRequiredViewAsType(source, R.id.iv_car_r, "field 'ivCarR'", ImageView.class);
    target.tvCarOverR = Utils.findRequiredViewAsType(source, R.id.tv_car_over_r, "field 'tvCarOverR'", TextView.class);
    target.llCarOverR = Utils.findRequiredViewAsType(source, R.id.ll_car_over_r, "field 'llCarOverR'", LinearLayout.class);
    target.tvCarnameR = Utils.findRequiredViewAsType(source, R.id.tv_carname_r, "field 'tvCarnameR'", TextView.class);
    target.tvFlagR = Utils.findRequiredViewAsType(source, R.id.tv_flag_r, "field 'tvFlagR'", TextView.class);
    target.tvFlagLineR = Utils.findRequiredView(source, R.id.tv_flag_line_r, "field 'tvFlagLineR'");
    target.tvFlag2R = Utils.findRequiredViewAsType(source, R.id.tv_flag2_r, "field 'tvFlag2R'", TextView.class);
    target.tvFlag2LineR = Utils.findRequiredView(source, R.id.tv_flag2_line_r, "field 'tvFlag2LineR'");
    target.tvFlag3R = Utils.findRequiredViewAsType(source, R.id.tv_flag3_r, "field 'tvFlag3R'", TextView.class);
    target.tvRmbR = Utils.findRequiredViewAsType(source, R.id.tv_rmb_r, "field 'tvRmbR'", TextView.class);
    target.tvPriceR = Utils.findRequiredViewAsType(source, R.id.tv_price_r, "field 'tvPriceR'", TextView.class);
    target.tvDayR = Utils.findRequiredViewAsType(source, R.id.tv_day_r, "field 'tvDayR'", TextView.class);
    target.tvOriginalR = Utils.findRequiredViewAsType(source, R.id.tv_original_r, "field 'tvOriginalR'", TextView.class);
    target.tvLabel1R = Utils.findRequiredViewAsType(source, R.id.tv_label1_r, "field 'tvLabel1R'", TextView.class);
    target.tvLabel2R = Utils.findRequiredViewAsType(source, R.id.tv_label2_r, "field 'tvLabel2R'", TextView.class);
    target.llLableR = Utils.findRequiredViewAsType(source, R.id.ll_lable_r, "field 'llLableR'", LinearLayout.class);
    // Cast to the androidx RecyclerView, so the layout must declare that class or a subclass for
    // this id.
    target.recyclerviewRight = Utils.findRequiredViewAsType(source, R.id.recyclerview_right, "field 'recyclerviewRight'", RecyclerView.class);
    // Second view routed to back; back sees either btn_back or btn_back2 as its argument.
    view = Utils.findRequiredView(source, R.id.btn_back2, "field 'btnBack2' and method 'back'");
    target.btnBack2 = Utils.castView(view, R.id.btn_back2, "field 'btnBack2'", RelativeLayout.class);
    btnBack2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.back(v);
      }
    });
    target.tvGetCarCity = Utils.findRequiredViewAsType(source, R.id.tv_get_car_city, "field 'tvGetCarCity'", TextView.class);
    target.tvGetCarAddress = Utils.findRequiredViewAsType(source, R.id.tv_get_car_address, "field 'tvGetCarAddress'", TextView.class);
    // tv_city and tv_back_city both call selectCity. The passed view is the only thing that
    // distinguishes a pick-up city tap from a return city tap.
    view = Utils.findRequiredView(source, R.id.tv_city, "field 'tvCity' and method 'selectCity'");
    target.tvCity = Utils.castView(view, R.id.tv_city, "field 'tvCity'", TextView.class);
    tvCityClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.selectCity(v);
      }
    });
    // The handler name differs from the field name: tv_get_address forwards to getCar, and
    // tv_back_address below forwards to backCar.
    view = Utils.findRequiredView(source, R.id.tv_get_address, "field 'tvGetAddress' and method 'getCar'");
    target.tvGetAddress = Utils.castView(view, R.id.tv_get_address, "field 'tvGetAddress'", TextView.class);
    tvGetAddressClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.getCar(v);
      }
    });
    // Cast to android.widget.Switch; the layout's view must be that class or a subclass.
    target.swDifferent = Utils.findRequiredViewAsType(source, R.id.sw_different, "field 'swDifferent'", Switch.class);
    target.tvBackCarCity = Utils.findRequiredViewAsType(source, R.id.tv_back_car_city, "field 'tvBackCarCity'", TextView.class);
    target.tvBackCarAddress = Utils.findRequiredViewAsType(source, R.id.tv_back_car_address, "field 'tvBackCarAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_back_city, "field 'tvBackCity' and method 'selectCity'");
    target.tvBackCity = Utils.castView(view, R.id.tv_back_city, "field 'tvBackCity'", TextView.class);
    tvBackCityClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.selectCity(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_back_address, "field 'tvBackAddress' and method 'backCar'");
    target.tvBackAddress = Utils.castView(view, R.id.tv_back_address, "field 'tvBackAddress'", TextView.class);
    tvBackAddressClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.backCar(v);
      }
    });
    target.ivBackAddressSs = Utils.findRequiredViewAsType(source, R.id.iv_back_address_ss, "field 'ivBackAddressSs'", ImageView.class);
    target.llReturn = Utils.findRequiredViewAsType(source, R.id.ll_return, "field 'llReturn'", LinearLayout.class);
    target.tvYdMoney = Utils.findRequiredViewAsType(source, R.id.tv_yd_money, "field 'tvYdMoney'", TextView.class);
    // TelTextView is the app's own class from its views package, so tv_selected_time and
    // tv_selected_time2 must use it or a subclass, or castView throws.
    target.tvSelectedTime = Utils.findRequiredViewAsType(source, R.id.tv_selected_time, "field 'tvSelectedTime'", TelTextView.class);
    target.tvWeekend1 = Utils.findRequiredViewAsType(source, R.id.tv_weekend1, "field 'tvWeekend1'", TextView.class);
    target.tvTime1 = Utils.findRequiredViewAsType(source, R.id.tv_time1, "field 'tvTime1'", TextView.class);
    // onClick is shared by ll_time_start, ll_time_end and ll_day, so the argument is the only way
    // the activity knows which one was tapped.
    view = Utils.findRequiredView(source, R.id.ll_time_start, "field 'llTimeStart' and method 'onClick'");
    target.llTimeStart = Utils.castView(view, R.id.ll_time_start, "field 'llTimeStart'", LinearLayout.class);
    llTimeStartClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvDay = Utils.findRequiredViewAsType(source, R.id.tv_day, "field 'tvDay'", TextView.class);
    target.tvSelectedTime2 = Utils.findRequiredViewAsType(source, R.id.tv_selected_time2, "field 'tvSelectedTime2'", TelTextView.class);
    target.tvWeekend2 = Utils.findRequiredViewAsType(source, R.id.tv_weekend2, "field 'tvWeekend2'", TextView.class);
    target.tvTime2 = Utils.findRequiredViewAsType(source, R.id.tv_time2, "field 'tvTime2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_time_end, "field 'llTimeEnd' and method 'onClick'");
    target.llTimeEnd = Utils.castView(view, R.id.ll_time_end, "field 'llTimeEnd'", LinearLayout.class);
    llTimeEndClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Unlike the other handlers, getSwtich takes an ImageView rather than a View, so the click
    // argument is cast before the call.
    view = Utils.findRequiredView(source, R.id.iv_get_address, "field 'ivGetAddress' and method 'getSwtich'");
    target.ivGetAddress = Utils.castView(view, R.id.iv_get_address, "field 'ivGetAddress'", ImageView.class);
    ivGetAddressClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // castParam casts the clicked View to ImageView for getSwtich. A wrong type throws
        // IllegalStateException naming doClick, getSwtich and their argument positions, here 0 and
        // 0.
        target.getSwtich(Utils.castParam(v, "doClick", 0, "getSwtich", 0, ImageView.class));
      }
    });
    target.switchGetAddress = Utils.findRequiredViewAsType(source, R.id.switch_get_address, "field 'switchGetAddress'", Switch.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv1'", TextView.class);
    target.ll1 = Utils.findRequiredViewAsType(source, R.id.ll_1, "field 'll1'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back_address, "field 'ivBackAddress' and method 'backSwtich'");
    target.ivBackAddress = Utils.castView(view, R.id.iv_back_address, "field 'ivBackAddress'", ImageView.class);
    ivBackAddressClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Same cast as for iv_get_address, here feeding backSwtich.
        target.backSwtich(Utils.castParam(v, "doClick", 0, "backSwtich", 0, ImageView.class));
      }
    });
    target.switchBackAddress = Utils.findRequiredViewAsType(source, R.id.switch_back_address, "field 'switchBackAddress'", Switch.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv_2, "field 'tv2'", TextView.class);
    target.ll2 = Utils.findRequiredViewAsType(source, R.id.ll_2, "field 'll2'", LinearLayout.class);
    // Cast to Button for the field; carSelect still receives the uncast View.
    view = Utils.findRequiredView(source, R.id.btn_select, "field 'btnSelect' and method 'carSelect'");
    target.btnSelect = Utils.castView(view, R.id.btn_select, "field 'btnSelect'", Button.class);
    btnSelectClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.carSelect(v);
      }
    });
    target.llCenter = Utils.findRequiredViewAsType(source, R.id.ll_center, "field 'llCenter'", LinearLayout.class);
    // rl_close forwards to close, while the separate back handler serves btn_back and btn_back2.
    view = Utils.findRequiredView(source, R.id.rl_close, "field 'rlClose' and method 'close'");
    target.rlClose = Utils.castView(view, R.id.rl_close, "field 'rlClose'", RelativeLayout.class);
    rlCloseClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.close(v);
      }
    });
    target.llSelectLayout = Utils.findRequiredViewAsType(source, R.id.ll_select_layout, "field 'llSelectLayout'", LinearLayout.class);
    // ll_top_l and ll_top_r share onViewClicked, so it tells them apart by the view passed in.
    view = Utils.findRequiredView(source, R.id.ll_top_l, "field 'llTopL' and method 'onViewClicked'");
    target.llTopL = Utils.castView(view, R.id.ll_top_l, "field 'llTopL'", LinearLayout.class);
    llTopLClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_top_r, "field 'llTopR' and method 'onViewClicked'");
    target.llTopR = Utils.castView(view, R.id.ll_top_r, "field 'llTopR'", LinearLayout.class);
    llTopRClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The field is named ll_day on the activity, so both the description text and unbind use that
    // exact name.
    view = Utils.findRequiredView(source, R.id.ll_day, "field 'll_day' and method 'onClick'");
    target.ll_day = Utils.castView(view, R.id.ll_day, "field 'll_day'", LinearLayout.class);
    llDayClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The three lookups use different classes: ll_no_data must be a FrameLayout, and ll_no_wifi
    // and ll_no_order must be RelativeLayouts, despite the shared ll prefix.
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", FrameLayout.class);
    target.llNoWifi = Utils.findRequiredViewAsType(source, R.id.ll_no_wifi, "field 'llNoWifi'", RelativeLayout.class);
    target.llNoOrder = Utils.findRequiredViewAsType(source, R.id.ll_no_order, "field 'llNoOrder'", RelativeLayout.class);
    // tv_reload has no activity field. The view is held only in tvReloadClickView, which is the
    // sole route to clearing its listener.
    view = Utils.findRequiredView(source, R.id.tv_reload, "method 'reload'");
    tvReloadClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.reload(v);
      }
    });
  }

  /**
   * Releases the activity's view fields and this binder's listeners; valid once per binder.
   */
  @Override
  public void unbind() {
    SpecialOfferActivity target = this.target;
    // A second call throws rather than returning quietly, because the first call left target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so from here on this binder no longer holds the activity and
    // any later unbind fails fast.
    this.target = null;

    // Nulls every activity field the constructor assigned, in the same order. A binding added to
    // the constructor needs a matching line here, or the activity keeps referencing that view
    // after unbind.
    target.btnBack = null;
    target.tvGetCarAddressSingle = null;
    target.tvGetCarTime = null;
    target.tv_more = null;
    target.tvDaySingle = null;
    target.tvBackCarAddressSingle = null;
    target.tvBackCarTime = null;
    target.ivWrite = null;
    target.rlSelect = null;
    target.ivCar = null;
    target.tvCarOver = null;
    target.llCarOver = null;
    target.tvCarname = null;
    target.tvFlag = null;
    target.tvFlagLine = null;
    target.tvFlag2 = null;
    target.tvFlag2Line = null;
    target.tvFlag3 = null;
    target.tvRmb = null;
    target.tvPrice = null;
    target.tvDayL = null;
    target.tvOriginal = null;
    target.tvLabel1 = null;
    target.tvLabel2 = null;
    target.llLable = null;
    target.ivCarR = null;
    target.tvCarOverR = null;
    target.llCarOverR = null;
    target.tvCarnameR = null;
    target.tvFlagR = null;
    target.tvFlagLineR = null;
    target.tvFlag2R = null;
    target.tvFlag2LineR = null;
    target.tvFlag3R = null;
    target.tvRmbR = null;
    target.tvPriceR = null;
    target.tvDayR = null;
    target.tvOriginalR = null;
    target.tvLabel1R = null;
    target.tvLabel2R = null;
    target.llLableR = null;
    target.recyclerviewRight = null;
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
    target.rlClose = null;
    target.llSelectLayout = null;
    target.llTopL = null;
    target.llTopR = null;
    target.ll_day = null;
    target.llNoData = null;
    target.llNoWifi = null;
    target.llNoOrder = null;

    // Each anonymous listener captured the final target from the constructor. Setting the listener
    // to null drops the view's path back to the activity, and nulling the field drops this
    // binder's hold on the view.
    btnBackClickView.setOnClickListener(null);
    btnBackClickView = null;
    rlSelectClickView.setOnClickListener(null);
    rlSelectClickView = null;
    btnBack2ClickView.setOnClickListener(null);
    btnBack2ClickView = null;
    tvCityClickView.setOnClickListener(null);
    tvCityClickView = null;
    tvGetAddressClickView.setOnClickListener(null);
    tvGetAddressClickView = null;
    tvBackCityClickView.setOnClickListener(null);
    tvBackCityClickView = null;
    tvBackAddressClickView.setOnClickListener(null);
    tvBackAddressClickView = null;
    llTimeStartClickView.setOnClickListener(null);
    llTimeStartClickView = null;
    llTimeEndClickView.setOnClickListener(null);
    llTimeEndClickView = null;
    ivGetAddressClickView.setOnClickListener(null);
    ivGetAddressClickView = null;
    ivBackAddressClickView.setOnClickListener(null);
    ivBackAddressClickView = null;
    btnSelectClickView.setOnClickListener(null);
    btnSelectClickView = null;
    rlCloseClickView.setOnClickListener(null);
    rlCloseClickView = null;
    llTopLClickView.setOnClickListener(null);
    llTopLClickView = null;
    llTopRClickView.setOnClickListener(null);
    llTopRClickView = null;
    llDayClickView.setOnClickListener(null);
    llDayClickView = null;
    // Cleared like the others even though tv_reload was never assigned to an activity field.
    tvReloadClickView.setOnClickListener(null);
    tvReloadClickView = null;
  }
}
