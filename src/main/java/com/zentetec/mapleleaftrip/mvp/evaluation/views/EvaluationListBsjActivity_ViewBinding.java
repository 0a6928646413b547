/*
 * Binds the activity's view fields by resource id and wires the back button's click to
 * onViewClicked; unbind later releases them. The one-argument constructor searches the window's
 * decor view, so the content layout must already be set, which onCreate does before
 * ButterKnife.bind.
 */
package com.zentetec.mapleleaftrip.mvp.evaluation.views;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zentetec.mapleleaftrip.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class EvaluationListBsjActivity_ViewBinding implements Unbinder {
  /**
   * Set to null in unbind, which makes a second unbind throw.
   */
  private EvaluationListBsjActivity target;

  /**
   * Kept separately so unbind can detach the click listener after the activity's field has been
   * cleared.
   */
  private View btnBackView;

  @UiThread
  public EvaluationListBsjActivity_ViewBinding(EvaluationListBsjActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EvaluationListBsjActivity_ViewBinding(final EvaluationListBsjActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws an exception naming the field if the id is absent or the view is of a
    // different type.
    target.lvList = Utils.findRequiredViewAsType(source, R.id.lv_list, "field 'lvList'", RecyclerView.class);
    target.totalRb = Utils.findRequiredViewAsType(source, R.id.total_rb, "field 'totalRb'", RatingBar.class);
    target.evaluationNumTv = Utils.findRequiredViewAsType(source, R.id.evaluation_num_tv, "field 'evaluationNumTv'", TextView.class);
    target.evaluationRl = Utils.findRequiredViewAsType(source, R.id.evaluation_rl, "field 'evaluationRl'", RelativeLayout.class);
    // Looked up once as a plain View because it serves both the btnBack field and the
    // onViewClicked click method.
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", RelativeLayout.class);
    btnBackView = view;
    // Debounced so a rapid second tap does not call onViewClicked again.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvElse = Utils.findRequiredViewAsType(source, R.id.tv_else, "field 'tvElse'", TextView.class);
    target.tvCarName = Utils.findRequiredViewAsType(source, R.id.tv_car_name, "field 'tvCarName'", TextView.class);
    target.tvFlag = Utils.findRequiredViewAsType(source, R.id.tv_flag, "field 'tvFlag'", TextView.class);
    target.v1 = Utils.findRequiredViewAsType(source, R.id.v1, "field 'v1'", ImageView.class);
    target.tvFlag2 = Utils.findRequiredViewAsType(source, R.id.tv_flag2, "field 'tvFlag2'", TextView.class);
    target.v2 = Utils.findRequiredViewAsType(source, R.id.v2, "field 'v2'", ImageView.class);
    target.tvFlag3 = Utils.findRequiredViewAsType(source, R.id.tv_flag3, "field 'tvFlag3'", TextView.class);
    target.tvNewLabel1 = Utils.findRequiredViewAsType(source, R.id.tv_new_label1, "field 'tvNewLabel1'", TextView.class);
    target.llLabel1 = Utils.findRequiredViewAsType(source, R.id.ll_label1, "field 'llLabel1'", LinearLayout.class);
    target.tvNewLabel2 = Utils.findRequiredViewAsType(source, R.id.tv_new_label2, "field 'tvNewLabel2'", TextView.class);
    target.llLabel2 = Utils.findRequiredViewAsType(source, R.id.ll_label2, "field 'llLabel2'", LinearLayout.class);
    target.ivCar = Utils.findRequiredViewAsType(source, R.id.iv_car, "field 'ivCar'", ImageView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EvaluationListBsjActivity target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the views.
    target.lvList = null;
    target.totalRb = null;
    target.evaluationNumTv = null;
    target.evaluationRl = null;
    target.btnBack = null;
    target.tvTitle = null;
    target.tvElse = null;
    target.tvCarName = null;
    target.tvFlag = null;
    target.v1 = null;
    target.tvFlag2 = null;
    target.v2 = null;
    target.tvFlag3 = null;
    target.tvNewLabel1 = null;
    target.llLabel1 = null;
    target.tvNewLabel2 = null;
    target.llLabel2 = null;
    target.ivCar = null;
    target.refreshLayout = null;

    // Detaches the click listener so the view no longer calls back into the activity.
    btnBackView.setOnClickListener(null);
    btnBackView = null;
  }
}
