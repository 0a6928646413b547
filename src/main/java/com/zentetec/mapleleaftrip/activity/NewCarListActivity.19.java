package com.zentetec.mapleleaftrip.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import com.google.gson.Gson;
import com.zentetec.mapleleaftrip.R;
import com.zentetec.mapleleaftrip.event.EventHomeGo;
import com.zentetec.mapleleaftrip.model.ActivityDetailesBean;
import com.zentetec.mapleleaftrip.model.CarListBean;
import com.zentetec.mapleleaftrip.model.GetOptimalCircleBean;
import com.zentetec.mapleleaftrip.model.HotActivityListBean;
import com.zentetec.mapleleaftrip.retrofitinterface.ApiManager;
import com.zentetec.mapleleaftrip.utils.BurialPointUtils;
import com.zentetec.mapleleaftrip.utils.DialogUtil;
import com.zentetec.mapleleaftrip.utils.ToastUtil;
import com.zentetec.mapleleaftrip.views.ElasticNestedScrollView;
import com.zentetec.mapleleaftrip.views.OrderDetailsBottomDialog;
import com.zentetec.mapleleaftrip.views.ProductDetailDialogBsj;
import com.sensorsdata.analytics.android.sdk.SensorsDataIgnoreTrackAppViewScreen;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.adapter.rxjava.HttpException;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

@SensorsDataIgnoreTrackAppViewScreen
public class NewCarListActivity extends BaseActivity {

	@BindView(R.id.ll_no_order)
	RelativeLayout llNoOrder;
	@BindView(R.id.tv_no_order_top)
	TextView tvNoOrderTop;
	@BindView(R.id.ll_no_data)
	FrameLayout llNoData;
	@BindView(R.id.nestedScrollView)
	ElasticNestedScrollView nestedScrollView;
	@BindView(R.id.tv_get_car_address_single)
	TextView tvGetCarAddressSingle;
	@BindView(R.id.tv_back_car_address_single)
	TextView tvBackCarAddressSingle;
	String back_time_zq;
	String get_time_zq;
	String carId;
	String productId_zq;
	int packageId_zq;
	int po;
	private List<CarListBean.DataBean.ProductListBean> cars;
	ProductDetailDialogBsj dialog;
	private String fStartTime;
	private String fEndTime;
	private int typeLogin = 0;
	private double start_latitude;
	private double start_longitude;
	private double end_latitude;
	private double end_longitude;
	private String g_getCircleStrategyId = "", g_backCircleStrategyId = "";
	private String g_getCircleId = "", g_backCircleId = "";
	boolean isSwitchGetAddress = false;
	boolean isSwitchBackAddress = false;
	boolean g_isSwitchGetAddress = false;
	boolean g_isSwitchBackAddress = false;
	private int g_ckservicing;
	private int g_rkservicing;
	//开始小时
	private int g_beginHour = 0;
	//开始分钟
	private int g_beginMin = 0;
	//结束小时
	private int g_endHour = 0;
	//结束分钟
	private int g_endMin = 0;
	//开始小时
	private int g_tbeginHour = 0;
	//开始分钟
	private int g_tbeginMin = 0;
	//结束小时
	private int g_tendHour = 0;
	//结束分钟
	private int g_tendMin = 0;
	private int g_fetchServiceTime = 0;
	private int returnServiceTime = 0;
	private String beforeRlSelectCity = "";
	private String beforeRlSelectBackCity = "";
	String g_getCircleCity_ls = "";
	String g_backCircleCity_ls = "";
	private String pcarryplaceId = "";
	private String rcarryplaceId = "";
	private double g_start_latitude;
	private double g_start_longitude;
	private double g_end_latitude;
	private double g_end_longitude;
	private String g_pcarryplaceId = "";
	private String g_rcarryplaceId = "";

	List<HotActivityListBean.DataBean> dataList = new ArrayList<>();


	OrderDetailsBottomDialog detailsBottomDialogHT;


