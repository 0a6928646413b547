/*
 * Looks up every view that the order-details screen needs by resource id, casts each one to its
 * expected widget type and stores it in a field of the given OrderDetailsNewActivity. Nine of
 * those views also get a click listener, and every listener forwards to the activity's single
 * onClick(View). Between the constructor and unbind() the activity's view fields are filled.
 * Calling unbind() empties those fields again, removes the nine listeners and drops the reference
 * to the activity, so it can run only once. The constructor must run after the activity's layout
 * has been set, because any missing id throws at once.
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

public class OrderDetailsNewActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(); unbind() sets it to null and uses that as its
   * "already cleared" marker.
   */
  private OrderDetailsNewActivity target;

  /**
   * The nine clickable views are held here, apart from the activity's own fields, so that unbind()
   * can still reach them to detach their listeners after it has nulled the activity's fields.
   */
  private View btnBackView;
  private View llZdMoneyView;
  private View llXzMoneyView;
  private View llDzfMoneyView;
  private View llYjMoneyView;
  private View llHtView;
  private View tvLeftView;
  private View tvRightView;
  private View llFanshiView;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set; otherwise the first required lookup (btn_back) throws.
   */
  public OrderDetailsNewActivity_ViewBinding(OrderDetailsNewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds in a fixed sequence, one id at a time; the first id that is absent from source, or whose
   * view has the wrong class, throws and leaves the rest unbound.
   */
  public OrderDetailsNewActivity_ViewBinding(final OrderDetailsNewActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException when the id is missing, and the quoted
    // description is the text placed in that message; castView then checks that the view really is
    // a RelativeLayout.
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onClick'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", RelativeLayout.class);
    // Keeps the uncast view so that unbind() can detach the listener set just below.
    btnBackView = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier debounced click is
    // still being handled, so fast double taps reach onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every clickable view forwards to this same method, so the activity must tell the sources
        // apart, for example by v.getId().
        target.onClick(v);
      }
    });
    // findRequiredViewAsType combines the lookup and the type check in one call; these views are
    // read-only fields with no listener.
    target.rl1 = Utils.findRequiredViewAsType(source, R.id.rl1, "field 'rl1'", RelativeLayout.class);
    target.llMainBg = Utils.findRequiredViewAsType(source, R.id.ll_main_bg, "field 'llMainBg'", LinearLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvLabel1 = Utils.findRequiredViewAsType(source, R.id.tv_flag, "field 'tvLabel1'", TextView.class);
    // The separator lines are bound as plain View with no cast, so any widget type in the layout
    // is accepted for them.
    target.tvFlagLine = Utils.findRequiredView(source, R.id.tv_flag_line, "field 'tvFlagLine'");
    target.tvLabel2 = Utils.findRequiredViewAsType(source, R.id.tv_flag2, "field 'tvLabel2'", TextView.class);
    target.tvFlag2Line = Utils.findRequiredView(source, R.id.tv_flag2_line, "field 'tvFlag2Line'");
    target.tvLabel3 = Utils.findRequiredViewAsType(source, R.id.tv_flag3, "field 'tvLabel3'", TextView.class);
    // The pick-up and return date fields must be TelTextView in the layout; a plain TextView there
    // fails the cast and throws.
    target.tvGetCarDate = Utils.findRequiredViewAsType(source, R.id.tv_selected_time, "field 'tvGetCarDate'", TelTextView.class);
    target.tvGetCarWeek = Utils.findRequiredViewAsType(source, R.id.tv_weekend1, "field 'tvGetCarWeek'", TextView.class);
    target.tvGetCarTime = Utils.findRequiredViewAsType(source, R.id.tv_time1, "field 'tvGetCarTime'", TextView.class);
    target.llTimeStart = Utils.findRequiredViewAsType(source, R.id.ll_time_start, "field 'llTimeStart'", LinearLayout.class);
    target.fgLeft = Utils.findRequiredViewAsType(source, R.id.fg_left, "field 'fgLeft'", ImageView.class);
    // Field names and ids do not always match (iv_car_img is bound to iv_pic, tvLabel1 to tv_flag,
    // tvStatus to status), so when an id is renamed, search this file by id and not by field name.
    target.iv_car_img = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'iv_car_img'", ImageView.class);
    target.iv_wen = Utils.findRequiredViewAsType(source, R.id.iv_wen, "field 'iv_wen'", ImageView.class);
    target.tvZu = Utils.findRequiredViewAsType(source, R.id.tv_zu, "field 'tvZu'", TextView.class);
    target.tvDay = Utils.findRequiredViewAsType(source, R.id.tv_day, "field 'tvDay'", TextView.class);
    target.tvTDay = Utils.findRequiredViewAsType(source, R.id.tv_t_day, "field 'tvTDay'", TextView.class);
    target.fgRight = Utils.findRequiredViewAsType(source, R.id.fg_right, "field 'fgRight'", ImageView.class);
    target.tvBackCarDate = Utils.findRequiredViewAsType(source, R.id.tv_selected_time2, "field 'tvBackCarDate'", TelTextView.class);
    target.tvBackCarWeek = Utils.findRequiredViewAsType(source, R.id.tv_weekend2, "field 'tvBackCarWeek'", TextView.class);
    target.tvBackCarTime = Utils.findRequiredViewAsType(source, R.id.tv_time2, "field 'tvBackCarTime'", TextView.class);
    target.llTimeEnd = Utils.findRequiredViewAsType(source, R.id.ll_time_end, "field 'llTimeEnd'", LinearLayout.class);
    target.tvQu = Utils.findRequiredViewAsType(source, R.id.tv_qu, "field 'tvQu'", TextView.class);
    target.tvGetAddress = Utils.findRequiredViewAsType(source, R.id.tv_address_qu, "field 'tvGetAddress'", TextView.class);
    target.tvHuan = Utils.findRequiredViewAsType(source, R.id.tv_huan, "field 'tvHuan'", TextView.class);
    target.tvBackAddress = Utils.findRequiredViewAsType(source, R.id.tv_address_huan, "field 'tvBackAddress'", TextView.class);
    target.tvOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_order_number, "field 'tvOrderNum'", TextView.class);
    target.tvOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_order_date, "field 'tvOrderTime'", TextView.class);
    target.tvStatusWx = Utils.findRequiredViewAsType(source, R.id.tv_status_wx, "field 'tvStatusWx'", TextView.class);
    target.tvStatusZh = Utils.findRequiredViewAsType(source, R.id.tv_status_zh, "field 'tvStatusZh'", TextView.class);
    target.tvStatusAli = Utils.findRequiredViewAsType(source, R.id.tv_status_ali, "field 'tvStatusAli'", TextView.class);
    target.tvStatusQb = Utils.findRequiredViewAsType(source, R.id.tv_status_qb, "field 'tvStatusQb'", TextView.class);
    // tvTotalPrice reads from tv_zd_money, while the row around it, ll_zd_money, is the clickable
    // part; the same text-plus-clickable-row pairing repeats for xz, dzf and yj below.
    target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_zd_money, "field 'tvTotalPrice'", TextView.class);
    // Clickable rows are bound in two steps, find then cast, so that the raw View can also be kept
    // for listener removal.
    view = Utils.findRequiredView(source, R.id.ll_zd_money, "field 'llZdMoney' and method 'onClick'");
    target.llZdMoney = Utils.castView(view, R.id.ll_zd_money, "field 'llZdMoney'", LinearLayout.class);
    llZdMoneyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvXzMoney = Utils.findRequiredViewAsType(source, R.id.tv_xz_money, "field 'tvXzMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_xz_money, "field 'llXzMoney' and method 'onClick'");
    target.llXzMoney = Utils.castView(view, R.id.ll_xz_money, "field 'llXzMoney'", LinearLayout.class);
    llXzMoneyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvDzfMoney = Utils.findRequiredViewAsType(source, R.id.tv_dzf_money, "field 'tvDzfMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_dzf_money, "field 'llDzfMoney' and method 'onClick'");
    target.llDzfMoney = Utils.castView(view, R.id.ll_dzf_money, "field 'llDzfMoney'", LinearLayout.class);
    llDzfMoneyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.ivYjType = Utils.findRequiredViewAsType(source, R.id.iv_yj_type, "field 'ivYjType'", ImageView.class);
    target.tvYjMoney = Utils.findRequiredViewAsType(source, R.id.tv_yj_money, "field 'tvYjMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_yj_money, "field 'llYjMoney' and method 'onClick'");
    target.llYjMoney = Utils.castView(view, R.id.ll_yj_money, "field 'llYjMoney'", LinearLayout.class);
    llYjMoneyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // ll_di, ll_zhu and ll_label are bound without listeners; ll_ht, between them, is clickable.
    target.ll_di = Utils.findRequiredViewAsType(source, R.id.ll_di, "field 'll_di'", LinearLayout.class);
    target.ll_zhu = Utils.findRequiredViewAsType(source, R.id.ll_zhu, "field 'll_zhu'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_ht, "field 'll_ht' and method 'onClick'");
    target.ll_ht = Utils.castView(view, R.id.ll_ht, "field 'll_ht'", LinearLayout.class);
    llHtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.ll_label = Utils.findRequiredViewAsType(source, R.id.ll_label, "field 'll_label'", LinearLayout.class);
    target.tvYjStatus = Utils.findRequiredViewAsType(source, R.id.tv_yj_status, "field 'tvYjStatus'", TextView.class);
    target.tvSjMoney = Utils.findRequiredViewAsType(source, R.id.tv_sj_money, "field 'tvSjMoney'", TextView.class);
    target.tvHtType = Utils.findRequiredViewAsType(source, R.id.tv_ht_type, "field 'tvHtType'", TextView.class);
    // tv_left and tv_right are the only clickable TextViews; both route to the same onClick as the
    // layouts do.
    view = Utils.findRequiredView(source, R.id.tv_left, "field 'tv_left' and method 'onClick'");
    target.tv_left = Utils.castView(view, R.id.tv_left, "field 'tv_left'", TextView.class);
    tvLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tv_right' and method 'onClick'");
    target.tv_right = Utils.castView(view, R.id.tv_right, "field 'tv_right'", TextView.class);
    tvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.status, "field 'tvStatus'", TextView.class);
    target.tvLeftTime = Utils.findRequiredViewAsType(source, R.id.tv_left_time, "field 'tvLeftTime'", TextView.class);
    target.llDengdai = Utils.findRequiredViewAsType(source, R.id.ll_dengdai, "field 'llDengdai'", LinearLayout.class);
    target.tvDaiMoney = Utils.findRequiredViewAsType(source, R.id.tv_dai_money, "field 'tvDaiMoney'", TextView.class);
    target.tv_dai_pay_money = Utils.findRequiredViewAsType(source, R.id.tv_dai_pay_money, "field 'tv_dai_pay_money'", TextView.class);
    target.tvDaiPay = Utils.findRequiredViewAsType(source, R.id.tv_dai_pay, "field 'tvDaiPay'", TextView.class);
    target.llDaipay = Utils.findRequiredViewAsType(source, R.id.ll_daipay, "field 'llDaipay'", LinearLayout.class);
    // llFanshi is the ninth and last view that gets a listener; if a tenth clickable view is
    // added, it also needs a View field and the matching removal in unbind().
    view = Utils.findRequiredView(source, R.id.ll_fanshi, "field 'llFanshi' and method 'onClick'");
    target.llFanshi = Utils.castView(view, R.id.ll_fanshi, "field 'llFanshi'", LinearLayout.class);
    llFanshiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The final two lookups have no listener; once they succeed, every field that unbind() clears
    // has been assigned.
    target.tvYqrPhone = Utils.findRequiredViewAsType(source, R.id.tv_yqr_phone, "field 'tvYqrPhone'", TextView.class);
    target.llYqr = Utils.findRequiredViewAsType(source, R.id.ll_yqr, "field 'llYqr'", LinearLayout.class);
  }

  /**
   * Must be called at most once per binding instance, and after it returns the activity must not
   * touch any of the bound fields.
   */
  @Override
  public void unbind() {
    OrderDetailsNewActivity target = this.target;
    // A second call finds target already null and throws instead of failing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the field resets, so the binding counts as released even if
    // a later step throws.
    this.target = null;

    // Each bound field in the activity is reset to null; from here on, any activity code that
    // still reads one of them gets a NullPointerException.
    target.btnBack = null;
    target.rl1 = null;
    target.llMainBg = null;
    target.tvName = null;
    target.tvLabel1 = null;
    target.tvFlagLine = null;
    target.tvLabel2 = null;
    target.tvFlag2Line = null;
    target.tvLabel3 = null;
    target.tvGetCarDate = null;
    target.tvGetCarWeek = null;
    target.tvGetCarTime = null;
    target.llTimeStart = null;
    target.fgLeft = null;
    target.iv_car_img = null;
    target.iv_wen = null;
    target.tvZu = null;
    target.tvDay = null;
    target.tvTDay = null;
    target.fgRight = null;
    target.tvBackCarDate = null;
    target.tvBackCarWeek = null;
    target.tvBackCarTime = null;
    target.llTimeEnd = null;
    target.tvQu = null;
    target.tvGetAddress = null;
    target.tvHuan = null;
    target.tvBackAddress = null;
    target.tvOrderNum = null;
    target.tvOrderTime = null;
    target.tvStatusWx = null;
    target.tvStatusZh = null;
    target.tvStatusAli = null;
    target.tvStatusQb = null;
    target.tvTotalPrice = null;
    target.llZdMoney = null;
    target.tvXzMoney = null;
    target.llXzMoney = null;
    target.tvDzfMoney = null;
    target.llDzfMoney = null;
    target.ivYjType = null;
    target.tvYjMoney = null;
    target.llYjMoney = null;
    target.ll_di = null;
    target.ll_zhu = null;
    target.ll_ht = null;
    target.ll_label = null;
    target.tvYjStatus = null;
    target.tvSjMoney = null;
    target.tvHtType = null;
    target.tv_left = null;
    target.tv_right = null;
    target.tvStatus = null;
    target.tvLeftTime = null;
    target.llDengdai = null;
    target.tvDaiMoney = null;
    target.tv_dai_pay_money = null;
    target.tvDaiPay = null;
    target.llDaipay = null;
    target.llFanshi = null;
    target.tvYqrPhone = null;
    target.llYqr = null;

    // The anonymous listeners capture the activity, so they are removed here; otherwise a view
    // that outlives the activity would keep it reachable through its listener.
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    llZdMoneyView.setOnClickListener(null);
    llZdMoneyView = null;
    llXzMoneyView.setOnClickListener(null);
    llXzMoneyView = null;
    llDzfMoneyView.setOnClickListener(null);
    llDzfMoneyView = null;
    llYjMoneyView.setOnClickListener(null);
    llYjMoneyView = null;
    llHtView.setOnClickListener(null);
    llHtView = null;
    tvLeftView.setOnClickListener(null);
    tvLeftView = null;
    tvRightView.setOnClickListener(null);
    tvRightView = null;
    llFanshiView.setOnClickListener(null);
    llFanshiView = null;
  }
}
