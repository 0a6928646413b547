/*
 * Binds NewDriveCardActivity's views from a root view with ButterKnife helpers and attaches
 * debounced click listeners that forward to the activity's back, takeDriveCard, expirydate, toNext
 * and onViewClicked methods. Every id is resolved in the constructor, so a missing or wrongly
 * typed view fails at binding time. Each clickable view is also kept in a field of this object so
 * that unbind, which may run only once, can remove its listener after nulling the activity's
 * fields.
 */
package com.zentetec.mapleleaftrip.activity;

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

public class NewDriveCardActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; that null is what makes a repeated unbind throw.
   */
  private NewDriveCardActivity target;

  /**
   * Saved clickable views, one per listener, used only by unbind to detach listeners.
   */
  private View viewBtnBack;

  private View viewIvDrivecardTake;

  private View viewExpiryDate;

  private View viewBtnNext;

  private View viewLlMagnify;

  private View viewIvMagnifyClose;

  private View viewDriveCardImg;

  public NewDriveCardActivity_ViewBinding(NewDriveCardActivity target) {
    // Searches the whole window from its decor view, which holds the layout only after the content
    // view is set.
    this(target, target.getWindow().getDecorView());
  }

  public NewDriveCardActivity_ViewBinding(final NewDriveCardActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'back'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", RelativeLayout.class);
    viewBtnBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.back(v);
      }
    });
    // ivDrivecardTake is cast to LinearLayout rather than an image class; castView throws if the
    // layout disagrees.
    view = Utils.findRequiredView(source, R.id.iv_drivecard_take, "field 'ivDrivecardTake' and method 'takeDriveCard'");
    target.ivDrivecardTake = Utils.castView(view, R.id.iv_drivecard_take, "field 'ivDrivecardTake'", LinearLayout.class);
    viewIvDrivecardTake = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.takeDriveCard(v);
      }
    });
    // cardNum and name are EditText views with no listener, so only their fields are set and later
    // nulled.
    target.cardNum = Utils.findRequiredViewAsType(source, R.id.tv_cardnum, "field 'cardNum'", EditText.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'name'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_expirydate, "field 'expiryDate' and method 'expirydate'");
    target.expiryDate = Utils.castView(view, R.id.tv_expirydate, "field 'expiryDate'", TextView.class);
    viewExpiryDate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.expirydate(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'toNext'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
    viewBtnNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toNext(v);
      }
    });
    // llMagnify and ivMagnifyClose both call onViewClicked, which has to branch on the View it
    // receives.
    view = Utils.findRequiredView(source, R.id.ll_magnify, "field 'llMagnify' and method 'onViewClicked'");
    target.llMagnify = Utils.castView(view, R.id.ll_magnify, "field 'llMagnify'", LinearLayout.class);
    viewLlMagnify = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llMagnify2 = Utils.findRequiredViewAsType(source, R.id.ll_magnify_2, "field 'llMagnify2'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_magnify_close, "field 'ivMagnifyClose' and method 'onViewClicked'");
    target.ivMagnifyClose = Utils.castView(view, R.id.iv_magnify_close, "field 'ivMagnifyClose'", ImageView.class);
    viewIvMagnifyClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Second view wired to takeDriveCard, so tapping either this image or ivDrivecardTake runs the
    // same handler.
    view = Utils.findRequiredView(source, R.id.iv_drive_card, "field 'driveCardImg' and method 'takeDriveCard'");
    target.driveCardImg = Utils.castView(view, R.id.iv_drive_card, "field 'driveCardImg'", ImageView.class);
    viewDriveCardImg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.takeDriveCard(v);
      }
    });
  }

  @Override
  public void unbind() {
    NewDriveCardActivity target = this.target;
    // A second call fails here because this.target is cleared on the next line before any other
    // work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBack = null;
    target.ivDrivecardTake = null;
    target.cardNum = null;
    target.name = null;
    target.expiryDate = null;
    target.btnNext = null;
    target.llMagnify = null;
    target.llMagnify2 = null;
    target.ivMagnifyClose = null;
    target.driveCardImg = null;

    viewBtnBack.setOnClickListener(null);
    viewBtnBack = null;
    viewIvDrivecardTake.setOnClickListener(null);
    viewIvDrivecardTake = null;
    viewExpiryDate.setOnClickListener(null);
    viewExpiryDate = null;
    viewBtnNext.setOnClickListener(null);
    viewBtnNext = null;
    viewLlMagnify.setOnClickListener(null);
    viewLlMagnify = null;
    viewIvMagnifyClose.setOnClickListener(null);
    viewIvMagnifyClose = null;
    viewDriveCardImg.setOnClickListener(null);
    viewDriveCardImg = null;
  }
}
