package com.zentetec.mapleleaftrip.activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import com.google.gson.Gson;
import com.zentetec.mapleleaftrip.R;
import com.zentetec.mapleleaftrip.model.CreatOrderBean;
import com.zentetec.mapleleaftrip.model.Enjoyment;
import com.zentetec.mapleleaftrip.retrofitinterface.ApiManager;
import com.zentetec.mapleleaftrip.utils.CommonUtils;
import com.zentetec.mapleleaftrip.utils.DialogUtil;
import com.zentetec.mapleleaftrip.utils.ToastUtil;
import com.zentetec.mapleleaftrip.views.Loadingdialog;

import java.io.IOException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.adapter.rxjava.HttpException;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CheckOrderNewActivity extends BaseActivity {

	@BindView(R.id.tv_travel_wrong)
	TextView tvTravelWrong;
	@BindView(R.id.tv_cash)
	TextView tvCash;
	@BindView(R.id.tv_carname)
	TextView tvCarname;
	@BindView(R.id.tv_label1)
	TextView tvLabel1;
	@BindView(R.id.tv_get_back_service_price)
	TextView tvGetBackServicePrice;
	@BindView(R.id.tv_night_service)
	TextView tvNightService;
	@BindView(R.id.tv_label2)
	TextView tvLabel2;
	@BindView(R.id.tv_label3)
	TextView tvLabel3;
	@BindView(R.id.tv_charge)
	TextView tvCharge;
	@BindView(R.id.tv_yd_price)
	TextView tvYdPrice;
	@BindView(R.id.tv_yd_price_gray)
	TextView tvYdPriceGray;
	@BindView(R.id.tv_pay_money)
	TextView tvPayMoney;
	@BindView(R.id.et_invitation_employees)
	EditText etInvitationEmployees;

	private String fStartTime;
	private String fEndTime;
	private long days;
	private String productId;
	private String insuranceType;
	private String insuranceExplain;
	private String offline = "1";
	
	private String city = "";//定位城市
	private double longitude; //经度
	private double latitude;//纬度
	private String mobileType = "";//手机型号
	private String equipmentNum = "";
	private int type = 0;

	private int typeZ;
	private int yJXzType = 1;

	private double yhqMoney;
	private double allYhMoney;
	private double FirstDayRent;// 首日租金
	private String redCouponAllMoney;
	private double originalPrice;
	private double carPriceAll;
	private boolean IsCarProject;
	private int CouponType;
	private String CouponName;//券名称
	private String CouponId = "";//券id
	private int CouponLimits;
	
	BigDecimal RegulationsDeposit;//违章押金
	BigDecimal CutCarDeposit;
	BigDecimal	CarDeposit;//租车押金

	private List<Integer> selectPosion = new ArrayList<>();
	private String productImage;

	private int diffPlaceType = 0;
	private String insuranceTypeName;

	private String nightDj;
	private Enjoyment data;
	private Double nightPay;
	private Double serviceMoney;
	private double newRedMoney;
	private String g_getCircleId = "";
	private String g_backCircleId = "";
	private List<String> listRedId = new ArrayList<>();

	private String g_getCircleCity = "";
	private String g_backCircleCity = "";

	private String Commodityid = "";
	private String Trade_name = "";
	private String Secondarycards_number = "";

	private String bindRuleId;
	String BindDayDiscount;
	private double CouponPrice;
	private String Discount;

	private String activityCode;
	private String PromotionData;
	private String userhongbaoidlist = "";
	int Kilometre = 0;

	private double CutPrice;
	private boolean isFirst = true;

	Loadingdialog loadingdialog;


	private Subscription subscription;

	/**
	 * 创建盲盒订单
	 */
	private void createOrderBlindBox() throws Exception {
		
		// The invited-employee phone is optional: empty passes, otherwise only its length is
		// checked and it must be exactly 11 characters.
		if(!CommonUtils.isEmpty(etInvitationEmployees.getText().toString())&&etInvitationEmployees.getText().toString().length()!=11){
			ToastUtil.showToast("请输入正确手机号");
			return;
		}
		
		SharedPreferences prefs = getSharedPreferences("login_pref", MODE_PRIVATE);
		Map<String, Object> params = new HashMap<>();
		params.put("userhongbaoidlist",userhongbaoidlist);
		params.put("product_id", productId);
		params.put("PickupCity", getIntent().getStringExtra("get_city"));
		params.put("PickupPlace", getIntent().getStringExtra("get_address"));
		params.put("YPickupCarTime", fStartTime);
		params.put("useCarNum", "" + days);
		params.put("ReturnCity", getIntent().getStringExtra("back_city"));
		params.put("ReturnPlace", getIntent().getStringExtra("back_address"));
		params.put("YReturnCarTime", fEndTime);
		// Money fields are read from the displayed text, so the server receives exactly what the
		// user sees, formatting included.
		params.put("TotalMoney", tvPayMoney.getText().toString());
		params.put("CarMoney", carPriceAll);
		// Needs data to be set and selectPosion to hold at least one index into getNewDate();
		// otherwise this throws before any request is made.
		params.put("EnjoyServiceMoney", ""+data.getNewDate().get(selectPosion.get(0)).getServiceMoney());
		// Concatenating a double with "" yields "0.0" for exactly zero, so only a zero fee is
		// caught here; the check needs the same formatting as the put above it.
		if("0.0".equals(params.get("EnjoyServiceMoney"))){
			ToastUtil.showToast("尊享服务费不能为0");
			return;
		}
		params.put("ServiceMoney", tvCharge.getText().toString());
		params.put("CarDeposit",tvCash.getText().toString());
		params.put("RegulationsDeposit", tvTravelWrong.getText().toString());
		params.put("nightMoney", tvNightService.getText().toString());
		params.put("channel", "1");
		params.put("user_id", prefs.getString("user_id", ""));
		params.put("usercoupon_id", ""+CouponId);
		params.put("Kilometrer", Kilometre);
		params.put("adminTel", ""+etInvitationEmployees.getText().toString());//邀请员工
		// Only Double.MIN_VALUE prints as "4.9E-324", so a coordinate holding it counts as having
		// no location fix and both coordinates go out as empty strings; any other value, including
		// 0.0, is sent as a real coordinate.
		if("4.9E-324".equals(""+longitude)||"4.9E-324".equals(""+latitude)){
			params.put("longitude", "");
			params.put("latitude", "");
		}else{
			params.put("longitude",longitude);
			params.put("latitude", latitude);
		}
		params.put("cityName", city);//定位城市
		params.put("mobileType", mobileType);//手机型号
		params.put("EquipmentNum", equipmentNum);
		params.put("offline", offline);
		params.put("blindboxid", getIntent().getStringExtra("blindboxid"));//盲盒id
		params.put("insuranceType", insuranceType);
		params.put("insuranceExplain", insuranceExplain);
		params.put("versionDistinction", "1");
		// A picked business-circle outlet takes precedence and sets type "3"; otherwise the id
		// comes from the intent and the type is "2" when isGet is true, else "1".
		if(this.g_getCircleId != null && !this.g_getCircleId.equals("")){
			params.put("pcarryplaceId", this.g_getCircleId);//地址商圈网点id
			params.put("PickupDistributType", "3");//地址类型3 商圈
		}else{
			params.put("pcarryplaceId", getIntent().getStringExtra("pcarryplaceId"));
			params.put("PickupDistributType", getIntent().getBooleanExtra("isGet", false)?"2":"1");
		}
		// Same rule for the return side, keyed on isBack.
		if(this.g_backCircleId != null && !this.g_backCircleId.equals("")){
			params.put("rcarryplaceId", this.g_backCircleId);
			params.put("ReturnDistributType","3");
		}else{
			params.put("rcarryplaceId", getIntent().getStringExtra("rcarryplaceId"));
			params.put("ReturnDistributType", getIntent().getBooleanExtra("isBack", false)?"2":"1");
		}
		
		if(insuranceTypeName != null){
			params.put("insuranceName", insuranceTypeName);
		}

		// Missing extras default to 0, so absent coordinates are sent as "0.0".
		params.put("PickupCarlongitude", getIntent().getDoubleExtra("start_longitude",0)+"");
		params.put("PickupCarlatitude",  getIntent().getDoubleExtra("start_latitude",0)+"");
		
		params.put("ReturnCarlongitude",getIntent().getDoubleExtra("end_longitude",0)+"");
		params.put("ReturnCarlatitude", getIntent().getDoubleExtra("end_latitude",0)+"");
		
		Log.e("-----", ""+params);
		// The request runs on the IO scheduler and its callbacks run on the main thread, so the
		// views can be touched here.
		subscription = ApiManager.getInstence().getDailyService(CheckOrderNewActivity.this)
				.createOrderBlindBox(params)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Subscriber<CreatOrderBean>() {
					@Override
					public void onCompleted() {
					}

					@Override
					public void onError(Throwable e) {
						ToastUtil.showToast("当前网络不可用，请稍后再试");
						// isFirst is reset on failure so the order can be submitted again.
						isFirst = true;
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
					public void onNext(CreatOrderBean bean) {
						// Every response resets isFirst and dismisses the dialog; only code "0000"
						// sets it back to false.
						isFirst = true;
						loadingdialog.dismiss();
						if ("0000".equals(bean.getCode())) {
							isFirst = false;
							Intent intent = new Intent(CheckOrderNewActivity.this, PayActivity.class);
							intent.putExtra("total_money", tvPayMoney.getText().toString());
							intent.putExtra("car_name", tvCarname.getText());
							intent.putExtra("car_info", tvLabel1.getText().toString() + " | " +
									tvLabel2.getText().toString() + " | " +
									tvLabel3.getText().toString());
							intent.putExtra("start_time", fStartTime);
							intent.putExtra("end_time", fEndTime);
							intent.putExtra("orderId", bean.getOrderId());
							intent.putExtra("productImage", productImage);
							intent.putExtra("days", ""+days);
							intent.putExtra("money", bean.getTotalAccountMoney());
							intent.putExtra("type", type);
							intent.putExtra("yJXzType", yJXzType);
							// All three deposit values must be non-null by the time a successful
							// response arrives, or doubleValue() throws.
							intent.putExtra("CutCarDeposit", CommonUtils.formatMoney(CutCarDeposit.doubleValue()));
							intent.putExtra("CarDeposit",CommonUtils.formatMoney(CarDeposit.doubleValue()));
							intent.putExtra("RegulationsDeposit", CommonUtils.formatMoney(RegulationsDeposit.doubleValue()));
							intent.putExtra("GiveMoneyMax", bean.getGiveMoneyMax());
							// The result of the pay screen comes back under request code 10000.
							startActivityForResult(intent, 10000);
						} else if ("414".equals(bean.getCode())) {
							DialogUtil.showTwoBtnHaveTitleNewDialog(
									CheckOrderNewActivity.this, "请完成身份证核验",
									"您尚未完成身份认证，需完成身份核验后才可以继续下单哦～",
									"立即认证", new View.OnClickListener() {
										@Override
										public void onClick(View v) {
											Intent intent1 = new Intent(CheckOrderNewActivity.this, AuthenticationCenterActivity.class);
											startActivity(intent1);
										}
									},
									"稍后再说", new View.OnClickListener() {
										@Override
										public void onClick(View v) {

										}
									});
						}else if("2000".equals(bean.getCode()) ){
							// For code 2000 the message is expected to be JSON with title, content
							// and typeCard; if it fails to parse, a fixed certificate-expiry
							// dialog is shown with typeCard "0".
							try {
								Gson gson = new Gson();
								Map map = gson.fromJson(bean.getMessage(),Map.class);
								String typeCard = (String)map.get("typeCard");
								showDialogQX((String)map.get("title"),(String) map.get("content"), typeCard);
							}catch (Exception e){
                                showDialogQX("很抱歉，下单失败，请更新证件信息",
                                        "您的证件将在所选租期结束前过期，请先更新信息", "0");
							}

						}else if("3000".equals(bean.getCode()) ){
							ToastUtil.showToast("抱歉，由于您的证件已超期，无法继续下单，请联系客服协助更新证件后再下单。");
						} else if ("415".equals(bean.getCode())) {
							DialogUtil.showOneBtnHaveTitleDialog(
									CheckOrderNewActivity.this, "实名认证中",
									"我们正在为您火速办理，请稍后再试。\n客服电话：400-000-0000",
									"确定", new View.OnClickListener() {
										@Override
										public void onClick(View v) {
											Intent intent = new Intent(CheckOrderNewActivity.this, AuthenticationCenterActivity.class);
											startActivity(intent);
										}
									});
						} else if("1001".equals(bean.getCode())){
							DialogUtil.showOneBtnHaveTitleDialog(CheckOrderNewActivity.this, "温馨提示", bean.getMessage(), "确定", new View.OnClickListener() {
								@Override
								public void onClick(View v) {

								}
							});
						}else {
							Log.e("======--","1");
							ToastUtil.showToast(bean.getMessage());
						}
					}
				});
	}
	

	@OnClick({R.id.tv_money_details,R.id.ll_pay_detail,R.id.rl_go_yh_center,R.id.tv_rule,R.id.tv_forfeit_money,R.id.tv_private_cerdit, R.id.tv_yd_promotion })
	public void onViewClicked(View view) {
		switch (view.getId()) {
		case R.id.tv_money_details:
			// serviceMoney and nightPay are boxed Doubles, so a null value reaches the dialog as
			// the text "null".
			DialogShow(nightDj, carPriceAll+"", serviceMoney+"",nightPay+"", tvGetBackServicePrice.getText().toString(), tvCharge.getText().toString(),
					tvYdPriceGray.getText().toString(),tvYdPrice.getText().toString(),allYhMoney,
					tvPayMoney.getText().toString(),diffPlaceType,insuranceTypeName,typeZ+"");
			break;
		case R.id.rl_go_yh_center:
			Intent intent = new Intent(CheckOrderNewActivity.this, DiscountCenterActivity.class);
			intent.putExtra("originalPrice", originalPrice);
			intent.putExtra("fStartTime", fStartTime);
			intent.putExtra("fEndTime", fEndTime);
			intent.putExtra("days", days+"");
			intent.putExtra("isGet", getIntent().getBooleanExtra("isGet", false));
			intent.putExtra("isBack", getIntent().getBooleanExtra("isBack", false));
			intent.putExtra("get_city", getIntent().getStringExtra("get_city"));
			intent.putExtra("back_city", getIntent().getStringExtra("back_city"));
			intent.putExtra("back_address", getIntent().getStringExtra("back_address"));
			intent.putExtra("get_address", getIntent().getStringExtra("get_address"));
			intent.putExtra("productId",productId+"");
			intent.putExtra("FirstDayRent", FirstDayRent);
			intent.putExtra("carPriceAll", carPriceAll);
			// The cast holds only while listRedId is an ArrayList, as it is initialised; assigning
			// any other List type would throw here.
			intent.putStringArrayListExtra("listRedId", (ArrayList<String>) listRedId);
			intent.putExtra("type",typeZ);
			intent.putExtra("bindRuleId",bindRuleId);
			intent.putExtra("BindDayDiscount",BindDayDiscount);
			intent.putExtra("CouponName",CouponName);
			intent.putExtra("CouponType",CouponType);
			intent.putExtra("CouponId",CouponId);
			intent.putExtra("CutPrice",CutPrice);
			intent.putExtra("Discount",Discount);
			intent.putExtra("activityCode",activityCode);
			intent.putExtra("PromotionData",PromotionData);
			// Same precondition as the order request: data is set and selectPosion holds a valid
			// first index.
			intent.putExtra("ProtectionMoney", ""+data.getNewDate().get(selectPosion.get(0)).getServiceMoney());
			intent.putExtra("g_getCircleId", this.g_getCircleId);
			intent.putExtra("g_backCircleId", this.g_backCircleId);
			intent.putExtra("g_getCircleCity", this.g_getCircleCity);
			intent.putExtra("g_backCircleCity", this.g_backCircleCity);

			intent.putExtra("newRedMoney",newRedMoney);
			intent.putExtra("redCouponAllMoney",redCouponAllMoney);
			intent.putExtra("allYhMoney",allYhMoney);
			intent.putExtra("yhqMoney",yhqMoney);
			intent.putExtra("module_ownership", getIntent().getStringExtra("module_ownership"));
			intent.putExtra("IsCarProject",IsCarProject);
			intent.putExtra("CouponPrice",CouponPrice);
			intent.putExtra("pcarryplaceId", getIntent().getStringExtra("pcarryplaceId"));
			intent.putExtra("rcarryplaceId", getIntent().getStringExtra("rcarryplaceId"));
			intent.putExtra("fStartTime", fStartTime);
			intent.putExtra("CouponLimits",CouponLimits);
			intent.putExtra("Commodityid",Commodityid);
			intent.putExtra("Trade_name",Trade_name);
			intent.putExtra("Secondarycards_number",Secondarycards_number);
			startActivity(intent);
			// Tracking runs after the discount screen is started; typeZ 0 reports the original
			// price, 1 to 5 report the total discount and the shown payable amount, and any other
			// value sends no event.
			if (typeZ == 0) {//无
				ScConfirmPaymentPageDiscountClick("0","无",originalPrice+"");
			} else if (typeZ == 1) {//活动
				ScConfirmPaymentPageDiscountClick(allYhMoney+"","活动优惠",tvPayMoney.getText().toString()+"");
			} else if (typeZ == 2) {//套餐
				ScConfirmPaymentPageDiscountClick(allYhMoney+"","套餐",tvPayMoney.getText().toString()+"");
			} else if (typeZ == 3) {//券包
				ScConfirmPaymentPageDiscountClick(allYhMoney+"","券包",tvPayMoney.getText().toString()+"");
			} else if (typeZ == 4) {//会员权益
				ScConfirmPaymentPageDiscountClick(allYhMoney+"","会员权益",tvPayMoney.getText().toString()+"");
			} else if (typeZ == 5) {//枫叶次卡
				ScConfirmPaymentPageDiscountClick(allYhMoney+"","枫叶次卡",tvPayMoney.getText().toString()+"");
			}
			break;
		case R.id.tv_rule:
			startActivity(new Intent(this, CarRlueWebActivity.class));
			break;

		}
	}
}
