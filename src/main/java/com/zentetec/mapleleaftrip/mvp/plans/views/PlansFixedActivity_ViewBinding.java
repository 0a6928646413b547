/*
 * Connects PlansFixedActivity to its layout by looking up each view by resource id, storing it in
 * the matching field of the activity, and attaching click listeners that forward to the activity's
 * handler methods. The constructor must run before the activity touches any of these fields, and
 * unbind undoes both the field assignments and the listeners. The only shared state is the target
 * reference plus one stored View per clickable element, which exists so unbind can detach that
 * element's listener later. Every lookup is mandatory, so a layout missing any of these ids fails
 * at bind time rather than later.
 */
package com.zentetec.mapleleaftrip.mvp.plans.views;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zentetec.mapleleaftrip.R;
import com.zentetec.mapleleaftrip.views.TelTextView;

public class PlansFixedActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses the null value to detect a second call.
   */
  private PlansFixedActivity target;

  /**
   * Each clickable view is kept here as well as on the activity, because btn_back, ll_time_start,
   * ll_time_end and btn_select have no activity field, and unbind needs every view to remove its
   * listener.
   */
  private View title1View;
  private View title2View;
  private View title3View;
  private View title4View;
  private View tvElseView;
  private View tvCityView;
  private View ivGetAddressView;
  private View tvGetAddressView;
  private View tvBackCityView;
  private View ivBackAddressView;
  private View tvBackAddressView;
  private View btnBackView;
  private View llTimeStartView;
  private View llTimeEndView;
  private View btnSelectView;

  /**
   * Searches the whole window's decor view, so the activity's content view must already be set;
   * otherwise the first required lookup throws.
   */
  public PlansFixedActivity_ViewBinding(PlansFixedActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lookups run top to bottom and stop at the first failure: a missing id or wrong widget type
   * throws IllegalStateException, leaving earlier fields assigned and earlier listeners attached.
   */
  public PlansFixedActivity_ViewBinding(final PlansFixedActivity target, View source) {
    this.target = target;

    // Scratch holder reused for every view that needs both a field and a listener.
    View view;
    // Finds the view and casts it in one step, throwing if the id is absent or the widget is not a
    // Switch; the quoted text is used only to build that error message.
    target.swDifferent = Utils.findRequiredViewAsType(source, R.id.sw_different, "field 'swDifferent'", Switch.class);
    target.tv_yd_money = Utils.findRequiredViewAsType(source, R.id.tv_yd_money, "field 'tv_yd_money'", TextView.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv1'", TextView.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv_2, "field 'tv2'", TextView.class);
    target.tv_type = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tv_type'", TextView.class);
    target.tv_get_car_city = Utils.findRequiredViewAsType(source, R.id.tv_get_car_city, "field 'tv_get_car_city'", TextView.class);
    target.tv_back_car_city = Utils.findRequiredViewAsType(source, R.id.tv_back_car_city, "field 'tv_back_car_city'", TextView.class);
    target.ll_return = Utils.findRequiredViewAsType(source, R.id.ll_return, "field 'll_return'", LinearLayout.class);
    target.ll1 = Utils.findRequiredViewAsType(source, R.id.ll_1, "field 'll1'", LinearLayout.class);
    target.ll2 = Utils.findRequiredViewAsType(source, R.id.ll_2, "field 'll2'", LinearLayout.class);
    target.llB1 = Utils.findRequiredViewAsType(source, R.id.ll_b1, "field 'llB1'", LinearLayout.class);
    target.llB2 = Utils.findRequiredViewAsType(source, R.id.ll_b2, "field 'llB2'", LinearLayout.class);
    target.llB3 = Utils.findRequiredViewAsType(source, R.id.ll_b3, "field 'llB3'", LinearLayout.class);
    target.llB4 = Utils.findRequiredViewAsType(source, R.id.ll_b4, "field 'llB4'", LinearLayout.class);
    // These four are stored as plain View with no cast, so any widget type is accepted at these
    // ids.
    target.vB1 = Utils.findRequiredView(source, R.id.v_b1, "field 'vB1'");
    target.vB2 = Utils.findRequiredView(source, R.id.v_b2, "field 'vB2'");
    target.vB3 = Utils.findRequiredView(source, R.id.v_b3, "field 'vB3'");
    target.vB4 = Utils.findRequiredView(source, R.id.v_b4, "field 'vB4'");
    // The description names both the field and the handler, so a failure message points at both
    // uses of this id.
    view = Utils.findRequiredView(source, R.id.title_1, "field 'title1' and method 'onClick'");
    target.title1 = Utils.castView(view, R.id.title_1, "field 'title1'", Button.class);
    title1View = view;
    // ButterKnife's debouncing listener drops a click that arrives while an earlier click's reset
    // is still pending on the main thread, so a fast double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All four title buttons share onClick, so the activity can tell them apart only through
        // the clicked view passed in.
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.title_2, "field 'title2' and method 'onClick'");
    target.title2 = Utils.castView(view, R.id.title_2, "field 'title2'", Button.class);
    title2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.title_3, "field 'title3' and method 'onClick'");
    target.title3 = Utils.castView(view, R.id.title_3, "field 'title3'", Button.class);
    title3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.title_4, "field 'title4' and method 'onClick'");
    target.title4 = Utils.castView(view, R.id.title_4, "field 'title4'", Button.class);
    title4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tlLl = Utils.findRequiredViewAsType(source, R.id.tl_ll, "field 'tlLl'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_else, "field 'tvElse' and method 'onClick'");
    target.tvElse = Utils.castView(view, R.id.tv_else, "field 'tvElse'", TextView.class);
    tvElseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // tv_city and tv_back_city both call selectCity, which receives the clicked view to tell
    // pick-up from return.
    view = Utils.findRequiredView(source, R.id.tv_city, "field 'tvCity' and method 'selectCity'");
    target.tvCity = Utils.castView(view, R.id.tv_city, "field 'tvCity'", TextView.class);
    tvCityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.selectCity(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_get_address, "field 'ivGetAddress' and method 'getSwtich'");
    target.ivGetAddress = Utils.castView(view, R.id.iv_get_address, "field 'ivGetAddress'", ImageView.class);
    ivGetAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // castParam converts the clicked View to ImageView before the call and throws with the
        // method and parameter position in the message if the cast fails.
        target.getSwtich(Utils.castParam(v, "doClick", 0, "getSwtich", 0, ImageView.class));
      }
    });
    target.switchGetAddress = Utils.findRequiredViewAsType(source, R.id.switch_get_address, "field 'switchGetAddress'", Switch.class);
    view = Utils.findRequiredView(source, R.id.tv_get_address, "field 'tvGetAddress' and method 'getCar'");
    target.tvGetAddress = Utils.castView(view, R.id.tv_get_address, "field 'tvGetAddress'", TextView.class);
    tvGetAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.getCar(v);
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
    view = Utils.findRequiredView(source, R.id.iv_back_address, "field 'ivBackAddress' and method 'backSwtich'");
    target.ivBackAddress = Utils.castView(view, R.id.iv_back_address, "field 'ivBackAddress'", ImageView.class);
    ivBackAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Same conversion as for the pick-up icon: backSwtich takes an ImageView, not a View.
        target.backSwtich(Utils.castParam(v, "doClick", 0, "backSwtich", 0, ImageView.class));
      }
    });
    target.iv_image = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'iv_image'", ImageView.class);
    target.switchBackAddress = Utils.findRequiredViewAsType(source, R.id.switch_back_address, "field 'switchBackAddress'", Switch.class);
    view = Utils.findRequiredView(source, R.id.tv_back_address, "field 'tvBackAddress' and method 'backCar'");
    target.tvBackAddress = Utils.castView(view, R.id.tv_back_address, "field 'tvBackAddress'", TextView.class);
    tvBackAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.backCar(v);
      }
    });
    target.mTvSelectedTime = Utils.findRequiredViewAsType(source, R.id.tv_selected_time, "field 'mTvSelectedTime'", TextView.class);
    target.tvWeekend1 = Utils.findRequiredViewAsType(source, R.id.tv_weekend1, "field 'tvWeekend1'", TextView.class);
    target.tvTime1 = Utils.findRequiredViewAsType(source, R.id.tv_time1, "field 'tvTime1'", TextView.class);
    target.tvDay = Utils.findRequiredViewAsType(source, R.id.tv_day, "field 'tvDay'", TextView.class);
    // Cast to TelTextView rather than TextView, so the layout must declare that custom class at
    // tv_selected_time2 or binding fails here.
    target.mTvSelectedTime2 = Utils.findRequiredViewAsType(source, R.id.tv_selected_time2, "field 'mTvSelectedTime2'", TelTextView.class);
    target.tvWeekend2 = Utils.findRequiredViewAsType(source, R.id.tv_weekend2, "field 'tvWeekend2'", TextView.class);
    target.tvTime2 = Utils.findRequiredViewAsType(source, R.id.tv_time2, "field 'tvTime2'", TextView.class);
    // Listener only, with no activity field; btnBackView is the sole reference kept for later
    // detachment.
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onClick'");
    btnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The start and end time rows share onClick with the title buttons and tv_else, so that
    // handler must branch on the view it receives.
    view = Utils.findRequiredView(source, R.id.ll_time_start, "method 'onClick'");
    llTimeStartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_time_end, "method 'onClick'");
    llTimeEndView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The only view wired to carSelect.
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
    // Copied to a local so the field can be cleared at once while the old value is still used to
    // clear the activity's fields.
    PlansFixedActivity target = this.target;
    // Calling unbind twice throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point any use of these activity fields gives a NullPointerException, so the
    // activity must not touch them once unbound.
    target.swDifferent = null;
    target.tv_yd_money = null;
    target.tv1 = null;
    target.tv2 = null;
    target.tv_type = null;
    target.tv_get_car_city = null;
    target.tv_back_car_city = null;
    target.ll_return = null;
    target.ll1 = null;
    target.ll2 = null;
    target.llB1 = null;
    target.llB2 = null;
    target.llB3 = null;
    target.llB4 = null;
    target.vB1 = null;
    target.vB2 = null;
    target.vB3 = null;
    target.vB4 = null;
    target.title1 = null;
    target.title2 = null;
    target.title3 = null;
    target.title4 = null;
    target.tlLl = null;
    target.tvTitle = null;
    target.tvElse = null;
    target.tvCity = null;
    target.ivGetAddress = null;
    target.switchGetAddress = null;
    target.tvGetAddress = null;
    target.tvBackCity = null;
    target.ivBackAddress = null;
    target.iv_image = null;
    target.switchBackAddress = null;
    target.tvBackAddress = null;
    target.mTvSelectedTime = null;
    target.tvWeekend1 = null;
    target.tvTime1 = null;
    target.tvDay = null;
    target.mTvSelectedTime2 = null;
    target.tvWeekend2 = null;
    target.tvTime2 = null;

    // Each anonymous listener captures the final target parameter, so a view that kept its
    // listener would keep the activity reachable. Removing every listener breaks that link.
    title1View.setOnClickListener(null);
    title1View = null;
    title2View.setOnClickListener(null);
    title2View = null;
    title3View.setOnClickListener(null);
    title3View = null;
    title4View.setOnClickListener(null);
    title4View = null;
    tvElseView.setOnClickListener(null);
    tvElseView = null;
    tvCityView.setOnClickListener(null);
    tvCityView = null;
    ivGetAddressView.setOnClickListener(null);
    ivGetAddressView = null;
    tvGetAddressView.setOnClickListener(null);
    tvGetAddressView = null;
    tvBackCityView.setOnClickListener(null);
    tvBackCityView = null;
    ivBackAddressView.setOnClickListener(null);
    ivBackAddressView = null;
    tvBackAddressView.setOnClickListener(null);
    tvBackAddressView = null;
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    llTimeStartView.setOnClickListener(null);
    llTimeStartView = null;
    llTimeEndView.setOnClickListener(null);
    llTimeEndView = null;
    // Last of the fifteen listeners; each one stored by the constructor is detached in this
    // method.
    btnSelectView.setOnClickListener(null);
    btnSelectView = null;
  }
}
