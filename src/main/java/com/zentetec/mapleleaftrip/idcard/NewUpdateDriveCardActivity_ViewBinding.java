/*
 * Connects NewUpdateDriveCardActivity to its layout. The constructor finds each required view
 * under a root, writes it into the activity's fields, and routes clicks on seven of those views to
 * the activity's handler methods through debounced listeners. unbind clears the fields, detaches
 * every listener it attached, and throws if it is called a second time. The one-argument
 * constructor binds through the window's decor view, so the content view must already be in place
 * when it runs.
 */
package com.zentetec.mapleleaftrip.idcard;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zentetec.mapleleaftrip.R;

public class NewUpdateDriveCardActivity_ViewBinding implements Unbinder {
  private NewUpdateDriveCardActivity target;

  /**
   * References to the seven clickable views, kept only so unbind can remove their listeners.
   */
  private View btnBackView;
  private View ivDrivecardTakeView;
  private View expiryDateView;
  private View btnNextView;
  private View driveCardImgView;
  private View llMagnifyView;
  private View ivMagnifyCloseView;

  public NewUpdateDriveCardActivity_ViewBinding(NewUpdateDriveCardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * A missing id or a view of another type makes the lookup throw with the quoted description, so
   * the layout must contain every id used here.
   */
  public NewUpdateDriveCardActivity_ViewBinding(final NewUpdateDriveCardActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'back'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", RelativeLayout.class);
    btnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.back(v);
      }
    });
    // The capture area and the card image at iv_drive_card both call takeDriveCard, so tapping
    // either one starts the same action.
    view = Utils.findRequiredView(source, R.id.iv_drivecard_take, "field 'ivDrivecardTake' and method 'takeDriveCard'");
    target.ivDrivecardTake = Utils.castView(view, R.id.iv_drivecard_take, "field 'ivDrivecardTake'", LinearLayout.class);
    ivDrivecardTakeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.takeDriveCard(v);
      }
    });
    // The number and name inputs are bound as plain fields with no listener, whereas expiryDate
    // reacts to taps through expirydate(v).
    target.cardNum = Utils.findRequiredViewAsType(source, R.id.tv_cardnum, "field 'cardNum'", EditText.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'name'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_expirydate, "field 'expiryDate' and method 'expirydate'");
    target.expiryDate = Utils.castView(view, R.id.tv_expirydate, "field 'expiryDate'", TextView.class);
    expiryDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.expirydate(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'toNext'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
    btnNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toNext(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_drive_card, "field 'driveCardImg' and method 'takeDriveCard'");
    target.driveCardImg = Utils.castView(view, R.id.iv_drive_card, "field 'driveCardImg'", ImageView.class);
    driveCardImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.takeDriveCard(v);
      }
    });
    // The magnifier container and its close icon share onViewClicked, which must branch on the
    // view it receives; llMagnify2 below is bound without any listener.
    view = Utils.findRequiredView(source, R.id.ll_magnify, "field 'llMagnify' and method 'onViewClicked'");
    target.llMagnify = Utils.castView(view, R.id.ll_magnify, "field 'llMagnify'", LinearLayout.class);
    llMagnifyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llMagnify2 = Utils.findRequiredViewAsType(source, R.id.ll_magnify_2, "field 'llMagnify2'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_magnify_close, "field 'ivMagnifyClose' and method 'onViewClicked'");
    target.ivMagnifyClose = Utils.castView(view, R.id.iv_magnify_close, "field 'ivMagnifyClose'", ImageView.class);
    ivMagnifyCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    NewUpdateDriveCardActivity target = this.target;
    // Clearing this.target before anything else makes a repeated call fail fast instead of nulling
    // the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBack = null;
    target.ivDrivecardTake = null;
    target.cardNum = null;
    target.name = null;
    target.expiryDate = null;
    target.btnNext = null;
    target.driveCardImg = null;
    target.llMagnify = null;
    target.llMagnify2 = null;
    target.ivMagnifyClose = null;

    // Each listener is an anonymous class that holds the activity, so removing it stops the views
    // from keeping the activity reachable through this binding.
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    ivDrivecardTakeView.setOnClickListener(null);
    ivDrivecardTakeView = null;
    expiryDateView.setOnClickListener(null);
    expiryDateView = null;
    btnNextView.setOnClickListener(null);
    btnNextView = null;
    driveCardImgView.setOnClickListener(null);
    driveCardImgView = null;
    llMagnifyView.setOnClickListener(null);
    llMagnifyView = null;
    ivMagnifyCloseView.setOnClickListener(null);
    ivMagnifyCloseView = null;
  }
}
