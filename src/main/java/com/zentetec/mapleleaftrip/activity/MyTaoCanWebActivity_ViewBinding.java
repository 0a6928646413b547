/*
 * Connects MyTaoCanWebActivity's annotated fields and click handlers to the views in its layout.
 * The constructor looks up each id under the source view, failing when a view is missing or has
 * the wrong type, and attaches debounced listeners that call close, reload and back. unbind
 * reverses all of this.
 */
package com.zentetec.mapleleaftrip.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zentetec.mapleleaftrip.R;

public class MyTaoCanWebActivity_ViewBinding implements Unbinder {
    private MyTaoCanWebActivity target;

    private View viewClose;
    private View viewReload;
    private View viewBack;

    public MyTaoCanWebActivity_ViewBinding(MyTaoCanWebActivity target) {
        // Uses the window's decor view as the lookup root, so setContentView must already have
        // run.
        this(target, target.getWindow().getDecorView());
    }

    public MyTaoCanWebActivity_ViewBinding(final MyTaoCanWebActivity target, View source) {
        this.target = target;

        target.pg1 = Utils.findRequiredViewAsType(source, R.id.progressBar1, "field 'pg1'", ProgressBar.class);
        target.noWifi = Utils.findRequiredViewAsType(source, R.id.ll_no_wifi, "field 'noWifi'", RelativeLayout.class);
        // rl_close is looked up once and serves both the mClose field and the close handler; the
        // view is kept in viewClose so unbind can detach its listener.
        View view = Utils.findRequiredView(source, R.id.rl_close, "field 'mClose' and method 'close'");
        target.mClose = Utils.castView(view, R.id.rl_close, "field 'mClose'", RelativeLayout.class);
        viewClose = view;
        // Debounced, so rapid repeated taps do not each reach the handler.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.close(p0);
            }
        });
        target.mWebView = Utils.findRequiredViewAsType(source, R.id.wv, "field 'mWebView'", WebView.class);
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitle'", TextView.class);
        View view1 = Utils.findRequiredView(source, R.id.tv_reload, "field 'tv_reload' and method 'reload'");
        target.tv_reload = Utils.castView(view1, R.id.tv_reload, "field 'tv_reload'", TextView.class);
        viewReload = view1;
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.reload(p0);
            }
        });
        // btn_back has no field, only the back handler, so its view is kept solely to detach the
        // listener later.
        View view2 = Utils.findRequiredView(source, R.id.btn_back, "method 'back'");
        viewBack = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.back(p0);
            }
        });
    }

    @Override
    public void unbind() {
        MyTaoCanWebActivity target = this.target;
        // A second unbind throws because target is cleared by the first. Fields are nulled and
        // listeners removed, so the views no longer hold the activity.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.pg1 = null;
        target.noWifi = null;
        target.mClose = null;
        target.mWebView = null;
        target.mTitle = null;
        target.tv_reload = null;

        viewClose.setOnClickListener(null);
        viewClose = null;
        viewReload.setOnClickListener(null);
        viewReload = null;
        viewBack.setOnClickListener(null);
        viewBack = null;
    }
}
