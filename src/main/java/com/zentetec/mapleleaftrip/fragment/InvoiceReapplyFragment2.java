/*
 * Shows a single button that sends a reapply request through reselectOrderApply, carrying only the
 * record id and user id taken from the host InvoiceReapplyActivity. onAttach copies those two
 * values before any view exists, and onCreateView binds the button and creates the loading dialog.
 * A click runs startAgain, and onDestroyView cancels its subscription if the request is still
 * running.
 */
package com.zentetec.mapleleaftrip.fragment;

import android.app.Activity;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.zentetec.mapleleaftrip.R;
import com.zentetec.mapleleaftrip.activity.InvoiceReapplyActivity;
import com.zentetec.mapleleaftrip.mvp.base.BaseBean;
import com.zentetec.mapleleaftrip.retrofitinterface.ApiManager;
import com.zentetec.mapleleaftrip.utils.DialogUtil;
import com.zentetec.mapleleaftrip.utils.ToastUtil;
import com.zentetec.mapleleaftrip.views.Loadingdialog;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.autotrack.aop.FragmentTrackHelper;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.adapter.rxjava.HttpException;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class InvoiceReapplyFragment2 extends Fragment {
    @BindView(R.id.tv_ok)
    TextView tvOk;
    /**
     * Set by ButterKnife.bind in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;
    private View view;


    /**
     * Created only when an activity is present at view creation; both request callbacks dismiss
     * it, so it must exist before the button is tapped.
     */
    private Loadingdialog loadingdialog;
    private Subscription subscription;
    InvoiceReapplyActivity activity;
    /**
     * Empty until onAttach copies the host's values; they are the only data this fragment sends.
     */
    String Id = "";
    String uid = "";

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_invoice_reapply_2, container, false);
        unbinder = ButterKnife.bind(this, view);
        if (getActivity() != null) loadingdialog = new Loadingdialog(getActivity(), R.style.loading_dialog);
        return view;
    }
    /**
     * The cast requires the host to be an InvoiceReapplyActivity. The activity returned by
     * getAct() is the context for the request and the target of isOff.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = (InvoiceReapplyActivity) ((InvoiceReapplyActivity) activity).getAct();
        Id = this.activity.Id;
        uid = this.activity.uid;
    }
    /**
     * Unbinds, then cancels a running request so its callbacks do not run after the view is gone.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }

    /**
     * Wired through the binding's debouncing listener, which drops quick repeat taps.
     */
    @OnClick(R.id.tv_ok)
    public void onViewClicked() {
        startAgain();
    }
    private void startAgain() {// 重新申请
        // Unlike the edit form, this request carries only Id and uid and does no input checks.
        final Map<String,String> map = new HashMap<>();
        map.put("Id",Id);
        map.put("uid",uid);
        // The request runs on the io scheduler, and results come back on the main thread for the
        // dialog and toasts.
        subscription = ApiManager.getInstence().getDailyServicePHP(activity).reselectOrderApply(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        loadingdialog.dismiss();
                        // The user is told the request failed; only HTTP errors have their body
                        // logged.
                        ToastUtil.showToast("当前网络不可用，请稍后再试");
                        if (e instanceof HttpException) {
                            ResponseBody body = ((HttpException) e).response().errorBody();
                            try {
                                Log.e("debug00", body.string());
                            } catch (IOException e1) {
                                e1.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onNext(BaseBean baseBean) {
                        // Every message is shown as a toast. Only code "0000" adds a dialog whose
                        // button calls the host's isOff; other codes stop at the toast.
                        loadingdialog.dismiss();
                        ToastUtil.showToast(baseBean.getMessage());
                        if ("0000".equals(baseBean.getCode())) {
                            DialogUtil.showOneBtnNoTitleDialog(activity, baseBean.getMessage(), "知道了", new View.OnClickListener() {
                                @Override
                                @SensorsDataInstrumented
                                public void onClick(View v) {
                                    activity.isOff();
                                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                                }
                            });
                        }
                    }
                });
    }

    /**
     * Each lifecycle override below only calls super and then passes the event to the analytics
     * fragment tracker.
     */
    @Override
    @SensorsDataInstrumented
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    @Override
    @SensorsDataInstrumented
    public void onPause() {
        super.onPause();
        FragmentTrackHelper.trackFragmentPause(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onResume() {
        super.onResume();
        FragmentTrackHelper.trackFragmentResume(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    @Override
    @SensorsDataInstrumented
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }
}
