/*
 * Wires the views of a DistributionMapActivity layout into that activity's fields and sends clicks
 * on three of them to its onClick method. The constructor looks up each id under the source view
 * and stores the result in the matching target field. For the back, ok and tv_lx views it also
 * keeps the view in a private field and attaches a debounced listener. unbind reverses this: it
 * clears each field the constructor set, then detaches and drops the three listeners. It may run
 * only once per binding.
 */
package com.zentetec.mapleleaftrip.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.zentetec.mapleleaftrip.R;

public class DistributionMapActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null, which is how a second unbind is detected.
   */
  private DistributionMapActivity target;

  /**
   * Kept only so unbind can remove the listener from the back view.
   */
  private View ivBackClickView;

  private View tvOkClickView;

  private View tvLxClickView;

  /**
   * Searches from the window's decor view, so the content layout must already be set before this
   * runs, or every required lookup fails.
   */
  public DistributionMapActivity_ViewBinding(DistributionMapActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws, using its description text, if the id is absent or the view is
   * not of the requested class. A layout change that drops or retypes one of these views therefore
   * fails here at bind time, not later.
   */
  public DistributionMapActivity_ViewBinding(final DistributionMapActivity target, View source) {
    this.target = target;

    View view;
    target.bmapView = Utils.findRequiredViewAsType(source, R.id.bmapView, "field 'bmapView'", MapView.class);
    // Clickable views are fetched once as a plain View, cast for the field, remembered for unbind,
    // and given a listener. The same steps repeat for tv_ok and tv_lx.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackClickView = view;
    // The debouncing listener filters rapid repeat clicks before forwarding. All three views share
    // target.onClick, so that method has to branch on the clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tv_type_yj = Utils.findRequiredViewAsType(source, R.id.tv_type_yj, "field 'tv_type_yj'", TextView.class);
    target.tv_text_1 = Utils.findRequiredViewAsType(source, R.id.tv_text_1, "field 'tv_text_1'", TextView.class);
    target.tv_type = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tv_type'", TextView.class);
    target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
    target.tv_t1 = Utils.findRequiredViewAsType(source, R.id.tv_t1, "field 'tv_t1'", TextView.class);
    target.tv_t2 = Utils.findRequiredViewAsType(source, R.id.tv_t2, "field 'tv_t2'", TextView.class);
    target.tv_t3 = Utils.findRequiredViewAsType(source, R.id.tv_t3, "field 'tv_t3'", TextView.class);
    target.tv_sj = Utils.findRequiredViewAsType(source, R.id.tv_sj, "field 'tv_sj'", TextView.class);
    target.tv_mi = Utils.findRequiredViewAsType(source, R.id.tv_mi, "field 'tv_mi'", TextView.class);
    target.tv_text_11 = Utils.findRequiredViewAsType(source, R.id.tv_text_11, "field 'tv_text_11'", TextView.class);
    target.tv_text_22 = Utils.findRequiredViewAsType(source, R.id.tv_text_22, "field 'tv_text_22'", TextView.class);
    target.tv_text_33 = Utils.findRequiredViewAsType(source, R.id.tv_text_33, "field 'tv_text_33'", TextView.class);
    target.tv_text_44 = Utils.findRequiredViewAsType(source, R.id.tv_text_44, "field 'tv_text_44'", TextView.class);
    target.ll1 = Utils.findRequiredViewAsType(source, R.id.ll_1, "field 'll1'", LinearLayout.class);
    target.tvCityDe = Utils.findRequiredViewAsType(source, R.id.tv_city_de, "field 'tvCityDe'", TextView.class);
    target.tvYyType = Utils.findRequiredViewAsType(source, R.id.tv_yy_type, "field 'tvYyType'", TextView.class);
    target.tvYyDate = Utils.findRequiredViewAsType(source, R.id.tv_yy_date, "field 'tvYyDate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_ok, "field 'tvOk' and method 'onClick'");
    target.tvOk = Utils.castView(view, R.id.tv_ok, "field 'tvOk'", TextView.class);
    tvOkClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.llMz = Utils.findRequiredViewAsType(source, R.id.ll_mz, "field 'llMz'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_lx, "field 'tv_lx' and method 'onClick'");
    // tv_lx is bound as an ImageView, so the layout element with this id must be an ImageView.
    target.tv_lx = Utils.castView(view, R.id.tv_lx, "field 'tv_lx'", ImageView.class);
    tvLxClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.rcList = Utils.findRequiredViewAsType(source, R.id.rc_list, "field 'rcList'", RecyclerView.class);
    target.llWmz = Utils.findRequiredViewAsType(source, R.id.ll_wmz, "field 'llWmz'", LinearLayout.class);
    target.ll_ll_main = Utils.findRequiredViewAsType(source, R.id.ll_ll_main, "field 'll_ll_main'", LinearLayout.class);
    target.rlLayout = Utils.findRequiredViewAsType(source, R.id.rl_layout, "field 'rlLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    DistributionMapActivity target = this.target;
    // A second call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first marks the binding as spent before the fields are cleared.
    this.target = null;

    target.bmapView = null;
    target.ivBack = null;
    target.tvName = null;
    target.tv_type_yj = null;
    target.tv_text_1 = null;
    target.tv_type = null;
    target.tv_date = null;
    target.tv_t1 = null;
    target.tv_t2 = null;
    target.tv_t3 = null;
    target.tv_sj = null;
    target.tv_mi = null;
    target.tv_text_11 = null;
    target.tv_text_22 = null;
    target.tv_text_33 = null;
    target.tv_text_44 = null;
    target.ll1 = null;
    target.tvCityDe = null;
    target.tvYyType = null;
    target.tvYyDate = null;
    target.tvOk = null;
    target.llMz = null;
    target.tv_lx = null;
    target.rcList = null;
    target.llWmz = null;
    target.ll_ll_main = null;
    target.rlLayout = null;

    // Detaching the listeners stops later clicks from reaching the activity after unbinding. The
    // stored views are then dropped so this object no longer references them.
    ivBackClickView.setOnClickListener(null);
    ivBackClickView = null;
    tvOkClickView.setOnClickListener(null);
    tvOkClickView = null;
    tvLxClickView.setOnClickListener(null);
    tvLxClickView = null;
  }
}
