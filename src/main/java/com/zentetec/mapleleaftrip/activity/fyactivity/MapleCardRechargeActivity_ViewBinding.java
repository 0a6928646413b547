/*
 * Binds MapleCardRechargeActivity's layout views into the activity's fields and releases them
 * again. The constructor looks up forty-two required views by id, checks each one and casts it to
 * the type its field declares: RelativeLayout, ImageView, TextView, EditText, RecyclerView,
 * NestedScrollView or LinearLayout. No click listeners are attached, so unbind() only has to null
 * those same fields. After unbind() the fields read as null.
 */
package com.zentetec.mapleleaftrip.activity.fyactivity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zentetec.mapleleaftrip.R;

public class MapleCardRechargeActivity_ViewBinding implements Unbinder {
  private MapleCardRechargeActivity target;

  /**
   * Searches the whole window, so the content view must already be set; a missing id makes the
   * lookup fail with an exception naming the field.
   */
  public MapleCardRechargeActivity_ViewBinding(MapleCardRechargeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The source parameter lets the same field wiring run against any view tree that holds these
   * ids, not only the decor view.
   */
  public MapleCardRechargeActivity_ViewBinding(MapleCardRechargeActivity target, View source) {
    this.target = target;

    target.rl_title = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rl_title'", RelativeLayout.class);
    target.rl_bg_title = Utils.findRequiredViewAsType(source, R.id.rl_bg_title, "field 'rl_bg_title'", RelativeLayout.class);
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.iv_image_logo = Utils.findRequiredViewAsType(source, R.id.iv_image_logo, "field 'iv_image_logo'", ImageView.class);
    target.iv_back_1 = Utils.findRequiredViewAsType(source, R.id.iv_back_1, "field 'iv_back_1'", ImageView.class);
    target.tv_qian = Utils.findRequiredViewAsType(source, R.id.tv_qian, "field 'tv_qian'", TextView.class);
    target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
    target.tv_cz_bz = Utils.findRequiredViewAsType(source, R.id.tv_cz_bz, "field 'tv_cz_bz'", TextView.class);
    // btn_commit is bound as a TextView, so any TextView subclass placed at this id, a Button
    // included, passes the cast.
    target.btn_commit = Utils.findRequiredViewAsType(source, R.id.btn_commit, "field 'btn_commit'", TextView.class);
    target.tv_et_qian = Utils.findRequiredViewAsType(source, R.id.tv_et_qian, "field 'tv_et_qian'", TextView.class);
    // The only EditText field, so the input view at this id must be an EditText or subclass or the
    // typed lookup fails.
    target.tv_et_money = Utils.findRequiredViewAsType(source, R.id.tv_et_money, "field 'tv_et_money'", EditText.class);
    // Bound as a RecyclerView while rl_title and rl_bg_title are RelativeLayouts; the class
    // argument, not the name, decides the cast.
    target.rl_list = Utils.findRequiredViewAsType(source, R.id.rl_list, "field 'rl_list'", RecyclerView.class);
    target.slMain = Utils.findRequiredViewAsType(source, R.id.sl_main, "field 'slMain'", NestedScrollView.class);
    target.tv_money_ms = Utils.findRequiredViewAsType(source, R.id.tv_money_ms, "field 'tv_money_ms'", TextView.class);
    target.tv_ts = Utils.findRequiredViewAsType(source, R.id.tv_ts, "field 'tv_ts'", TextView.class);
    target.tv_money_min = Utils.findRequiredViewAsType(source, R.id.tv_money_min, "field 'tv_money_min'", TextView.class);
    target.tv_money_max = Utils.findRequiredViewAsType(source, R.id.tv_money_max, "field 'tv_money_max'", TextView.class);
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    // Each title and content text view has its own field. Adding another pair means a new field in
    // the activity, a lookup line here and a matching null line in unbind.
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
    target.ll_car_jy = Utils.findRequiredViewAsType(source, R.id.ll_car_jy, "field 'll_car_jy'", LinearLayout.class);
    target.ll_fw_ky = Utils.findRequiredViewAsType(source, R.id.ll_fw_ky, "field 'll_fw_ky'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MapleCardRechargeActivity target = this.target;
    // A second unbind finds target already cleared and throws instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the forty-two fields drops the activity's hold on the view tree; keep this list
    // matched one-for-one with the constructor when fields change.
    target.rl_title = null;
    target.rl_bg_title = null;
    target.iv_back = null;
    target.iv_image_logo = null;
    target.iv_back_1 = null;
    target.tv_qian = null;
    target.tv_money = null;
    target.tv_cz_bz = null;
    target.btn_commit = null;
    target.tv_et_qian = null;
    target.tv_et_money = null;
    target.rl_list = null;
    target.slMain = null;
    target.tv_money_ms = null;
    target.tv_ts = null;
    target.tv_money_min = null;
    target.tv_money_max = null;
    target.tv_phone = null;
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
    target.ll_car_jy = null;
    target.ll_fw_ky = null;
  }
}
