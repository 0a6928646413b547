/*
 * Looks up the card images, name, card number, expiry date, title and back button of a
 * ShowIDCardActivity by resource id and stores them in the activity's fields, using ButterKnife's
 * Unbinder contract. The constructor fills thirteen fields from one root view and sends
 * back-button taps to the activity's onViewClicked. unbind may be called once after construction;
 * it nulls every field it set and removes the one listener it installed.
 */
package com.zentetec.mapleleaftrip.idcard;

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

public class ShowIDCardActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are filled; unbind sets this to null so that a second unbind can be
     * detected.
     */
    private ShowIDCardActivity target;

    /**
     * Held only so that unbind can detach the back button's listener without looking the view up
     * again.
     */
    private View viewBtnBack;

    public ShowIDCardActivity_ViewBinding(ShowIDCardActivity target) {
        // Searches from the window's decor view, so this must run after the activity's content
        // view is set, or the required lookups below throw.
        this(target, target.getWindow().getDecorView());
    }

    public ShowIDCardActivity_ViewBinding(final ShowIDCardActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws IllegalStateException naming the quoted field if the id is
        // missing under source or the view is not of the given class, so a layout change fails
        // here at bind time rather than later as a null field.
        target.ivDriveCard = Utils.findRequiredViewAsType(source, R.id.iv_drive_card, "field 'ivDriveCard'", ImageView.class);
        target.ivIdcardFrontImg = Utils.findRequiredViewAsType(source, R.id.iv_idcard_front_img, "field 'ivIdcardFrontImg'", ImageView.class);
        target.ivIdcardBackImg = Utils.findRequiredViewAsType(source, R.id.iv_idcard_back_img, "field 'ivIdcardBackImg'", ImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", EditText.class);
        target.tvCardnum = Utils.findRequiredViewAsType(source, R.id.tv_cardnum, "field 'tvCardnum'", EditText.class);
        target.tvExpirydate = Utils.findRequiredViewAsType(source, R.id.tv_expirydate, "field 'tvExpirydate'", TextView.class);
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
        target.driveCardLl = Utils.findRequiredViewAsType(source, R.id.drive_card_ll, "field 'driveCardLl'", LinearLayout.class);
        target.idCardLl = Utils.findRequiredViewAsType(source, R.id.id_card_ll, "field 'idCardLl'", LinearLayout.class);
        // The back button is fetched as a plain View first because the same reference serves both
        // the field and the listener; castView then checks that it is a RelativeLayout.
        view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
        target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", RelativeLayout.class);
        viewBtnBack = view;
        // The debouncing listener drops further clicks until the main thread has moved past the
        // current one, so a fast double tap calls onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
        // These three layouts are stored only as fields and get no listener here, so unbind has
        // nothing to detach for them.
        target.ivIdcardFront = Utils.findRequiredViewAsType(source, R.id.iv_idcard_front, "field 'ivIdcardFront'", LinearLayout.class);
        target.ivIdcardBack = Utils.findRequiredViewAsType(source, R.id.iv_idcard_back, "field 'ivIdcardBack'", LinearLayout.class);
        target.ivDrivecardTake = Utils.findRequiredViewAsType(source, R.id.iv_drivecard_take, "field 'ivDrivecardTake'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        ShowIDCardActivity target = this.target;
        // A second call finds target already null and throws, rather than silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clears every field the constructor set, so the activity no longer holds these views.
        target.ivDriveCard = null;
        target.ivIdcardFrontImg = null;
        target.ivIdcardBackImg = null;
        target.tvName = null;
        target.tvCardnum = null;
        target.tvExpirydate = null;
        target.titleTv = null;
        target.driveCardLl = null;
        target.idCardLl = null;
        target.btnBack = null;
        target.ivIdcardFront = null;
        target.ivIdcardBack = null;
        target.ivDrivecardTake = null;

        // Detaching the listener releases the anonymous class that captured target, so the view no
        // longer references the activity.
        viewBtnBack.setOnClickListener(null);
        viewBtnBack = null;
    }
}
