/*
 * Connects an AppraiseActivity to its layout. The constructor looks up each bound view by id,
 * casts it and assigns it to the activity's package-visible fields. It also attaches debounced
 * click listeners that forward to commit, appraise, workerAppraise, backworkerAppraise and back.
 * Every view given a listener is also stored in a field here, so unbind can later detach it. The
 * three star rows are collected into five-element lists in id order, which setCountSelect depends
 * on. unbind reverses all of this and may run only once.
 */
package com.zentetec.mapleleaftrip.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zentetec.mapleleaftrip.R;

public class AppraiseActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; that null also marks the binding as cleared.
   */
  private AppraiseActivity target;

  /**
   * This field and the sixteen similar ones below exist only so unbind can remove their listeners:
   * one for the commit button, fifteen for the stars and one for the back button.
   */
  private View viewCommit;

  private View viewAppraise1;

  private View viewAppraise2;

  private View viewAppraise3;

  private View viewAppraise4;

  private View viewAppraise5;

  private View viewWorkerAppraise1;

  private View viewWorkerAppraise2;

  private View viewWorkerAppraise3;

  private View viewWorkerAppraise4;

  private View viewWorkerAppraise5;

  private View viewBackWorkerAppraise1;

  private View viewBackWorkerAppraise2;

  private View viewBackWorkerAppraise3;

  private View viewBackWorkerAppraise4;

  private View viewBackWorkerAppraise5;

  private View viewBack;

  /**
   * Uses the window's decor view as the search root, so any id in the content layout can be found.
   * The activity's content view must already be set, which onCreate does before binding.
   */
  public AppraiseActivity_ViewBinding(AppraiseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required: a missing id or a wrong view type makes binding fail rather than
   * leave a null field. The quoted string names the field or method the view serves, for the
   * failure message.
   */
  public AppraiseActivity_ViewBinding(final AppraiseActivity target, View source) {
    this.target = target;

    View view;
    target.ivCar = Utils.findRequiredViewAsType(source, R.id.iv_car, "field 'ivCar'", ImageView.class);
    target.tvCarName = Utils.findRequiredViewAsType(source, R.id.tv_car_name, "field 'tvCarName'", TextView.class);
    target.tvLabel1 = Utils.findRequiredViewAsType(source, R.id.tv_label1, "field 'tvLabel1'", TextView.class);
    target.tvLabel2 = Utils.findRequiredViewAsType(source, R.id.tv_label2, "field 'tvLabel2'", TextView.class);
    target.tvLabel3 = Utils.findRequiredViewAsType(source, R.id.tv_label3, "field 'tvLabel3'", TextView.class);
    target.tvMasterGet = Utils.findRequiredViewAsType(source, R.id.tv_master_get, "field 'tvMasterGet'", TextView.class);
    target.tvMasterBack = Utils.findRequiredViewAsType(source, R.id.tv_master_back, "field 'tvMasterBack'", TextView.class);
    // btn_commit is both a field and a click target. It is found once as a plain View, castView
    // yields the typed Button for the field, and the same View keeps the listener.
    view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'commit'");
    target.btnCommit = Utils.castView(view, R.id.btn_commit, "field 'btnCommit'", Button.class);
    viewCommit = view;
    // The debouncing listener drops rapid repeat clicks, so a quick double tap on commit does not
    // normally post the evaluation twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Each listener captures the final target parameter, not this.target, so it keeps the
        // activity reachable until unbind removes the listener.
        target.commit(p0);
      }
    });
    target.etRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'etRemark'", EditText.class);
    target.etGetMasterRemark = Utils.findRequiredViewAsType(source, R.id.et_getmaster_remark, "field 'etGetMasterRemark'", EditText.class);
    target.etBackMasterRemark = Utils.findRequiredViewAsType(source, R.id.et_backmaster_remark, "field 'etBackMasterRemark'", EditText.class);
    // Star views are found here for their listeners and again below for the list fields; both
    // lookups use the same id in the same root.
    view = Utils.findRequiredView(source, R.id.iv_appraise_1, "method 'appraise'");
    viewAppraise1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.appraise(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_appraise_2, "method 'appraise'");
    viewAppraise2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.appraise(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_appraise_3, "method 'appraise'");
    viewAppraise3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.appraise(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_appraise_4, "method 'appraise'");
    viewAppraise4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.appraise(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_appraise_5, "method 'appraise'");
    viewAppraise5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.appraise(p0);
      }
    });
    // Second star row: each star forwards to workerAppraise, which sets CarryCarPoint.
    view = Utils.findRequiredView(source, R.id.iv_appraise_worker_1, "method 'workerAppraise'");
    viewWorkerAppraise1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.workerAppraise(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_appraise_worker_2, "method 'workerAppraise'");
    viewWorkerAppraise2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.workerAppraise(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_appraise_worker_3, "method 'workerAppraise'");
    viewWorkerAppraise3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.workerAppraise(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_appraise_worker_4, "method 'workerAppraise'");
    viewWorkerAppraise4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.workerAppraise(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_appraise_worker_5, "method 'workerAppraise'");
    viewWorkerAppraise5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.workerAppraise(p0);
      }
    });
    // Third star row: each star forwards to backworkerAppraise, which sets ReturnCarPoint.
    view = Utils.findRequiredView(source, R.id.iv_appraise_backworker_1, "method 'backworkerAppraise'");
    viewBackWorkerAppraise1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backworkerAppraise(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_appraise_backworker_2, "method 'backworkerAppraise'");
    viewBackWorkerAppraise2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backworkerAppraise(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_appraise_backworker_3, "method 'backworkerAppraise'");
    viewBackWorkerAppraise3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backworkerAppraise(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_appraise_backworker_4, "method 'backworkerAppraise'");
    viewBackWorkerAppraise4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backworkerAppraise(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_appraise_backworker_5, "method 'backworkerAppraise'");
    viewBackWorkerAppraise5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backworkerAppraise(p0);
      }
    });
    // The back button has only a click method and no field, so only its View is kept.
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'back'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back(p0);
      }
    });
    // The required lookups cannot yield null, so the null filter removes nothing. Each list holds
    // the five stars in the order listed, with index 0 as star 1.
    target.ivAppraises = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.iv_appraise_1, "field 'ivAppraises'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.iv_appraise_2, "field 'ivAppraises'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.iv_appraise_3, "field 'ivAppraises'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.iv_appraise_4, "field 'ivAppraises'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.iv_appraise_5, "field 'ivAppraises'", ImageView.class));
    target.ivWorkerAppraises = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.iv_appraise_worker_1, "field 'ivWorkerAppraises'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.iv_appraise_worker_2, "field 'ivWorkerAppraises'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.iv_appraise_worker_3, "field 'ivWorkerAppraises'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.iv_appraise_worker_4, "field 'ivWorkerAppraises'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.iv_appraise_worker_5, "field 'ivWorkerAppraises'", ImageView.class));
    target.ivBackWorkerAppraises = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.iv_appraise_backworker_1, "field 'ivBackWorkerAppraises'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.iv_appraise_backworker_2, "field 'ivBackWorkerAppraises'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.iv_appraise_backworker_3, "field 'ivBackWorkerAppraises'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.iv_appraise_backworker_4, "field 'ivBackWorkerAppraises'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.iv_appraise_backworker_5, "field 'ivBackWorkerAppraises'", ImageView.class));
  }

  /**
   * Clears the activity's view fields first, then detaches each listener, in the same order the
   * views were stored.
   */
  @Override
  public void unbind() {
    AppraiseActivity target = this.target;
    // A second call throws here, because target was nulled by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields drops the activity's references to the view hierarchy, which can then
    // be freed apart from the activity.
    target.ivCar = null;
    target.tvCarName = null;
    target.tvLabel1 = null;
    target.tvLabel2 = null;
    target.tvLabel3 = null;
    target.tvMasterGet = null;
    target.tvMasterBack = null;
    target.btnCommit = null;
    target.etRemark = null;
    target.etGetMasterRemark = null;
    target.etBackMasterRemark = null;
    target.ivAppraises = null;
    target.ivWorkerAppraises = null;
    target.ivBackWorkerAppraises = null;

    // Each removed listener held the activity through its captured target. Removing it breaks that
    // link, and nulling the field releases the view.
    viewCommit.setOnClickListener(null);
    viewCommit = null;
    viewAppraise1.setOnClickListener(null);
    viewAppraise1 = null;
    viewAppraise2.setOnClickListener(null);
    viewAppraise2 = null;
    viewAppraise3.setOnClickListener(null);
    viewAppraise3 = null;
    viewAppraise4.setOnClickListener(null);
    viewAppraise4 = null;
    viewAppraise5.setOnClickListener(null);
    viewAppraise5 = null;
    viewWorkerAppraise1.setOnClickListener(null);
    viewWorkerAppraise1 = null;
    viewWorkerAppraise2.setOnClickListener(null);
    viewWorkerAppraise2 = null;
    viewWorkerAppraise3.setOnClickListener(null);
    viewWorkerAppraise3 = null;
    viewWorkerAppraise4.setOnClickListener(null);
    viewWorkerAppraise4 = null;
    viewWorkerAppraise5.setOnClickListener(null);
    viewWorkerAppraise5 = null;
    viewBackWorkerAppraise1.setOnClickListener(null);
    viewBackWorkerAppraise1 = null;
    viewBackWorkerAppraise2.setOnClickListener(null);
    viewBackWorkerAppraise2 = null;
    viewBackWorkerAppraise3.setOnClickListener(null);
    viewBackWorkerAppraise3 = null;
    viewBackWorkerAppraise4.setOnClickListener(null);
    viewBackWorkerAppraise4 = null;
    viewBackWorkerAppraise5.setOnClickListener(null);
    viewBackWorkerAppraise5 = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
