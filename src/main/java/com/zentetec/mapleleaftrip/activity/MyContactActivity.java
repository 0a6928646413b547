/*
 * Lets the signed-in user view and save one emergency contact. onCreate calls postContact, which
 * loads the stored contact, fills in the name and a masked phone number, and keeps the real values
 * in oldName and oldTel. A text watcher on both fields decides which submit button is visible. The
 * contact can also be picked from the phone's contacts once READ_CONTACTS is granted; the choice
 * comes back through onActivityResult. Either button calls editContact, which sends the real
 * number if the field still shows the masked one, then posts a finish event and closes on success.
 */
package com.zentetec.mapleleaftrip.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zentetec.mapleleaftrip.R;
import com.zentetec.mapleleaftrip.event.EventFinishActivityInfo;
import com.zentetec.mapleleaftrip.model.FreeModel;
import com.zentetec.mapleleaftrip.model.UserContact;
import com.zentetec.mapleleaftrip.retrofitinterface.ApiManager;
import com.zentetec.mapleleaftrip.utils.BurialPointUtils;
import com.zentetec.mapleleaftrip.utils.DialogUtil;
import com.zentetec.mapleleaftrip.utils.NumUtil;
import com.zentetec.mapleleaftrip.utils.ToastUtil;
import com.zentetec.mapleleaftrip.utils.WindowUtils;
import com.zentetec.mapleleaftrip.views.TopAxDialog;
import com.tbruyelle.rxpermissions.RxPermissions;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;

