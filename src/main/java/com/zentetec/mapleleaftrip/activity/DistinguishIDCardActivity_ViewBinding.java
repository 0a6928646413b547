/*
 * Attaches DistinguishIDCardActivity to its layout. The constructor finds each view by id under a
 * root view, casts it to the declared widget type and writes it into the activity. For eight of
 * these views it also installs a debouncing click listener that calls the activity's
 * onClick(View), and it keeps those eight views here so unbind can detach the listeners. unbind
 * clears this binding's target, nulls the nineteen activity fields and then removes the listeners;
 * a second call throws.
 */
package com.zentetec.mapleleaftrip.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zentetec.mapleleaftrip.R;

public class DistinguishIDCardActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. A null value marks the binding as already cleared.
   */
  private DistinguishIDCardActivity target;

  private View btnBackView;

  private View tvRuleView;

  private View rlSfzZmView;

  private View rlSfzBmView;

  private View expiryDateView;

  private View tvKanwuView;

  private View tvOkView;

  private View llXyView;

  public DistinguishIDCardActivity_ViewBinding(DistinguishIDCardActivity target) {
    // Relies on the decor view, so it must run after the content view is set, or the required
    // lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public DistinguishIDCardActivity_ViewBinding(final DistinguishIDCardActivity target,
      View source) {
    this.target = target;

    View view;
    // If btn_back is missing, findRequiredView throws with the quoted description, so a renamed or
    // removed id fails binding at once.
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onClick'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", RelativeLayout.class);
    btnBackView = view;
    // The debouncing listener drops rapid repeat clicks before forwarding to onClick, which shares
    // one method across all eight clickable views.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.status = Utils.findRequiredViewAsType(source, R.id.status, "field 'status'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_rule, "field 'tvRule' and method 'onClick'");
    target.tvRule = Utils.castView(view, R.id.tv_rule, "field 'tvRule'", TextView.class);
    tvRuleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.rl1 = Utils.findRequiredViewAsType(source, R.id.rl1, "field 'rl1'", RelativeLayout.class);
    target.llTitle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'llTitle'", LinearLayout.class);
    // The front image is stored without a listener; the click handler sits on rl_sfz_zm, so
    // onClick sees that container's id. The back image and rl_sfz_bm follow the same split.
    target.idCardFront = Utils.findRequiredViewAsType(source, R.id.iv_sfz_zm, "field 'idCardFront'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_sfz_zm, "field 'rlSfzZm' and method 'onClick'");
    target.rlSfzZm = Utils.castView(view, R.id.rl_sfz_zm, "field 'rlSfzZm'", RelativeLayout.class);
    rlSfzZmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.idCardBack = Utils.findRequiredViewAsType(source, R.id.iv_sfz_bm, "field 'idCardBack'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_sfz_bm, "field 'rlSfzBm' and method 'onClick'");
    target.rlSfzBm = Utils.castView(view, R.id.rl_sfz_bm, "field 'rlSfzBm'", RelativeLayout.class);
    rlSfzBmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'name'", EditText.class);
    target.cardNum = Utils.findRequiredViewAsType(source, R.id.et_card_number, "field 'cardNum'", EditText.class);
    // The expiry date is cast to TextView, not EditText, and takes clicks, so onClick receives
    // taps on it with the id et_card_date.
    view = Utils.findRequiredView(source, R.id.et_card_date, "field 'expiryDate' and method 'onClick'");
    target.expiryDate = Utils.castView(view, R.id.et_card_date, "field 'expiryDate'", TextView.class);
    expiryDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // tv_kanwu takes clicks, while ll_kw further down is bound without a listener. On the driver
    // screen, by contrast, ll_kw itself is clickable.
    view = Utils.findRequiredView(source, R.id.tv_kanwu, "field 'tvKanwu' and method 'onClick'");
    target.tvKanwu = Utils.castView(view, R.id.tv_kanwu, "field 'tvKanwu'", TextView.class);
    tvKanwuView = view;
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
    target.tv_text = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'tv_text'", TextView.class);
    target.llL = Utils.findRequiredViewAsType(source, R.id.ll_l, "field 'llL'", LinearLayout.class);
    target.ll_kw = Utils.findRequiredViewAsType(source, R.id.ll_kw, "field 'll_kw'", LinearLayout.class);
    // ll_xy is clickable, and iv_xy_status, bound next, is a separate ImageView with no listener.
    view = Utils.findRequiredView(source, R.id.ll_xy, "field 'll_xy' and method 'onClick'");
    target.ll_xy = Utils.castView(view, R.id.ll_xy, "field 'll_xy'", LinearLayout.class);
    llXyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.iv_xy_status = Utils.findRequiredViewAsType(source, R.id.iv_xy_status, "field 'iv_xy_status'", ImageView.class);
  }

  @Override
  public void unbind() {
    DistinguishIDCardActivity target = this.target;
    // Throws if unbind already ran, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the views from the activity. Any later access to them in the
    // activity sees null.
    target.btnBack = null;
    target.status = null;
    target.tvRule = null;
    target.rl1 = null;
    target.llTitle = null;
    target.idCardFront = null;
    target.rlSfzZm = null;
    target.idCardBack = null;
    target.rlSfzBm = null;
    target.name = null;
    target.cardNum = null;
    target.expiryDate = null;
    target.tvKanwu = null;
    target.tvOk = null;
    target.tv_text = null;
    target.llL = null;
    target.ll_kw = null;
    target.ll_xy = null;
    target.iv_xy_status = null;

    // Each listener captured the activity, so removing it stops the views from keeping the
    // activity reachable. The held View fields are then cleared.
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    tvRuleView.setOnClickListener(null);
    tvRuleView = null;
    rlSfzZmView.setOnClickListener(null);
    rlSfzZmView = null;
    rlSfzBmView.setOnClickListener(null);
    rlSfzBmView = null;
    expiryDateView.setOnClickListener(null);
    expiryDateView = null;
    tvKanwuView.setOnClickListener(null);
    tvKanwuView = null;
    tvOkView.setOnClickListener(null);
    tvOkView = null;
    llXyView.setOnClickListener(null);
    llXyView = null;
  }
}
