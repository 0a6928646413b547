package com.zentetec.mapleleaftrip.fragment;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;
import androidx.fragment.app.Fragment;
import com.zentetec.mapleleaftrip.R;
import com.zentetec.mapleleaftrip.coupons.event.EventSelectCoupons;
import com.zentetec.mapleleaftrip.coupons.model.NewMyCouponsNumBean;
import com.zentetec.mapleleaftrip.model.PriceCalendarModel;
import com.zentetec.mapleleaftrip.model.ReletBindRuleListBean;
import com.zentetec.mapleleaftrip.mvp.activity.NumPicker2;
import com.zentetec.mapleleaftrip.retrofitinterface.ApiManager;
import com.zentetec.mapleleaftrip.utils.CommonUtils;
import com.zentetec.mapleleaftrip.utils.DateFormatUtils;
import com.zentetec.mapleleaftrip.utils.DateUtil;
import com.zentetec.mapleleaftrip.utils.ToastUtil;
import com.zentetec.mapleleaftrip.views.Loadingdialog;
import com.zentetec.mapleleaftrip.views.ReletDialog2;
import com.zentetec.mapleleaftrip.views.Relet_MoneyDialog;

import java.io.IOException;
import java.text.Format;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import okhttp3.ResponseBody;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.adapter.rxjava.HttpException;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class OrderFragment extends Fragment {
	private String OrderNumber;
	private Subscription subscription;
	String OrderId;
	private int CouponLimits;
	private String CouponName;
	private SharedPreferences loginPreferences;
	private int CouponType;
	private double CutPrice;
	private String Discount;
	int unused;
	private double CouponPrice;
	private boolean IsCarProject;//是否是车项目
	private String CouponId="";
	private String shopTakeSettings;
	private String product_city;
	private String cpIsOpen="";
	private boolean status=true;
	private int tbeginHour = 8;
	private int tbeginMin = 0;
	private int tendHour = 17;
	private int tendMin = 30;
	private int beginHour = 6;
	private int beginMin = 15;
	private int endMin = 30;
	private int endHour = 21;
	private String product_id;
	private String product_name;
	private String fStartTime;
	private String xOverTime;
	int isFyk=0;
	int isMember=0;
	private int fetchServiceTime = 3;
	private String TotalSum="";
	private String DiscountTotal="";//优惠小计
	private int IsDayDiscount=0;
	private String BindDayDiscount="";
	NumPicker2 np;
	ReletDialog2 dialog;
	Relet_MoneyDialog relet_moneyDialog;
	String reletDelayTime = "";
	private Loadingdialog loadingdialog;
	private int BindRuleIsUse;//是否启用续租套餐
	String reletDate;
	private String renewalPackageId="";

	/**
	 * Counts usable coupons for the renewal period, from the original end time xOverTime to
	 * reletDate. Each value is concatenated with "", so a null field is sent as the text "null".
	 */
	private void getCouponsNum(String totalmoney, double day) {
		String userId = loginPreferences.getString("user_id", "");
		Map<String, String> map = new HashMap<>();
		map.put("uid", userId);
		map.put("totalMoney", totalmoney+"");
		map.put("startTime", xOverTime+"");
		map.put("endTime", reletDate+"");
		map.put("Renewal", "1");
		map.put("useDay", day+"");
		map.put("ShopTakeSettings", shopTakeSettings+"");
		map.put("AvailablecityName", product_city+"");
		map.put("AvailableproductID", product_id+"");
		Log.e("nyx", "" + map);
		// Each call replaces subscription, so only the latest request can be reached through this
		// field.
		subscription = ApiManager.getInstence().getDailyService(getActivity()).payCouponsNum(map)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Subscriber<NewMyCouponsNumBean>() {


					@Override
					public void onCompleted() {

					}

					@Override
					public void onError(Throwable e) {
						// Only an HttpException carries an error body to log. The loading dialog
						// is dismissed for every error type.
						if (e instanceof HttpException) {
							ResponseBody errorBody = ((HttpException) e).response().errorBody();
							try {
								Log.e("debug00", errorBody.string());
							} catch (IOException e1) {
								e1.printStackTrace();
							}
						}
						if (loadingdialog!=null&&loadingdialog.isShowing()){
							loadingdialog.dismiss();
						}
					}

					@Override
					public void onNext(NewMyCouponsNumBean model) {
						String code = model.getCode();
						// "0000" is the success code. Any other code shows the server message
						// instead of a count.
						if ("0000".equals(code)) {
							unused = model.getData().getUnusedCount();
							setUsedNumTextView();
						} else {
							ToastUtil.showToast(model.getMessage());
							if (loadingdialog!=null&&loadingdialog.isShowing()){
								loadingdialog.dismiss();
							}
						}
					}


				});


	}
	/**
	 * Sends the same request as getCouponsNum, but the count goes to the VIP slot 0 through
	 * setUsedNumTextViews.
	 */
	private void getCouponsNumforVip(String totalmoney, double day) {
		String userId = loginPreferences.getString("user_id", "");
		Map<String, String> map = new HashMap<>();
		map.put("uid", userId);
		map.put("totalMoney", totalmoney+"");
		map.put("startTime", xOverTime+"");
		map.put("endTime", reletDate+"");
		map.put("Renewal", "1");
		map.put("useDay", day+"");
		map.put("ShopTakeSettings", shopTakeSettings+"");
		map.put("AvailablecityName", product_city+"");
		map.put("AvailableproductID", product_id+"");
		Log.e("nyx", "" + map);
		subscription = ApiManager.getInstence().getDailyService(getActivity()).payCouponsNum(map)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Subscriber<NewMyCouponsNumBean>() {


					@Override
					public void onCompleted() {

					}

					@Override
					public void onError(Throwable e) {
						if (e instanceof HttpException) {
							ResponseBody errorBody = ((HttpException) e).response().errorBody();
							try {
								Log.e("debug00", errorBody.string());
							} catch (IOException e1) {
								e1.printStackTrace();
							}
						}
						if (loadingdialog!=null&&loadingdialog.isShowing()){
							loadingdialog.dismiss();
						}
					}

					@Override
					public void onNext(NewMyCouponsNumBean model) {
						String code = model.getCode();
						if ("0000".equals(code)) {
							unused = model.getData().getUnusedCount();

							setUsedNumTextViews(0);
						} else {
							ToastUtil.showToast(model.getMessage());
							if (loadingdialog!=null&&loadingdialog.isShowing()){
								loadingdialog.dismiss();
							}
						}
					}


				});


	}
	/**
	 * With a renewal package, the count is shown through setCouponPackage, so the package totals
	 * and day discount stay in the dialog. Without one, any selected coupon is cleared.
	 */
	private void setUsedNumTextView() {
		if (unused==0){
			if (renewalPackageId != null && !renewalPackageId.equals("")) {
				relet_moneyDialog.setCouponPackage("", "暂无可用优惠券", 0, "",0,0, TotalSum,DiscountTotal,IsDayDiscount,BindDayDiscount);
			}else {
				relet_moneyDialog.setCoupon("", "暂无可用优惠券", 0, "", 0, 0, 0, false);
			}

		}else {
			if (renewalPackageId != null && !renewalPackageId.equals("")) {
				relet_moneyDialog.setCouponPackage("", "有" + unused + "张可用优惠券", 0, "", 0, 0, TotalSum,DiscountTotal,IsDayDiscount,BindDayDiscount);
			}else {
				relet_moneyDialog.setCoupon("", "有" + unused + "张可用优惠券", 0, "", 0, 0, 0, false);
			}
		}

	}
	/**
	 * Like setUsedNumTextView, but without a package the count text is also copied into VIP slot
	 * 3.
	 */
	private void setUsedNumTextViewVip() {
		if (unused==0){

			if (renewalPackageId != null && !renewalPackageId.equals("")) {
				relet_moneyDialog.setCouponPackage("", "暂无可用优惠券", 0, "",0,0, TotalSum,DiscountTotal,IsDayDiscount,BindDayDiscount);
			}else {

				relet_moneyDialog.setCoupon("", "暂无可用优惠券", 0, "", 0, 0, 0, false);
				relet_moneyDialog.setVipFs("暂无可用优惠券",3);
			}
		}else {
			if (renewalPackageId != null && !renewalPackageId.equals("")) {
				relet_moneyDialog.setCouponPackage("", "有" + unused + "张可用优惠券", 0, "", 0, 0, TotalSum,DiscountTotal,IsDayDiscount,BindDayDiscount);
			}else {
				relet_moneyDialog.setCoupon("", "有" + unused + "张可用优惠券", 0, "", 0, 0, 0, false);
				relet_moneyDialog.setVipFs("有"+unused+"张可用优惠券",3);
			}
		}

	}
	/**
	 * type 0 writes the count text to VIP slot 0, and any other value writes it to slot 1. For
	 * example, unused 2 shows "有2张可用优惠券".
	 */
	private void setUsedNumTextViews(int type) {
		if (type == 0) {
			if (unused==0){
				relet_moneyDialog.setVipFs("暂无可用优惠券",0);
			}else {
				relet_moneyDialog.setVipFs("有"+unused+"张可用优惠券",0);
			}
		} else if (unused==0){
			relet_moneyDialog.setVipFs("暂无可用优惠券",1);
		}else {
			relet_moneyDialog.setVipFs("有"+unused+"张可用优惠券",1);
		}

	}
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void selectCoupons(EventSelectCoupons coupons) {
		CouponId = coupons.getCouponId();
		CouponType = coupons.getCouponType();
		CutPrice = coupons.getCutPrice();
		Discount = coupons.getDiscount();
		CouponName = coupons.getCouponName();
		CouponLimits = coupons.getCouponLimits();
		IsCarProject = coupons.isCarProject();
		CouponPrice = coupons.getCouponPrice();
		// An empty coupon id means the coupon was deselected. The coupon fields are reset and the
		// dialog goes back to showing the available count.
		if (TextUtils.isEmpty(CouponId)) {
			CouponId="";
			CouponName="";
			IsCarProject=false;
			CouponPrice=0;
			setUsedNumTextViewVip();
		} else {
			// Choosing a coupon clears isFyk and isMember.
			isFyk = 0;
			isMember = 0;
			// Only a package id that is non-empty and not "0" triggers a price recalculation.
			// Otherwise the coupon is applied to the dialog directly.
			if (renewalPackageId != null && !renewalPackageId.equals("")&&!renewalPackageId.equals("0")) {
				getreletPriceCalculations();//续租重新计算租金
			}else {
				relet_moneyDialog.setCoupon(CouponId, CouponName, CouponType, Discount, CutPrice, CouponLimits, CouponPrice, IsCarProject);
			}
		}

	}
	public void getPriceCalendar(String months, final int which) {
		Map<String, String> map = new HashMap<>();
		map.put("product_id", product_id);
		map.put("months", months);
		if (OrderId != null) {
			map.put("OrderId", OrderId);
		}
		subscription = ApiManager.getInstence().getDailyService(getActivity()).getP_Calendar(map)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Subscriber<PriceCalendarModel>() {


					@Override
					public void onCompleted() {

					}

					@Override
					public void onError(Throwable e) {
						if (e instanceof HttpException) {
							ResponseBody errorBody = ((HttpException) e).response().errorBody();
							try {
								Log.e("debug00", errorBody.string());
							} catch (IOException e1) {
								e1.printStackTrace();
							}
						}
					}

					@Override
					public void onNext(PriceCalendarModel model) {
						loadingdialog.dismiss();
						String code = model.getCode();
						if ("0000".equals(code)) {
							// which 5 only builds the dialog and which 6 also shows it. Any other
							// value does nothing even on success.
							if (which == 5) {
								initReletDialog(model);
							} else if (which == 6) {
								initReletDialog(model);
								dialog.show();
							}
						}
					}


				});
	}
	public void initReletDialog(PriceCalendarModel model) {
		// The date from a previous dialog is cleared, so toPay refuses to proceed until a new date
		// is confirmed.
		reletDate = "";
		dialog = new ReletDialog2(getActivity(), R.style.xz_date_picker_dialog, reletDelayTime, fStartTime, xOverTime, new ReletDialog2.ToPayListener() {

			@Override
			public void toPay() {
				if (reletDate == null || reletDate.equals("")) {
					ToastUtil.showToast("请选择续租到期日期与时间");
					return;
				}
				// status makes toPay act once. Further taps are ignored until status is set back
				// to true.
				if (status) {
					status = false;
					// With rules disabled, all package and discount state is cleared first, so a
					// package chosen earlier cannot leak into the service price request.
					if (BindRuleIsUse == 0) {//0:未启用，1:启用
						renewalPackageId = "";
						cpIsOpen = "";
						TotalSum = "";
						CouponId = "";
						IsDayDiscount=0;
						BindDayDiscount="";
						getServiceInfo(OrderNumber, reletDate);
					} else {
						getReletBindRuleList();
					}
					//续租支付按钮埋点
					ScRenewalPaymentClick(product_id, product_city, product_name, reletDate);
				}
			}

			@Override
			public void setTime(String yearStr, String monthStr, String dayStr,
								String hour, String minute, String title,
								String end_year, String end_month, String end_day,
								String end_hour, String end_minute, String apartmentHi, final int year, final int month, final int day, String extraParam, final int m_index, final int d_index) {
				Format f = new SimpleDateFormat("HH");
				Format d = new SimpleDateFormat("mm");
				int ty = Integer.parseInt(f.format(new Date()));
				int tf = Integer.parseInt(d.format(new Date()));
				// When the current minute is past 45 the hour moves on by one and the minute is
				// kept, so 14:50 becomes hour 15 minute 50. At hour 23 the hour cannot move, so
				// the minute is capped instead: 23:52 becomes 23:45.
				if (tf > 45) {
					if (ty < 23) {
						ty++;
					} else {
						tf = 45;
					}
				}
				String nowHour = ty + "";
				String nowMinute = tf + "";
				np = new NumPicker2(getActivity(), yearStr, monthStr, dayStr, hour, minute, "" + year, "" + month, "" + day, nowHour, nowMinute, title, extraParam, 1);
				np.setOnCancelListener(new NumPicker2.OnCancelClickListener() {

					@Override
					public void onClick() {
						np.dismiss();
					}
				});
				np.setOnComfirmListener(new NumPicker2.onComfirmClickListener() {

					@Override
					public void onClick(int t_pos, int i_pos, int index) {
						np.dismiss();

						// The minute wheel steps in quarter hours, so i_pos 3 means minute 45.
						reletDate = year + "-" + CommonUtils.getStringFInt(month) + "-" + CommonUtils.getStringFInt(day) + " " + CommonUtils.getStringFInt(t_pos) + ":" + CommonUtils.getStringFInt(i_pos * 15) + ":00";
						dialog.setReletTime(reletDate);
						dialog.setIndex(m_index, d_index);
					}
				});

				np.setOnTimeChangeListener(new NumPicker2.onTimeChangeListener() {

					@Override
					public void onTime(int t_pos, int i_pos, int index) {
						// This string is built without padding and is only compared through
						// DateFormatUtils, unlike the padded reletDate.
						String startTime1 = year + "-" + month + "-" + day + " " + t_pos + ":" + i_pos * 15;
						String endTime1 = end_year + "-" + end_month + "-" + end_day + " " + end_hour + ":" + end_minute;
						// The three corrections below run in this order and each one overwrites
						// startTime1. The minEndTime bound is checked last, so it wins over
						// reletDelayTime and oneMonthTime.
						String minEndTime = DateFormatUtils.getaddTime(endTime1, 1);
						if (DateFormatUtils.isSameData(reletDelayTime, startTime1) && DateFormatUtils.timeCompare(reletDelayTime, startTime1) == 3) {
							np.selecNum(reletDelayTime, false);
							startTime1 = reletDelayTime;
						}
						String oneMonthTime = DateFormatUtils.getaddTime(endTime1, 3 * 30);
						if (DateFormatUtils.isSameData(oneMonthTime, startTime1) && DateFormatUtils.timeCompare(oneMonthTime, startTime1) == 3) {
							np.selecNum(oneMonthTime, false);
							startTime1 = oneMonthTime;
						}
						if (DateFormatUtils.isSameData(minEndTime, startTime1) && DateFormatUtils.timeCompare(minEndTime, startTime1) == 1) {
							np.selecNum(minEndTime, false);
							startTime1 = minEndTime;
						}
						long stringToTimestamp = DateFormatUtils.str2Long(startTime1, true);
						Calendar calendar = Calendar.getInstance();
						calendar.setTime(new Date(stringToTimestamp));
						int hourOfDay = calendar.get(Calendar.HOUR_OF_DAY);
						int minuteOfHour = calendar.get(Calendar.MINUTE);
						// Times inside tbeginHour:tbeginMin to tendHour:tendMin (8:00 to 17:30 by
						// default) are left as picked. This window is narrower than
						// beginHour/endHour (6:15 to 21:30), which go to ReletDialog2.
						if (DateUtil.isCurrentInTimeScope(stringToTimestamp, tbeginHour, tbeginMin, tendHour, tendMin)) {

						} else {
							// clamp the chosen time into the service hours
							if (hourOfDay < tbeginHour) {
								calendar.set(Calendar.HOUR_OF_DAY, tbeginHour);
								calendar.set(Calendar.MINUTE, tbeginMin);
							} else if (hourOfDay == tbeginHour) {
								if (minuteOfHour < tbeginMin) {
									calendar.set(Calendar.HOUR_OF_DAY, tbeginHour);
									calendar.set(Calendar.MINUTE, tbeginMin);
								}
							} else if (hourOfDay > tendHour) {
								calendar.set(Calendar.HOUR_OF_DAY, tendHour);
								calendar.set(Calendar.MINUTE, tendMin);
							} else if (hourOfDay == tendHour) {
								if (minuteOfHour > tendMin) {
									calendar.set(Calendar.HOUR_OF_DAY, tendHour);
									calendar.set(Calendar.MINUTE, tendMin);
								}
							}
							SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm");
							String format = formatter.format(calendar.getTime());
							np.selecNum(format, false);
						}
					}
				});
				np.show();
				// If reletDate already falls on the picked day, that earlier choice is restored.
				// Otherwise a day less than 2 from the original end starts at 00:00, and later
				// days start at the rounded current time.
				if (DateFormatUtils.isSameData(reletDate, year + "-" + month + "-" + day + " 00:00")) {
					np.selecNum(reletDate, true);
				} else {

					if (DateFormatUtils.getTimeExpendDay2(end_year + "-" + end_month + "-" + end_day, year + "-" + month + "-" + day) < 2) {
						np.selecNum(year + "-" + month + "-" + day + " 00:00", true);
					} else {
						np.selecNum(year + "-" + month + "-" + day + " " + nowHour + ":" + nowMinute, true);
					}
				}

			}

			@Override
			public void startOver() {

			}

		}, model, beginHour, beginMin, endHour, endMin, fetchServiceTime);
	}

	private void getReletBindRuleList() {
		loadingdialog.isShowing();
		Map<String, String> map = new HashMap<String, String>();
		map.put("reletstartTime", xOverTime);//原订单结束时间，也是续租开始时间
		map.put("reletEndTime", reletDate);//续租结束时间
		map.put("orderId", OrderId);//订单id

		subscription = ApiManager.getInstence().getDailyService(getActivity())
				.reletBindRuleList(map).subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Subscriber<ReletBindRuleListBean>() {


					@Override
					public void onError(Throwable e) {
						if (e instanceof HttpException) {
							ResponseBody errorBody = ((HttpException) e).response().errorBody();
							try {
								Log.e("debug00", errorBody.string());
							} catch (IOException e1) {
								e1.printStackTrace();
							}
						}
						if (loadingdialog.isShowing()) {
							loadingdialog.dismiss();
						}
						// A network failure only toasts when the device is offline. Other failures
						// just close the loading dialog.
						boolean connected = CommonUtils.isNetworkConnected(getActivity());
						if (!connected) {
							ToastUtil.showToast("当前网络不可用，请稍后再试");
						}
					}

					@Override
					public void onCompleted() {

					}

					@Override
					public void onNext(ReletBindRuleListBean model) {
						if (loadingdialog.isShowing()) {
							loadingdialog.dismiss();
						}
						String code = model.getCode();
						if ("0000".equals(code)) {
							// A non-empty rule list opens the package chooser and drops any coupon
							// chosen before. An empty list is handled exactly like disabled rules.
							if (model.getData() != null && model.getData().size() != 0) {
								CouponId = "";
								showDialogCenter(model.getData());//套餐列表
							} else {
								renewalPackageId = "";
								cpIsOpen = "";
								TotalSum = "";
								CouponId = "";
								IsDayDiscount=0;
								BindDayDiscount="";
								getServiceInfo(OrderNumber, reletDate);
							}
						}
					}
				});
	}
}
