/*
 * Connects a ServiceActivity to its layout. The constructor looks up each required view by id,
 * casts it to the field's type and stores it on the activity, then routes back-button clicks to
 * the activity's back method. unbind reverses this once: it clears the activity's view fields and
 * the listener, so the views no longer reach the activity. A missing id or a mismatched view type
 * makes a lookup throw, with the quoted field text in the message.
 */
package com.zentetec.mapleleaftrip.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zentetec.mapleleaftrip.R;

public class ServiceActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; null here means the binding has already been
     * released.
     */
    private ServiceActivity target;

    /**
     * Kept only so unbind can detach the click listener from the back button.
     */
    private View viewBtnBack;

    public ServiceActivity_ViewBinding(ServiceActivity target) {
        // Uses the window's decor view as the search root, so the activity's content view must
        // already be set or the required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    public ServiceActivity_ViewBinding(final ServiceActivity target, View source) {
        this.target = target;

        View view;
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitle'", TextView.class);
        target.tvElse = Utils.findRequiredViewAsType(source, R.id.tv_else, "field 'tvElse'", TextView.class);
        target.ivKf = Utils.findRequiredViewAsType(source, R.id.iv_kf, "field 'ivKf'", RelativeLayout.class);
        target.ivFx = Utils.findRequiredViewAsType(source, R.id.iv_fx, "field 'ivFx'", ImageView.class);
        target.progressBar1 = Utils.findRequiredViewAsType(source, R.id.progressBar1, "field 'progressBar1'", ProgressBar.class);
        target.mWebView = Utils.findRequiredViewAsType(source, R.id.wv, "field 'mWebView'", WebView.class);
        target.tvReload = Utils.findRequiredViewAsType(source, R.id.tv_reload, "field 'tvReload'", TextView.class);
        target.tvNoWifi = Utils.findRequiredViewAsType(source, R.id.tv_no_wifi, "field 'tvNoWifi'", TextView.class);
        target.noWifi = Utils.findRequiredViewAsType(source, R.id.ll_no_wifi, "field 'noWifi'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.btn_back, "field 'btn_back' and method 'back'");
        target.btn_back = Utils.castView(view, R.id.btn_back, "field 'btn_back'", RelativeLayout.class);
        viewBtnBack = view;
        // Debounced listener, so taps arriving in quick succession result in a single call instead
        // of several.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.back(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        ServiceActivity target = this.target;
        // A second unbind call fails here rather than clearing fields of an activity that was
        // already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitle = null;
        target.tvElse = null;
        target.ivKf = null;
        target.ivFx = null;
        target.progressBar1 = null;
        target.mWebView = null;
        target.tvReload = null;
        target.tvNoWifi = null;
        target.noWifi = null;
        target.btn_back = null;

        viewBtnBack.setOnClickListener(null);
        viewBtnBack = null;
    }
}
