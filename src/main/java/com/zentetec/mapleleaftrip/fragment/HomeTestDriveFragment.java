/*
 * Shows a test drive tab. onCreateView inflates fragment_home_test_drive, binds its views with
 * ButterKnife and builds a loading dialog when an activity is attached. setType records type,
 * index and productLineId. The other lifecycle overrides forward to FragmentTrackHelper, and
 * teardown unbinds the views and cancels subscription when it is set and still active.
 */
package com.zentetec.mapleleaftrip.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.zentetec.mapleleaftrip.R;
import com.zentetec.mapleleaftrip.views.Loadingdialog;
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper;

import rx.Subscription;

public class HomeTestDriveFragment extends Fragment {
    /**
     * Created in onCreateView and used in onDestroyView; each view creation gets a new Unbinder,
     * so each one is unbound exactly once.
     */
    Unbinder unbinder;
    private View view;
    private int type;
    private int index;
    private Loadingdialog loadingdialog;
    private String productLineId;

    private Subscription subscription;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_home_test_drive, container, false);
        unbinder = ButterKnife.bind(this, view);
        // getActivity() is null when the fragment is detached, and in that case loadingdialog
        // stays null.
        if (getActivity() != null) {
            loadingdialog = new Loadingdialog(getActivity(), R.style.loading_dialog);
        }
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Checked again here because onDestroyView may already have cancelled the subscription;
        // isUnsubscribed skips one that is already cancelled.
        if (null != subscription && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        if (null != subscription && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }

    /**
     * Only stores the three values; it does not refresh or rebind the view.
     */
    public void setType(int type, int index, String productLineId) {
        this.type = type;
        this.index = index;
        this.productLineId = productLineId;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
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

    /**
     * Forwarded for fragments hosted in a pager, where visibility is signalled through this hint
     * rather than through onHiddenChanged.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }
}
