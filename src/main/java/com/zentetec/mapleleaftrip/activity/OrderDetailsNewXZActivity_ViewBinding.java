/*
 * Looks up every view the order-details screen needs under one root view, stores each one in a
 * field of the target activity, and wires four of them to the activity's onClick. The constructor
 * does all lookups at once, and unbind later clears the same fields and detaches the listeners.
 * unbind may run only once per instance. The four clickable views are also kept in this object's
 * own fields, so unbind can still reach them after the activity's references are nulled.
 */
package com.zentetec.mapleleaftrip.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zentetec.mapleleaftrip.R;
import com.zentetec.mapleleaftrip.views.TelTextView;

public class OrderDetailsNewXZActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value is how unbind detects a second
   * call.
   */
  private OrderDetailsNewXZActivity target;

  /**
   * Held apart from target.tvLeft so unbind can remove its listener after the activity field is
   * nulled; the other three ClickView fields follow the same pattern.
   */
  private View tvLeftClickView;

  private View tvRightClickView;

  private View btnBackClickView;

  private View llXzMoneyClickView;

  /**
   * Uses the window's decor view as the search root, so each id is found anywhere in the
   * activity's full view tree; the content view must already be set or the required lookups fail.
   */
  public OrderDetailsNewXZActivity_ViewBinding(OrderDetailsNewXZActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OrderDetailsNewXZActivity_ViewBinding(final OrderDetailsNewXZActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws an IllegalStateException naming the quoted field and method if the
    // id is absent under source, so a layout without tv_left fails here rather than later through
    // a null field.
    view = Utils.findRequiredView(source, R.id.tv_left, "field 'tvLeft' and method 'onClick'");
    // castView throws if the found view is not a TextView; the same view object is both stored on
    // target and given the listener.
    target.tvLeft = Utils.castView(view, R.id.tv_left, "field 'tvLeft'", TextView.class);
    tvLeftClickView = view;
    // DebouncingOnClickListener ignores further clicks until a reset it posts to the main thread
    // has run, so a fast double tap reaches onClick once. The anonymous listener captures target,
    // which is why unbind detaches it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All four clickable views call this same onClick, which receives the clicked view and has
        // to tell them apart by it.
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onClick'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    tvRightClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onClick'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", RelativeLayout.class);
    btnBackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // findRequiredViewAsType does the lookup and the cast in one call, with the same exceptions on
    // a missing id or wrong type; these views get no listener.
    target.status = Utils.findRequiredViewAsType(source, R.id.status, "field 'status'", TextView.class);
    target.rl1 = Utils.findRequiredViewAsType(source, R.id.rl1, "field 'rl1'", RelativeLayout.class);
    target.llMainBg = Utils.findRequiredViewAsType(source, R.id.ll_main_bg, "field 'llMainBg'", LinearLayout.class);
    target.tvLeftTime = Utils.findRequiredViewAsType(source, R.id.tv_left_time, "field 'tvLeftTime'", TextView.class);
    target.ivPic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'ivPic'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvFlag = Utils.findRequiredViewAsType(source, R.id.tv_flag, "field 'tvFlag'", TextView.class);
    // Bound without a type check, so any View subclass in the layout satisfies tvFlagLine; the
    // same holds for tvFlag2Line.
    target.tvFlagLine = Utils.findRequiredView(source, R.id.tv_flag_line, "field 'tvFlagLine'");
    target.tvFlag2 = Utils.findRequiredViewAsType(source, R.id.tv_flag2, "field 'tvFlag2'", TextView.class);
    target.tvFlag2Line = Utils.findRequiredView(source, R.id.tv_flag2_line, "field 'tvFlag2Line'");
    target.tvFlag3 = Utils.findRequiredViewAsType(source, R.id.tv_flag3, "field 'tvFlag3'", TextView.class);
    target.llLabel = Utils.findRequiredViewAsType(source, R.id.ll_label, "field 'llLabel'", LinearLayout.class);
    // The layout element must be a TelTextView or a subclass of it, not just any TextView, or the
    // cast throws here.
    target.tvSelectedTime = Utils.findRequiredViewAsType(source, R.id.tv_selected_time, "field 'tvSelectedTime'", TelTextView.class);
    target.tvWeekend1 = Utils.findRequiredViewAsType(source, R.id.tv_weekend1, "field 'tvWeekend1'", TextView.class);
    target.tvTime1 = Utils.findRequiredViewAsType(source, R.id.tv_time1, "field 'tvTime1'", TextView.class);
    target.llTimeStart = Utils.findRequiredViewAsType(source, R.id.ll_time_start, "field 'llTimeStart'", LinearLayout.class);
    target.fgLeft = Utils.findRequiredViewAsType(source, R.id.fg_left, "field 'fgLeft'", ImageView.class);
    target.tvZu = Utils.findRequiredViewAsType(source, R.id.tv_zu, "field 'tvZu'", TextView.class);
    target.tvDay = Utils.findRequiredViewAsType(source, R.id.tv_day, "field 'tvDay'", TextView.class);
    target.tvTDay = Utils.findRequiredViewAsType(source, R.id.tv_t_day, "field 'tvTDay'", TextView.class);
    target.fgRight = Utils.findRequiredViewAsType(source, R.id.fg_right, "field 'fgRight'", ImageView.class);
    target.tvSelectedTime2 = Utils.findRequiredViewAsType(source, R.id.tv_selected_time2, "field 'tvSelectedTime2'", TelTextView.class);
    target.tvWeekend2 = Utils.findRequiredViewAsType(source, R.id.tv_weekend2, "field 'tvWeekend2'", TextView.class);
    target.tvTime2 = Utils.findRequiredViewAsType(source, R.id.tv_time2, "field 'tvTime2'", TextView.class);
    target.llTimeEnd = Utils.findRequiredViewAsType(source, R.id.ll_time_end, "field 'llTimeEnd'", LinearLayout.class);
    target.tvQu = Utils.findRequiredViewAsType(source, R.id.tv_qu, "field 'tvQu'", TextView.class);
    target.tvAddressQu = Utils.findRequiredViewAsType(source, R.id.tv_address_qu, "field 'tvAddressQu'", TextView.class);
    target.tvHuan = Utils.findRequiredViewAsType(source, R.id.tv_huan, "field 'tvHuan'", TextView.class);
    target.tvAddressHuan = Utils.findRequiredViewAsType(source, R.id.tv_address_huan, "field 'tvAddressHuan'", TextView.class);
    target.tvOrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_order_number, "field 'tvOrderNumber'", TextView.class);
    target.tvOrderDate = Utils.findRequiredViewAsType(source, R.id.tv_order_date, "field 'tvOrderDate'", TextView.class);
    target.tvZdMoney = Utils.findRequiredViewAsType(source, R.id.tv_zd_money, "field 'tvZdMoney'", TextView.class);
    target.tv_xuzu_money = Utils.findRequiredViewAsType(source, R.id.tv_xuzu_money, "field 'tv_xuzu_money'", TextView.class);
    // If any lookup throws part-way, the fields bound before it stay set on target and no later
    // view, including this one, gets a listener.
    view = Utils.findRequiredView(source, R.id.ll_xz_money, "field 'llXzMoney' and method 'onClick'");
    target.llXzMoney = Utils.castView(view, R.id.ll_xz_money, "field 'llXzMoney'", LinearLayout.class);
    llXzMoneyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.ll_zhu = Utils.findRequiredViewAsType(source, R.id.ll_zhu, "field 'll_zhu'", LinearLayout.class);
    target.ll_di = Utils.findRequiredViewAsType(source, R.id.ll_di, "field 'll_di'", LinearLayout.class);
    target.iv_yx_b = Utils.findRequiredViewAsType(source, R.id.iv_yx_b, "field 'iv_yx_b'", ImageView.class);
  }

  @Override
  public void unbind() {
    // Copied into a local before this.target is nulled, so a second unbind hits the exception
    // while the first still has the activity to clear.
    OrderDetailsNewXZActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to the views, so the activity no longer
    // holds the view tree; any later use of these fields in the activity sees null.
    target.tvLeft = null;
    target.tvRight = null;
    target.btnBack = null;
    target.status = null;
    target.rl1 = null;
    target.llMainBg = null;
    target.tvLeftTime = null;
    target.ivPic = null;
    target.tvName = null;
    target.tvFlag = null;
    target.tvFlagLine = null;
    target.tvFlag2 = null;
    target.tvFlag2Line = null;
    target.tvFlag3 = null;
    target.llLabel = null;
    target.tvSelectedTime = null;
    target.tvWeekend1 = null;
    target.tvTime1 = null;
    target.llTimeStart = null;
    target.fgLeft = null;
    target.tvZu = null;
    target.tvDay = null;
    target.tvTDay = null;
    target.fgRight = null;
    target.tvSelectedTime2 = null;
    target.tvWeekend2 = null;
    target.tvTime2 = null;
    target.llTimeEnd = null;
    target.tvQu = null;
    target.tvAddressQu = null;
    target.tvHuan = null;
    target.tvAddressHuan = null;
    target.tvOrderNumber = null;
    target.tvOrderDate = null;
    target.tvZdMoney = null;
    target.tv_xuzu_money = null;
    target.llXzMoney = null;
    target.ll_zhu = null;
    target.ll_di = null;
    target.iv_yx_b = null;

    // Removing the listener breaks the view-to-activity reference held by the anonymous listener.
    // Each ClickView field is non-null here, because a constructor that returned set all four.
    tvLeftClickView.setOnClickListener(null);
    tvLeftClickView = null;
    tvRightClickView.setOnClickListener(null);
    tvRightClickView = null;
    btnBackClickView.setOnClickListener(null);
    btnBackClickView = null;
    llXzMoneyClickView.setOnClickListener(null);
    llXzMoneyClickView = null;
  }
}
