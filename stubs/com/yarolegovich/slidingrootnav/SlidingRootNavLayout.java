// Stand-in for SlidingRootNav (not served by any registry): a FrameLayout with the menu below and
// the screen's content view on top. Opening moves the content aside by the drag distance and
// scales it down; a swipe towards the menu side opens it (unless locked), a swipe back or a tap
// on the moved content closes it. The open state is kept with the view state.
package com.yarolegovich.slidingrootnav;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

public class SlidingRootNavLayout extends FrameLayout implements SlidingRootNav {

    private static final String KEY_SUPER = "super";
    private static final String KEY_OPENED = "opened";

    private final int touchSlop;
    private View rootView;
    private int dragDistance;
    private float rootScale = 1f;
    private float rootElevation;
    private float rootYTranslation;
    /**
     * Stored but never read: the content always moves right, pivoting on its left edge, whereas
     * SlidingRootNav with RIGHT moves it to the left.
     */
    private SlideGravity gravity = SlideGravity.LEFT;
    private boolean locked;
    private boolean opened;
    private float downX;
    private float downY;

    public SlidingRootNavLayout(Context context) {
        super(context);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    void configure(int dragDistance, float rootScale, float rootElevation, float rootYTranslation, SlideGravity gravity) {
        this.dragDistance = dragDistance;
        this.rootScale = rootScale;
        this.rootElevation = rootElevation;
        this.rootYTranslation = rootYTranslation;
        this.gravity = gravity;
    }

    void setRootView(View rootView) {
        this.rootView = rootView;
        rootView.setElevation(rootElevation);
    }

    @Override
    public boolean isMenuHidden() {
        return !opened;
    }

    @Override
    public void openMenu() {
        openMenu(true);
    }

    void openMenu(boolean animated) {
        opened = true;
        moveRoot(animated);
    }

    @Override
    public void closeMenu() {
        opened = false;
        moveRoot(true);
    }

    @Override
    public void setMenuLocked(boolean locked) {
        this.locked = locked;
    }

    @Override
    public SlidingRootNavLayout getLayout() {
        return this;
    }

    private void moveRoot(boolean animated) {
        if (rootView == null) {
            return;
        }
        float x = opened ? dragDistance : 0;
        float y = opened ? rootYTranslation : 0;
        float scale = opened ? rootScale : 1f;
        // The content is scaled about its menu-side edge.
        rootView.setPivotX(0);
        rootView.setPivotY(rootView.getHeight() / 2f);
        if (animated && isAttachedToWindow()) {
            rootView.animate().translationX(x).translationY(y).scaleX(scale).scaleY(scale).setDuration(200).start();
        } else {
            rootView.setTranslationX(x);
            rootView.setTranslationY(y);
            rootView.setScaleX(scale);
            rootView.setScaleY(scale);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                // While open, a touch on the moved content belongs to the menu gestures.
                return opened && rootView != null && ev.getX() >= dragDistance;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - downX;
                float dy = ev.getY() - downY;
                if (Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(dy) * 2) {
                    return (!opened && dx > 0 && !locked && downX < touchSlop * 3) || (opened && dx < 0);
                }
                return false;
            default:
                return false;
        }
    }

    /**
     * The content never follows the finger. Once a swipe has passed the touch slop, it jumps to
     * open or closed on release (animated). The library instead drags it with the finger and
     * settles it from there.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                return true;
            case MotionEvent.ACTION_UP:
                float dx = event.getX() - downX;
                if (opened && (dx < -touchSlop || Math.abs(dx) <= touchSlop)) {
                    closeMenu();
                } else if (!opened && !locked && dx > touchSlop) {
                    openMenu();
                }
                return true;
            default:
                return true;
        }
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        Bundle state = new Bundle();
        state.putParcelable(KEY_SUPER, super.onSaveInstanceState());
        state.putBoolean(KEY_OPENED, opened);
        return state;
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        if (state instanceof Bundle) {
            Bundle bundle = (Bundle) state;
            super.onRestoreInstanceState(bundle.getParcelable(KEY_SUPER));
            opened = bundle.getBoolean(KEY_OPENED);
            moveRoot(false);
        } else {
            super.onRestoreInstanceState(state);
        }
    }
}
