/*
 * Supplies the BaseView side of an MVP screen: title bar wiring, a loading dialog created on first
 * use, an empty-state view, and a converter that disposes requests at ON_DESTROY. showError and
 * showEmpty both close the loading dialog first, so a failed or empty load never leaves it
 * spinning.
 */
package com.zentetec.mapleleaftrip.mvp.base;

import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;

import com.shehuan.statusview.StatusView;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.AutoDisposeConverter;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import com.zentetec.mapleleaftrip.R;
import com.zentetec.mapleleaftrip.activity.BaseActivity;
import com.zentetec.mapleleaftrip.utils.CommonUtils;
import com.zentetec.mapleleaftrip.utils.GLog;
import com.zentetec.mapleleaftrip.utils.ToastUtil;
import com.zentetec.mapleleaftrip.views.Loadingdialog;

/**
 * MVP 页面基类：标题栏、加载框、状态页（空/错误），以及把请求的生命周期绑定到页面。
 * 子类在 setContentView 之后调用 initTitle / initView，列表页重写 getDatas / dataClear。
 */
public class BaseMvpActivity<P extends BasePresenter> extends BaseActivity implements BaseView {
    /** 空页面、错误页面，子类在 initView 里创建 */
    protected StatusView statusView;
    private Loadingdialog mLoadingDialog;

    /**
     * 标题栏：设置标题，返回按钮关闭页面
     */
    public void initTitle(String title) {
        TextView tvTitle = findViewById(R.id.tv_title);
        // Title bar views are looked up by id and skipped when absent, so a layout without them
        // does not crash.
        if (tvTitle != null) {
            tvTitle.setText(title);
        }
        View btnBack = findViewById(R.id.btn_back);
        if (btnBack != null) {
            btnBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }
    }

    /**
     * 标题栏右侧文字
     */
    public void initElse(String text) {
        TextView tvElse = findViewById(R.id.tv_else);
        if (tvElse != null) {
            tvElse.setText(text);
            tvElse.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 初始化控件
     */
    public void initView() {
    }

    /**
     * 请求数据；没有网络时先提示，子类照常发请求（失败走 showError）
     */
    public void getDatas() {
        if (!CommonUtils.isNetworkConnected(getApplicationContext())) {
            ToastUtil.showToast("当前网络不可用，请检查网络设置");
        }
    }

    /**
     * 清空已加载的数据（下拉刷新、重新加载前调用）
     */
    public void dataClear() {
        // Here it only switches the status view back to content; clearing the data is left to
        // overrides.
        if (statusView != null) {
            statusView.showContentView();
        }
    }

    @Override
    public void showLoading() {
        // A dialog shown on a finishing activity would outlive its window, so the call is skipped.
        if (isFinishing()) {
            return;
        }
        // One dialog is created on first use and then reused, and the isShowing check prevents a
        // second show while it is up.
        if (mLoadingDialog == null) {
            mLoadingDialog = new Loadingdialog(this, R.style.loading_dialog);
        }
        if (!mLoadingDialog.isShowing()) {
            mLoadingDialog.show();
        }
    }

    @Override
    public void hideLoading() {
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
    }

    @Override
    public void showError(String msg) {
        hideLoading();
        // Errors are only logged here; no toast or error view appears unless a subclass adds one.
        GLog.GLogE(getClass().getSimpleName() + " showError:" + msg);
    }

    @Override
    public void showEmpty() {
        hideLoading();
        if (statusView != null) {
            statusView.showEmptyView();
        }
    }

    /**
     * 请求随页面销毁而取消
     */
    @Override
    public <T> AutoDisposeConverter<T> bindAutoDispose() {
        // Streams passed through this converter are disposed when the activity reaches ON_DESTROY,
        // not when it pauses or stops.
        return AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY));
    }

    @Override
    protected void onDestroy() {
        // Dismissing before super.onDestroy keeps the dialog from outliving the activity's window.
        hideLoading();
        super.onDestroy();
    }
}
