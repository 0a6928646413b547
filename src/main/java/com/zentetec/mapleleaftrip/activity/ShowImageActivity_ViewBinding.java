/*
 * Binds ShowImageActivity's photoView to R.id.photo_view and fails if that view is missing or is
 * not a PhotoView. The one-argument constructor searches from the window's decor view. unbind
 * clears the field and throws if it is called a second time.
 */
package com.zentetec.mapleleaftrip.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.chrisbanes.photoview.PhotoView;
import com.zentetec.mapleleaftrip.R;

public class ShowImageActivity_ViewBinding implements Unbinder {
    private ShowImageActivity target;

    public ShowImageActivity_ViewBinding(ShowImageActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ShowImageActivity_ViewBinding(ShowImageActivity target, View source) {
        this.target = target;

        target.photoView = Utils.findRequiredViewAsType(source, R.id.photo_view, "field 'photoView'", PhotoView.class);
    }

    @Override
    public void unbind() {
        ShowImageActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.photoView = null;
    }
}
