/*
 * Looks up every view of SearchAllActivity that the activity needs and stores it in the activity's
 * fields, using ButterKnife's Utils helpers against a single root view. Six of those views also
 * get a debouncing click listener, and each listener forwards to the activity's single
 * onClick(View). The constructor must run after the activity's layout is in place. unbind() is
 * then meant to run once: it clears every field it set, detaches the six listeners and leaves this
 * object unusable.
 */
package com.zentetec.mapleleaftrip.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zentetec.mapleleaftrip.R;
import com.zentetec.mapleleaftrip.views.FlowLayout;

public class SearchAllActivity_ViewBinding implements Unbinder {
  /**
   * Stays non-null from construction until unbind(), and unbind() uses null here to detect a
   * second call.
   */
  private SearchAllActivity target;

  /**
   * This and the other View fields keep only the six views that got listeners, so that unbind()
   * can detach those listeners again.
   */
  private View btnBackView;

  private View ivQcView;

  private View ivQkLsView;

  private View tvOkView;

  private View llGdView;

  private View tvGoHomeView;

  public SearchAllActivity_ViewBinding(SearchAllActivity target) {
    // Searches the whole window's decor view, so the ids can sit anywhere in the activity's
    // content, but setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public SearchAllActivity_ViewBinding(final SearchAllActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException when the id is absent, and the quoted
    // description names the field and method in that message; castView then checks the view
    // against the expected class.
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onClick'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", RelativeLayout.class);
    btnBackView = view;
    // The debouncing wrapper drops rapid repeat taps before they reach doClick, so one tap on back
    // triggers at most one onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every listener passes the tapped view, so the activity's onClick has to tell the six
        // sources apart by the view's id.
        target.onClick(v);
      }
    });
    // Views that only need a field and no listener use findRequiredViewAsType, which does the
    // lookup and the type check in one call.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tv_city = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tv_city'", TextView.class);
    target.evContent = Utils.findRequiredViewAsType(source, R.id.ev_content, "field 'evContent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_qc, "field 'ivQc' and method 'onClick'");
    target.ivQc = Utils.castView(view, R.id.iv_qc, "field 'ivQc'", ImageView.class);
    ivQcView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_qk_ls, "field 'iv_qk_ls' and method 'onClick'");
    target.iv_qk_ls = Utils.castView(view, R.id.iv_qk_ls, "field 'iv_qk_ls'", ImageView.class);
    ivQkLsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ok, "field 'tvOk' and method 'onClick'");
    target.tvOk = Utils.castView(view, R.id.tv_ok, "field 'tvOk'", TextView.class);
    tvOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.rlSearchIn = Utils.findRequiredViewAsType(source, R.id.rl_search_in, "field 'rlSearchIn'", RelativeLayout.class);
    target.flowLayout = Utils.findRequiredViewAsType(source, R.id.flowLayout, "field 'flowLayout'", FlowLayout.class);
    target.llLsAddress = Utils.findRequiredViewAsType(source, R.id.ll_ls_address, "field 'llLsAddress'", LinearLayout.class);
    target.lvName = Utils.findRequiredViewAsType(source, R.id.lv_name, "field 'lvName'", RecyclerView.class);
    target.llSsContent = Utils.findRequiredViewAsType(source, R.id.ll_ss_content, "field 'llSsContent'", LinearLayout.class);
    target.rlSsCarList = Utils.findRequiredViewAsType(source, R.id.rl_ss_car_list, "field 'rlSsCarList'", RecyclerView.class);
    target.llCyCar = Utils.findRequiredViewAsType(source, R.id.ll_cy_car, "field 'llCyCar'", LinearLayout.class);
    target.rlSsShopList = Utils.findRequiredViewAsType(source, R.id.rl_ss_shop_list, "field 'rlSsShopList'", RecyclerView.class);
    target.llShop = Utils.findRequiredViewAsType(source, R.id.ll_shop, "field 'llShop'", LinearLayout.class);
    target.rlSsAddressList = Utils.findRequiredViewAsType(source, R.id.rl_ss_address_list, "field 'rlSsAddressList'", RecyclerView.class);
    target.llAddress = Utils.findRequiredViewAsType(source, R.id.ll_address, "field 'llAddress'", LinearLayout.class);
    target.llCyAddress = Utils.findRequiredViewAsType(source, R.id.ll_cy_address, "field 'llCyAddress'", LinearLayout.class);
    target.llSsResult = Utils.findRequiredViewAsType(source, R.id.ll_ss_result, "field 'llSsResult'", LinearLayout.class);
    target.ll_rm = Utils.findRequiredViewAsType(source, R.id.ll_rm, "field 'll_rm'", LinearLayout.class);
    // viewBgMain is stored as a plain View, so no cast or type check is done for it.
    target.viewBgMain = Utils.findRequiredView(source, R.id.view_bg_main, "field 'viewBgMain'");
    view = Utils.findRequiredView(source, R.id.ll_gd, "field 'll_gd' and method 'onClick'");
    target.ll_gd = Utils.castView(view, R.id.ll_gd, "field 'll_gd'", LinearLayout.class);
    llGdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.ll_data = Utils.findRequiredViewAsType(source, R.id.ll_data, "field 'll_data'", LinearLayout.class);
    target.ll_no_data = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'll_no_data'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_go_home, "field 'tv_go_home' and method 'onClick'");
    target.tv_go_home = Utils.castView(view, R.id.tv_go_home, "field 'tv_go_home'", TextView.class);
    tvGoHomeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    SearchAllActivity target = this.target;
    // A second unbind() fails fast here instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields lets the views be collected even if the activity object lives
    // on.
    target.btnBack = null;
    target.tvTitle = null;
    target.tv_city = null;
    target.evContent = null;
    target.ivQc = null;
    target.iv_qk_ls = null;
    target.tvOk = null;
    target.rlSearchIn = null;
    target.flowLayout = null;
    target.llLsAddress = null;
    target.lvName = null;
    target.llSsContent = null;
    target.rlSsCarList = null;
    target.llCyCar = null;
    target.rlSsShopList = null;
    target.llShop = null;
    target.rlSsAddressList = null;
    target.llAddress = null;
    target.llCyAddress = null;
    target.llSsResult = null;
    target.ll_rm = null;
    target.viewBgMain = null;
    target.ll_gd = null;
    target.ll_data = null;
    target.ll_no_data = null;
    target.tv_go_home = null;

    // Each anonymous listener captures the final target, so clearing the listeners breaks the link
    // from the views back to the activity.
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    ivQcView.setOnClickListener(null);
    ivQcView = null;
    ivQkLsView.setOnClickListener(null);
    ivQkLsView = null;
    tvOkView.setOnClickListener(null);
    tvOkView = null;
    llGdView.setOnClickListener(null);
    llGdView = null;
    tvGoHomeView.setOnClickListener(null);
    tvGoHomeView = null;
  }
}
