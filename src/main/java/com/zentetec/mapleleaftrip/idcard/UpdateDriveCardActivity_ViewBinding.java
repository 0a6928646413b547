/*
 * Binds the views of UpdateDriveCardActivity, which shows a card image with card number, name and
 * expiry date, to the activity's fields through ButterKnife, and routes five clickable views to
 * its handler methods. For each required view, the constructor looks it up under a root view,
 * casts it and stores it in a field. For each clickable view, it also keeps the View so that
 * unbind can remove the listener later. Both the take-photo layout and the card image call
 * takeDriveCard, so either one starts the same action. unbind can run only once: it nulls the
 * eight fields, then detaches all five listeners.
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

public class UpdateDriveCardActivity_ViewBinding implements Unbinder {
    private UpdateDriveCardActivity target;

    /**
     * One reference for each view that got a click listener, held so that unbind clears exactly
     * those listeners.
     */
    private View viewBtnBack;
    private View viewIvDrivecardTake;
    private View viewExpiryDate;
    private View viewBtnNext;
    private View viewDriveCardImg;

    public UpdateDriveCardActivity_ViewBinding(UpdateDriveCardActivity target) {
        // Uses the window's decor view as the search root, so this must run after the content view
        // is set, or the required lookups throw IllegalStateException.
        this(target, target.getWindow().getDecorView());
    }

    public UpdateDriveCardActivity_ViewBinding(final UpdateDriveCardActivity target, View source) {
        this.target = target;

        View view;
        // The description names both the field and the handler, so a missing btn_back reports
        // which binding failed.
        view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'back'");
        target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", RelativeLayout.class);
        viewBtnBack = view;
        // Each handler gets the clicked View v; for takeDriveCard this is either the take-photo
        // layout or the card image.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.back(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_drivecard_take, "field 'ivDrivecardTake' and method 'takeDriveCard'");
        target.ivDrivecardTake = Utils.castView(view, R.id.iv_drivecard_take, "field 'ivDrivecardTake'", LinearLayout.class);
        viewIvDrivecardTake = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.takeDriveCard(v);
            }
        });
        // Plain lookups with no listener; they throw if tv_cardnum or tv_name is missing or is not
        // an EditText.
        target.cardNum = Utils.findRequiredViewAsType(source, R.id.tv_cardnum, "field 'cardNum'", EditText.class);
        target.name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'name'", EditText.class);
        // The expiry date view is a clickable TextView rather than an EditText, and taps on it go
        // to expirydate.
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
        // A second route into takeDriveCard: tapping the card image behaves like tapping the
        // take-photo layout.
        view = Utils.findRequiredView(source, R.id.iv_drive_card, "field 'driveCardImg' and method 'takeDriveCard'");
        target.driveCardImg = Utils.castView(view, R.id.iv_drive_card, "field 'driveCardImg'", ImageView.class);
        viewDriveCardImg = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.takeDriveCard(v);
            }
        });
        // Stored as a field only; unbind has no listener to remove for it.
        target.llMagnify = Utils.findRequiredViewAsType(source, R.id.ll_magnify, "field 'llMagnify'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        UpdateDriveCardActivity target = this.target;
        // Calling unbind twice throws here, because target was nulled on the first call.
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

        // The saved views are used to detach listeners, because the matching fields on target were
        // already nulled above; this also drops each anonymous listener's hold on the activity.
        viewBtnBack.setOnClickListener(null);
        viewBtnBack = null;
        viewIvDrivecardTake.setOnClickListener(null);
        viewIvDrivecardTake = null;
        viewExpiryDate.setOnClickListener(null);
        viewExpiryDate = null;
        viewBtnNext.setOnClickListener(null);
        viewBtnNext = null;
        viewDriveCardImg.setOnClickListener(null);
        viewDriveCardImg = null;
    }
}
