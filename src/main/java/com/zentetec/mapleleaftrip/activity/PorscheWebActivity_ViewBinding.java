/*
 * Butter Knife binding for PorscheWebActivity. The constructor looks up each view by id in the
 * source view, assigns it to the activity's fields and attaches debounced click listeners that
 * call the activity's handler methods; unbind reverses this. The one-argument constructor uses the
 * window's decor view as the source, so the activity's layout must already be set. The
 * findRequired calls throw if a view id is missing or has the wrong type, naming the field in the
 * message.
 */
package com.zentetec.mapleleaftrip.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zentetec.mapleleaftrip.R;

public class PorscheWebActivity_ViewBinding implements Unbinder {
    /**
     * Set to null in unbind; that null marks the bindings as cleared and makes a second unbind
     * throw.
     */
    private PorscheWebActivity target;

    /**
     * These views are kept only so unbind can detach their click listeners.
     */
    private View kfView;
    private View fxView;
    private View llBackView;
    private View closeView;
    private View reloadView;
    private View btnBackView;

    public PorscheWebActivity_ViewBinding(PorscheWebActivity target) {
        // setContentView must already have run, or the lookups below fail.
        this(target, target.getWindow().getDecorView());
    }

    public PorscheWebActivity_ViewBinding(final PorscheWebActivity target, View source) {
        this.target = target;

        View view;
        target.pg1 = Utils.findRequiredViewAsType(source, R.id.progressBar1, "field 'pg1'", ProgressBar.class);
        target.tvNoWifi = Utils.findRequiredViewAsType(source, R.id.tv_no_wifi, "field 'tvNoWifi'", TextView.class);
        target.noWifi = Utils.findRequiredViewAsType(source, R.id.ll_no_wifi, "field 'noWifi'", RelativeLayout.class);
        target.tvElse = Utils.findRequiredViewAsType(source, R.id.tv_else, "field 'tvElse'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_kf, "field 'ivKf' and method 'kf'");
        target.ivKf = Utils.castView(view, R.id.iv_kf, "field 'ivKf'", RelativeLayout.class);
        kfView = view;
        // DebouncingOnClickListener uses one flag shared by all such listeners: after a click it
        // ignores further clicks until the main thread next runs its queue, so a double tap does
        // not call kf twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.kf(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_fx, "field 'ivFx' and method 'onFx'");
        target.ivFx = Utils.castView(view, R.id.iv_fx, "field 'ivFx'", ImageView.class);
        fxView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onFx();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
        target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
        llBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_close, "field 'mClose' and method 'close'");
        target.mClose = Utils.castView(view, R.id.rl_close, "field 'mClose'", RelativeLayout.class);
        closeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.close(v);
            }
        });
        target.mWebView = Utils.findRequiredViewAsType(source, R.id.wv, "field 'mWebView'", WebView.class);
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_reload, "field 'tv_reload' and method 'reload'");
        target.tv_reload = Utils.castView(view, R.id.tv_reload, "field 'tv_reload'", TextView.class);
        reloadView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.reload(v);
            }
        });
        // btn_back is bound only for its click handler; no field receives the view.
        view = Utils.findRequiredView(source, R.id.btn_back, "method 'back'");
        btnBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.back(v);
            }
        });
    }

    @Override
    public void unbind() {
        PorscheWebActivity target = this.target;
        // A second unbind fails here instead of clearing fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.pg1 = null;
        target.tvNoWifi = null;
        target.noWifi = null;
        target.tvElse = null;
        target.ivKf = null;
        target.ivFx = null;
        target.llBack = null;
        target.mClose = null;
        target.mWebView = null;
        target.mTitle = null;
        target.tv_reload = null;

        // Removing the listeners stops the views from holding the activity through the anonymous
        // listener classes.
        kfView.setOnClickListener(null);
        kfView = null;
        fxView.setOnClickListener(null);
        fxView = null;
        llBackView.setOnClickListener(null);
        llBackView = null;
        closeView.setOnClickListener(null);
        closeView = null;
        reloadView.setOnClickListener(null);
        reloadView = null;
        btnBackView.setOnClickListener(null);
        btnBackView = null;
    }
}
