package com.zentetec.mapleleaftrip.activity;

import android.content.SharedPreferences;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import com.google.gson.Gson;
import com.zentetec.mapleleaftrip.R;
import com.zentetec.mapleleaftrip.adapter.CarListBrandAdapter;
import com.zentetec.mapleleaftrip.adapter.CarListLabelNewAdapter;
import com.zentetec.mapleleaftrip.adapter.CarListRentAdapter;
import com.zentetec.mapleleaftrip.model.FilterCriteriaBean;
import com.zentetec.mapleleaftrip.model.NewProductDetailBean;
import com.zentetec.mapleleaftrip.retrofitinterface.ApiManager;
import com.zentetec.mapleleaftrip.utils.AppUtils;
import com.zentetec.mapleleaftrip.utils.BurialPointUtils;
import com.zentetec.mapleleaftrip.utils.ToastUtil;
import com.zentetec.mapleleaftrip.utils.ViewFastClick;
import com.zentetec.mapleleaftrip.views.ElasticNestedScrollView;
import com.zentetec.mapleleaftrip.views.Loadingdialog;
import com.sensorsdata.analytics.android.sdk.SensorsDataIgnoreTrackAppViewScreen;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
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

/**
 * Car list page: it requests products for the chosen cities, times and shop circles, builds the
 * brand, rent and tab filters, and opens product detail dialogs.
 */
@SensorsDataIgnoreTrackAppViewScreen
public class NewCarListActivity extends BaseActivity {

    private String getCircleId = "";//取车商圈ID
    private String backCircleId = "";//还车商圈ID
    private String g_getCircleCity = "";//商圈取车城市code
    private String g_backCircleCity = "";//商圈还车城市code
    @BindView(R.id.ll_no_wifi)
    RelativeLayout llNoWifi;
    @BindView(R.id.ll_no_order)
    RelativeLayout llNoOrder;
    @BindView(R.id.ll_no_data)
    FrameLayout llNoData;
    @BindView(R.id.recyclerView_car_type_list)//车类型
            RecyclerView recyclerView_pul_type;
    @BindView(R.id.nestedScrollView)
    ElasticNestedScrollView nestedScrollView;

    boolean isHbType = false;
    String money;
    boolean g_isSwitchGetAddress = false;
    boolean g_isSwitchBackAddress = false;
    Loadingdialog loadingdialog;
    private String rentSortType = "";
    private String beforeRlSelectCity = "";
    private String beforeRlSelectBackCity = "";
    String productId;
    private int g_ckservicing;
    private int g_rkservicing;
    private String g_fStartTime;
    private String g_fEndTime;
    private String g_pcarryplaceId = "";
    private String g_rcarryplaceId = "";
    @BindView(R.id.tv_get_car_address_single)
    TextView tvGetCarAddressSingle;
    @BindView(R.id.tv_back_car_address_single)
    TextView tvBackCarAddressSingle;
    private double start_latitude, start_longitude;
    private double end_latitude, end_longitude;
    private String fStartTime;
    private String fEndTime;
    String plNumber;
    int position;
    FilterCriteriaBean filterCriteriaBean;
    List<FilterCriteriaBean.BrandDataBean> listBrand = new ArrayList<>();
    List<FilterCriteriaBean.RentSortBean> listRent = new ArrayList<>();
    List<FilterCriteriaBean.TabDataBean> dataBeanList = new ArrayList<>();
    CarListBrandAdapter adapterBrand;
    CarListRentAdapter adapterRent;
    /**
     * These lists hold deep copies of listBrand, listRent and dataBeanList, filled together with
     * them.
     */
    List<FilterCriteriaBean.BrandDataBean> listBrand2 = new ArrayList<>();
    List<FilterCriteriaBean.RentSortBean> listRent2 = new ArrayList<>();
    List<FilterCriteriaBean.TabDataBean> dataBeanList2 = new ArrayList<>();
    /**
     * True means the next successful list response rebuilds the filter lists.
     */
    boolean screenUpdate = true;
    int isCollection = 0;
    int isListType;
    boolean stockoutType;
    private List<String> labelList = new ArrayList<>();
    private List<String> labelList2 = new ArrayList<>();
    private CarListLabelNewAdapter homeLabelAdapter;
    int two;

