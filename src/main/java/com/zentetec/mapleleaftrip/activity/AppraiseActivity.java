/*
 * Shows car details passed in through the launching Intent and lets the user score three five-star
 * rows, stored in carPoint, CarryCarPoint and ReturnCarPoint, and type three free-text remarks.
 * Each row's click handler repaints its stars through setCountSelect, saves the score in its
 * field, and enables the commit button only when all three scores are nonzero. Commit sends the
 * scores, the remarks, the stored user id and the order number through an RxJava call run on the
 * IO scheduler, with the reply handled on the main thread. On success the screen returns result
 * code 20000 and closes. onDestroy cancels a request that is still pending.
 */
package com.zentetec.mapleleaftrip.activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.zentetec.mapleleaftrip.R;
import com.zentetec.mapleleaftrip.model.FreeModel;
import com.zentetec.mapleleaftrip.retrofitinterface.ApiManager;
import com.zentetec.mapleleaftrip.utils.ToastUtil;
import com.zentetec.mapleleaftrip.utils.WindowUtils;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.adapter.rxjava.HttpException;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AppraiseActivity extends BaseActivity {

	private static final String TAG = "AppraiseActivity";

	/**
	 * Null until the first commit; kept so onDestroy can cancel the request.
	 */
	private Subscription subscription;

	@BindView(R.id.iv_car)
	ImageView ivCar;
	@BindView(R.id.tv_car_name)
	TextView tvCarName;
	@BindView(R.id.tv_label1)
	TextView tvLabel1;
	@BindView(R.id.tv_label2)
	TextView tvLabel2;
	@BindView(R.id.tv_label3)
	TextView tvLabel3;
	@BindView(R.id.tv_master_get)
	TextView tvMasterGet;
	@BindView(R.id.tv_master_back)
	TextView tvMasterBack;
	@BindView(R.id.btn_commit)
	Button btnCommit;
	@BindView(R.id.et_remark)
	EditText etRemark;
	@BindView(R.id.et_getmaster_remark)
	EditText etGetMasterRemark;
	@BindView(R.id.et_backmaster_remark)
	EditText etBackMasterRemark;
	/**
	 * Index order matters: setCountSelect lights entries 0..n-1, so entry i must be star i+1.
	 */
	@BindViews({R.id.iv_appraise_1, R.id.iv_appraise_2, R.id.iv_appraise_3, R.id.iv_appraise_4, R.id.iv_appraise_5})
	List<ImageView> ivAppraises;

	/**
	 * The clicked id fixes the score. Clicking a lower star after a higher one lowers the score,
	 * because setCountSelect repaints the whole row.
	 */
	@OnClick({R.id.iv_appraise_1, R.id.iv_appraise_2, R.id.iv_appraise_3, R.id.iv_appraise_4, R.id.iv_appraise_5})
	public void appraise(View v) {
		switch (v.getId()) {
			case R.id.iv_appraise_1:
				setCountSelect(ivAppraises, 1);
				carPoint = 1;
				break;
			case R.id.iv_appraise_2:
				setCountSelect(ivAppraises, 2);
				carPoint = 2;
				break;
			case R.id.iv_appraise_3:
				setCountSelect(ivAppraises, 3);
				carPoint = 3;
				break;
			case R.id.iv_appraise_4:
				setCountSelect(ivAppraises, 4);
				carPoint = 4;
				break;
			case R.id.iv_appraise_5:
				setCountSelect(ivAppraises, 5);
				carPoint = 5;
				break;
		}
		// The same three-way check runs in every row handler, so the button follows the latest
		// state whichever row was touched last. For example, 3, 5 and 0 keep it disabled, and a
		// click on any back-row star then enables it.
		if (carPoint != 0 && CarryCarPoint != 0 && ReturnCarPoint != 0) {
			btnCommit.setEnabled(true);
		} else {
			btnCommit.setEnabled(false);
		}
	}

	@BindViews({R.id.iv_appraise_worker_1, R.id.iv_appraise_worker_2, R.id.iv_appraise_worker_3, R.id.iv_appraise_worker_4, R.id.iv_appraise_worker_5})
	List<ImageView> ivWorkerAppraises;

	/**
	 * Same pattern as appraise, for the second row, writing CarryCarPoint.
	 */
	@OnClick({R.id.iv_appraise_worker_1, R.id.iv_appraise_worker_2, R.id.iv_appraise_worker_3, R.id.iv_appraise_worker_4, R.id.iv_appraise_worker_5})
	public void workerAppraise(View v) {
		switch (v.getId()) {
			case R.id.iv_appraise_worker_1:
				setCountSelect(ivWorkerAppraises, 1);
				CarryCarPoint = 1;
				break;
			case R.id.iv_appraise_worker_2:
				setCountSelect(ivWorkerAppraises, 2);
				CarryCarPoint = 2;
				break;
			case R.id.iv_appraise_worker_3:
				setCountSelect(ivWorkerAppraises, 3);
				CarryCarPoint = 3;
				break;
			case R.id.iv_appraise_worker_4:
				setCountSelect(ivWorkerAppraises, 4);
				CarryCarPoint = 4;
				break;
			case R.id.iv_appraise_worker_5:
				setCountSelect(ivWorkerAppraises, 5);
				CarryCarPoint = 5;
				break;
		}
		if (carPoint != 0 && CarryCarPoint != 0 && ReturnCarPoint != 0) {
			btnCommit.setEnabled(true);
		} else {
			btnCommit.setEnabled(false);
		}
	}

	@BindViews({R.id.iv_appraise_backworker_1, R.id.iv_appraise_backworker_2, R.id.iv_appraise_backworker_3, R.id.iv_appraise_backworker_4, R.id.iv_appraise_backworker_5})
	List<ImageView> ivBackWorkerAppraises;

	/**
	 * Same pattern for the third row, writing ReturnCarPoint.
	 */
	@OnClick({R.id.iv_appraise_backworker_1, R.id.iv_appraise_backworker_2, R.id.iv_appraise_backworker_3, R.id.iv_appraise_backworker_4, R.id.iv_appraise_backworker_5})
	public void backworkerAppraise(View v) {
		switch (v.getId()) {
			case R.id.iv_appraise_backworker_1:
				setCountSelect(ivBackWorkerAppraises, 1);
				ReturnCarPoint = 1;
				break;
			case R.id.iv_appraise_backworker_2:
				setCountSelect(ivBackWorkerAppraises, 2);
				ReturnCarPoint = 2;
				break;
			case R.id.iv_appraise_backworker_3:
				setCountSelect(ivBackWorkerAppraises, 3);
				ReturnCarPoint = 3;
				break;
			case R.id.iv_appraise_backworker_4:
				setCountSelect(ivBackWorkerAppraises, 4);
				ReturnCarPoint = 4;
				break;
			case R.id.iv_appraise_backworker_5:
				setCountSelect(ivBackWorkerAppraises, 5);
				ReturnCarPoint = 5;
				break;
		}
		if (carPoint != 0 && CarryCarPoint != 0 && ReturnCarPoint != 0) {
			btnCommit.setEnabled(true);
		} else {
			btnCommit.setEnabled(false);
		}
	}

	@OnClick(R.id.btn_back)
	public void back(View v) {
		finish();
	}

	/**
	 * The row handlers enable this button only when every score is 1–5, so a commit made through
	 * it never sends a 0 score.
	 */
	@OnClick(R.id.btn_commit)
	public void commit(View v) {
		postDatas();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_appraise);
		WindowUtils.DarkTitle(this);
		// Binding has to follow setContentView, because it looks views up in the inflated layout.
		// Every setter below needs the bound fields to be non-null.
		ButterKnife.bind(this);
		tvCarName.setText(getIntent().getStringExtra("car_name"));
		tvLabel1.setText(getIntent().getStringExtra("label_1"));
		tvLabel2.setText(getIntent().getStringExtra("label_2"));
		tvLabel3.setText(getIntent().getStringExtra("label_3"));
		tvMasterGet.setText(getIntent().getStringExtra("master_get"));
		tvMasterBack.setText(getIntent().getStringExtra("master_back"));
		// Glide loads the "img" extra asynchronously into ivCar, tied to this activity's
		// lifecycle.
		Glide.with(this).load(getIntent().getStringExtra("img")).into(ivCar);
		TextChangeListener(etRemark);
		TextChangeListener(etGetMasterRemark);
		TextChangeListener(etBackMasterRemark);
	}

	/**
	 * After any edit in the given field, the watcher rechecks all three remark fields: non-empty
	 * text is aligned to the top and empty text is centred. Since each watcher handles all three
	 * fields, one helper serves every field.
	 */
	private void TextChangeListener(EditText editText) {
		editText.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				if (!"".equals(etRemark.getText().toString())) {
					etRemark.setGravity(Gravity.TOP);
				} else {
					etRemark.setGravity(Gravity.CENTER);
				}
				if (!"".equals(etGetMasterRemark.getText().toString())) {
					etGetMasterRemark.setGravity(Gravity.TOP);
				} else {
					etGetMasterRemark.setGravity(Gravity.CENTER);
				}
				if (!"".equals(etBackMasterRemark.getText().toString())) {
					etBackMasterRemark.setGravity(Gravity.TOP);
				} else {
					etBackMasterRemark.setGravity(Gravity.CENTER);
				}
			}
		});
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Unsubscribing stops the evaluation callbacks from toasting or calling finish on an
		// activity that is already destroyed.
		if (subscription != null && !subscription.isUnsubscribed()) {
			subscription.unsubscribe();
		}
	}

	/**
	 * Range is 0–5, where 0 means not yet rated; the enable check tests for that 0.
	 */
	private int carPoint = 0;
	private int CarryCarPoint = 0;
	private int ReturnCarPoint = 0;

	/**
	 * Resets every star to unappraise, then lights indices 0..appraise-1. For example, appraise=3
	 * lights the first three and leaves stars 4 and 5 unrated. appraise must not exceed the list
	 * size of 5.
	 */
	private void setCountSelect(List<ImageView> ivAppraises, int appraise) {
		for (ImageView iv : ivAppraises) {
			iv.setImageResource(R.drawable.unappraise);
		}
		for (int i = 0; i < appraise; i++) {
			ivAppraises.get(i).setImageResource(R.drawable.appraised);
		}
	}

	private void postDatas() {
		// The user id comes from "login_pref"; an empty string is sent if it is absent. Scores are
		// sent as decimal strings, such as "4".
		SharedPreferences sp = getSharedPreferences("login_pref", MODE_PRIVATE);
		Map<String ,String > params =new HashMap<>();
		params.put("user_id",sp.getString("user_id",""));
		params.put("CarPoint", "" + carPoint);
		params.put("Remarks", etRemark.getText().toString());
		params.put("CarryCarPoint", "" + CarryCarPoint);
		params.put("OrderKeyId", getIntent().getStringExtra("order_num"));
		params.put("ReturnCarPoint", "" + ReturnCarPoint);
		params.put("CarryCarRemarks", etGetMasterRemark.getText().toString());
		params.put("ReturnCarRemarks", etBackMasterRemark.getText().toString());


		// The network call runs on the IO scheduler, and results come back on the main thread, so
		// the toasts and finish run on the UI thread.
		subscription = ApiManager.getInstence().getDailyService(this).evaluation(params)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Subscriber<FreeModel>() {
					@Override
					public void onCompleted() {

					}

					@Override
					public void onError(Throwable e) {
						// An HttpException's error body is read once and logged before the
						// toast. Any other error shows a network message.
						if (e instanceof HttpException) {
							ResponseBody body = ((HttpException) e).response().errorBody();
							try {
								Log.e("debug00", body.string());
								ToastUtil.showToast(e.getMessage());
							} catch (IOException e1) {
								e1.printStackTrace();
							}

						} else {
							// Failures other than an HttpException, such as an I/O error, show a
							// fixed message that the network is unavailable.
							ToastUtil.showToast("当前网络不可用，请稍后再试");
						}

					}

					@Override
					public void onNext(FreeModel freeModel) {
						// Only the code "0000" counts as success. Any other code shows the
						// server's message and keeps the screen open, so the user can commit
						// again.
						if ("0000".equals(freeModel.getCode())) {
							ToastUtil.showToast("评价成功");
							setResult(20000);
							finish();
						} else {
							ToastUtil.showToast(freeModel.getMessage());
						}
					}
				});
	}
}
