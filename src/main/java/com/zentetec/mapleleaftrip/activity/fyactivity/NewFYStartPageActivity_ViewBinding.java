/*
 * Connects NewFYStartPageActivity's ButterKnife fields to views in its layout and sends clicks to
 * its jump method. The constructor looks up each view and throws an exception when a required id
 * is missing or the view has the wrong type. It puts a debouncing click listener on both image and
 * tv_count, and each listener calls jump. The two clickable views are kept here so unbind can
 * detach their listeners after it has cleared the activity's fields.
 */
package com.zentetec.mapleleaftrip.activity.fyactivity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.zentetec.mapleleaftrip.R;

public class NewFYStartPageActivity_ViewBinding implements Unbinder {
    /**
     * Stays non-null until unbind, which uses null here to detect a second call.
     */
    private NewFYStartPageActivity target;

    private View viewImage;

    private View viewTvCount;

    public NewFYStartPageActivity_ViewBinding(NewFYStartPageActivity target) {
        // Uses the window's decor view as the search root, so setContentView must already have
        // run.
        this(target, target.getWindow().getDecorView());
    }

    public NewFYStartPageActivity_ViewBinding(final NewFYStartPageActivity target, View source) {
        this.target = target;

        View view;
        target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", ConvenientBanner
                .class);
        // The view is fetched untyped first so the same object can be cast into the field and also
        // given a listener.
        view = Utils.findRequiredView(source, R.id.image, "field 'image' and method 'jump'");
        target.image = Utils.castView(view, R.id.image, "field 'image'", ImageView.class);
        viewImage = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.jump();
            }
        });
        target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.tv_count, "field 'tvCount' and method 'jump'");
        target.tvCount = Utils.castView(view, R.id.tv_count, "field 'tvCount'", TextView.class);
        viewTvCount = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.jump();
            }
        });
        target.ll_count = Utils.findRequiredViewAsType(source, R.id.ll_count, "field 'll_count'", LinearLayout
                .class);
    }

    @Override
    public void unbind() {
        NewFYStartPageActivity target = this.target;
        // A second unbind throws instead of doing nothing.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.banner = null;
        target.image = null;
        target.iv = null;
        target.tvCount = null;
        target.ll_count = null;

        // The saved views are used here because the activity's fields pointing at them were nulled
        // above.
        viewImage.setOnClickListener(null);
        viewImage = null;
        viewTvCount.setOnClickListener(null);
        viewTvCount = null;
    }
}
