/*
 * Wires the views of a DistributionSearchActivity layout into that activity's fields and sends
 * clicks on five of them to its onClick method. The constructor searches the source view for each
 * id and assigns the result to the matching target field. For btn_back, ll_search, ll_zk,
 * tv_reset_location and tv_qc_ls it also remembers the view and installs a debounced listener.
 * unbind nulls each field the constructor set, then detaches and forgets those five listeners. It
 * must be called at most once.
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

public class DistributionSearchActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; unbind nulls it so a repeated unbind can be rejected.
   */
  private DistributionSearchActivity target;

  /**
   * Each of the following View fields exists only so unbind can detach the listener it installed
   * on that view.
   */
  private View btnBackClickView;

  private View llSearchClickView;

  private View llZkClickView;

  private View tvResetLocationClickView;

  private View tvQcLsClickView;

  /**
   * Uses the window's decor view as the search root, which requires setContentView to have run
   * first; otherwise the required lookups throw.
   */
  public DistributionSearchActivity_ViewBinding(DistributionSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lookups run in layout-independent order. Any missing id, or a view whose class differs from
   * the requested one, throws with the quoted field description, so layout edits surface when the
   * activity binds.
   */
  public DistributionSearchActivity_ViewBinding(final DistributionSearchActivity target,
      View source) {
    this.target = target;

    View view;
    // btn_back is fetched as a View, cast to RelativeLayout for the field, stored for unbind and
    // given a click listener. ll_search, ll_zk, tv_reset_location and tv_qc_ls follow the same
    // steps.
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onClick'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", RelativeLayout.class);
    btnBackClickView = view;
    // Rapid repeat clicks are filtered before forwarding to target.onClick. All five clickable
    // views share that method, so it must tell them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Plain fields use the typed lookup, which checks the class in one call. These views get no
    // listener from this binding.
    target.evContent = Utils.findRequiredViewAsType(source, R.id.ev_content, "field 'evContent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ll_search, "field 'llSearch' and method 'onClick'");
    target.llSearch = Utils.castView(view, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
    llSearchClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.ll_rm_address = Utils.findRequiredViewAsType(source, R.id.ll_rm_address, "field 'll_rm_address'", LinearLayout.class);
    target.ll_cy_address = Utils.findRequiredViewAsType(source, R.id.ll_cy_address, "field 'll_cy_address'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_zk, "field 'll_zk' and method 'onClick'");
    target.ll_zk = Utils.castView(view, R.id.ll_zk, "field 'll_zk'", LinearLayout.class);
    llZkClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.ll_title = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'll_title'", LinearLayout.class);
    target.ll_one = Utils.findRequiredViewAsType(source, R.id.ll_one, "field 'll_one'", LinearLayout.class);
    target.ll_two = Utils.findRequiredViewAsType(source, R.id.ll_two, "field 'll_two'", LinearLayout.class);
    target.ll_address = Utils.findRequiredViewAsType(source, R.id.ll_address, "field 'll_address'", LinearLayout.class);
    target.ll_main = Utils.findRequiredViewAsType(source, R.id.ll_main, "field 'll_main'", LinearLayout.class);
    target.ll_shop = Utils.findRequiredViewAsType(source, R.id.ll_shop, "field 'll_shop'", LinearLayout.class);
    target.tv_zs = Utils.findRequiredViewAsType(source, R.id.tv_zs, "field 'tv_zs'", TextView.class);
    target.tv_city = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tv_city'", TextView.class);
    target.tv_md = Utils.findRequiredViewAsType(source, R.id.tv_md, "field 'tv_md'", TextView.class);
    target.tv_my_address = Utils.findRequiredViewAsType(source, R.id.tv_my_address, "field 'tv_my_address'", TextView.class);
    target.tv_cy_address = Utils.findRequiredViewAsType(source, R.id.tv_cy_address, "field 'tv_cy_address'", TextView.class);
    target.tv_ls_ss = Utils.findRequiredViewAsType(source, R.id.tv_ls_ss, "field 'tv_ls_ss'", TextView.class);
    target.tv_rm_address = Utils.findRequiredViewAsType(source, R.id.tv_rm_address, "field 'tv_rm_address'", TextView.class);
    target.iv_zs = Utils.findRequiredViewAsType(source, R.id.iv_zs, "field 'iv_zs'", ImageView.class);
    target.tvCityLocation = Utils.findRequiredViewAsType(source, R.id.tv_city_location, "field 'tvCityLocation'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_reset_location, "field 'tvResetLocation' and method 'onClick'");
    target.tvResetLocation = Utils.castView(view, R.id.tv_reset_location, "field 'tvResetLocation'", TextView.class);
    tvResetLocationClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv_city_address = Utils.findRequiredViewAsType(source, R.id.tv_city_address, "field 'tv_city_address'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_qc_ls, "field 'tv_qc_ls' and method 'onClick'");
    target.tv_qc_ls = Utils.castView(view, R.id.tv_qc_ls, "field 'tv_qc_ls'", TextView.class);
    tvQcLsClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Bound to the project's FlowLayout class, so the layout element with this id must be that
    // class or a subclass.
    target.flowLayout = Utils.findRequiredViewAsType(source, R.id.flowLayout, "field 'flowLayout'", FlowLayout.class);
    target.rclRmAddress = Utils.findRequiredViewAsType(source, R.id.rcl_rm_address, "field 'rclRmAddress'", RecyclerView.class);
    target.rcl_cy_address = Utils.findRequiredViewAsType(source, R.id.rcl_cy_address, "field 'rcl_cy_address'", RecyclerView.class);
    target.rcl_shop = Utils.findRequiredViewAsType(source, R.id.rcl_shop, "field 'rcl_shop'", RecyclerView.class);
    // iv_qc is bound as a field only; clicks on it are not routed through this binding.
    target.iv_qc = Utils.findRequiredViewAsType(source, R.id.iv_qc, "field 'iv_qc'", ImageView.class);
  }

  @Override
  public void unbind() {
    DistributionSearchActivity target = this.target;
    // Guards against a second unbind; the first call has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled before the fields are cleared, so the guard above trips on any later call.
    this.target = null;

    target.btnBack = null;
    target.evContent = null;
    target.llSearch = null;
    target.ll_rm_address = null;
    target.ll_cy_address = null;
    target.ll_zk = null;
    target.ll_title = null;
    target.ll_one = null;
    target.ll_two = null;
    target.ll_address = null;
    target.ll_main = null;
    target.ll_shop = null;
    target.tv_zs = null;
    target.tv_city = null;
    target.tv_md = null;
    target.tv_my_address = null;
    target.tv_cy_address = null;
    target.tv_ls_ss = null;
    target.tv_rm_address = null;
    target.iv_zs = null;
    target.tvCityLocation = null;
    target.tvResetLocation = null;
    target.tv_city_address = null;
    target.tv_qc_ls = null;
    target.flowLayout = null;
    target.rclRmAddress = null;
    target.rcl_cy_address = null;
    target.rcl_shop = null;
    target.iv_qc = null;

    // Each remembered view loses its listener, so a click after unbinding cannot call onClick on a
    // torn-down activity. The reference is then dropped.
    btnBackClickView.setOnClickListener(null);
    btnBackClickView = null;
    llSearchClickView.setOnClickListener(null);
    llSearchClickView = null;
    llZkClickView.setOnClickListener(null);
    llZkClickView = null;
    tvResetLocationClickView.setOnClickListener(null);
    tvResetLocationClickView = null;
    tvQcLsClickView.setOnClickListener(null);
    tvQcLsClickView = null;
  }
}
