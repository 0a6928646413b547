/*
 * Shows a customer-service web page inside a fragment. onCreateView inflates the layout, hides the
 * two header icons, configures the WebView and starts a request for the page address.
 * loadCustomService either shows the no-network panel or fetches the address on an IO thread and
 * loads it into the WebView on the main thread, and the reload text calls it again. back posts an
 * event on the default EventBus, and onDestroyView cancels the pending request before releasing
 * the binding.
 */
package com.zentetec.mapleleaftrip.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.zentetec.mapleleaftrip.R;
import com.zentetec.mapleleaftrip.event.EventHomeGo;
import com.zentetec.mapleleaftrip.model.CustomService;
import com.zentetec.mapleleaftrip.retrofitinterface.ApiManager;
import com.zentetec.mapleleaftrip.utils.CommonUtils;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 客服 tab：向服务端取客服页面地址，在 WebView 中打开；返回键回到首页 tab。
 */
public class ServiceFragment extends Fragment {
    TextView mTitle;
    TextView tvElse;
    RelativeLayout ivKf;
    ImageView ivFx;
    ProgressBar progressBar1;
    WebView mWebView;
    TextView tvReload;
    TextView tvNoWifi;
    RelativeLayout noWifi;
    RelativeLayout btn_back;
    /**
     * Created in onCreateView and released in onDestroyView.
     */
    private Unbinder unbinder;
    /**
     * Holds only the latest request; each load replaces it, and onDestroyView unsubscribes
     * whatever it holds.
     */
    private Subscription subscription;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_service, container, false);
        unbinder = ButterKnife.bind(this, view);
        mTitle.setText("客服中心");
        ivKf.setVisibility(View.GONE);
        ivFx.setVisibility(View.GONE);
        mWebView.getSettings().setJavaScriptEnabled(true);
        // Setting a WebViewClient keeps link clicks inside this WebView instead of passing them to
        // another app.
        mWebView.setWebViewClient(new WebViewClient());
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // The bar follows load progress, so 40 shows it at 40; it hides only at exactly
                // 100.
                progressBar1.setProgress(newProgress);
                progressBar1.setVisibility(newProgress == 100 ? View.GONE : View.VISIBLE);
            }
        });
        tvReload.setOnClickListener(v -> loadCustomService());
        loadCustomService();
        return view;
    }

    private void loadCustomService() {
        // Without a connection no request is made, and the panel stays up until the reload text is
        // tapped while a network is available.
        if (!CommonUtils.isNetworkConnected(getActivity())) {
            noWifi.setVisibility(View.VISIBLE);
            return;
        }
        noWifi.setVisibility(View.GONE);
        // An empty map is sent as the request parameters; the call runs on an IO thread and its
        // callbacks run on the main thread, where views may be touched.
        subscription = ApiManager.getInstence().getDailyService(getActivity()).getCustomUrl(new HashMap<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<CustomService>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Guards against the view field having been cleared before the error
                        // arrives.
                        if (noWifi != null) {
                            noWifi.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onNext(CustomService customService) {
                        // Only a response whose code is "0000" and that carries data loads a page;
                        // any other response leaves the WebView unchanged and shows no panel.
                        if (mWebView != null && "0000".equals(customService.getCode()) && customService.getData() != null) {
                            mWebView.loadUrl(customService.getData().getCustomerService());
                        }
                    }
                });
    }

    public void back(View view) {
        // Posts an EventHomeGo built with 1 on the default bus, and the switch is done by
        // whichever subscriber receives it.
        EventBus.getDefault().post(new EventHomeGo(1));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unsubscribing before unbind means no onNext or onError reaches released views, since
        // those callbacks run on the main thread, as this method does.
        if (subscription != null) {
            subscription.unsubscribe();
        }
        unbinder.unbind();
    }
}
