package com.zentetec.mapleleaftrip.fragment;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Paint;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.zentetec.mapleleaftrip.R;
import com.zentetec.mapleleaftrip.activity.DaiZhiFuXPayActivity;
import com.zentetec.mapleleaftrip.contants.Contants;
import com.zentetec.mapleleaftrip.coupons.adapter.CommonAdapter;
import com.zentetec.mapleleaftrip.coupons.adapter.ViewHolder;
import com.zentetec.mapleleaftrip.event.EventCancelOrder;
import com.zentetec.mapleleaftrip.event.EventOrderSx;
import com.zentetec.mapleleaftrip.event.EventPayToDzf;
import com.zentetec.mapleleaftrip.model.FreeModel;
import com.zentetec.mapleleaftrip.model.OrderDaiPayBean;
import com.zentetec.mapleleaftrip.model.OrderDetail;
import com.zentetec.mapleleaftrip.model.OrderHomeEvaluatedBean;
import com.zentetec.mapleleaftrip.model.ProductList;
import com.zentetec.mapleleaftrip.retrofitinterface.ApiManager;
import com.zentetec.mapleleaftrip.utils.BigDecimalUtils;
import com.zentetec.mapleleaftrip.utils.BurialPointUtils;
import com.zentetec.mapleleaftrip.utils.CommonUtils;
import com.zentetec.mapleleaftrip.utils.DialogUtil;
import com.zentetec.mapleleaftrip.utils.ToastUtil;
import com.zentetec.mapleleaftrip.views.Loadingdialog;
import com.zentetec.mapleleaftrip.views.MyListView;
import com.zentetec.mapleleaftrip.views.OrderDetailsBottomDialog;
import com.zentetec.mapleleaftrip.views.ReletDialog2;
import com.zentetec.mapleleaftrip.views.Relet_MoneyDialog;
import com.zentetec.mapleleaftrip.views.SelectChangeCarDialog;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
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

	private View view;
	OrderDetail orderDetail;
	private SharedPreferences loginPreferences;
	private Subscription subscription;
	private int page_cx = 1;
	private int type = 1;
	private SelectChangeCarDialog carDetailDialog;
	OrderDetailsBottomDialog detailsBottomDialogMore;
	String reletDate;
	/**
	 * These amounts start at "0" so the decimal math in the car dialog has valid input before any
	 * order data arrives.
	 */
	private String carMoney = "0";
	private String YzxMoney = "0";
	/**
	 * A payment event only reloads the first page of ongoing orders; a null event is ignored.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void selectCoupons(EventPayToDzf dzf) {
		if (dzf == null) {
			return;
		}
		// A missing user_id is sent as an empty string rather than skipping the request.
		getOrderOngoingList(loginPreferences.getString("user_id", ""),1);

	}
	private void initListDialog(SelectChangeCarDialog carDetailDialog, List<ProductList.DataBean> list, String img_url) {
		final FrameLayout ll_have_no_data = (FrameLayout) carDetailDialog.findViewById(R.id.ll_no_data);
		final ScrollView slv=(ScrollView)carDetailDialog.findViewById(R.id.slv);
		final RecyclerView recyclerRight=(RecyclerView)carDetailDialog.findViewById(R.id.recyclerview_right);
		recyclerRight.setVisibility(View.GONE);
		slv.setVisibility(View.VISIBLE);
		final MyListView lv = (MyListView) carDetailDialog.findViewById(R.id.dialog_car_select_lv);
		if (list.size()>0){
			ll_have_no_data.setVisibility(View.GONE);
		}else{
			ll_have_no_data.setVisibility(View.VISIBLE);
		}
		CommonAdapter<ProductList.DataBean> adapterListLv = new CommonAdapter<ProductList.DataBean>(getActivity(),list,R.layout.change_car_item)
		{
			@Override
			public void convert(ViewHolder helper, ProductList.DataBean item) {
				ImageView iv = helper.getView(R.id.iv_car);
				TextView name = helper.getView(R.id.tv_carname);
				TextView flag = helper.getView(R.id.tv_flag);
				TextView flag2 = helper.getView(R.id.tv_flag2);
				TextView flag3 = helper.getView(R.id.tv_flag3);
				TextView price = helper.getView(R.id.tv_price);
				TextView labelOne = helper.getView(R.id.tv_label1);
				TextView labelTwo = helper.getView(R.id.tv_label2);
				TextView tv_original_price = helper.getView(R.id.tv_original);
				tv_original_price.setText("¥" + item.getOldPrice() + "/天");
				// setFlags replaces all paint flags rather than adding one, and it runs on every
				// bind because adapter rows are reused.
				tv_original_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
				// INVISIBLE rather than GONE keeps the row layout the same height whether or not a
				// struck-through original price is shown. It is hidden when the feature is off or
				// the old price is 0.
				if ( item.getIsOpenOldPrice() == 0 || item.getOldPrice() == 0) {
					tv_original_price.setVisibility(View.INVISIBLE);
				} else {
					tv_original_price.setVisibility(View.VISIBLE);
				}
				Glide.with(getActivity()).load(img_url+item.getProductImage()).into(iv);
				name.setText(item.getProductName());
				flag.setText(item.getOutputVolume());
				flag2.setText(item.getVariableBox());
				flag3.setText(item.getSeatNumber());
				price.setText(CommonUtils.doubleTrans(item.getBasicsPrice()));
				// Null and empty labels both hide the view. Putting the literal first in equals
				// means a null label never throws.
				if("".equals(item.getLabelNameOne())||item.getLabelNameOne()==null){
					labelOne.setVisibility(View.GONE);
				}else {
					labelOne.setVisibility(View.VISIBLE);
					labelOne.setText(item.getLabelNameOne());
				}
				if("".equals(item.getLabelNameTwo())||item.getLabelNameTwo()==null){
					labelTwo.setVisibility(View.GONE);
				}else {
					labelTwo.setVisibility(View.VISIBLE);
					labelTwo.setText(item.getLabelNameTwo());
				}
			}
		};
		lv.setAdapter(adapterListLv);
		lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
				// A negative position maps to no list item. The click is still tracked before
				// returning, so analytics sees every click whatever the path.
				if (i<0){
					SensorsDataAutoTrackHelper.trackListView(adapterView, view,i);
					return;
				}
				//车辆还有库存
		if(!list.get(i).getCanUseInventory().equals("0")){
			//选择车辆
			bottomFullDialog = new SelectChangeCarDialog(getActivity(), R.style.SelectChangeCarDialog);
			//获取弹窗控件
			ImageView dialog_car_iv = (ImageView) bottomFullDialog.findViewById(R.id.dialog_car_iv);
			TextView dialog_car_name_tv = (TextView) bottomFullDialog.findViewById(R.id.dialog_car_name_tv);
			TextView tv_label1 = (TextView)bottomFullDialog.findViewById(R.id.tv_label1);
			TextView tv_label2 = (TextView)bottomFullDialog.findViewById(R.id.tv_label2);
			TextView dialog_tv_label1 = (TextView) bottomFullDialog.findViewById(R.id.dialog_tv_label1);
			TextView dialog_tv_label2 = (TextView) bottomFullDialog.findViewById(R.id.dialog_tv_label2);
			TextView dialog_tv_label3 = (TextView) bottomFullDialog.findViewById(R.id.dialog_tv_label3);
			TextView dialog_car_price_tv = (TextView) bottomFullDialog.findViewById(R.id.dialog_car_price_tv);
			TextView dialog_old_pay_tv = (TextView) bottomFullDialog.findViewById(R.id.dialog_old_pay_tv);
			TextView dialog_change_pay_tv = (TextView) bottomFullDialog.findViewById(R.id.dialog_change_pay_tv);
			TextView dialog_difference_pay_tv = (TextView) bottomFullDialog.findViewById(R.id.dialog_difference_pay_tv);
			//填充数据
			Glide.with(getActivity()).load(img_url+list.get(i).getProductImage()).into(dialog_car_iv);
			dialog_car_name_tv.setText(list.get(i).getProductName());
			dialog_tv_label1.setText(list.get(i).getOutputVolume());
			dialog_tv_label2.setText(list.get(i).getVariableBox());
			dialog_tv_label3.setText(list.get(i).getSeatNumber());

			if(!"".equals(list.get(i).getLabelNameOne())&&list.get(i).getLabelNameOne()!=null){
				tv_label1.setVisibility(View.VISIBLE);
				tv_label1.setText(list.get(i).getLabelNameOne());
			}else {
				tv_label1.setVisibility(View.GONE);
			}
			if(!"".equals(list.get(i).getLabelNameTwo())&&list.get(i).getLabelNameTwo()!=null){
				tv_label2.setVisibility(View.VISIBLE);
				tv_label2.setText(list.get(i).getLabelNameTwo());
			}else {
				tv_label2.setVisibility(View.GONE);
			}
			dialog_car_price_tv.setText(CommonUtils.doubleTrans(list.get(i).getBasicsPrice()));
			// With SkupackageId above 0, the amount already paid counts carMoney only; otherwise
			// YzxMoney is added to it. This must stay in step with the difference below so both
			// lines agree.
			if (SkupackageId>0){
				dialog_old_pay_tv.setText(CommonUtils.formatMoney(BigDecimalUtils.add("0", carMoney, 2)));
			}else {
				dialog_old_pay_tv.setText(CommonUtils.formatMoney(BigDecimalUtils.add(YzxMoney, carMoney, 2)));
			}
			dialog_change_pay_tv.setText(CommonUtils.formatMoney(list.get(i).getTotalProductPrice()));//租金
			//差价
			if (SkupackageId>0){
				// With a package, the old amount leaves out YzxMoney. For example, a total product
				// price of 500 with carMoney 300 and YzxMoney 50 gives 200.00 here and 150.00 in
				// the else branch.
				dialog_difference_pay_tv.setText(CommonUtils.formatMoney(BigDecimalUtils.round(BigDecimalUtils.sub(list.get(i).getTotalProductPrice(), BigDecimalUtils.add("0", carMoney, 2), 2),2)));
			}else {
				dialog_difference_pay_tv.setText(CommonUtils.formatMoney(BigDecimalUtils.round(BigDecimalUtils.sub(list.get(i).getTotalProductPrice(), BigDecimalUtils.add(YzxMoney, carMoney, 2), 2),2)));
			}

			// These listeners read the bottomFullDialog field when clicked, not when created.
			// Since each item click replaces the field, they always act on the most recently built
			// dialog.
			bottomFullDialog.findViewById(R.id.dialog_cancel_tv).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					bottomFullDialog.dismiss();
					SensorsDataAutoTrackHelper.trackViewOnClick(v);
				}
			});
			bottomFullDialog.findViewById(R.id.dialog_commit_tv).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// This dismisses the preview before the request starts, so only the loading
					// dialog is on screen while the change runs.
					bottomFullDialog.dismiss();
					dialogChangeCar(list.get(i).getId(), "" + list.get(i).getBasicsPrice(), list.get(i).getProductName(),
							list.get(i).getCarList(),list.get(i).getPackageId(),list.get(i).getIsPorsche());
					SensorsDataAutoTrackHelper.trackViewOnClick(v);
				}
			});
			bottomFullDialog.findViewById(R.id.dialog_change_rl).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {SensorsDataAutoTrackHelper.trackViewOnClick(v);
				}
			});
			bottomFullDialog.setCancelable(true);
			bottomFullDialog.setCanceledOnTouchOutside(true);
			bottomFullDialog.show();
		}else{
			DialogUtil.showOneBtnNoTitleDialog(getActivity(), "当前时间已租完，请换个时间段试试吧~", "朕知道了", new View.OnClickListener() {
				@Override
				public void onClick(View v) {SensorsDataAutoTrackHelper.trackViewOnClick(v);}
			});
		}
				SensorsDataAutoTrackHelper.trackListView(adapterView, view,i);
			}
		});
	}
	private Loadingdialog loadingdialog;
	ReletDialog2 dialog;
	private SelectChangeCarDialog bottomFullDialog;
	Relet_MoneyDialog relet_moneyDialog;
	/**
	 * Needs orderDetail already loaded with at least one entry, because the order number comes
	 * from element 0. The loading dialog shown here is dismissed in onNext, onError and
	 * onCompleted.
	 */
	private void dialogChangeCar(String id, String price, String carname, String selectcarname, String packageId, String isPorsche) {
		loadingdialog.show();
		Map<String, String> map = new HashMap<>();
		map.put("productID", id);	//产品Id
		map.put("orderNo", orderDetail.getData().get(0).getOrderNumber());//订单号
		// CidArray and packageId are only filled when isPorsche is non-null, non-empty and not
		// "0". Otherwise both keys are still sent, as empty strings.
		if (isPorsche!=null&&!isPorsche.equals("")&&!isPorsche.equals("0")){
			map.put("CidArray", selectcarname);//车辆名称逗号拼接
			map.put("packageId", packageId);
		}else {
			map.put("CidArray","");//车辆名称逗号拼接
			map.put("packageId", "");
		}
		Log.e("debug00", new Gson().toJson(map));
		// Each request overwrites this field, so it only ever holds the latest subscription.
		subscription= ApiManager.getInstence().getDailyService(getActivity()).userChangeCar(map).subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Subscriber<FreeModel>() {
					@Override
					public void onCompleted() {loadingdialog.dismiss();
					}
					@Override
					public void onError(Throwable e) {
						//将onError接收的错误信息也打印出来
						if (e instanceof HttpException) {
							//这部分是解析后台返回的json格式信息
							ResponseBody body = ((HttpException) e).response().errorBody();
							try {
								Log.e("debug00", body.string());
							} catch (IOException e1) {
								e1.printStackTrace();
							}
						}
						loadingdialog.dismiss();
					}
					@Override
					public void onNext(FreeModel model) {
						Log.e("debug00", new Gson().toJson(model));
						loadingdialog.dismiss();
						// Only code "0000" counts as success. On success the detail sheet and car
						// list dialog close and the ongoing list reloads from page 1. Any other
						// code just shows the server message.
						if ("0000".equals(model.getCode())) {
							if (detailsBottomDialogMore!=null){
								if (detailsBottomDialogMore.isShowing()){
									detailsBottomDialogMore.dismiss();
								}
							}
							getOrderOngoingList(loginPreferences.getString("user_id", ""),1);
							carDetailDialog.dismiss();
							DialogUtil.showTwoBtnNoTitleDialog(getActivity(), "您已更换租赁车辆，换车差价将在待支付项目收取", "确定", new View.OnClickListener() {
								@Override
								public void onClick(View v) {SensorsDataAutoTrackHelper.trackViewOnClick(v);
								}
							}, "取消", new View.OnClickListener() {
								@Override
								public void onClick(View v) {SensorsDataAutoTrackHelper.trackViewOnClick(v);
								}
							});
						} else {
							ToastUtil.showToast(model.getMessage());
						}
					}
				});
	}
	/**
	 * Prepares a pending payment, then opens the payment screen with the order data passed through
	 * unchanged. Here onCompleted leaves the loading dialog alone; onNext and onError dismiss it.
	 */
	private void getSCOrder(String daiPayNumber, String DaiType, String orderNumber, String name, String orderMoney, String orderID, String daiId) {
		loadingdialog.show();
		Map<String, String> map = new HashMap<>();
		map.put("DaiPayNumber", daiPayNumber);
		map.put("daitype", DaiType);
		subscription= ApiManager.getInstence().getDailyService(getActivity()).PrepayDaiWallet(map).subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Subscriber<OrderDaiPayBean>() {
					@Override
					public void onCompleted() {
					}
					@Override
					public void onError(Throwable e) {
						loadingdialog.dismiss();
						//将onError接收的错误信息也打印出来
						if (e instanceof HttpException) {
							//这部分是解析后台返回的json格式信息
							ResponseBody body = ((HttpException) e).response().errorBody();
							try {
								Log.e("debug00", body.string());
							} catch (IOException e1) {
								e1.printStackTrace();
							}
						}
					}
					@Override
					public void onNext(OrderDaiPayBean orderDaiPayBean) {
						loadingdialog.dismiss();
						if ("0000".equals(orderDaiPayBean.getCode())) {
							Intent intent = new Intent(getActivity(), DaiZhiFuXPayActivity.class);
							intent.putExtra("DaiType", DaiType);
							intent.putExtra("DaiorderId", orderDaiPayBean.getDaiorderId());
							intent.putExtra("orderNumber", orderNumber);
							intent.putExtra("name", name);
							intent.putExtra("daiId", daiId);
							intent.putExtra("activity", "MyOrderListNewActivity");
							intent.putExtra("oid", orderID);
							intent.putExtra("orderMoney", orderMoney);
							// A null or empty balance is sent as "0", so the payment screen always
							// receives a numeric string.
							if (orderDaiPayBean.getTotalAccountMoney()!=null&&!orderDaiPayBean.getTotalAccountMoney().equals("")){
								intent.putExtra("TotalAccountMoney", orderDaiPayBean.getTotalAccountMoney());
							}else {
								intent.putExtra("TotalAccountMoney", "0");
							}
							startActivity(intent);
						} else {
							ToastUtil.showToast(orderDaiPayBean.getMessage());
						}
					}
				});
	}
	/**
	 * 0 means no package; any value above 0 switches the price difference to exclude YzxMoney.
	 */
	int SkupackageId=0;
	String oid="";
	/**
	 * Full refresh: closes any open relet, relet-money and detail dialogs, clears the chosen relet
	 * date, then reloads ongoing orders.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void EventOrderSx(EventOrderSx cancelOrder) {
		if (cancelOrder == null) {
			return;
		}
		if (dialog != null) {
			if (dialog.isShowing()) {
				dialog.dismiss();
			}
		}
		if (relet_moneyDialog != null) {
			if (relet_moneyDialog.isShowing()) {
				relet_moneyDialog.dismiss();
			}
		}
		if (detailsBottomDialogMore != null) {
			if (detailsBottomDialogMore.isShowing()) {
				detailsBottomDialogMore.dismiss();
			}
		}
		if (reletDate != null) {
			if (!reletDate.equals("")) {
				reletDate = "";
			}
		}
		getOrderOngoingList(loginPreferences.getString("user_id", ""),1);
		//获取进行中
		page_cx=1;
		travelPlanList();
		// The page view is only recorded while Contants.position is 1; type selects which page
		// code is reported.
		if(Contants.position==1){
			Log.e("----------type",type+"");
			if(type==1){
				BurialPointUtils.fyCarPageView("0140", getActivity());
			}else {
				BurialPointUtils.fyCarPageView("0009", getActivity());
			}

		}
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onCancelOrderEvent(EventCancelOrder cancelOrder) {
		if (cancelOrder.getType() == 1) {
			EventOrderSx(new EventOrderSx(""));
			showDialogRefund();
		}else if (cancelOrder.getType() == 2){
			getOrderOngoingList(loginPreferences.getString("user_id", ""),1);
		}
	}
	private void showDialogRefund() {
		DialogUtil.showOneBtnNoTitleDialog(getActivity(), "订单已经成功退款，金额将退款到“我的-我的钱包中”，请在我的钱包中查收", "朕知道了", new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				SensorsDataAutoTrackHelper.trackViewOnClick(v);
			}
		});
	}

	/**
	 * Only the first unevaluated order is used: its oid is stored before showDialog runs. An empty
	 * list or a failed call shows nothing.
	 */
	public void getOrderNotEvaluated(String uid) {

		Map<String, String> map = new HashMap<>();
		map.put("uid", uid);

		subscription = ApiManager.getInstence().getDailyService(getActivity()).getGetOrderNotEvaluated(map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<OrderHomeEvaluatedBean>() {
			@Override
			public void onCompleted() {

			}

			@Override
			public void onError(Throwable e) {
				//将onError接收的错误信息也打印出来
				if (e instanceof HttpException) {
					//这部分是解析后台返回的json格式信息
					ResponseBody body = ((HttpException) e).response().errorBody();
					try {
						Log.e("debug00", body.string());
					} catch (IOException e1) {
						e1.printStackTrace();
					}
				}

			}

			@Override
			public void onNext(OrderHomeEvaluatedBean orderHomeEvaluatedBean) {
				if(orderHomeEvaluatedBean.getCode().equals("0000")){
					if(orderHomeEvaluatedBean.getData()!=null&&orderHomeEvaluatedBean.getData().size()!=0){
						oid=orderHomeEvaluatedBean.getData().get(0).getOid();
						showDialog();
					}
				}
			}
		});


	}
}