	/**
	 * Shows the activity detail sheet for one product. Its confirm button leads through the rental
	 * dialog either to login or to checkout.
	 */
	private void DialogShowHT(ActivityDetailesBean baseBean, final int packageId, final String productId, final int index1, final int oop) {
		detailsBottomDialogHT = new OrderDetailsBottomDialog(this, R.layout.dialog_car_list_activity, R.style.SelectChangeCarDialog);
		detailsBottomDialogHT.show();
		// The empty listener makes the panel clickable, so taps on its body are consumed and do
		// not reach views beneath.
		detailsBottomDialogHT.findViewById(R.id.ll_main).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
			}
		});
		ImageView iv_back = detailsBottomDialogHT.findViewById(R.id.iv_back);
		iv_back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				detailsBottomDialogHT.dismiss();
			}
		});
		((TextView) detailsBottomDialogHT.findViewById(R.id.tv_weekend1)).setText(baseBean.getData().getPickupWeek());
		((TextView) detailsBottomDialogHT.findViewById(R.id.tv_time1)).setText(baseBean.getData().getPickupTime());
		((TextView) detailsBottomDialogHT.findViewById(R.id.tv_selected_time)).setText(baseBean.getData().getPickupDate());
		((TextView) detailsBottomDialogHT.findViewById(R.id.tv_weekend2)).setText(baseBean.getData().getReturnWeek());
		((TextView) detailsBottomDialogHT.findViewById(R.id.tv_time2)).setText(baseBean.getData().getReturnTime());
		((TextView) detailsBottomDialogHT.findViewById(R.id.tv_selected_time2)).setText(baseBean.getData().getReturnDate());
		((TextView) detailsBottomDialogHT.findViewById(R.id.tv_day)).setText(baseBean.getData().getRentDay());

		((TextView) detailsBottomDialogHT.findViewById(R.id.tv_yh_money)).setText(baseBean.getData().getDiscountAmount());
		((TextView) detailsBottomDialogHT.findViewById(R.id.tv_date_hd_l)).setText(baseBean.getData().getStartDate());
		((TextView) detailsBottomDialogHT.findViewById(R.id.tv_time_hd_l)).setText(baseBean.getData().getStartTime());
		((TextView) detailsBottomDialogHT.findViewById(R.id.tv_date_hd_r)).setText(baseBean.getData().getEndDate());
		((TextView) detailsBottomDialogHT.findViewById(R.id.tv_time_hd_r)).setText(baseBean.getData().getSchEndTime());
		((TextView) detailsBottomDialogHT.findViewById(R.id.tv_name)).setText(baseBean.getData().getReductionName());
		((TextView) detailsBottomDialogHT.findViewById(R.id.tv_zq_date)).setText(baseBean.getData().getRentDay() + "天");

		((TextView) detailsBottomDialogHT.findViewById(R.id.tv_date_hd_kx_l)).setText(baseBean.getData().getSchStartDate());
		((TextView) detailsBottomDialogHT.findViewById(R.id.tv_time_hd_kx_l)).setText(baseBean.getData().getSchStartTime());
		((TextView) detailsBottomDialogHT.findViewById(R.id.tv_date_hd_kx_r)).setText(baseBean.getData().getSchEndDate());
		((TextView) detailsBottomDialogHT.findViewById(R.id.tv_time_hd_kx_r)).setText(baseBean.getData().getSchEndTime());
		TextView tv_text = detailsBottomDialogHT.findViewById(R.id.tv_text);
		// A null or empty limiting condition is shown as "无".
		if (baseBean.getData().getLimitingCondition() != null && !baseBean.getData().getLimitingCondition().equals("")) {
			tv_text.setText(baseBean.getData().getLimitingCondition());
		} else {
			tv_text.setText("无");
		}
		((TextView) detailsBottomDialogHT.findViewById(R.id.tv_money)).setText(baseBean.getData().getTotalPrice() + "元");
		((TextView) detailsBottomDialogHT.findViewById(R.id.tv_right_text)).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				detailsBottomDialogHT.dismiss();
				// Only the first listener acts. The second, empty one just closes the rental
				// dialog without an action.
				DialogUtil.showRentalDialog(NewCarListActivity.this, baseBean.getData().getPickupDateTime(), baseBean.getData().getReturnDateTime(), new View.OnClickListener() {
					@Override
					public void onClick(View v) {

						SharedPreferences sharedPreferences = getSharedPreferences("login_pref", Context.MODE_PRIVATE);
						String userId1 = sharedPreferences.getString("user_id", "");
						// An empty user_id in login_pref counts as logged out.
						if ("".equals(userId1)) {
							//未登录
							openLoginActivity(android.app.Activity.RESULT_CANCELED, "立即预订");
							// The pending booking is saved and typeLogin set to 1 so it can be
							// resumed after login. Checkout is not started on this path.
							typeLogin = 1;
							//跳转登录
							get_time_zq = baseBean.getData().getPickupDateTime();
							back_time_zq = baseBean.getData().getReturnDateTime();
							productId_zq = productId;
							packageId_zq = packageId;
							// po is the one-based position, e.g. oop 0 gives 1.
							po = oop + 1;
							return;
						}
						Intent intent;
						// packageId 0 opens CheckOrderWebActivity. Any other package opens
						// CheckOrderPorscheActivity.
						if (packageId == 0) {
							intent = new Intent(NewCarListActivity.this, CheckOrderWebActivity.class);
						} else {
							intent = new Intent(NewCarListActivity.this, CheckOrderPorscheActivity.class);
						}
						intent.putExtra("stockoutType", false);
						intent.putExtra("product_id", productId);
						intent.putExtra("carId", carId);
						intent.putExtra("module_ownership", "车辆列表");
						// The order extra is the one-based position as a string, e.g. oop 2 gives
						// "3".
						intent.putExtra("order", oop + 1 + "");
						intent.putExtra("get_time", baseBean.getData().getPickupDateTime());
						intent.putExtra("back_time", baseBean.getData().getReturnDateTime());
						intent.putExtra("get_city", beforeRlSelectCity);
						intent.putExtra("back_city", beforeRlSelectBackCity);
						intent.putExtra("get_address", tvGetCarAddressSingle.getText().toString());
						intent.putExtra("back_address", tvBackCarAddressSingle.getText().toString());
						intent.putExtra("isGet", g_isSwitchGetAddress);
						intent.putExtra("isBack", g_isSwitchBackAddress);
						intent.putExtra("pcarryplaceId", g_pcarryplaceId);
						intent.putExtra("rcarryplaceId", g_rcarryplaceId);
						intent.putExtra("start_latitude", start_latitude);
						intent.putExtra("start_longitude", start_longitude);
						intent.putExtra("end_latitude", end_latitude);
						intent.putExtra("end_longitude", end_longitude);
						intent.putExtra("getCircleId", g_getCircleId);
						intent.putExtra("backCircleId", g_backCircleId);
						intent.putExtra("getCircleCity", g_getCircleCity_ls);
						intent.putExtra("backCircleCity", g_backCircleCity_ls);
						intent.putExtra("getCircleStrategyId", g_getCircleStrategyId);
						intent.putExtra("backCircleStrategyId", g_backCircleStrategyId);
						intent.putExtra("beginHour", g_beginHour);
						intent.putExtra("beginMin", g_beginMin);
						intent.putExtra("endHour", g_endHour);
						intent.putExtra("endMin", g_endMin);
						intent.putExtra("tbeginHour", g_tbeginHour);
						intent.putExtra("tbeginMin", g_tbeginMin);
						intent.putExtra("tendHour", g_tendHour);
						intent.putExtra("tendMin", g_tendMin);
						intent.putExtra("fetchServiceTime", g_fetchServiceTime);
						intent.putExtra("returnServiceTime", returnServiceTime);
						intent.putExtra("ckservicing", g_ckservicing);
						intent.putExtra("rkservicing", g_rkservicing);
						startActivity(intent);
					}
				}, new View.OnClickListener() {
					@Override
					public void onClick(View v) {
					}
				});
			}
		});
		// The sheet can be dismissed with back or by touching outside it.
		detailsBottomDialogHT.setCancelable(true);
		detailsBottomDialogHT.setCanceledOnTouchOutside(true);
	}


	private Subscription subscription;

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void EventHomeGo(EventHomeGo event) {
		Log.e("_----", "---");
		if (event != null && event.getType() == 1) {
			finish();
		} else if (event != null && event.getType() == 2) {
			finish();
		} else {
			finish();
		}
	}


	private boolean hd;
	private boolean cl;//车列表是否已经加载完成

	/**
	 * Acts only after both the car list (cl) and hd have finished loading, so the empty state is
	 * never shown while one request is still pending. cars must already be assigned by then,
	 * because its size is read directly.
	 */
	private void VG() {
		Log.e("======", cl + "--" + hd);
		if (cl && hd) {
			// The "no cars" state needs both lists to be empty. If either has entries, the scroll
			// view is shown instead.
			if (dataList.size() == 0 && cars.size() == 0) {
				nestedScrollView.setVisibility(View.GONE);
				llNoData.setVisibility(View.VISIBLE);
				llNoOrder.setVisibility(View.VISIBLE);
				tvNoOrderTop.setText("当前城市暂无车辆");

			} else {
				nestedScrollView.setVisibility(View.VISIBLE);
				llNoData.setVisibility(View.GONE);
				llNoOrder.setVisibility(View.GONE);
			}

		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Page view "0126" is reported only while the product dialog is showing. All other cases
		// report "0002".
		if (dialog == null) {
			BurialPointUtils.fyCarPageView("0002", this);
		} else if (dialog != null && dialog.isShowing()) {
			BurialPointUtils.fyCarPageView("0126", this);
		} else {
			BurialPointUtils.fyCarPageView("0002", this);
		}

	}
	/**
	 * Asks the server for the best pickup and return circles for productId, using the current shop
	 * or address choices and times. On success it continues with the request selected by type.
	 */
	private void getOptimalCircle(int index, int type, boolean stockoutType, final String productId, final String money) {

		Map<String, String> map = new HashMap<>();
		map.put("channel", "fyrentcar");
		map.put("productId", productId);
		// pickUpIsShop is "0" for delivery to an address, and only then are the coordinates sent.
		// "1" means shop pickup without coordinates.
		if (isSwitchGetAddress) {
			map.put("pickUpIsShop", "0");
			map.put("pickupLongitude", g_start_longitude + "");
			map.put("pickupLatitude", g_start_latitude + "");
		} else {
			map.put("pickUpIsShop", "1");
		}
		if (isSwitchBackAddress) {
			map.put("returnIsShop", "0");
			map.put("returnLongitude", g_end_longitude + "");
			map.put("returnLatitude", g_end_latitude + "");
		} else {
			map.put("returnIsShop", "1");
		}
		// Both shop ids are sent in every case, including when delivery to an address is chosen.
		map.put("pickupShopId", pcarryplaceId);
		map.put("returnShopId", rcarryplaceId);
		// The stored times end at minutes, so seconds are appended, e.g. "10:30" becomes
		// "10:30:00".
		map.put("pickupTime", fStartTime + ":00");
		map.put("returnTime", fEndTime + ":00");
		map.put("appChannel", "iOS");

		final RequestBody body =
				RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
						new Gson().toJson(map));
		// The request runs on the io scheduler and callbacks arrive on the main thread, so onNext
		// can update views and fields.
		subscription = ApiManager.getInstence().getDailyService(this).gtOptimalCircleV3(body)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Subscriber<GetOptimalCircleBean>() {
					@Override
					public void onCompleted() {
					}

					@Override
					public void onError(Throwable e) {
						Log.e("-----e", new Gson().toJson(e));
						if (e instanceof HttpException) {
							ResponseBody responseBody = ((HttpException) e).response().errorBody();
							try {
								Log.e("debug00", responseBody.string());
							} catch (IOException e1) {
								e1.printStackTrace();
							}
						}
					}

					@Override
					public void onNext(GetOptimalCircleBean getOptimalCircleBean) {
						Log.e("-----e", new Gson().toJson(getOptimalCircleBean));
						// The response code is compared as the string "200", not as a number.
						if ("200".equals(getOptimalCircleBean.getCode())) {
							// carId is overwritten before the circle checks, so it changes even
							// when one of the returns below ends the flow.
							carId = getOptimalCircleBean.getData().getCarId();
							String pickupCircleId = "", returnCircleId = "";
							if (isSwitchGetAddress) {
								pickupCircleId = getOptimalCircleBean.getData().getPickupCircleId();
								g_getCircleCity_ls = getOptimalCircleBean.getData().getPickupCityName();
								// A missing city name is stored as "" so the later putExtra never
								// carries null.
								if (g_getCircleCity_ls == null) {
									g_getCircleCity_ls = "";
								}
								// A circle id that is null, empty or "0" means no service circle
								// matched the chosen address. The method stops here and no detail
								// request is made. The server message is shown only when
								// stockoutType is false.
								if (pickupCircleId == null || pickupCircleId.equals("") || pickupCircleId.equals("0")) {
									if (!stockoutType) {
										ToastUtil.showToast(getOptimalCircleBean.getMsg());
									}
									return;
								}
							} else {
								// For shop pickup no circle applies, so any city left from an
								// earlier address lookup is cleared.
								g_getCircleCity_ls = "";
							}
							if (isSwitchBackAddress) {
								returnCircleId = getOptimalCircleBean.getData().getReturnCircleId();
								g_backCircleCity_ls = getOptimalCircleBean.getData().getReturnCityName();
								if (g_backCircleCity_ls == null) {
									g_backCircleCity_ls = "";
								}
								if (returnCircleId == null || returnCircleId.equals("") || returnCircleId.equals("0")) {
									if (!stockoutType) {
										ToastUtil.showToast(getOptimalCircleBean.getMsg());
									}
									return;
								}
							} else {
								g_backCircleCity_ls = "";
							}
							// type picks the follow-up request: 1 detail, 2 and 3 the two refresh
							// variants, 4 the PZB detail. Any other value does nothing.
							if (type == 1) {
								getCarDetail(index, productId, stockoutType, "0", money, pickupCircleId, returnCircleId);
							} else if (type == 2) {
								getCarDetailRefresh(pickupCircleId, returnCircleId);
							} else if (type == 3) {
								getCarDetailRefresh1(pickupCircleId, returnCircleId);
							} else if (type == 4) {
								getCarDetailPZB(productId, index, pickupCircleId, returnCircleId);
							}
						} else {
							ToastUtil.showToast(getOptimalCircleBean.getMsg());
						}
					}
				});
	}



}
