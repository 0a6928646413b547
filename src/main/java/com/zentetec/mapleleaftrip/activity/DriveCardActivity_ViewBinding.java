/*
 * Binds DriveCardActivity's fields to the views in its layout, routes taps on five of those views
 * to its handler methods, and undoes both on unbind. The two-argument constructor does all the
 * work; the one-argument form only supplies the decor view as the search root. Each clickable view
 * is also kept in a private field so unbind can remove its listener, while views with no handler,
 * such as the magnifier layout and the two text inputs, are only assigned. Binding must happen
 * once, after the layout is set, and unbind may be called at most once.
 */
package com.zentetec.mapleleaftrip.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zentetec.mapleleaftrip.R;

/**
 * Binds DriveCardActivity's views and its four click handlers (back, next, take photo, expiry date).
 */
public class DriveCardActivity_ViewBinding implements Unbinder {
  /**
   * Set only between binding and unbind; null afterwards marks the binding as cleared.
   */
  private DriveCardActivity target;

  /**
   * Clickable views are kept here so unbind can remove their listeners after the activity's own
   * fields have been nulled.
   */
  private View btnBackView;
  private View btnNextView;
  private View ivDriveCardView;
  private View ivDrivecardTakeView;
  private View tvExpirydateView;

  @UiThread
  public DriveCardActivity_ViewBinding(DriveCardActivity target) {
    // Looks up under the window's decor view, so setContentView must have run first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DriveCardActivity_ViewBinding(final DriveCardActivity target, View source) {
    this.target = target;

    View view;
    // The description string goes into the exception thrown when the id is absent, so a missing
    // view fails here at bind time rather than later as a null field.
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'back'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", RelativeLayout.class);
    btnBackView = view;
    // The debounced listener passes the tapped view on to the activity's handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'toNext'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
    btnNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toNext(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_drive_card, "field 'driveCardImg' and method 'takeDriveCard'");
    target.driveCardImg = Utils.castView(view, R.id.iv_drive_card, "field 'driveCardImg'", ImageView.class);
    ivDriveCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.takeDriveCard(p0);
      }
    });
    // Bound without a listener, so unbind only has to null the field.
    target.llMagnify = Utils.findRequiredViewAsType(source, R.id.ll_magnify, "field 'llMagnify'", LinearLayout.class);
    // This view and the drive card image both call takeDriveCard, so tapping either starts the
    // same handler, and the passed view is the only way to tell them apart.
    view = Utils.findRequiredView(source, R.id.iv_drivecard_take, "field 'ivDrivecardTake' and method 'takeDriveCard'");
    target.ivDrivecardTake = Utils.castView(view, R.id.iv_drivecard_take, "field 'ivDrivecardTake'", LinearLayout.class);
    ivDrivecardTakeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.takeDriveCard(p0);
      }
    });
    target.name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'name'", EditText.class);
    target.cardNum = Utils.findRequiredViewAsType(source, R.id.tv_cardnum, "field 'cardNum'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_expirydate, "field 'expiryDate' and method 'expirydate'");
    target.expiryDate = Utils.castView(view, R.id.tv_expirydate, "field 'expiryDate'", TextView.class);
    tvExpirydateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.expirydate(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DriveCardActivity target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields means any later access to them sees null instead of a stale
    // view.
    target.btnBack = null;
    target.btnNext = null;
    target.driveCardImg = null;
    target.llMagnify = null;
    target.ivDrivecardTake = null;
    target.name = null;
    target.cardNum = null;
    target.expiryDate = null;

    // Clearing the listeners drops the references they hold to the target.
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    btnNextView.setOnClickListener(null);
    btnNextView = null;
    ivDriveCardView.setOnClickListener(null);
    ivDriveCardView = null;
    ivDrivecardTakeView.setOnClickListener(null);
    ivDrivecardTakeView = null;
    tvExpirydateView.setOnClickListener(null);
    tvExpirydateView = null;
  }
}
