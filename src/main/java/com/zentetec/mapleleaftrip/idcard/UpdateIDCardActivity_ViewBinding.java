/*
 * Binds the views of UpdateIDCardActivity, which shows front and back card images together with
 * card number, name and expiry date, to the activity's fields through ButterKnife, and links five
 * clickable views to its handlers. The constructor finds every view by id under a root view,
 * checks its class, stores it in a field, and saves each clickable view so that unbind can remove
 * its listener. The front and the back each have two views: a clickable LinearLayout and a
 * separate ImageView that is bound only as a field. unbind may run once; it nulls the ten fields,
 * then detaches the five listeners.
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

public class UpdateIDCardActivity_ViewBinding implements Unbinder {
    private UpdateIDCardActivity target;

    /**
     * One saved reference for each view given a click listener, so that unbind can clear exactly
     * those five.
     */
    private View viewBtnBack;
    private View viewIvIdcardFront;
    private View viewIvIdcardBack;
    private View viewExpiryDate;
    private View viewBtnNext;

    public UpdateIDCardActivity_ViewBinding(UpdateIDCardActivity target) {
        // Searches from the window's decor view, so the activity's content view must already be
        // set, or the required lookups below throw.
        this(target, target.getWindow().getDecorView());
    }

    public UpdateIDCardActivity_ViewBinding(final UpdateIDCardActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws IllegalStateException with this description if btn_back is
        // absent; castView then throws if the view is not a RelativeLayout.
        view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'back'");
        target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", RelativeLayout.class);
        viewBtnBack = view;
        // The debouncing listener ignores extra taps that arrive before the main thread moves past
        // the current click, so back runs once per quick double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.back(v);
            }
        });
        // The clickable area for the front is the LinearLayout iv_idcard_front, not the ImageView
        // iv_idcard_front_img bound below; a tap anywhere in it calls checkIdCardFront with that
        // layout.
        view = Utils.findRequiredView(source, R.id.iv_idcard_front, "field 'ivIdcardFront' and method 'checkIdCardFront'");
        target.ivIdcardFront = Utils.castView(view, R.id.iv_idcard_front, "field 'ivIdcardFront'", LinearLayout.class);
        viewIvIdcardFront = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.checkIdCardFront(v);
            }
        });
        // The back side mirrors the front: a tap on the iv_idcard_back layout goes to
        // checkIdCardBack.
        view = Utils.findRequiredView(source, R.id.iv_idcard_back, "field 'ivIdcardBack' and method 'checkIdCardBack'");
        target.ivIdcardBack = Utils.castView(view, R.id.iv_idcard_back, "field 'ivIdcardBack'", LinearLayout.class);
        viewIvIdcardBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.checkIdCardBack(v);
            }
        });
        // The two ImageViews only receive field references and get no listener, so unbind has
        // nothing to detach for them.
        target.idCardFront = Utils.findRequiredViewAsType(source, R.id.iv_idcard_front_img, "field 'idCardFront'", ImageView.class);
        target.idCardBack = Utils.findRequiredViewAsType(source, R.id.iv_idcard_back_img, "field 'idCardBack'", ImageView.class);
        target.cardNum = Utils.findRequiredViewAsType(source, R.id.tv_cardnum, "field 'cardNum'", EditText.class);
        target.name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'name'", EditText.class);
        // The expiry date view is a clickable TextView, not an EditText like the two lookups
        // above, and taps on it go to expirydate.
        view = Utils.findRequiredView(source, R.id.tv_expirydate, "field 'expiryDate' and method 'expirydate'");
        target.expiryDate = Utils.castView(view, R.id.tv_expirydate, "field 'expiryDate'", TextView.class);
        viewExpiryDate = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.expirydate(v);
            }
        });
        // Taps on btn_next go to next(v) on the activity.
        view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'next'");
        target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
        viewBtnNext = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.next(v);
            }
        });
        // Looked up last and stored as a field only; this throws if the id is missing or the view
        // is not a TextView.
        target.manualEntryCertificateTv = Utils.findRequiredViewAsType(source, R.id.manual_entry_certificate_tv, "field 'manualEntryCertificateTv'", TextView.class);
    }

    @Override
    public void unbind() {
        UpdateIDCardActivity target = this.target;
        // Calling unbind a second time throws, because the first call nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btnBack = null;
        target.ivIdcardFront = null;
        target.ivIdcardBack = null;
        target.idCardFront = null;
        target.idCardBack = null;
        target.cardNum = null;
        target.name = null;
        target.expiryDate = null;
        target.btnNext = null;
        target.manualEntryCertificateTv = null;

        // Listeners are removed through the saved views, because the target's fields are already
        // null; this drops the anonymous classes that captured the activity.
        viewBtnBack.setOnClickListener(null);
        viewBtnBack = null;
        viewIvIdcardFront.setOnClickListener(null);
        viewIvIdcardFront = null;
        viewIvIdcardBack.setOnClickListener(null);
        viewIvIdcardBack = null;
        viewExpiryDate.setOnClickListener(null);
        viewExpiryDate = null;
        viewBtnNext.setOnClickListener(null);
        viewBtnNext = null;
    }
}
