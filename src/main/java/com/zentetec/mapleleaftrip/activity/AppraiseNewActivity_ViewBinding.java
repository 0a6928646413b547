/*
 * Looks up the appraisal screen's views under a root view, stores them in the activity's fields,
 * and routes clicks on the commit button, the back button and five rows of five rating icons to
 * the activity's handler methods. The constructor does all lookups at once and fails on the first
 * id that is missing or has the wrong type. The rating icons are bound twice: once one by one for
 * click routing, and once grouped into five ordered ImageView lists on the activity. unbind later
 * undoes each field assignment and detaches every listener the constructor set, so calls must go
 * constructor first, then unbind at most once.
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

/**
 * Holds the activity as target plus one View per click-bound element; the target field also serves
 * as the flag that unbind checks.
 */
public class AppraiseNewActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind reads null here as a sign of a second call.
   */
  private AppraiseNewActivity target;

  /**
   * Kept so unbind can remove the click listener even after the activity's own btnCommit field has
   * been nulled.
   */
  private View btnCommitView;

  /**
   * Click-bound rating icons, five per row for the plain, y, q, b and f rows; the activity sees
   * these icons only through its lists, so these references are what unbind uses to detach their
   * listeners.
   */
  private View ivAppraise1View;

  private View ivAppraise2View;

  private View ivAppraise3View;

  private View ivAppraise4View;

  private View ivAppraise5View;

  private View ivAppraiseY1View;

  private View ivAppraiseY2View;

  private View ivAppraiseY3View;

  private View ivAppraiseY4View;

  private View ivAppraiseY5View;

  private View ivAppraiseQ1View;

  private View ivAppraiseQ2View;

  private View ivAppraiseQ3View;

  private View ivAppraiseQ4View;

  private View ivAppraiseQ5View;

  private View ivAppraiseB1View;

  private View ivAppraiseB2View;

  private View ivAppraiseB3View;

  private View ivAppraiseB4View;

  private View ivAppraiseB5View;

  private View ivAppraiseF1View;

  private View ivAppraiseF2View;

  private View ivAppraiseF3View;

  private View ivAppraiseF4View;

  private View ivAppraiseF5View;

  /**
   * The back button has no field on the activity, so this reference is the only handle for
   * clearing its listener.
   */
  private View btnBackView;

  /**
   * Uses the window's decor view as the root, so the content view must already be set; otherwise
   * the first required lookup throws.
   */
  public AppraiseNewActivity_ViewBinding(AppraiseNewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Accepts any root view, so the same binding can run against an inflated layout. Each
   * findRequiredView call throws IllegalStateException with the description string when the id is
   * absent, and fields assigned before the failing lookup stay set.
   */
  public AppraiseNewActivity_ViewBinding(final AppraiseNewActivity target, View source) {
    this.target = target;

    // Reused for each click-bound lookup; each value is copied into its own field before the next
    // lookup overwrites it.
    View view;
    // Typed lookup: it throws if the view is absent or is not the requested class, for example if
    // iv_car were not an ImageView.
    target.ivCar = Utils.findRequiredViewAsType(source, R.id.iv_car, "field 'ivCar'", ImageView.class);
    target.tvCarName = Utils.findRequiredViewAsType(source, R.id.tv_car_name, "field 'tvCarName'", TextView.class);
    target.tvFlag = Utils.findRequiredViewAsType(source, R.id.tv_flag, "field 'tvFlag'", TextView.class);
    target.v1 = Utils.findRequiredViewAsType(source, R.id.v1, "field 'v1'", ImageView.class);
    target.tvFlag2 = Utils.findRequiredViewAsType(source, R.id.tv_flag2, "field 'tvFlag2'", TextView.class);
    target.v2 = Utils.findRequiredViewAsType(source, R.id.v2, "field 'v2'", ImageView.class);
    target.tvFlag3 = Utils.findRequiredViewAsType(source, R.id.tv_flag3, "field 'tvFlag3'", TextView.class);
    target.tvNewLabel1 = Utils.findRequiredViewAsType(source, R.id.tv_new_label1, "field 'tvNewLabel1'", TextView.class);
    target.tvNewLabel2 = Utils.findRequiredViewAsType(source, R.id.tv_new_label2, "field 'tvNewLabel2'", TextView.class);
    // Commit needs both a field and a listener, so the view is found once and then cast to Button
    // separately; the description names both uses for the error message.
    view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'commit'");
    target.btnCommit = Utils.castView(view, R.id.btn_commit, "field 'btnCommit'", Button.class);
    btnCommitView = view;
    // DebouncingOnClickListener posts a re-enable to the main thread on each handled click and
    // ignores clicks on any debounced view until that runs, so a double tap cannot call commit
    // twice in one frame.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.commit(v);
      }
    });
    target.etRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'etRemark'", EditText.class);
    // First rating row: each of the five icons gets its own listener, but all of them forward to
    // appraise, passing the clicked view so the handler can tell which icon was tapped.
    view = Utils.findRequiredView(source, R.id.iv_appraise_1, "method 'appraise'");
    ivAppraise1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.appraise(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_appraise_2, "method 'appraise'");
    ivAppraise2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.appraise(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_appraise_3, "method 'appraise'");
    ivAppraise3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.appraise(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_appraise_4, "method 'appraise'");
    ivAppraise4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.appraise(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_appraise_5, "method 'appraise'");
    ivAppraise5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.appraise(v);
      }
    });
    // The remaining four rows follow the same pattern, and only the handler differs by row: y goes
    // to backworkerAppraise, q to workerAppraise, b to workerAppraiseB and f to workerAppraiseF.
    view = Utils.findRequiredView(source, R.id.iv_appraise_y_1, "method 'backworkerAppraise'");
    ivAppraiseY1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.backworkerAppraise(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_appraise_y_2, "method 'backworkerAppraise'");
    ivAppraiseY2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.backworkerAppraise(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_appraise_y_3, "method 'backworkerAppraise'");
    ivAppraiseY3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.backworkerAppraise(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_appraise_y_4, "method 'backworkerAppraise'");
    ivAppraiseY4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.backworkerAppraise(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_appraise_y_5, "method 'backworkerAppraise'");
    ivAppraiseY5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.backworkerAppraise(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_appraise_q_1, "method 'workerAppraise'");
    ivAppraiseQ1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.workerAppraise(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_appraise_q_2, "method 'workerAppraise'");
    ivAppraiseQ2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.workerAppraise(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_appraise_q_3, "method 'workerAppraise'");
    ivAppraiseQ3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.workerAppraise(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_appraise_q_4, "method 'workerAppraise'");
    ivAppraiseQ4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.workerAppraise(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_appraise_q_5, "method 'workerAppraise'");
    ivAppraiseQ5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.workerAppraise(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_appraise_b_1, "method 'workerAppraiseB'");
    ivAppraiseB1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.workerAppraiseB(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_appraise_b_2, "method 'workerAppraiseB'");
    ivAppraiseB2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.workerAppraiseB(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_appraise_b_3, "method 'workerAppraiseB'");
    ivAppraiseB3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.workerAppraiseB(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_appraise_b_4, "method 'workerAppraiseB'");
    ivAppraiseB4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.workerAppraiseB(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_appraise_b_5, "method 'workerAppraiseB'");
    ivAppraiseB5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.workerAppraiseB(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_appraise_f_1, "method 'workerAppraiseF'");
    ivAppraiseF1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.workerAppraiseF(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_appraise_f_2, "method 'workerAppraiseF'");
    ivAppraiseF2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.workerAppraiseF(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_appraise_f_3, "method 'workerAppraiseF'");
    ivAppraiseF3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.workerAppraiseF(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_appraise_f_4, "method 'workerAppraiseF'");
    ivAppraiseF4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.workerAppraiseF(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_appraise_f_5, "method 'workerAppraiseF'");
    ivAppraiseF5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.workerAppraiseF(v);
      }
    });
    // The back button is bound for its click only; no field is assigned.
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'back'");
    btnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.back(v);
      }
    });
    // Second lookup of the same five ids, now as ImageViews grouped into a list whose order
    // follows ids 1 to 5, so index 2 holds iv_appraise_3. Because findRequiredViewAsType throws
    // instead of returning null, the null filtering never drops an entry and the list always has
    // five items.
    target.ivAppraises = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.iv_appraise_1, "field 'ivAppraises'", ImageView.class),
        Utils.findRequiredViewAsType(source, R.id.iv_appraise_2, "field 'ivAppraises'", ImageView.class),
        Utils.findRequiredViewAsType(source, R.id.iv_appraise_3, "field 'ivAppraises'", ImageView.class),
        Utils.findRequiredViewAsType(source, R.id.iv_appraise_4, "field 'ivAppraises'", ImageView.class),
        Utils.findRequiredViewAsType(source, R.id.iv_appraise_5, "field 'ivAppraises'", ImageView.class));
    // The lists for the other four rows are built the same way; each holds the icons of one id
    // prefix (y, q, b or f) in the order 1 to 5.
    target.ivWorkerAppraises = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.iv_appraise_y_1, "field 'ivWorkerAppraises'", ImageView.class),
        Utils.findRequiredViewAsType(source, R.id.iv_appraise_y_2, "field 'ivWorkerAppraises'", ImageView.class),
        Utils.findRequiredViewAsType(source, R.id.iv_appraise_y_3, "field 'ivWorkerAppraises'", ImageView.class),
        Utils.findRequiredViewAsType(source, R.id.iv_appraise_y_4, "field 'ivWorkerAppraises'", ImageView.class),
        Utils.findRequiredViewAsType(source, R.id.iv_appraise_y_5, "field 'ivWorkerAppraises'", ImageView.class));
    target.ivBackWorkerAppraises = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.iv_appraise_q_1, "field 'ivBackWorkerAppraises'", ImageView.class),
        Utils.findRequiredViewAsType(source, R.id.iv_appraise_q_2, "field 'ivBackWorkerAppraises'", ImageView.class),
        Utils.findRequiredViewAsType(source, R.id.iv_appraise_q_3, "field 'ivBackWorkerAppraises'", ImageView.class),
        Utils.findRequiredViewAsType(source, R.id.iv_appraise_q_4, "field 'ivBackWorkerAppraises'", ImageView.class),
        Utils.findRequiredViewAsType(source, R.id.iv_appraise_q_5, "field 'ivBackWorkerAppraises'", ImageView.class));
    target.ivBackWorkerB = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.iv_appraise_b_1, "field 'ivBackWorkerB'", ImageView.class),
        Utils.findRequiredViewAsType(source, R.id.iv_appraise_b_2, "field 'ivBackWorkerB'", ImageView.class),
        Utils.findRequiredViewAsType(source, R.id.iv_appraise_b_3, "field 'ivBackWorkerB'", ImageView.class),
        Utils.findRequiredViewAsType(source, R.id.iv_appraise_b_4, "field 'ivBackWorkerB'", ImageView.class),
        Utils.findRequiredViewAsType(source, R.id.iv_appraise_b_5, "field 'ivBackWorkerB'", ImageView.class));
    target.ivBackWorkerF = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.iv_appraise_f_1, "field 'ivBackWorkerF'", ImageView.class),
        Utils.findRequiredViewAsType(source, R.id.iv_appraise_f_2, "field 'ivBackWorkerF'", ImageView.class),
        Utils.findRequiredViewAsType(source, R.id.iv_appraise_f_3, "field 'ivBackWorkerF'", ImageView.class),
        Utils.findRequiredViewAsType(source, R.id.iv_appraise_f_4, "field 'ivBackWorkerF'", ImageView.class),
        Utils.findRequiredViewAsType(source, R.id.iv_appraise_f_5, "field 'ivBackWorkerF'", ImageView.class));
  }

  /**
   * Must be called at most once: the first call clears target, so a second call throws
   * IllegalStateException before it changes anything.
   */
  @Override
  public void unbind() {
    // Copied to a local so that this.target can be cleared first while the fields are still
    // reachable for nulling.
    AppraiseNewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's view fields lets the view hierarchy be released while the activity
    // object lives on; any activity code that reads these fields after unbind gets null.
    target.ivCar = null;
    target.tvCarName = null;
    target.tvFlag = null;
    target.v1 = null;
    target.tvFlag2 = null;
    target.v2 = null;
    target.tvFlag3 = null;
    target.tvNewLabel1 = null;
    target.tvNewLabel2 = null;
    target.btnCommit = null;
    target.etRemark = null;
    // Only the list references are dropped here; the icons in them lose their listeners below
    // through the per-icon fields.
    target.ivAppraises = null;
    target.ivWorkerAppraises = null;
    target.ivBackWorkerAppraises = null;
    target.ivBackWorkerB = null;
    target.ivBackWorkerF = null;

    // Each anonymous listener captures target, so removing it breaks the path from the view back
    // to the activity.
    btnCommitView.setOnClickListener(null);
    btnCommitView = null;
    ivAppraise1View.setOnClickListener(null);
    ivAppraise1View = null;
    ivAppraise2View.setOnClickListener(null);
    ivAppraise2View = null;
    ivAppraise3View.setOnClickListener(null);
    ivAppraise3View = null;
    ivAppraise4View.setOnClickListener(null);
    ivAppraise4View = null;
    ivAppraise5View.setOnClickListener(null);
    ivAppraise5View = null;
    ivAppraiseY1View.setOnClickListener(null);
    ivAppraiseY1View = null;
    ivAppraiseY2View.setOnClickListener(null);
    ivAppraiseY2View = null;
    ivAppraiseY3View.setOnClickListener(null);
    ivAppraiseY3View = null;
    ivAppraiseY4View.setOnClickListener(null);
    ivAppraiseY4View = null;
    ivAppraiseY5View.setOnClickListener(null);
    ivAppraiseY5View = null;
    ivAppraiseQ1View.setOnClickListener(null);
    ivAppraiseQ1View = null;
    ivAppraiseQ2View.setOnClickListener(null);
    ivAppraiseQ2View = null;
    ivAppraiseQ3View.setOnClickListener(null);
    ivAppraiseQ3View = null;
    ivAppraiseQ4View.setOnClickListener(null);
    ivAppraiseQ4View = null;
    ivAppraiseQ5View.setOnClickListener(null);
    ivAppraiseQ5View = null;
    ivAppraiseB1View.setOnClickListener(null);
    ivAppraiseB1View = null;
    ivAppraiseB2View.setOnClickListener(null);
    ivAppraiseB2View = null;
    ivAppraiseB3View.setOnClickListener(null);
    ivAppraiseB3View = null;
    ivAppraiseB4View.setOnClickListener(null);
    ivAppraiseB4View = null;
    ivAppraiseB5View.setOnClickListener(null);
    ivAppraiseB5View = null;
    ivAppraiseF1View.setOnClickListener(null);
    ivAppraiseF1View = null;
    ivAppraiseF2View.setOnClickListener(null);
    ivAppraiseF2View = null;
    ivAppraiseF3View.setOnClickListener(null);
    ivAppraiseF3View = null;
    ivAppraiseF4View.setOnClickListener(null);
    ivAppraiseF4View = null;
    ivAppraiseF5View.setOnClickListener(null);
    ivAppraiseF5View = null;
    btnBackView.setOnClickListener(null);
    btnBackView = null;
  }
}
