/*
 * Connects ReletOrderDetailActivity to its layout through ButterKnife. The constructor looks up
 * each required view by id and assigns it to the matching field on the activity. It attaches
 * debounced click listeners to four of those views, and each listener calls the activity's onClick
 * with the tapped view. unbind reverses this: it nulls every field on the activity, detaches the
 * four listeners, and can run only once. The binding keeps its own references to the clickable
 * views, so their listeners can still be removed after the activity fields are cleared.
 */
package com.zentetec.mapleleaftrip.mvp.myorder.views;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zentetec.mapleleaftrip.R;

public class ReletOrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null, and that null is how a second unbind call is
   * detected.
   */
  private ReletOrderDetailActivity target;

  /**
   * A separate reference to the pay view, apart from target.rlToPay, so unbind can detach its
   * listener after it has already nulled the activity field.
   */
  private View viewRlToPay;

  /**
   * A separate reference to the pick-up map icon, for the same reason as viewRlToPay.
   */
  private View viewTvGetMap;

  /**
   * A separate reference to the return map icon, for the same reason as viewRlToPay.
   */
  private View viewTvBackMap;

  /**
   * A separate reference to the cancel view, for the same reason as viewRlToPay.
   */
  private View viewRlCancel2;

  /**
   * Binds against the window's decor view, so every id is searched across the content the activity
   * has set. It must therefore run after setContentView, or the required lookups fail.
   */
  public ReletOrderDetailActivity_ViewBinding(ReletOrderDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * findRequiredView and findRequiredViewAsType throw IllegalStateException naming the field when
   * an id is absent from source, and castView throws when the view is of another class. A layout
   * change that drops or retypes any of these ids therefore fails here at bind time.
   */
  public ReletOrderDetailActivity_ViewBinding(final ReletOrderDetailActivity target, View source) {
    this.target = target;

    View view;
    // For clickable views the untyped view is fetched first and then cast, because the same object
    // is stored in the typed field and also kept untyped for the listener.
    view = Utils.findRequiredView(source, R.id.rl_to_pay, "field 'rlToPay' and method 'onClick'");
    target.rlToPay = Utils.castView(view, R.id.rl_to_pay, "field 'rlToPay'", RelativeLayout.class);
    viewRlToPay = view;
    // DebouncingOnClickListener ignores a second click that arrives in quick succession, so a
    // rapid double tap on pay reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four listeners call the same onClick with the tapped view, so that method learns
        // which of pay, the two map icons or cancel fired only through the view argument.
        target.onClick(p0);
      }
    });
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvLeftTime = Utils.findRequiredViewAsType(source, R.id.tv_left_time, "field 'tvLeftTime'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvLabel1 = Utils.findRequiredViewAsType(source, R.id.tv_label1, "field 'tvLabel1'", TextView.class);
    target.tvLabel2 = Utils.findRequiredViewAsType(source, R.id.tv_label2, "field 'tvLabel2'", TextView.class);
    target.tvLabel3 = Utils.findRequiredViewAsType(source, R.id.tv_label3, "field 'tvLabel3'", TextView.class);
    target.tvGetCarDate = Utils.findRequiredViewAsType(source, R.id.tv_get_car_date, "field 'tvGetCarDate'", TextView.class);
    target.tvGetCarWeek = Utils.findRequiredViewAsType(source, R.id.tv_get_car_week, "field 'tvGetCarWeek'", TextView.class);
    target.tvGetCarTime = Utils.findRequiredViewAsType(source, R.id.tv_get_car_time, "field 'tvGetCarTime'", TextView.class);
    target.tvDay = Utils.findRequiredViewAsType(source, R.id.tv_day, "field 'tvDay'", TextView.class);
    target.tvBackCarDate = Utils.findRequiredViewAsType(source, R.id.tv_back_car_date, "field 'tvBackCarDate'", TextView.class);
    target.tvBackCarWeek = Utils.findRequiredViewAsType(source, R.id.tv_back_car_week, "field 'tvBackCarWeek'", TextView.class);
    target.tvBackCarTime = Utils.findRequiredViewAsType(source, R.id.tv_back_car_time, "field 'tvBackCarTime'", TextView.class);
    target.tvGetAddress = Utils.findRequiredViewAsType(source, R.id.tv_get_address, "field 'tvGetAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_get_map, "field 'tvGetMap' and method 'onClick'");
    // Bound as an ImageView, so the layout element for this id must be an ImageView or a subclass,
    // or castView throws.
    target.tvGetMap = Utils.castView(view, R.id.tv_get_map, "field 'tvGetMap'", ImageView.class);
    viewTvGetMap = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvBackAddress = Utils.findRequiredViewAsType(source, R.id.tv_back_address, "field 'tvBackAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_back_map, "field 'tvBackMap' and method 'onClick'");
    target.tvBackMap = Utils.castView(view, R.id.tv_back_map, "field 'tvBackMap'", ImageView.class);
    viewTvBackMap = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.iv_car_img = Utils.findRequiredViewAsType(source, R.id.iv_car_img, "field 'iv_car_img'", ImageView.class);
    target.tvOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_order_num, "field 'tvOrderNum'", TextView.class);
    target.tvBrokenService = Utils.findRequiredViewAsType(source, R.id.tv_broken_service, "field 'tvBrokenService'", TextView.class);
    target.tvOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'tvOrderTime'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvCarPriceGray = Utils.findRequiredViewAsType(source, R.id.tv_car_price_gray, "field 'tvCarPriceGray'", TextView.class);
    target.tvCarPrice = Utils.findRequiredViewAsType(source, R.id.tv_car_price, "field 'tvCarPrice'", TextView.class);
    target.tvEnjoymentPrice = Utils.findRequiredViewAsType(source, R.id.tv_enjoyment_price, "field 'tvEnjoymentPrice'", TextView.class);
    target.tvNightserverPrice = Utils.findRequiredViewAsType(source, R.id.tv_nightserver_price, "field 'tvNightserverPrice'", TextView.class);
    target.tvCouponPrice = Utils.findRequiredViewAsType(source, R.id.tv_coupon_price, "field 'tvCouponPrice'", TextView.class);
    target.tvCouponName = Utils.findRequiredViewAsType(source, R.id.tv_coupon_name, "field 'tvCouponName'", TextView.class);
    target.rlCoupon = Utils.findRequiredViewAsType(source, R.id.rl_coupon, "field 'rlCoupon'", RelativeLayout.class);
    target.tvPriceBottom = Utils.findRequiredViewAsType(source, R.id.tv_price_bottom, "field 'tvPriceBottom'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_cancel_2, "field 'rlCancel2' and method 'onClick'");
    target.rlCancel2 = Utils.castView(view, R.id.rl_cancel_2, "field 'rlCancel2'", RelativeLayout.class);
    viewRlCancel2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llMattersNeedAttention = Utils.findRequiredViewAsType(source, R.id.ll_matters_need_attention, "field 'llMattersNeedAttention'", LinearLayout.class);
    target.rl_tc = Utils.findRequiredViewAsType(source, R.id.rl_tc, "field 'rl_tc'", RelativeLayout.class);
    target.tv_tc_name = Utils.findRequiredViewAsType(source, R.id.tv_tc_name, "field 'tv_tc_name'", TextView.class);
    target.tv_tc_price = Utils.findRequiredViewAsType(source, R.id.tv_tc_price, "field 'tv_tc_price'", TextView.class);
    target.tv_fw_type = Utils.findRequiredViewAsType(source, R.id.tv_fw_type, "field 'tv_fw_type'", TextView.class);
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.linearLayout, "field 'linearLayout'", LinearLayout.class);
    target.rl_hy_z = Utils.findRequiredViewAsType(source, R.id.rl_hy_z, "field 'rl_hy_z'", RelativeLayout.class);
    target.rl_tc_z = Utils.findRequiredViewAsType(source, R.id.rl_tc_z, "field 'rl_tc_z'", RelativeLayout.class);
    target.tv_hy_z_num = Utils.findRequiredViewAsType(source, R.id.tv_hy_z_num, "field 'tv_hy_z_num'", TextView.class);
    target.tv_tc_z_num = Utils.findRequiredViewAsType(source, R.id.tv_tc_z_num, "field 'tv_tc_z_num'", TextView.class);
    target.tv_z_type = Utils.findRequiredViewAsType(source, R.id.tv_z_type, "field 'tv_z_type'", TextView.class);
  }

  @Override
  public void unbind() {
    // Copies target to a local before clearing the field, so the remaining lines can still reach
    // the activity. The null check makes a second unbind throw instead of passing silently.
    ReletOrderDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping every view reference lets the layout be released even if the activity object is
    // still referenced elsewhere.
    target.rlToPay = null;
    target.tvStatus = null;
    target.tvLeftTime = null;
    target.tvName = null;
    target.tvLabel1 = null;
    target.tvLabel2 = null;
    target.tvLabel3 = null;
    target.tvGetCarDate = null;
    target.tvGetCarWeek = null;
    target.tvGetCarTime = null;
    target.tvDay = null;
    target.tvBackCarDate = null;
    target.tvBackCarWeek = null;
    target.tvBackCarTime = null;
    target.tvGetAddress = null;
    target.tvGetMap = null;
    target.tvBackAddress = null;
    target.tvBackMap = null;
    target.iv_car_img = null;
    target.tvOrderNum = null;
    target.tvBrokenService = null;
    target.tvOrderTime = null;
    target.tvPrice = null;
    target.tvCarPriceGray = null;
    target.tvCarPrice = null;
    target.tvEnjoymentPrice = null;
    target.tvNightserverPrice = null;
    target.tvCouponPrice = null;
    target.tvCouponName = null;
    target.rlCoupon = null;
    target.tvPriceBottom = null;
    target.rlCancel2 = null;
    target.llMattersNeedAttention = null;
    target.rl_tc = null;
    target.tv_tc_name = null;
    target.tv_tc_price = null;
    target.tv_fw_type = null;
    target.linearLayout = null;
    target.rl_hy_z = null;
    target.rl_tc_z = null;
    target.tv_hy_z_num = null;
    target.tv_tc_z_num = null;
    target.tv_z_type = null;

    // Listeners are removed through the saved views because the matching activity fields are
    // already null at this point. Clearing them also releases each anonymous listener's hold on
    // target.
    viewRlToPay.setOnClickListener(null);
    viewRlToPay = null;
    viewTvGetMap.setOnClickListener(null);
    viewTvGetMap = null;
    viewTvBackMap.setOnClickListener(null);
    viewTvBackMap = null;
    viewRlCancel2.setOnClickListener(null);
    viewRlCancel2 = null;
  }
}
