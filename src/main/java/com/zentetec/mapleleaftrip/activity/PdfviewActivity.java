/*
 * Shows a remote PDF whose address arrives as the "pdfurl" intent extra. initView shows a loading
 * dialog and builds a RemotePDFViewPager with this activity as its download listener. onSuccess
 * then closes the dialog, builds a PDFPagerAdapter from the downloaded file and puts the pager
 * into remotePdfRoot. onFailure instead closes the dialog and shows an error toast.
 */
package com.zentetec.mapleleaftrip.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zentetec.mapleleaftrip.R;
import com.zentetec.mapleleaftrip.utils.ToastUtil;
import com.zentetec.mapleleaftrip.utils.WindowUtils;
import com.zentetec.mapleleaftrip.views.Loadingdialog;

import es.voghdev.pdfviewpager.library.RemotePDFViewPager;
import es.voghdev.pdfviewpager.library.adapter.PDFPagerAdapter;
import es.voghdev.pdfviewpager.library.remote.DownloadFile;
import es.voghdev.pdfviewpager.library.util.FileUtil;

public class PdfviewActivity extends BaseActivity implements DownloadFile.Listener {
    public static final String TAG = "PdfviewActivity";
    private RemotePDFViewPager remotePDFViewPager;
    private PDFPagerAdapter adapter;
    @BindView(R.id.remote_pdf_root)
    RelativeLayout remotePdfRoot;

    private Loadingdialog logineDialog;
    @BindView(R.id.btn_back)
    RelativeLayout btnBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.title_rl)
    RelativeLayout titleRl;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, which looks up the @BindView ids in it,
        // and bind must come before initView, which relies on those fields.
        setContentView(R.layout.activity_pdfview);
        WindowUtils.DarkTitle(this);
        ButterKnife.bind(this);
        initView();
    }

    protected void initView() {

        String pdfurl = getIntent().getStringExtra("pdfurl");

        // Created only if absent and reused otherwise; it stays on screen until onSuccess or
        // onFailure dismisses it.
        if (logineDialog == null) {
            logineDialog = new Loadingdialog(this, R.style.loading_dialog);
        }
        logineDialog.show();
        setDownloadListener(pdfurl);
    }

    protected void setDownloadListener(String url) {
        // Passing this as the listener is what routes the download result to onSuccess or
        // onFailure below.
        remotePDFViewPager = new RemotePDFViewPager(this, url, this);
        remotePDFViewPager.setId(R.id.pdfViewPager);
    }

    /**
     * pdf资源下载完成
     */
    @Override
    public void onSuccess(String nameOfFile, String pdfFile) {
        if (logineDialog != null && logineDialog.isShowing()) {
            logineDialog.dismiss();
        }
        remotePdfRoot.setVisibility(View.VISIBLE);
        // The adapter is built from the file name taken from nameOfFile, not from pdfFile.
        adapter = new PDFPagerAdapter(this, FileUtil.extractFileNameFromURL(nameOfFile));
        remotePDFViewPager.setAdapter(adapter);
        updateLayout();
    }

    private void updateLayout() {
        // Clearing the root first leaves the pager as its only child, sized to fill it.
        remotePdfRoot.removeAllViewsInLayout();
        remotePdfRoot.addView(remotePDFViewPager, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    /**
     * 下载进度
     */
    @Override
    public void onProgressUpdate(int progress, int total) {
    }

    /**
     * 下载异常
     */
    @Override
    public void onFailure(Exception e) {
        // Same guard as in onSuccess; on this path the pager is never added to the layout.
        if (logineDialog != null && logineDialog.isShowing()) {
            logineDialog.dismiss();
        }
        ToastUtil.showToast("数据加载错误");
    }

    /**
     * The btn_back click is wired by PdfviewActivity_ViewBinding, which calls this method through
     * a debouncing listener.
     */
    @OnClick(R.id.btn_back)
    public void onViewClicked() {
        finish();
    }
}