    private Subscription subscription;

    /*****
     * 新版商品接口
     *****/
    private void getCarList() {
        if (loadingdialog == null) {
            loadingdialog = new Loadingdialog(this, R.style.loading_dialog);
        }
        loadingdialog.show();

        SharedPreferences sharedPref = getSharedPreferences("login_pref", MODE_PRIVATE);

        String t;
        String s;
        // ShopTakeSettings is "pickup,return": each part is "1" when the address switch is off and
        // "0" when it is on. For example, both off gives "1,1" and only pickup switched gives
        // "0,1".
        if (!g_isSwitchGetAddress) {
            t = "1";
        } else {
            t = "0";
        }
        if (!g_isSwitchBackAddress) {
            s = "1";
        } else {
            s = "0";
        }

        String shopTakeSettings = t + "," + s;

        Map<String, String> map = new HashMap<>();
        map.put("cname", beforeRlSelectCity);//取还车城市
        map.put("BrandId", "" + "");//品牌id
        map.put("CarModelId", "" + "" + "");//机型id
        map.put("TestDriveBrand", "" + "" + "");//试驾类型
        map.put("startTime", fStartTime);//取车时间
        map.put("endTime", fEndTime);//还车时间
        map.put("ckservicing", "" + g_ckservicing);
        map.put("rkservicing", "" + g_rkservicing);
        map.put("ShopTakeSettings", "" + shopTakeSettings);//选择免费取还车字段
        map.put("rentSortType", rentSortType);
        map.put("circleCityname", g_getCircleCity);//商圈取车城市code
        // IsBlackLabel is "1" when isHbType is true and "0" otherwise.
        if (isHbType) {
            map.put("IsBlackLabel", "" + "1");
        } else {
            map.put("IsBlackLabel", "" + "0");
        }
        map.put("hCname", beforeRlSelectBackCity);//还车城市
        // A null return circle city is sent as an empty string.
        map.put("hCircleCityname", "" + (g_backCircleCity != null ? g_backCircleCity : ""));//商圈还车城市code

        // A null or empty circle id is sent as "-1".
        if (getCircleId != null && !getCircleId.equals("")) {
            map.put("pickupCircleld", "" + getCircleId);
        } else {
            map.put("pickupCircleld", "-1");
        }
        if (backCircleId != null && !backCircleId.equals("")) {
            map.put("returnCircleld", "" + backCircleId);
        } else {
            map.put("returnCircleld", "-1");
        }
        // Without a stored user_id, userId is sent as an empty string.
        if (sharedPref.getString("user_id", "") != null && !sharedPref.getString("user_id", "").equals("")) {
            map.put("userId", "" + sharedPref.getString("user_id", ""));
        } else {
            map.put("userId", "");
        }
        Log.e("--map", new Gson().toJson(map));
        subscription = ApiManager.getInstence().getDailyService(this)
                .newProductList(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<FilterCriteriaBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("debug00", new Gson().toJson(e));
                        // The dialog is dismissed only if it is still showing.
                        if (loadingdialog.isShowing()) {
                            loadingdialog.dismiss();
                        }
                        // For HTTP errors the error body is read once and logged.
                        if (e instanceof HttpException) {
                            ResponseBody body = ((HttpException) e).response().errorBody();
                            try {
                                Log.e("debug00", body.string());
                            } catch (IOException ex) {
                                ex.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onNext(FilterCriteriaBean filterCriteriaBean) {
                        if ("0000".equals(filterCriteriaBean.getCode())) {
                            NewCarListActivity.this.filterCriteriaBean = filterCriteriaBean;
                            // screenUpdate gates the filter rebuild. Only the first successful
                            // response after it is set to true rebuilds the brand, rent and tab
                            // lists; it is then set to false so later list reloads keep the
                            // current filter choices.
                            if (screenUpdate) {
                                listBrand.clear();
                                listBrand2.clear();
                                // The "不限" entry always sits at index 0, starts selected and has
                                // an empty id, ahead of the server's brands.
                                FilterCriteriaBean.BrandDataBean brandBean = new FilterCriteriaBean.BrandDataBean();
                                brandBean.setName("不限");
                                brandBean.setType(true);
                                brandBean.setId("");
                                listBrand.add(brandBean);
                                listBrand.addAll(NewCarListActivity.this.filterCriteriaBean.getBrandData());
                                adapterBrand.setUrl(filterCriteriaBean.getOssurl());
                                // If the copy throws, listBrand2 stays empty because it was
                                // cleared above, while listBrand still holds the new data.
                                try {
                                    listBrand2.addAll(NewCarListActivity.this.deepCopy(listBrand));
                                } catch (IOException e) {
                                    e.printStackTrace();
                                } catch (ClassNotFoundException e) {
                                    e.printStackTrace();
                                }
                                adapterBrand.notifyDataSetChanged();
                                listRent.clear();
                                listRent2.clear();
                                listRent.addAll(NewCarListActivity.this.filterCriteriaBean.getRentSort());
                                try {
                                    listRent2.addAll(NewCarListActivity.this.deepCopy(listRent));
                                } catch (IOException e) {
                                    e.printStackTrace();
                                } catch (ClassNotFoundException e) {
                                    e.printStackTrace();
                                }
                                adapterRent.notifyDataSetChanged();

                                labelList.clear();
                                labelList2.clear();

                                // A null or empty tab list hides the type row. In that case the
                                // tab lists are not cleared here.
                                if (NewCarListActivity.this.filterCriteriaBean.getTabData() != null && NewCarListActivity.this.filterCriteriaBean.getTabData().size() != 0) {
                                    recyclerView_pul_type.setVisibility(View.VISIBLE);
                                    dataBeanList.clear();
                                    dataBeanList2.clear();
                                    for (int i = 0; i < NewCarListActivity.this.filterCriteriaBean.getTabData().size(); i++) {
                                        FilterCriteriaBean.TabDataBean tabDataBean = new FilterCriteriaBean.TabDataBean();
                                        // Each tab name from the server becomes an unselected
                                        // TabDataBean.
                                        tabDataBean.setName(NewCarListActivity.this.filterCriteriaBean.getTabData().get(i));
                                        tabDataBean.setStatus(false);
                                        dataBeanList.add(tabDataBean);
                                    }
                                    try {
                                        dataBeanList2.addAll(NewCarListActivity.this.deepCopy(dataBeanList));
                                    } catch (IOException e) {
                                        e.printStackTrace();
                                    } catch (ClassNotFoundException e) {
                                        e.printStackTrace();
                                    }
                                    homeLabelAdapter.notifyDataSetChanged();
                                } else {
                                    recyclerView_pul_type.setVisibility(View.GONE);
                                }

                                screenUpdate = false;
                            }

                            // After a successful load the page returns to the top.
                            nestedScrollView.scrollTo(0, 0);
                        } else {
                            ToastUtil.showToast(filterCriteriaBean.getMessage());
                            llNoWifi.setVisibility(View.VISIBLE);
                            llNoData.setVisibility(View.VISIBLE);
                            llNoOrder.setVisibility(View.GONE);
                        }
                        // Runs for every response code, so the dialog closes after any reply.
                        if (loadingdialog.isShowing()) {
                            loadingdialog.dismiss();
                        }
                        // two and cleanHomeCp run after every onNext, whatever the code, but not
                        // after onError.
                        two = 1;
                        cleanHomeCp();
                    }
                });
    }

    /**
     * 深度拷贝避免地址传递
     */
    public <T> List<T> deepCopy(List<T> src) throws IOException, ClassNotFoundException {
        ByteArrayOutputStream byteOut = new ByteArrayOutputStream();
        ObjectOutputStream out = new ObjectOutputStream(byteOut);
        out.writeObject(src);
        ByteArrayInputStream byteIn = new ByteArrayInputStream(byteOut.toByteArray());
        ObjectInputStream in = new ObjectInputStream(byteIn);
        List<T> dest = (List<T>) in.readObject();
        return dest;
    }

    /**
     * The arguments are stored in fields so getCarDetailRefresh can repeat this request for the
     * same product with new carry places. The method returns at once when
     * ViewFastClick.isFastClick() is false.
     */
    private void getCarDetail(int position, String new_product_id, boolean stockout_flag, String isShow, String money, String pcarryplaceId, String rcarryplaceId) {
        if (!ViewFastClick.isFastClick()) {
            return;
        }
        loadingdialog.show();

        SharedPreferences sharedPref = getSharedPreferences("login_pref", MODE_PRIVATE);

        productId = new_product_id;
        plNumber = isShow;
        this.position = position;
        this.stockoutType = stockout_flag;
        this.money = money;

        Map<String, String> map = new HashMap<>();
        map.put("userId", "" + sharedPref.getString("user_id", ""));
        map.put("product_id", new_product_id);
        map.put("YPickupCarTime", g_fStartTime);
        map.put("YReturnCarTime", g_fEndTime);
        map.put("VersionDistinction", "" + "1");
        map.put("SkuPackageId", "" + "0");

        // A non-empty carry place id passed in wins and sends distribution type "3". Otherwise the
        // stored g_pcarryplaceId is sent with "2" when the pickup switch is on and "1" when it is
        // off.
        if (pcarryplaceId != null && !pcarryplaceId.equals("")) {
            map.put("pcarryplaceId", "" + pcarryplaceId);
            map.put("PickupDistributType", "" + "3");
        } else {
            map.put("pcarryplaceId", g_pcarryplaceId);
            map.put("PickupDistributType", "" + (g_isSwitchGetAddress ? "2" : "1"));
        }

        // Same rule for the return side: the passed id gives "3", otherwise g_rcarryplaceId with
        // "2" or "1" from the return switch.
        if (rcarryplaceId != null && !rcarryplaceId.equals("")) {
            map.put("rcarryplaceId", "" + rcarryplaceId);
            map.put("ReturnDistributType", "" + "3");
        } else {
            map.put("rcarryplaceId", g_rcarryplaceId);
            map.put("ReturnDistributType", "" + (g_isSwitchBackAddress ? "2" : "1"));
        }
        // Coordinates are sent as double text. Unset fields send "0.0".
        map.put("PickupCarlongitude", "" + start_longitude);
        map.put("PickupCarlatitude", "" + start_latitude);
        map.put("ReturnCarlongitude", "" + end_longitude);
        map.put("ReturnCarlatitude", "" + end_latitude);
        map.put("PickupPlace", tvGetCarAddressSingle.getText().toString());
        map.put("ReturnPlace", tvBackCarAddressSingle.getText().toString());
        map.put("PickupCity", beforeRlSelectCity);
        map.put("ReturnCity", beforeRlSelectBackCity);
        map.put("version", "" + "1");
        Log.e("map", "" + map);

        subscription = ApiManager.getInstence().getDailyService(this)
                .NewProductDetail(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<NewProductDetailBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed detail request resets isCollection and isListType to 0 before
                        // the toast.
                        isCollection = 0;
                        isListType = 0;
                        loadingdialog.dismiss();
                        ToastUtil.showToast("当前网络不可用，请稍后再试");
                        if (e instanceof HttpException) {
                            ResponseBody body = ((HttpException) e).response().errorBody();
                            try {
                                Log.e("debug00", body.string());
                            } catch (IOException ex) {
                                ex.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onNext(NewProductDetailBean newProductDetailBean) {
                        // The dialog is dismissed before the code check, so it closes on both
                        // success and failure codes.
                        loadingdialog.dismiss();
                        if ("0000".equals(newProductDetailBean.getCode())) {
                            // IsHasSkuPackage 0 opens the plain detail dialog. Any other value
                            // opens the package dialog and saves the porsche_vehicle_click flag.
                            if (newProductDetailBean.getPorscheDriveModel().getIsHasSkuPackage() == 0) {
                                showProductDetailDialog(position, newProductDetailBean, new_product_id, stockout_flag, isShow);
                                BurialPointUtils.fyCarPageClick("0002");
                            } else {
                                showProductDetailDialogBsj(position, newProductDetailBean, new_product_id, stockout_flag, isShow, money);
                                BurialPointUtils.fyCarPageClick("0002");
                                AppUtils.dataSave(NewCarListActivity.this, "porsche_vehicle_click", "1");
                            }
                        } else {
                            ToastUtil.showToast(newProductDetailBean.getMessage());
                        }
                    }
                });
    }

    /**
     * Reuses productId, position, stockoutType, plNumber and money saved by getCarDetail, so
     * getCarDetail must have run first. Unlike getCarDetail, it sends no page click event.
     */
    private void getCarDetailRefresh(String pcarryplaceId, String rcarryplaceId) {
        if (!ViewFastClick.isFastClick()) {
            return;
        }
        loadingdialog.show();

        SharedPreferences sharedPref = getSharedPreferences("login_pref", MODE_PRIVATE);

        Map<String, String> map = new HashMap<>();
        map.put("userId", "" + sharedPref.getString("user_id", ""));
        map.put("product_id", productId);
        map.put("YPickupCarTime", g_fStartTime);
        map.put("YReturnCarTime", g_fEndTime);
        map.put("VersionDistinction", "" + "1");
        map.put("SkuPackageId", "" + "0");
        if (pcarryplaceId != null && !pcarryplaceId.equals("")) {
            map.put("pcarryplaceId", "" + pcarryplaceId);
            map.put("PickupDistributType", "" + "3");
        } else {
            map.put("pcarryplaceId", g_pcarryplaceId);
            map.put("PickupDistributType", "" + (g_isSwitchGetAddress ? "2" : "1"));
        }

        if (rcarryplaceId != null && !rcarryplaceId.equals("")) {
            map.put("rcarryplaceId", "" + rcarryplaceId);
            map.put("ReturnDistributType", "" + "3");
        } else {
            map.put("rcarryplaceId", g_rcarryplaceId);
            map.put("ReturnDistributType", "" + (g_isSwitchBackAddress ? "2" : "1"));
        }

        map.put("PickupCarlongitude", "" + start_longitude);
        map.put("PickupCarlatitude", "" + start_latitude);
        map.put("ReturnCarlongitude", "" + end_longitude);
        map.put("ReturnCarlatitude", "" + end_latitude);
        map.put("PickupPlace", tvGetCarAddressSingle.getText().toString());
        map.put("ReturnPlace", tvBackCarAddressSingle.getText().toString());
        map.put("PickupCity", beforeRlSelectCity);
        map.put("ReturnCity", beforeRlSelectBackCity);
        map.put("version", "" + "1");
        subscription = ApiManager.getInstence().getDailyService(this)
                .NewProductDetail(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<NewProductDetailBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        isCollection = 0;
                        isListType = 0;
                        loadingdialog.dismiss();
                        ToastUtil.showToast("当前网络不可用，请稍后再试");
                        if (e instanceof HttpException) {
                            ResponseBody body = ((HttpException) e).response().errorBody();
                            try {
                                Log.e("debug00", body.string());
                            } catch (IOException ex) {
                                ex.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onNext(NewProductDetailBean newProductDetailBean) {
                        loadingdialog.dismiss();
                        if ("0000".equals(newProductDetailBean.getCode())) {
                            if (newProductDetailBean.getPorscheDriveModel().getIsHasSkuPackage() == 0) {
                                showProductDetailDialog(position, newProductDetailBean, productId, stockoutType, plNumber);
                            } else {
                                showProductDetailDialogBsj(position, newProductDetailBean, productId, stockoutType, plNumber, money);
                                AppUtils.dataSave(NewCarListActivity.this, "porsche_vehicle_click", "1");
                            }
                        } else {
                            ToastUtil.showToast(newProductDetailBean.getMessage());
                        }
                    }
                });
    }
}
