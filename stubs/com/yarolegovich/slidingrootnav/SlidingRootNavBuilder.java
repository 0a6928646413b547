// Stand-in for SlidingRootNav (not served by any registry): inject() puts the activity's content
// view on top of the inflated menu layout inside a SlidingRootNavLayout, which becomes the
// activity's content.
package com.yarolegovich.slidingrootnav;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Lacks the library builder's toolbar menu toggle, drag and drag-state listeners and the
 * content-clickable-when-open option. The gravity is passed on, but the layout here always moves
 * the content to the right.
 */
public class SlidingRootNavBuilder {

    private final Activity activity;
    private int menuLayoutRes;
    private int dragDistanceDp = 180;
    private float rootViewScale = 0.65f;
    private int rootViewElevationDp = 8;
    private int rootViewYTranslationDp;
    private boolean menuOpened;
    private boolean menuLocked;
    private SlideGravity gravity = SlideGravity.LEFT;
    private Bundle savedState;

    public SlidingRootNavBuilder(Activity activity) {
        this.activity = activity;
    }

    public SlidingRootNavBuilder withMenuLayout(int layoutRes) {
        menuLayoutRes = layoutRes;
        return this;
    }

    public SlidingRootNavBuilder withDragDistance(int dp) {
        dragDistanceDp = dp;
        return this;
    }

    public SlidingRootNavBuilder withRootViewScale(float scale) {
        rootViewScale = scale;
        return this;
    }

    public SlidingRootNavBuilder withRootViewElevation(int dp) {
        rootViewElevationDp = dp;
        return this;
    }

    public SlidingRootNavBuilder withRootViewYTranslation(int dp) {
        rootViewYTranslationDp = dp;
        return this;
    }

    public SlidingRootNavBuilder withMenuOpened(boolean opened) {
        menuOpened = opened;
        return this;
    }

    public SlidingRootNavBuilder withMenuLocked(boolean locked) {
        menuLocked = locked;
        return this;
    }

    public SlidingRootNavBuilder withGravity(SlideGravity gravity) {
        this.gravity = gravity;
        return this;
    }

    /** The activity's saved state; the open/closed state itself comes back with the view state. */
    public SlidingRootNavBuilder withSavedState(Bundle state) {
        savedState = state;
        return this;
    }

    public SlidingRootNav inject() {
        ViewGroup contentParent = activity.findViewById(android.R.id.content);
        View rootView = contentParent.getChildAt(0);
        contentParent.removeAllViews();

        SlidingRootNavLayout layout = new SlidingRootNavLayout(activity);
        // A fixed id (far above what generateViewId hands out) lets the open state come back with the view state.
        layout.setId(0x00FF5A17);
        float density = activity.getResources().getDisplayMetrics().density;
        layout.configure((int) (dragDistanceDp * density), rootViewScale, rootViewElevationDp * density,
                rootViewYTranslationDp * density, gravity);
        View menu = LayoutInflater.from(activity).inflate(menuLayoutRes, layout, false);
        layout.addView(menu);
        if (rootView != null) {
            layout.addView(rootView);
            layout.setRootView(rootView);
        }
        contentParent.addView(layout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        layout.setMenuLocked(menuLocked);
        if (menuOpened && savedState == null) {
            layout.openMenu(false);
        }
        return layout;
    }
}
