/*
 * Binds the cancel-order screen's views from a root view into fields of NewCancelOrderActivity
 * using ButterKnife's lookup helpers, and wires four of them to the activity's onViewClicked
 * handler. The constructor resolves every id at once, so a missing id or a view of the wrong class
 * fails here rather than at first use. Clickable views are also kept in this object's own fields,
 * which unbind later uses to detach their listeners. unbind must run at most once after
 * construction; it nulls every bound field on the activity and then removes the listeners.
 */
package com.zentetec.mapleleaftrip.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zentetec.mapleleaftrip.R;
import com.zentetec.mapleleaftrip.views.TelTextView;

public class NewCancelOrderActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets this to null, and that null value is how a second unbind
   * call is detected.
   */
  private NewCancelOrderActivity target;

  /**
   * Kept apart from the activity's own field so that unbind can still reach the view and clear its
   * click listener after that field has been nulled.
   */
  private View viewTvLeftText;

  private View viewTvRightText;

  private View viewTvReload;

  private View viewBtnBack;

  /**
   * Uses the window's decor view as the search root, so it only finds the layout once the activity
   * has set its content view; called earlier, the first required lookup throws.
   */
  public NewCancelOrderActivity_ViewBinding(NewCancelOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Looks up each id under source in turn; the quoted string passed with each lookup names the
   * field and handler, so a failed lookup reports which binding broke.
   */
  public NewCancelOrderActivity_ViewBinding(final NewCancelOrderActivity target, View source) {
    this.target = target;

    View view;
    target.llMain = Utils.findRequiredViewAsType(source, R.id.ll_main, "field 'llMain'", LinearLayout.class);
    target.llMainTitleBg = Utils.findRequiredViewAsType(source, R.id.ll_main_title_bg, "field 'llMainTitleBg'", LinearLayout.class);
    target.slMain = Utils.findRequiredViewAsType(source, R.id.sl_main, "field 'slMain'", NestedScrollView.class);
    // Clickable views are fetched untyped first and then cast, so the same View object can be
    // stored for unbind and given a listener.
    view = Utils.findRequiredView(source, R.id.tv_left_text, "field 'tvLeftText' and method 'onViewClicked'");
    target.tvLeftText = Utils.castView(view, R.id.tv_left_text, "field 'tvLeftText'", TextView.class);
    viewTvLeftText = view;
    // DebouncingOnClickListener ignores a click that follows another too closely, so a quick
    // double tap reaches the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Same handler as the left text; onViewClicked receives the clicked view and must tell
    // tvLeftText, tvRightText, tvReload and btnBack apart from the View it is given.
    view = Utils.findRequiredView(source, R.id.tv_right_text, "field 'tvRightText' and method 'onViewClicked'");
    target.tvRightText = Utils.castView(view, R.id.tv_right_text, "field 'tvRightText'", TextView.class);
    viewTvRightText = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llBot = Utils.findRequiredViewAsType(source, R.id.ll_bot, "field 'llBot'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_reload, "field 'tvReload' and method 'onViewClicked'");
    target.tvReload = Utils.castView(view, R.id.tv_reload, "field 'tvReload'", TextView.class);
    viewTvReload = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvNoWifi = Utils.findRequiredViewAsType(source, R.id.tv_no_wifi, "field 'tvNoWifi'", TextView.class);
    target.llNoWifi = Utils.findRequiredViewAsType(source, R.id.ll_no_wifi, "field 'llNoWifi'", RelativeLayout.class);
    // btnBack is cast to RelativeLayout, so the layout must declare this id as a RelativeLayout or
    // a subclass, otherwise castView throws.
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", RelativeLayout.class);
    viewBtnBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // From here on, views are bound for field access only, with no listeners, so unbind just nulls
    // them.
    target.rlTop = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rlTop'", RelativeLayout.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivPic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'ivPic'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvFlag = Utils.findRequiredViewAsType(source, R.id.tv_flag, "field 'tvFlag'", TextView.class);
    // Bound without a class, so the field only needs to accept a plain View and no cast check is
    // made.
    target.tvFlagLine = Utils.findRequiredView(source, R.id.tv_flag_line, "field 'tvFlagLine'");
    target.tvFlag2 = Utils.findRequiredViewAsType(source, R.id.tv_flag2, "field 'tvFlag2'", TextView.class);
    target.tvFlag2Line = Utils.findRequiredView(source, R.id.tv_flag2_line, "field 'tvFlag2Line'");
    target.tvFlag3 = Utils.findRequiredViewAsType(source, R.id.tv_flag3, "field 'tvFlag3'", TextView.class);
    target.llVg = Utils.findRequiredViewAsType(source, R.id.ll_vg, "field 'llVg'", LinearLayout.class);
    // Typed as the app's TelTextView, so the layout must use that class for this id or the binding
    // fails.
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
    target.tvNoticeList = Utils.findRequiredViewAsType(source, R.id.tv_notice_list, "field 'tvNoticeList'", TextView.class);
    target.tvRemind = Utils.findRequiredViewAsType(source, R.id.tv_remind, "field 'tvRemind'", TextView.class);
    target.llRemind = Utils.findRequiredViewAsType(source, R.id.ll_remind, "field 'llRemind'", LinearLayout.class);
    target.tvRemindTime = Utils.findRequiredViewAsType(source, R.id.tv_remind_time, "field 'tvRemindTime'", TextView.class);
    target.rvCancel = Utils.findRequiredViewAsType(source, R.id.rv_cancel, "field 'rvCancel'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    NewCancelOrderActivity target = this.target;
    // Throws on a second call; clearing this.target before anything else makes that check hold
    // even if a later step fails.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llMain = null;
    target.llMainTitleBg = null;
    target.slMain = null;
    target.tvLeftText = null;
    target.tvRightText = null;
    target.llBot = null;
    target.tvReload = null;
    target.tvNoWifi = null;
    target.llNoWifi = null;
    target.btnBack = null;
    target.rlTop = null;
    target.ivBack = null;
    target.tvTitle = null;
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
    target.llTimeEnd = null;
    target.tvNoticeList = null;
    target.tvRemind = null;
    target.llRemind = null;
    target.tvRemindTime = null;
    target.rvCancel = null;

    // Listeners are cleared through the saved views because the matching activity fields were
    // nulled above.
    viewTvLeftText.setOnClickListener(null);
    viewTvLeftText = null;
    viewTvRightText.setOnClickListener(null);
    viewTvRightText = null;
    viewTvReload.setOnClickListener(null);
    viewTvReload = null;
    viewBtnBack.setOnClickListener(null);
    viewBtnBack = null;
  }
}
