/*
 * Lets the user prove they handled a violation themselves by attaching up to four photos as
 * evidence and submitting them. onCreate binds the layout and views, attaches a
 * ViolationDetailPresenter and loads the violation detail. A photo dialog launches an image
 * selector. onActivityResult updates the shared selection list and rebuilds a list of compressed
 * files from it. Tapping the submit row requires at least one compressed file. It then builds a
 * multipart map of the files and passes it to the presenter, and onSuccess closes the screen when
 * the returned code is "0000".
 */
package com.zentetec.mapleleaftrip.mvp.violation.views;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.donkingliang.imageselector.utils.ImageSelector;
import com.zentetec.mapleleaftrip.R;
import com.zentetec.mapleleaftrip.activity.ShowImageActivity;
import com.zentetec.mapleleaftrip.databinding.ActivityPendvdsBinding;
import com.zentetec.mapleleaftrip.mvp.base.BaseBean;
import com.zentetec.mapleleaftrip.mvp.base.BaseMvpActivity;
import com.zentetec.mapleleaftrip.mvp.violation.adapter.ImageListAdapter2;
import com.zentetec.mapleleaftrip.mvp.violation.contract.ViolationContract;
import com.zentetec.mapleleaftrip.mvp.violation.model.bean.ViolationDetailBean;
import com.zentetec.mapleleaftrip.mvp.violation.presenter.ViolationDetailPresenter;
import com.zentetec.mapleleaftrip.retrofitinterface.ApiManager;
import com.zentetec.mapleleaftrip.utils.CompressorIOFileUtil;
import com.zentetec.mapleleaftrip.utils.ToastUtil;
import com.zentetec.mapleleaftrip.views.FullyGridLayoutManager;
import com.zentetec.mapleleaftrip.views.Loadingdialog;
import com.zentetec.mapleleaftrip.views.TakePhotoDialog;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.adapter.rxjava.HttpException;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PendingViolationDetailSelfActivity extends BaseMvpActivity<ViolationDetailPresenter> implements ViolationContract.ViolationDetailV {


    ActivityPendvdsBinding activityPendvdsBinding;
    ViolationDetailBean violationDetailBean;
    /**
     * Created and attached in onCreate. upload uses it to send the photos, and onSuccess receives
     * its result through the view contract.
     */
    ViolationDetailPresenter presenter;
    Loadingdialog loadingdialog;
    String violation_id;
    ImageListAdapter2 imageListAdapter;
    TakePhotoDialog takePhotoDialog;
    @BindView(R.id.rl_self)
    RelativeLayout rlSelf;
    @BindView(R.id.rv_addpic)
    RecyclerView rvAddpic;
    /**
     * The selected image paths. The adapter, the image selector and the compression loop all work
     * on this same list instance, so changes to it show up in the grid after notifyDataSetChanged.
     */
    private List<String> selectList = new ArrayList<>();
    /**
     * Tapping the adapter's add-picture cell opens the photo source dialog created in initView.
     */
    private ImageListAdapter2.onAddPicClickListener onAddPicClickListener = new ImageListAdapter2.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            takePhotoDialog.show();
        }
    };
    private Subscription subscription;
    /**
     * Compressed copies of the files in selectList. onActivityResult rebuilds this list, and
     * onClick uploads it.
     */
    private List<File> compressFile = new ArrayList<>();

    /**
     * Handler for the submit row. It shows the loading dialog before upload, and onSuccess closes
     * it.
     */
    @OnClick(R.id.rl_self)
    public void onClick() {
        // When no photo has been compressed yet, the handler stops at a toast, so no request
        // starts and no dialog is shown.
        if (compressFile.size() == 0) {
            ToastUtil.showToast("请上传违章处理凭证");
            return;
        }
        loadingdialog.show();
        upload(compressFile);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pendvds);
        activityPendvdsBinding = DataBindingUtil.setContentView(this, R.layout.activity_pendvds);
        // ButterKnife binds rlSelf and rvAddpic, so it must run after the content view is set and
        // before initView uses rvAddpic.
        ButterKnife.bind(this);
        violation_id = getIntent().getStringExtra("violation_id");
        presenter = new ViolationDetailPresenter();
        // Attaches this activity as the presenter's view, so the presenter can deliver results to
        // onSuccess.
        presenter.attachView(this);
        loadingdialog = new Loadingdialog(this, R.style.loading_dialog);
        initView();
        getViolationDetail();
    }

    /**
     * Shows the loading dialog and fetches the violation detail with the same id. The result is
     * bound as violationDetailBean2 on success, and the server message is shown otherwise.
     */
    private void getViolationDetail() {
        loadingdialog.show();
        Map<String, String> paramtMap = new HashMap<>();
        paramtMap.put("CarVio_id", violation_id);
        subscription = ApiManager.getInstence().getDailyService(PendingViolationDetailSelfActivity.this).getViolationDetail(paramtMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ViolationDetailBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any failure shows the same toast. The error body of an HTTP failure is
                        // logged.
                        ToastUtil.showToast("当前网络不可用，请稍后再试");
                        loadingdialog.dismiss();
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
                    public void onNext(ViolationDetailBean violationDetailBean2) {
                        loadingdialog.dismiss();
                        if ("0000".equals(violationDetailBean2.getCode())) {
                            activityPendvdsBinding.setViolationDetailBean2(violationDetailBean2);
                        } else {
                            ToastUtil.showToast(violationDetailBean2.getMessage());
                        }
                    }
                });
    }

    @Override
    public void initView() {
        findViewById(R.id.btn_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        findViewById(R.id.tv_rule).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(PendingViolationDetailSelfActivity.this, ViolationRuleActivity.class));
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        // The dialog offers three ways out: cancel, pick from the gallery, or take a photo. Both
        // image paths start the selector with request code 2000, which onActivityResult checks.
        takePhotoDialog = new TakePhotoDialog(this, R.style.xz_date_picker_dialog, new TakePhotoDialog.Action() {
            @Override
            public void toCancel() {
                takePhotoDialog.dismiss();
            }

            @Override
            public void toGallery() {
                // Passing the current selection as preselected lets the selector return the full
                // new set, up to 4 images, with multiple selection and an in-selector camera.
                ImageSelector.builder()
                        .useCamera(true)
                        .setSingle(false)
                        .setMaxSelectCount(4)
                        .setSelected((ArrayList<String>) selectList)
                        .canPreview(true)
                        .start(PendingViolationDetailSelfActivity.this, 2000);
                if (takePhotoDialog != null) {
                    takePhotoDialog.dismiss();
                }
            }

            @Override
            public void toTakePhotot() {
                // Camera-only mode. Its result is added to the existing list instead of replacing
                // it; see onActivityResult.
                ImageSelector.builder().onlyTakePhoto(true).start(PendingViolationDetailSelfActivity.this, 2000);
                if (takePhotoDialog != null) {
                    takePhotoDialog.dismiss();
                }
            }

            @Override
            public void returnNull() {

            }
        });
        initUI();
    }

    private void initUI() {
        // A 4-column vertical grid, which matches the adapter's limit of 4 images. Nested
        // scrolling is off so the grid scrolls with its parent.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false);
        rvAddpic.setLayoutManager(manager);
        imageListAdapter = new ImageListAdapter2(PendingViolationDetailSelfActivity.this, onAddPicClickListener);
        rvAddpic.setNestedScrollingEnabled(false);

        imageListAdapter.setList(selectList);
        imageListAdapter.setSelectMax(4);
        rvAddpic.setAdapter(imageListAdapter);

        imageListAdapter.setOnItemClickListener(new ImageListAdapter2.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                // Opens a full-screen view of the tapped image. It does nothing while the
                // selection is empty.
                if (selectList.size() > 0) {
                    Intent it = new Intent(PendingViolationDetailSelfActivity.this, ShowImageActivity.class);
                    it.putExtra("img",  selectList.get(position));
                    startActivity(it);
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Makes sure the directory /fy/custom/ exists under external storage before any result is
        // handled.
        String fileName = Environment.getExternalStorageDirectory() + "/fy/custom/";
        File file = new File(fileName);
        //文件夹是否存在
        if (file.exists() == false) {
            //文件夹不存在，则创建文件夹
            file.mkdirs();
        }
        //接收选中图片列表
        if (requestCode == 2000 && data != null) {
            // Result of the image selector. The paths come in "select_result", and
            // "is_camera_image" marks a camera-only capture.
            ArrayList<String> images = data.getStringArrayListExtra("select_result");
            boolean isCameraImage = data.getBooleanExtra("is_camera_image", false);
            // A gallery result already contains the whole chosen set, so it replaces the list. A
            // camera result is appended. For example, 2 gallery images followed by one camera
            // photo leave 3 paths.
            if (!isCameraImage) {
                selectList.clear();
            }

            selectList.addAll(images);
            imageListAdapter.setList(selectList);
            imageListAdapter.notifyDataSetChanged();

        }
        // Rebuilds the compressed list from every path in selectList, whatever the request code.
        // With 3 paths this yields 3 compressed files in the same order.
        compressFile.clear();
        if (selectList.size() != 0) {
            for (int i = 0; i < selectList.size(); i++) {
                File compressedImageFile = CompressorIOFileUtil.initCompressorIOFile(PendingViolationDetailSelfActivity.this, selectList.get(i));
                compressFile.add(compressedImageFile);
            }
        }
    }

    /**
     * Builds a map of user id and violation id, plus one multipart body per compressed file. It
     * then hands the files with the stored user id and token to the presenter.
     */
    private void upload(List<File> compressFile) {

        Map<String, String> paramtMap = new HashMap<>();
        SharedPreferences preferences = getSharedPreferences("login_pref", MODE_PRIVATE);
        // The token and user id come from the "login_pref" preferences. Missing entries become
        // empty strings.
        String signToken = preferences.getString("signToken", "");
        String uid = preferences.getString("user_id", "");
        paramtMap.put("us_id", uid);
        paramtMap.put("CarVio_id", violation_id);
        Map<String, RequestBody> imgMap = new HashMap<>();
        if (compressFile == null || compressFile.isEmpty()) {
        } else {
            for (int i = 0; i < compressFile.size(); i++) {
                File file = compressFile.get(i);
                //这里拿到的文件已经压缩好了
                RequestBody body = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                // The key embeds a quoted filename, so that as a multipart part name the header
                // reads name="VilaTicimg"; filename="a.jpg" for a file named a.jpg.
                String key = "VilaTicimg\"; filename=\"" + file.getName();
                // Keys are built from file names, so two files with the same name share one key,
                // and only the last of them stays in the map.
                imgMap.put(key, body);
            }
        }

        // The presenter is called only when there is at least one file. onClick already guarantees
        // that before it calls upload.
        if (compressFile.size() > 0) {
            presenter.sendDealSelfPics(imgMap, uid, violation_id, signToken);
        }


    }

    /**
     * Builds a file Uri under /fy/custom/ named by the current time in milliseconds with a .jpg
     * suffix. It creates the parent directory first if needed.
     */
    private Uri getImageCropUri() {
        String fileName = Environment.getExternalStorageDirectory() + "/fy/custom/" + System.currentTimeMillis() + ".jpg";
        File fileParent = new File(fileName);
        //文件夹是否存在
        if (fileParent.getParentFile().exists() == false) {
            //文件夹不存在，则创建文件夹
            fileParent.getParentFile().mkdirs();
        }
        Uri imageUri = Uri.fromFile(fileParent);
        return imageUri;
    }

    /**
     * Result of the photo upload. It closes the loading dialog that onClick opened.
     */
    @Override
    public void onSuccess(BaseBean baseBean) {
        loadingdialog.dismiss();
        if ("0000".equals(baseBean.getCode())) {
            // "0000" means the evidence was accepted, and the screen closes. Any other code shows
            // the server message and keeps the selection for another try.
            finish();
        } else {
            ToastUtil.showToast(baseBean.getMessage());
        }
    }

    @Override
    protected void onDestroy() {
        // Cancels the detail request if it is still running. Only the detail fetch is stored in
        // this field.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
        super.onDestroy();
    }
}
