/*
 * Bottom-sheet dialog fragment that opens fully expanded at almost the full screen height.
 * onCreateDialog builds a BottomSheetDialog with its own style. onStart, which runs once the
 * dialog exists, hides the soft keyboard and finds the sheet container. It then sets the
 * container's height to the display height minus topOffset, expands the sheet and keeps its
 * BottomSheetBehavior for getBehavior. The other lifecycle overrides call super and then report to
 * FragmentTrackHelper.
 */
package com.zentetec.mapleleaftrip.views;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Point;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.zentetec.mapleleaftrip.R;
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper;

/**
 * 基础的底部抽屉：全屏
 */
public class BaseFullBottomSheetFragment extends BottomSheetDialogFragment {

    /**
     * Pixels left uncovered above the sheet; it must be set before onStart for the height to use
     * it.
     */
    private int topOffset = 0;
    /**
     * Null until onStart finds the sheet container.
     */
    private BottomSheetBehavior<FrameLayout> behavior;

    @Override
    public Dialog onCreateDialog(final Bundle savedInstanceState) {
        // Without a context, the dialog from super is used instead of the styled one.
        if (getContext() == null) {
            return super.onCreateDialog(savedInstanceState);
        }
        return new BottomSheetDialog(getContext(), R.style.transparentFrameWindowStyle2);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
                             final Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();

        getDialog().getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

        // If the container is not found, the height and state are left as they are and behavior
        // stays null.
        FrameLayout bottomSheet = ((BottomSheetDialog) getDialog()).getDelegate()
                .findViewById(R.id.design_bottom_sheet);

        if (bottomSheet != null) {
            CoordinatorLayout.LayoutParams layoutParams =
                    (CoordinatorLayout.LayoutParams) bottomSheet.getLayoutParams();

            // The height is fixed before expanding; for example, a display 2340 pixels tall with
            // topOffset 200 gives 2140.
            layoutParams.height = getHeight();
            behavior = BottomSheetBehavior.from(bottomSheet);
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        }
    }

    /**
     * Returns 1920 when there is no context or no window manager.
     */
    private int getHeight() {
        if (getContext() != null) {
            WindowManager windowManager = (WindowManager) getContext()
                    .getSystemService(Context.WINDOW_SERVICE);
            Point point = new Point();
            if (windowManager != null) {
                windowManager.getDefaultDisplay().getSize(point);

                return point.y - getTopOffset();
            }
        }
        return 1920;
    }

    public int getTopOffset() {
        return topOffset;
    }

    public void setTopOffset(int topOffset) {
        this.topOffset = topOffset;
    }

    public BottomSheetBehavior<FrameLayout> getBehavior() {
        return behavior;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Passes each visibility change to FragmentTrackHelper after super.
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    @Override
    public void onPause() {
        super.onPause();
        FragmentTrackHelper.trackFragmentPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        FragmentTrackHelper.trackFragmentResume(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }
}
