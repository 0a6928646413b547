/*
 * Binds CancelOrderResultActivity's view fields to views looked up by resource id in a layout, and
 * sends clicks on the back button and the yes view to the activity's onViewClicked(View). The
 * constructor fills the fields and keeps the two clickable views in its own fields. unbind later
 * nulls the activity's fields, detaches both click listeners and clears target, so each binder
 * supports one construct-then-unbind cycle. Lookups go through ButterKnife's Utils, which throw
 * when a required id is absent or its view has the wrong type.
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

public class CancelOrderResultActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled; unbind sets it to null, and that is how a second unbind
   * is detected.
   */
  private CancelOrderResultActivity target;

  /**
   * Kept only so unbind can remove the click listener from this view; the activity's own btnBack
   * field is cleared separately.
   */
  private View btnBackView;

  private View tvYesView;

  public CancelOrderResultActivity_ViewBinding(CancelOrderResultActivity target) {
    // Binds against the window's decor view, so the activity must have set its content view first,
    // or every required lookup below throws.
    this(target, target.getWindow().getDecorView());
  }

  public CancelOrderResultActivity_ViewBinding(final CancelOrderResultActivity target,
      View source) {
    this.target = target;

    View view;
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    // The description names both the field and the method, so a failed lookup reports everything
    // that depended on this id.
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", RelativeLayout.class);
    btnBackView = view;
    // Both clickable views call the same onViewClicked(View), so the activity must tell them apart
    // by the view passed in, for example by its id. ButterKnife's debouncing listener ignores
    // further clicks until its re-enable callback runs on the main thread, so a fast double tap
    // gives one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rlTop = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rlTop'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_yes, "field 'tvYes' and method 'onViewClicked'");
    target.tvYes = Utils.castView(view, R.id.tv_yes, "field 'tvYes'", TextView.class);
    tvYesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivPic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'ivPic'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvFlag = Utils.findRequiredViewAsType(source, R.id.tv_flag, "field 'tvFlag'", TextView.class);
    // tvFlagLine and tvFlag2Line are bound as plain View with no type check, unlike the typed
    // lookups around them.
    target.tvFlagLine = Utils.findRequiredView(source, R.id.tv_flag_line, "field 'tvFlagLine'");
    target.tvFlag2 = Utils.findRequiredViewAsType(source, R.id.tv_flag2, "field 'tvFlag2'", TextView.class);
    target.tvFlag2Line = Utils.findRequiredView(source, R.id.tv_flag2_line, "field 'tvFlag2Line'");
    target.tvFlag3 = Utils.findRequiredViewAsType(source, R.id.tv_flag3, "field 'tvFlag3'", TextView.class);
    target.llVg = Utils.findRequiredViewAsType(source, R.id.ll_vg, "field 'llVg'", LinearLayout.class);
    // Expects the app's TelTextView; the lookup throws if the layout declares another class for
    // this id.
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
    target.tv__long_flag = Utils.findRequiredViewAsType(source, R.id.tv__long_flag, "field 'tv__long_flag'", TextView.class);
    target.llTimeEnd = Utils.findRequiredViewAsType(source, R.id.ll_time_end, "field 'llTimeEnd'", LinearLayout.class);
    target.tvOrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_order_number, "field 'tvOrderNumber'", TextView.class);
    target.llMain = Utils.findRequiredViewAsType(source, R.id.ll_main, "field 'llMain'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CancelOrderResultActivity target = this.target;
    // A second call throws here, before any field is touched, because the first call cleared
    // target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.btnBack = null;
    target.tvTitle = null;
    target.rlTop = null;
    target.tvYes = null;
    target.ivPic = null;
    target.tvName = null;
    target.tvFlag = null;
    target.tvFlagLine = null;
    target.tvFlag2 = null;
    target.tvFlag2Line = null;
    target.tvFlag3 = null;
    target.llVg = null;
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
    target.tv__long_flag = null;
    target.llTimeEnd = null;
    target.tvOrderNumber = null;
    target.llMain = null;

    // Removing the listeners drops the anonymous listeners' captured reference to the activity, so
    // the view tree no longer reaches it through them; this must happen before the stored view is
    // nulled on the next line.
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    tvYesView.setOnClickListener(null);
    tvYesView = null;
  }
}
