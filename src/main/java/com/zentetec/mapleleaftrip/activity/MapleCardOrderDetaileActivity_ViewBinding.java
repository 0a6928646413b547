/*
 * Connects the fields of MapleCardOrderDetaileActivity to the views of its inflated layout and
 * later releases them, following ButterKnife's Unbinder contract. A constructor looks up each view
 * id under a root view, casts it to the field's declared type and stores it directly into the
 * activity's fields, so those fields must be reachable from this package. The one-argument
 * constructor uses the activity's window as the root, so the layout has to be set first. unbind()
 * is the matching teardown: it may run once, and afterwards every bound field is null again and
 * the binding holds no activity.
 */
package com.zentetec.mapleleaftrip.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zentetec.mapleleaftrip.R;

/**
 * Lives from construction until unbind(); a non-null target means the bindings are live.
 */
public class MapleCardOrderDetaileActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind(), which uses a null value here to reject a
   * second call.
   */
  private MapleCardOrderDetaileActivity target;

  /**
   * Binds an activity against its own window by delegating to the two-argument constructor, so
   * both paths bind the same set of fields.
   */
  public MapleCardOrderDetaileActivity_ViewBinding(MapleCardOrderDetaileActivity target) {
    // The decor view is the window's top view, so every id below is searched across the whole
    // window; if setContentView has not yet put the layout there, the first lookup fails and the
    // constructor throws.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds against any given root, so a caller can supply a view other than the window; every
   * lookup is required, so the root must contain each id listed or construction stops at the first
   * missing one.
   */
  public MapleCardOrderDetaileActivity_ViewBinding(MapleCardOrderDetaileActivity target,
      View source) {
    // Stored before any lookup; if a lookup throws, the exception leaves the constructor and no
    // caller ever receives this partly built binding.
    this.target = target;

    // Each call finds the view by id under source and casts it to the given class; the quoted text
    // only names the field in the exception message when the id is absent or the view has another
    // type. A failure partway down the list leaves the earlier fields already set on the activity
    // and the later ones unassigned.
    target.rl_title = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rl_title'", RelativeLayout.class);
    target.rl_bg_title = Utils.findRequiredViewAsType(source, R.id.rl_bg_title, "field 'rl_bg_title'", RelativeLayout.class);
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.iv_back_1 = Utils.findRequiredViewAsType(source, R.id.iv_back_1, "field 'iv_back_1'", ImageView.class);
    target.tv_qian_top = Utils.findRequiredViewAsType(source, R.id.tv_qian_top, "field 'tv_qian_top'", TextView.class);
    target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
    target.tv_title_88 = Utils.findRequiredViewAsType(source, R.id.tv_title_88, "field 'tv_title_88'", TextView.class);
    target.tv_title_99 = Utils.findRequiredViewAsType(source, R.id.tv_title_99, "field 'tv_title_99'", TextView.class);
    target.tv_title_1 = Utils.findRequiredViewAsType(source, R.id.tv_title_1, "field 'tv_title_1'", TextView.class);
    target.tv_title_2 = Utils.findRequiredViewAsType(source, R.id.tv_title_2, "field 'tv_title_2'", TextView.class);
    target.tv_title_3 = Utils.findRequiredViewAsType(source, R.id.tv_title_3, "field 'tv_title_3'", TextView.class);
    target.tv_title_4 = Utils.findRequiredViewAsType(source, R.id.tv_title_4, "field 'tv_title_4'", TextView.class);
    target.tv_title_5 = Utils.findRequiredViewAsType(source, R.id.tv_title_5, "field 'tv_title_5'", TextView.class);
    target.tv_title_6 = Utils.findRequiredViewAsType(source, R.id.tv_title_6, "field 'tv_title_6'", TextView.class);
    target.tv_title_7 = Utils.findRequiredViewAsType(source, R.id.tv_title_7, "field 'tv_title_7'", TextView.class);
    target.tv_title_8 = Utils.findRequiredViewAsType(source, R.id.tv_title_8, "field 'tv_title_8'", TextView.class);
    target.tv_title_9 = Utils.findRequiredViewAsType(source, R.id.tv_title_9, "field 'tv_title_9'", TextView.class);
    target.tv_title_10 = Utils.findRequiredViewAsType(source, R.id.tv_title_10, "field 'tv_title_10'", TextView.class);
    target.tv_content_1 = Utils.findRequiredViewAsType(source, R.id.tv_content_1, "field 'tv_content_1'", TextView.class);
    target.tv_content_2 = Utils.findRequiredViewAsType(source, R.id.tv_content_2, "field 'tv_content_2'", TextView.class);
    target.tv_content_3 = Utils.findRequiredViewAsType(source, R.id.tv_content_3, "field 'tv_content_3'", TextView.class);
    target.tv_content_4 = Utils.findRequiredViewAsType(source, R.id.tv_content_4, "field 'tv_content_4'", TextView.class);
    target.tv_content_5 = Utils.findRequiredViewAsType(source, R.id.tv_content_5, "field 'tv_content_5'", TextView.class);
    target.tv_content_6 = Utils.findRequiredViewAsType(source, R.id.tv_content_6, "field 'tv_content_6'", TextView.class);
    target.tv_content_7 = Utils.findRequiredViewAsType(source, R.id.tv_content_7, "field 'tv_content_7'", TextView.class);
    target.tv_content_8 = Utils.findRequiredViewAsType(source, R.id.tv_content_8, "field 'tv_content_8'", TextView.class);
    target.tv_content_9 = Utils.findRequiredViewAsType(source, R.id.tv_content_9, "field 'tv_content_9'", TextView.class);
    target.tv_content_10 = Utils.findRequiredViewAsType(source, R.id.tv_content_10, "field 'tv_content_10'", TextView.class);
    target.tv_title_31 = Utils.findRequiredViewAsType(source, R.id.tv_title_31, "field 'tv_title_31'", TextView.class);
    target.tv_title_32 = Utils.findRequiredViewAsType(source, R.id.tv_title_32, "field 'tv_title_32'", TextView.class);
    target.tv_title_33 = Utils.findRequiredViewAsType(source, R.id.tv_title_33, "field 'tv_title_33'", TextView.class);
    target.tv_title_34 = Utils.findRequiredViewAsType(source, R.id.tv_title_34, "field 'tv_title_34'", TextView.class);
    target.tv_title_35 = Utils.findRequiredViewAsType(source, R.id.tv_title_35, "field 'tv_title_35'", TextView.class);
    target.tv_title_36 = Utils.findRequiredViewAsType(source, R.id.tv_title_36, "field 'tv_title_36'", TextView.class);
    target.tv_title_37 = Utils.findRequiredViewAsType(source, R.id.tv_title_37, "field 'tv_title_37'", TextView.class);
    target.tv_title_38 = Utils.findRequiredViewAsType(source, R.id.tv_title_38, "field 'tv_title_38'", TextView.class);
    target.tv_title_39 = Utils.findRequiredViewAsType(source, R.id.tv_title_39, "field 'tv_title_39'", TextView.class);
    target.tv_title_100 = Utils.findRequiredViewAsType(source, R.id.tv_title_100, "field 'tv_title_100'", TextView.class);
    target.tv_title_101 = Utils.findRequiredViewAsType(source, R.id.tv_title_101, "field 'tv_title_101'", TextView.class);
    target.tv_order_number = Utils.findRequiredViewAsType(source, R.id.tv_order_number, "field 'tv_order_number'", TextView.class);
    target.tv_order_date = Utils.findRequiredViewAsType(source, R.id.tv_order_date, "field 'tv_order_date'", TextView.class);
    target.tv_order_phone = Utils.findRequiredViewAsType(source, R.id.tv_order_phone, "field 'tv_order_phone'", TextView.class);
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    target.tv_order_money_cz = Utils.findRequiredViewAsType(source, R.id.tv_order_money_cz, "field 'tv_order_money_cz'", TextView.class);
    target.tv_order_money_zs = Utils.findRequiredViewAsType(source, R.id.tv_order_money_zs, "field 'tv_order_money_zs'", TextView.class);
    target.tv_order_date_zs = Utils.findRequiredViewAsType(source, R.id.tv_order_date_zs, "field 'tv_order_date_zs'", TextView.class);
    target.tv_tk_date = Utils.findRequiredViewAsType(source, R.id.tv_tk_date, "field 'tv_tk_date'", TextView.class);
    target.tv_tk_money = Utils.findRequiredViewAsType(source, R.id.tv_tk_money, "field 'tv_tk_money'", TextView.class);
    target.tv_cz_bz = Utils.findRequiredViewAsType(source, R.id.tv_cz_bz, "field 'tv_cz_bz'", TextView.class);
    target.tv_money_min = Utils.findRequiredViewAsType(source, R.id.tv_money_min, "field 'tv_money_min'", TextView.class);
    target.tv_money_max = Utils.findRequiredViewAsType(source, R.id.tv_money_max, "field 'tv_money_max'", TextView.class);
    target.tv_money_all = Utils.findRequiredViewAsType(source, R.id.tv_money_all, "field 'tv_money_all'", TextView.class);
    target.tv_ms = Utils.findRequiredViewAsType(source, R.id.tv_ms, "field 'tv_ms'", TextView.class);
    target.tv_qian_b = Utils.findRequiredViewAsType(source, R.id.tv_qian_b, "field 'tv_qian_b'", TextView.class);
    // The field is named slMain while the id is sl_main, and the message string follows the field
    // name; renaming either side means updating this line to match.
    target.slMain = Utils.findRequiredViewAsType(source, R.id.sl_main, "field 'slMain'", NestedScrollView.class);
    target.iv_image_logo = Utils.findRequiredViewAsType(source, R.id.iv_image_logo, "field 'iv_image_logo'", ImageView.class);
    target.iv_status = Utils.findRequiredViewAsType(source, R.id.iv_status, "field 'iv_status'", ImageView.class);
    target.ll_m1 = Utils.findRequiredViewAsType(source, R.id.ll_m1, "field 'll_m1'", LinearLayout.class);
    target.ll_m2 = Utils.findRequiredViewAsType(source, R.id.ll_m2, "field 'll_m2'", LinearLayout.class);
    target.ll_tk = Utils.findRequiredViewAsType(source, R.id.ll_tk, "field 'll_tk'", LinearLayout.class);
    target.ll_je = Utils.findRequiredViewAsType(source, R.id.ll_je, "field 'll_je'", LinearLayout.class);
    target.tv_text_ms = Utils.findRequiredViewAsType(source, R.id.tv_text_ms, "field 'tv_text_ms'", TextView.class);
    target.tv_m = Utils.findRequiredViewAsType(source, R.id.tv_m, "field 'tv_m'", TextView.class);
    target.tv_s = Utils.findRequiredViewAsType(source, R.id.tv_s, "field 'tv_s'", TextView.class);
    // Both commit ids are bound as TextView, so the layout may use a TextView or any subclass of
    // it, such as Button, but a view outside that hierarchy fails the type check.
    target.btn_commit_tk = Utils.findRequiredViewAsType(source, R.id.btn_commit_tk, "field 'btn_commit_tk'", TextView.class);
    target.btn_commit = Utils.findRequiredViewAsType(source, R.id.btn_commit, "field 'btn_commit'", TextView.class);
    target.ll_car_jy = Utils.findRequiredViewAsType(source, R.id.ll_car_jy, "field 'll_car_jy'", LinearLayout.class);
    target.ll_fw_ky = Utils.findRequiredViewAsType(source, R.id.ll_fw_ky, "field 'll_fw_ky'", LinearLayout.class);
  }

  /**
   * Drops every view reference taken in the constructor so the activity does not keep its views
   * after teardown; it is meant to be called once per binding.
   */
  @Override
  public void unbind() {
    MapleCardOrderDetaileActivity target = this.target;
    // Guards against a repeat: calling unbind() twice returns normally the first time, then finds
    // target null and throws with this message the second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field resets so the binding stops referring to the activity; the local
    // copy keeps the target reachable for the assignments below.
    this.target = null;

    // These resets mirror the constructor's list field for field; a field added to the binding
    // must also be nulled here, or the activity keeps that view after unbinding.
    target.rl_title = null;
    target.rl_bg_title = null;
    target.iv_back = null;
    target.iv_back_1 = null;
    target.tv_qian_top = null;
    target.tv_money = null;
    target.tv_title_88 = null;
    target.tv_title_99 = null;
    target.tv_title_1 = null;
    target.tv_title_2 = null;
    target.tv_title_3 = null;
    target.tv_title_4 = null;
    target.tv_title_5 = null;
    target.tv_title_6 = null;
    target.tv_title_7 = null;
    target.tv_title_8 = null;
    target.tv_title_9 = null;
    target.tv_title_10 = null;
    target.tv_content_1 = null;
    target.tv_content_2 = null;
    target.tv_content_3 = null;
    target.tv_content_4 = null;
    target.tv_content_5 = null;
    target.tv_content_6 = null;
    target.tv_content_7 = null;
    target.tv_content_8 = null;
    target.tv_content_9 = null;
    target.tv_content_10 = null;
    target.tv_title_31 = null;
    target.tv_title_32 = null;
    target.tv_title_33 = null;
    target.tv_title_34 = null;
    target.tv_title_35 = null;
    target.tv_title_36 = null;
    target.tv_title_37 = null;
    target.tv_title_38 = null;
    target.tv_title_39 = null;
    target.tv_title_100 = null;
    target.tv_title_101 = null;
    target.tv_order_number = null;
    target.tv_order_date = null;
    target.tv_order_phone = null;
    target.tv_phone = null;
    target.tv_order_money_cz = null;
    target.tv_order_money_zs = null;
    target.tv_order_date_zs = null;
    target.tv_tk_date = null;
    target.tv_tk_money = null;
    target.tv_cz_bz = null;
    target.tv_money_min = null;
    target.tv_money_max = null;
    target.tv_money_all = null;
    target.tv_ms = null;
    target.tv_qian_b = null;
    target.slMain = null;
    target.iv_image_logo = null;
    target.iv_status = null;
    target.ll_m1 = null;
    target.ll_m2 = null;
    target.ll_tk = null;
    target.ll_je = null;
    target.tv_text_ms = null;
    target.tv_m = null;
    target.tv_s = null;
    target.btn_commit_tk = null;
    target.btn_commit = null;
    target.ll_car_jy = null;
    target.ll_fw_ky = null;
  }
}