import retrofit2.adapter.rxjava.HttpException;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class MyContactActivity extends BaseActivity {
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_tel)
    EditText etTel;
    @BindView(R.id.btn_commit)
    Button btnCommit;
    @BindView(R.id.btn_edit)
    Button btnEdit;
    @BindView(R.id.tv_iv_mycontact)
    TextView tv_iv_mycontact;
    @BindView(R.id.iv_mycontact)
    ImageView iv_mycontact;
    /**
     * Holds the latest request, whether a load or a save, so onDestroy can cancel it.
     */
    private Subscription subscription;
    StringBuffer stringBuffer = new StringBuffer();
    /**
     * Unmasked phone number and name as loaded from the server; both stay empty until a saved
     * contact is found, and oldTel is sent when the field still shows the masked number.
     */
    private String oldTel = "";
    private String oldName = "";
    /**
     * Explanation dialog shown while the system permission prompt is open; it is dismissed on
     * either answer.
     */
    TopAxDialog dialog;

    @OnClick(R.id.btn_back)
    public void back(View view) {
        finish();
    }

    /**
     * The commit and edit buttons send the same save request; they differ only in which one the
     * text watcher shows.
     */
    @OnClick(R.id.btn_commit)
    public void toCommit(View view) {
        editContact();
    }

    @OnClick(R.id.btn_edit)
    public void toEdit(View view) {
        editContact();
    }

    @OnClick({R.id.tv_iv_mycontact})
    public void myContact(View view) {
        // If the permission is missing and was already refused once, shown by qx_txl equal to "1",
        // the user gets only a toast and no new prompt; a first request shows the explanation
        // dialog together with the system prompt.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED) {
            //缓存一个敏感权限的状态。当用户彻底拒绝后再弹窗提示用户
            SharedPreferences loginInfo = getSharedPreferences("login_pref", Context.MODE_PRIVATE);
            String qx_txl = loginInfo.getString("qx_txl", "");
            if (qx_txl.equals("1")) {
                ToastUtil.showToast("请同意相关权限");
            } else {
                dialog = DialogUtil.topAxDialogShow(this, "允许示例应用访问通讯录", "示例应用想访问您的通讯录，您的通讯录将用于设置紧急联系人信息");
                RxPermissions rxPermissions = RxPermissions.getInstance(this);
                rxPermissions.request(Manifest.permission.READ_CONTACTS)
                        .subscribe(new Action1<Boolean>() {
                            @Override
                            public void call(Boolean aBoolean) {
                                if (aBoolean) {
                                    if (dialog != null && dialog.isShowing()) {
                                        dialog.dismiss();
                                    }
                                    Log.i("permissions", "获取成功");
                                    Intent intent1 = new Intent(MyContactActivity.this, MyContactListActivity.class);
                                    // Request code 0 is what onActivityResult checks before
                                    // reading the picked contact.
                                    startActivityForResult(intent1, 0);
                                } else {
                                    if (dialog != null && dialog.isShowing()) {
                                        dialog.dismiss();
                                    }
                                    ToastUtil.showToast("请同意相关权限");
                                    //保存标记，告知用户已拒绝此权限。后面不再提示，由用户自主去开启该权限。手机系统设置
                                    SharedPreferences loginInfo = getSharedPreferences("login_pref", Context.MODE_PRIVATE);
                                    SharedPreferences.Editor editor = loginInfo.edit();
                                    // commit writes synchronously, so the refusal flag is stored
                                    // before this callback returns.
                                    editor.putString("qx_txl", "1");
                                    editor.commit();
                                }
                            }
                        });
            }
        } else {
            // An already granted permission still goes through RxPermissions, which reports the
            // grant and opens the contact picker.
            RxPermissions rxPermissions = RxPermissions.getInstance(this);
            rxPermissions.request(Manifest.permission.READ_CONTACTS)
                    .subscribe(new Action1<Boolean>() {
                        @Override
                        public void call(Boolean aBoolean) {
                            if (aBoolean) {
                                Log.i("permissions", "获取成功");
                                Intent intent1 = new Intent(MyContactActivity.this, MyContactListActivity.class);
                                startActivityForResult(intent1, 0);
                            } else {
                                ToastUtil.showToast("请同意相关权限");
                                //保存标记，告知用户已拒绝此权限。后面不再提示，由用户自主去开启该权限。手机系统设置
                                SharedPreferences loginInfo = getSharedPreferences("login_pref", Context.MODE_PRIVATE);
                                SharedPreferences.Editor editor = loginInfo.edit();
                                editor.putString("qx_txl", "1");
                                editor.commit();
                            }
                        }
                    });
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_contact);
        ButterKnife.bind(this);
        WindowUtils.DarkTitle(MyContactActivity.this);
        // Both fields get the same watcher logic, so the buttons update whichever field changes.
        setEditText(etName);
        setEditText(etTel);
        // When the phone field gains focus while showing the masked number, the full stored number
        // replaces it, so the user edits the real digits.
        etTel.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                Log.e("Edit", "焦点状态：" + hasFocus);
                if (hasFocus) {
                    // 此处为得到焦点时的处理内容
                    if (etTel.getText().toString().indexOf("****") != -1) {
                        etTel.setText(oldTel);
                    }
                }
            }
        });

        // Filling the fields from the loaded contact also triggers the text watchers, which set
        // the buttons.
        postContact();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 0 with result code 1 is handled; the picked contact arrives in the
        // "name" and "tel" extras, and any other result leaves the fields unchanged.
        if (requestCode == 0 && resultCode == 1) {
            etName.setText(data.getStringExtra("name"));
            etTel.setText(data.getStringExtra("tel"));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }

    private void setEditText(EditText editText) {
        editText.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable editable) {
                // If either field is empty, only the commit button shows and both buttons are
                // disabled. Otherwise only the edit button shows, and both are enabled.
                if ("".equals(etName.getText().toString()) || "".equals(etTel.getText().toString())) {
                    btnCommit.setVisibility(View.VISIBLE);
                    btnEdit.setVisibility(View.GONE);
                    btnCommit.setEnabled(false);
                    btnEdit.setEnabled(false);
                } else {
                    btnCommit.setVisibility(View.GONE);
                    btnEdit.setVisibility(View.VISIBLE);
                    if (oldTel.equals(etTel.getText().toString()) && oldName.equals(etName.getText().toString())) {
                        btnCommit.setEnabled(true);
                        btnEdit.setEnabled(true);
                    } else {
                        btnCommit.setEnabled(true);
                        btnEdit.setEnabled(true);
                    }
                }
            }

            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }
        });
    }

    private void postContact() {
        SharedPreferences loginInfo = getSharedPreferences("login_pref", Context.MODE_PRIVATE);
        Map<String, String> map = new HashMap<>();
        map.put("uid", loginInfo.getString("user_id", ""));
        subscription = ApiManager.getInstence().getDailyService(this)
                .getUserContact(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<UserContact>() {

                    @Override
                    public void onError(Throwable e) {
                        // A failed load is only logged; the fields stay empty and no message is
                        // shown.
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
                    public void onCompleted() {

                    }

                    @Override
                    public void onNext(UserContact result) {
                        if ("0000".equals(result.getCode())) {
                            // A null name means no contact is saved yet, so only the commit button
                            // is shown. Otherwise the real values go into oldTel and oldName, and
                            // the phone field gets the masked form.
                            if (result.getData().getWorryName() == null) {
                                btnCommit.setVisibility(View.VISIBLE);
                            } else {
                                oldTel = result.getData().getWorryTel();
                                oldName = result.getData().getWorryName();
                                etTel.setText(NumUtil.maskTelNum(result.getData().getWorryTel()));
                                etName.setText(result.getData().getWorryName());
                                btnEdit.setVisibility(View.VISIBLE);
                            }

                        } else {
                            ToastUtil.showToast(result.getMessage());
                        }
                    }

                });
    }

    private void editContact() {
        SharedPreferences loginInfo = getSharedPreferences("login_pref", Context.MODE_PRIVATE);
        Map<String, String> map = new HashMap<>();
        map.put("uid", loginInfo.getString("user_id", ""));
        map.put("uWorryName", etName.getText().toString());
        // Text containing "****" is treated as the masked display, so oldTel is sent in its place.
        // Example: if the user changes only the name while the masked number is still shown, the
        // stored number is saved again unchanged.
        if (etTel.getText().toString().indexOf("****") == -1) {
            map.put("uWorryTel", etTel.getText().toString());
        } else {
            map.put("uWorryTel", oldTel);
        }
        // The relation is sent as the same fixed label on every save.
        map.put("uWorryRelation", "紧急联系人");
        subscription = ApiManager.getInstence().getDailyService(this)
                .editUserContact(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<FreeModel>() {

                    @Override
                    public void onError(Throwable e) {
                        // Any failure gets the same toast; HTTP errors also have their error body
                        // logged.
                        ToastUtil.showToast("保存联系人失败，请稍后重试");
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
                    public void onCompleted() {

                    }

                    @Override
                    public void onNext(FreeModel result) {
                        if ("0000".equals(result.getCode())) {
                            ToastUtil.showToast("添加联系人成功");
                            // The event carries a true flag and this screen's name, so EventBus
                            // subscribers are told about the save before this activity finishes.
                            EventBus.getDefault().post(new EventFinishActivityInfo(true, "MyContactActivity"));
                            finish();
                        } else {
                            ToastUtil.showToast(result.getMessage());
                        }
                    }

                });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A page view is recorded on every resume, not only the first time the screen opens.
        BurialPointUtils.fyCarPageView("0028", MyContactActivity.this);
    }
}
