/*
 * Shows the signed-in user's card balances and a list of cards, both fetched over the network,
 * with a details dialog and a recharge flow for each card. onCreate binds the views, registers
 * with EventBus, lets content draw under a transparent status bar, wires the listeners in init,
 * reads the user id from the "login_pref" preferences and starts the balance and list requests.
 * All requests subscribe on the io scheduler and deliver on the main thread. They share the uid
 * field, and the list results go into dataBeanList, which the list adapter was built over.
 * onResume fetches the balance again each time the page is shown, and an EventSxCardZx event
 * reloads the list. A detail tap loads the card detail into a reused rules dialog, which can open
 * a second reused text dialog, while a recharge tap loads the same detail and opens the recharge
 * page only on code 200.
 */
package com.zentetec.mapleleaftrip.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zentetec.mapleleaftrip.R;
import com.zentetec.mapleleaftrip.activity.fyactivity.MapleCardRechargeActivity;
import com.zentetec.mapleleaftrip.adapter.JyCarListAdapter;
import com.zentetec.mapleleaftrip.adapter.MapleCardCenterAdapter;
import com.zentetec.mapleleaftrip.event.EventSxCardZx;
import com.zentetec.mapleleaftrip.model.CardDetailBean;
import com.zentetec.mapleleaftrip.model.MapleCardListBean;
import com.zentetec.mapleleaftrip.model.UserCardMoneyBean;
import com.zentetec.mapleleaftrip.retrofitinterface.ApiManager;
import com.zentetec.mapleleaftrip.utils.AppUtils;
import com.zentetec.mapleleaftrip.utils.BurialPointUtils;
import com.zentetec.mapleleaftrip.utils.CommonUtils;
import com.zentetec.mapleleaftrip.utils.ToastUtil;
import com.zentetec.mapleleaftrip.views.CarDetailsFxDialog;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.adapter.rxjava.HttpException;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MapleCardCenterActivity extends BaseActivity {
    @BindView(R.id.rl_title)
    RelativeLayout rl_title;

    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.iv_back_2)
    ImageView iv_back2;

    /**
     * Its vertical scroll offset decides whether ll_main_bg is visible; see the scroll listener in
     * init.
     */
    @BindView(R.id.sl_main)
    NestedScrollView slMain;
    /**
     * Padded at the top by the status bar height, like rl_title, because the content is laid out
     * under the status bar.
     */
    @BindView(R.id.ll_main_bg)
    RelativeLayout ll_main_bg;

    @BindView(R.id.ll_gz)
    LinearLayout ll_gz;
    @BindView(R.id.ll_1)
    LinearLayout ll_1;
    @BindView(R.id.ll_2)
    LinearLayout ll_2;
    /**
     * Empty-state view, shown in place of rl_list when the list request fails or returns zero
     * items.
     */
    @BindView(R.id.ll_zw_data)
    LinearLayout ll_zw_data;
    @BindView(R.id.tv_q1)
    TextView tv_q1;
    @BindView(R.id.tv_q2)
    TextView tv_q2;
    /**
     * tv_money and tv_money_z show the remaining principal and gift amounts returned by
     * getUserMoney.
     */
    @BindView(R.id.tv_money)
    TextView tv_money;
    @BindView(R.id.tv_money_z)
    TextView tv_money_z;

    @BindView(R.id.rl_list)
    RecyclerView rl_list;

    /**
     * Created once in init over dataBeanList; its two item callbacks start the detail and recharge
     * requests.
     */
    private  MapleCardCenterAdapter mapleCardCenterAdapter;
    /**
     * Both dialogs are created on first use and then kept, so later calls refill the same dialog
     * instead of building a new one.
     */
    CarDetailsFxDialog carDetailsFxDialog;
    CarDetailsFxDialog carDetailsFxTextDialog;

    /**
     * Passed to the adapter in init and refilled in place by getCardList with clear and addAll;
     * item click positions index into this list to find the card.
     */
    List<MapleCardListBean.DataBean> dataBeanList = new ArrayList<>();

    /**
     * Each request method stores its subscription here, so the field holds the most recently
     * started request, and onDestroy unsubscribes whatever it holds then.
     */
    private Subscription subscription;
    /**
     * uid is read once in onCreate and is "" when no user_id is stored; all four requests send it.
     */
    SharedPreferences loginPreferences;
    String uid;

    /**
     * The order matters: the views must be bound before the typeface and padding calls, and init
     * must create the adapter before any request callback can notify it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_maple_card_center);
        ButterKnife.bind(this);
        // Guarded so the activity never registers twice; onDestroy unregisters it.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        AppUtils.setTexTypeface85(MapleCardCenterActivity.this,tv_q1);
        AppUtils.setTexTypeface85(MapleCardCenterActivity.this,tv_q2);
        AppUtils.setTexTypeface105(MapleCardCenterActivity.this,tv_money);
        AppUtils.setTexTypeface105(MapleCardCenterActivity.this,tv_money_z);
        titleTrans();
        // titleTrans lets content draw under the status bar, so the title bar and its background
        // are pushed down by that height.
        rl_title.setPadding(0,getStatusBarHeight(),0,0);
        ll_main_bg.setPadding(0,getStatusBarHeight(),0,0);
        init();
        // uid has to be read before the two requests below start; they run at the same time and
        // their callbacks may come back in either order.
        loginPreferences = getSharedPreferences("login_pref", Activity.MODE_PRIVATE);
        uid = loginPreferences.getString("user_id", "");
        getUserMoney(uid);
        getCardList(uid);
    }

    /**
     * Sets up the vertical card list and every click and scroll listener on the page.
     */
    private void init() {
        mapleCardCenterAdapter = new MapleCardCenterAdapter(MapleCardCenterActivity.this,dataBeanList);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(MapleCardCenterActivity.this);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        rl_list.setLayoutManager(linearLayoutManager);
        rl_list.setAdapter(mapleCardCenterAdapter);

        ll_gz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(MapleCardCenterActivity.this, LongRentWebActivity.class);
                // The URL is built with the user id read from preferences at click time, not with
                // the cached uid field.
                String url = "https://test-member.cardcenter.example/link/xieyi/fycard.html?testDrive=1&uid=" + loginPreferences.getString("user_id", "")+"&ADTAG=app";
                intent.putExtra("url", url);
                intent.putExtra("title", "\u661f\u6cb3\u8d85\u7ea7\u5361\u6d3b\u52a8\u89c4\u5219");
                intent.putExtra("activityType", "1");
                startActivity(intent);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        // Both back icons only finish the activity.
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        iv_back2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        // Only the current vertical offset y is used; the horizontal offset and the previous
        // offsets are ignored.
        slMain.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView nestedScrollView, int x, int y, int i, int i1) {
                // The title background only shows once the content has scrolled
                if (y<=0) {
                    ll_main_bg.setVisibility(View.INVISIBLE);
                } else {
                    ll_main_bg.setVisibility(View.VISIBLE);
                }
            }
        });
        // Both callbacks look up the card at position in dataBeanList. A detail tap sends its
        // mallGoodsId, and a recharge tap also sends its id and the name argument, which
        // getCardDetailPd passes on as the "money" extra.
        mapleCardCenterAdapter.setOnItemClickListener(new MapleCardCenterAdapter.OnItemClickListener() {
            @Override
            public void onItemDetailedClick(int position, String name) {
                // Appending "" turns the goods id into the String the request method takes.
                getCardDetail(dataBeanList.get(position).getMallGoodsId()+"");
            }

            @Override
            public void onItemRechargeClick(int position, String name) {
                getCardDetailPd(dataBeanList.get(position).getMallGoodsId()+"",dataBeanList.get(position).getId()+"",name);
            }
        });
        // ll_1 and ll_2 both open MyMapleCardActivity.
        ll_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(MapleCardCenterActivity.this,MyMapleCardActivity.class);
                startActivity(intent);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        ll_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(MapleCardCenterActivity.this,MyMapleCardActivity.class);
                startActivity(intent);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
    }

    /**
     * Makes the status bar transparent and hides the action bar.
     */
    public void titleTrans() {
        // On API 21 and up, the translucent flags are cleared and the layout flags let the window
        // draw under a transparent status bar, which is why onCreate pads the title views.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        }
        // The action bar is hidden on every API level, not only inside the version check.
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.hide();
        }
    }

    /**
     * Looks up the platform dimension "status_bar_height" by name in the android package and
     * returns it in pixels. For example, a value of 72 px gives the title bar and background 72 px
     * of top padding.
     */
    private int getStatusBarHeight() {
        int result = 0;
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        result = getResources().getDimensionPixelSize(resourceId);
        Log.v("dbw", "Status height:" + result);
        return result;
    }

    /**
     * Shows the rules of a card in a dialog.
     */
    private void DialogShow(CardDetailBean cardDetailBean) {
        // On the first call the dialog is created and shown. Later calls reuse it and call show
        // only when it is hidden, so a dialog that is already open is simply refilled.
        if (carDetailsFxDialog == null) {
            carDetailsFxDialog = new CarDetailsFxDialog(MapleCardCenterActivity.this, R.layout.dialog_card_gz_main, R.style.SelectChangeCarDialog);
            carDetailsFxDialog.show();
        } else {
            if (!carDetailsFxDialog.isShowing()) {
                carDetailsFxDialog.show();
            }
        }
        // Views are looked up and filled again on every call, so the reused dialog always shows
        // the card that was fetched last.
        LinearLayout ll_fw_ky = (LinearLayout) carDetailsFxDialog.findViewById(R.id.ll_fw_ky);
        LinearLayout ll_car_jy = (LinearLayout) carDetailsFxDialog.findViewById(R.id.ll_car_jy);
        RelativeLayout rl_main = (RelativeLayout) carDetailsFxDialog.findViewById(R.id.rl_main);

        TextView tv_title_88 = (TextView) carDetailsFxDialog.findViewById(R.id.tv_title_88);
        TextView tv_title_99 = (TextView) carDetailsFxDialog.findViewById(R.id.tv_title_99);
        TextView tv_title_1 = (TextView) carDetailsFxDialog.findViewById(R.id.tv_title_1);
        TextView tv_title_2 = (TextView) carDetailsFxDialog.findViewById(R.id.tv_title_2);
        TextView tv_title_3 = (TextView) carDetailsFxDialog.findViewById(R.id.tv_title_3);
        TextView tv_title_4 = (TextView) carDetailsFxDialog.findViewById(R.id.tv_title_4);
        TextView tv_title_5 = (TextView) carDetailsFxDialog.findViewById(R.id.tv_title_5);
        TextView tv_title_6 = (TextView) carDetailsFxDialog.findViewById(R.id.tv_title_6);
        TextView tv_title_7 = (TextView) carDetailsFxDialog.findViewById(R.id.tv_title_7);
        TextView tv_title_8 = (TextView) carDetailsFxDialog.findViewById(R.id.tv_title_8);
        TextView tv_title_9 = (TextView) carDetailsFxDialog.findViewById(R.id.tv_title_9);
        TextView tv_title_10 = (TextView) carDetailsFxDialog.findViewById(R.id.tv_title_10);

        TextView tv_content_1 = (TextView) carDetailsFxDialog.findViewById(R.id.tv_content_1);
        TextView tv_content_2 = (TextView) carDetailsFxDialog.findViewById(R.id.tv_content_2);
        TextView tv_content_3 = (TextView) carDetailsFxDialog.findViewById(R.id.tv_content_3);
        TextView tv_content_4 = (TextView) carDetailsFxDialog.findViewById(R.id.tv_content_4);
        TextView tv_content_5 = (TextView) carDetailsFxDialog.findViewById(R.id.tv_content_5);
        TextView tv_content_6 = (TextView) carDetailsFxDialog.findViewById(R.id.tv_content_6);
        TextView tv_content_7 = (TextView) carDetailsFxDialog.findViewById(R.id.tv_content_7);
        TextView tv_content_8 = (TextView) carDetailsFxDialog.findViewById(R.id.tv_content_8);
        TextView tv_content_9 = (TextView) carDetailsFxDialog.findViewById(R.id.tv_content_9);
        TextView tv_content_10 = (TextView) carDetailsFxDialog.findViewById(R.id.tv_content_10);

        AppUtils.setTexTypeface55(MapleCardCenterActivity.this, tv_content_1);
        AppUtils.setTexTypeface55(MapleCardCenterActivity.this, tv_content_2);
        AppUtils.setTexTypeface55(MapleCardCenterActivity.this, tv_content_3);
        AppUtils.setTexTypeface55(MapleCardCenterActivity.this, tv_content_4);
        AppUtils.setTexTypeface55(MapleCardCenterActivity.this, tv_content_5);
        AppUtils.setTexTypeface55(MapleCardCenterActivity.this, tv_content_6);
        AppUtils.setTexTypeface55(MapleCardCenterActivity.this, tv_content_7);
        AppUtils.setTexTypeface55(MapleCardCenterActivity.this, tv_content_8);
        AppUtils.setTexTypeface55(MapleCardCenterActivity.this, tv_content_9);
        AppUtils.setTexTypeface55(MapleCardCenterActivity.this, tv_content_10);

        AppUtils.setTexTypeface65(MapleCardCenterActivity.this, tv_title_1);
        AppUtils.setTexTypeface65(MapleCardCenterActivity.this, tv_title_2);
        AppUtils.setTexTypeface65(MapleCardCenterActivity.this, tv_title_3);
        AppUtils.setTexTypeface65(MapleCardCenterActivity.this, tv_title_4);
        AppUtils.setTexTypeface65(MapleCardCenterActivity.this, tv_title_5);
        AppUtils.setTexTypeface65(MapleCardCenterActivity.this, tv_title_6);
        AppUtils.setTexTypeface65(MapleCardCenterActivity.this, tv_title_7);
        AppUtils.setTexTypeface65(MapleCardCenterActivity.this, tv_title_8);
        AppUtils.setTexTypeface65(MapleCardCenterActivity.this, tv_title_9);
        AppUtils.setTexTypeface65(MapleCardCenterActivity.this, tv_title_10);

        AppUtils.setTexTypeface85(MapleCardCenterActivity.this, tv_title_88);
        AppUtils.setTexTypeface85(MapleCardCenterActivity.this, tv_title_99);

        // Shows the start and end principal amounts, each after the same prefix symbol and joined
        // by a dash; for example, start 100 and end 5000 give the two amounts with a dash between
        // them.
        tv_content_1.setText("\u00A5"+cardDetailBean.getData().getPrincipalAmountStart()+"-\u00A5"+cardDetailBean.getData().getPrincipalAmountEnd());
        // The gift rate and the validity period in days are placed inside fixed text.
        tv_content_2.setText("\u6309\u5145\u503c\u91d1\u989d" + cardDetailBean.getData().getGiftsRate() + "%\u8d60\u9001");
        tv_content_3.setText("\u5145\u503c\u5f53\u5929\u5ef6\u540e" + cardDetailBean.getData().getGiftsAmountValidityPeriod() + "\u5929");
        // A value of 1 selects one fixed text, and any other value selects the other.
        if (cardDetailBean.getData().getIsHoliday() == 1) {
            tv_content_4.setText("\u8282\u5047\u65e5\u4e0d\u53ef\u7528");
        } else {
            tv_content_4.setText("\u8282\u5047\u65e5\u53ef\u7528");
        }
        // No list or an empty list shows a fixed text, one product shows its name, and two or more
        // show the first two names and an ellipsis; for example, [A, B, C] becomes "A,B...".
        if (cardDetailBean.getData().getRestrictedProducts() == null || cardDetailBean.getData().getRestrictedProducts().size() == 0) {
            tv_content_5.setText("\u65e0\u9650\u5236");
        } else if(cardDetailBean.getData().getRestrictedProducts().size() == 1) {
            tv_content_5.setText(cardDetailBean.getData().getRestrictedProducts().get(0).getResName());
        } else {
            tv_content_5.setText(cardDetailBean.getData().getRestrictedProducts().get(0).getResName() + "," + cardDetailBean.getData().getRestrictedProducts().get(1).getResName() + "...");
        }
        // The range and rule texts are shown exactly as the server sends them.
        tv_content_6.setText(cardDetailBean.getData().getAvailableRange());
        tv_content_7.setText(cardDetailBean.getData().getBuyRule());
        tv_content_8.setText(cardDetailBean.getData().getUseRule());
        tv_content_9.setText(cardDetailBean.getData().getRefundRule());
        tv_content_10.setText(cardDetailBean.getData().getOtherRule());
        // A tap on the dialog's root layout dismisses it.
        rl_main.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                carDetailsFxDialog.dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        // Builds the full comma-joined list of restricted product names (for example [A, B, C]
        // gives "A,B,C") and shows it in the text dialog as type 1. When there are no restricted
        // products, the tap only records the click.
        ll_car_jy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (cardDetailBean.getData().getRestrictedProducts() != null && cardDetailBean.getData().getRestrictedProducts().size() != 0) {
                    String carName = "";
                    if (cardDetailBean.getData().getRestrictedProducts().size() > 0) {
                        StringBuilder sb = new StringBuilder();
                        for (int i=0;i<cardDetailBean.getData().getRestrictedProducts().size();i++) {
                            // A comma goes before every name except the first.
                            if (sb.length() > 0) {
                                sb.append(",");
                            }
                            sb.append(cardDetailBean.getData().getRestrictedProducts().get(i).getResName());
                        }
                        carName = sb.toString();
                    }
                    DialogTextShow(1,carName,new CardDetailBean.DataBean().getRestrictedProducts());
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        // Shows the card's available range in the text dialog as type 2.
        ll_fw_ky.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DialogTextShow(2,cardDetailBean.getData().getAvailableRange(),new CardDetailBean.DataBean().getRestrictedProducts());
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        // The dialog can also be closed with back or by touching outside it.
        carDetailsFxDialog.setCancelable(true);
        carDetailsFxDialog.setCanceledOnTouchOutside(true);
    }

    /**
     * On server code 200, the list contents are replaced and the empty state is updated. Any other
     * code shows the server message in a toast and leaves the list as it was. This method also
     * runs again whenever an EventSxCardZx event arrives.
     */
    private void getCardList(String uid) {
        subscription = ApiManager.getInstence().getDailyServiceCore(this).getCardList(uid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<MapleCardListBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any failure shows the empty-state view and hides the list, even if items
                        // were loaded before.
                        ll_zw_data.setVisibility(View.VISIBLE);
                        rl_list.setVisibility(View.GONE);
                        Log.e("debug00", e.toString());
                        // For HTTP errors, the response error body is logged; string() reads the
                        // whole body.
                        if (e instanceof HttpException) {
                            HttpException httpException = (HttpException) e;
                            okhttp3.ResponseBody responseBody = httpException.response().errorBody();
                            try {
                                Log.e("debug00", responseBody.string());
                            } catch (IOException e2) {
                                e2.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onNext(MapleCardListBean mapleCardListBean) {
                        // The code checked here is the server's own field in the response body,
                        // not the HTTP status.
                        if (mapleCardListBean.getCode() == 200) {
                            dataBeanList.clear();
                            dataBeanList.addAll(mapleCardListBean.getData());
                            mapleCardCenterAdapter.notifyDataSetChanged();
                            // The empty state is chosen only after the adapter has been told about
                            // the new contents.
                            if (dataBeanList.size() == 0) {
                                ll_zw_data.setVisibility(View.VISIBLE);
                                rl_list.setVisibility(View.GONE);
                            } else {
                                ll_zw_data.setVisibility(View.GONE);
                                rl_list.setVisibility(View.VISIBLE);
                            }
                        } else {
                            ToastUtil.showToast(mapleCardListBean.getMsg());
                        }
                    }
                });
    }

    /**
     * Called from onCreate and again in every onResume, so on first open the balance is requested
     * twice, and it is fetched again when the user comes back from another page such as recharge.
     */
    private void getUserMoney(String uid) {
        subscription = ApiManager.getInstence().getDailyServiceCore(this).getAccountInfo(uid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<UserCardMoneyBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (e instanceof HttpException) {
                            HttpException httpException = (HttpException) e;
                            okhttp3.ResponseBody responseBody = httpException.response().errorBody();
                            try {
                                Log.e("debug00", responseBody.string());
                            } catch (IOException e2) {
                                e2.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onNext(UserCardMoneyBean userCardMoneyBean) {
                        if (userCardMoneyBean.getCode() == 200) {
                            // Both amounts go through CommonUtils.formatMoney before they are
                            // shown.
                            tv_money.setText(CommonUtils.formatMoney(userCardMoneyBean.getDataBean().getRemainingTotalPrincipalAmount()));
                            tv_money_z.setText(CommonUtils.formatMoney(userCardMoneyBean.getDataBean().getRemainingTotalGiftsAmount()));
                        } else {
                            ToastUtil.showToast(userCardMoneyBean.getMsg());
                        }
                    }
                });
    }

    /**
     * Fetches the card detail for uid and the given goods id, and opens DialogShow only on code
     * 200. Other codes show the server message in a toast, and HTTP failures are only logged.
     */
    private void getCardDetail(String goodsId) {
        subscription = ApiManager.getInstence().getDailyServiceCore(this).getCardDetail(uid,goodsId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<CardDetailBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (e instanceof HttpException) {
                            HttpException httpException = (HttpException) e;
                            okhttp3.ResponseBody responseBody = httpException.response().errorBody();
                            try {
                                Log.e("debug00", responseBody.string());
                            } catch (IOException e2) {
                                e2.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onNext(CardDetailBean cardDetailBean) {
                        if (cardDetailBean.getCode() == 200) {
                            DialogShow(cardDetailBean);
                        } else {
                            ToastUtil.showToast(cardDetailBean.getMsg());
                        }
                    }
                });
    }

    /**
     * Checks the card detail first, then opens the recharge page.
     */
    private void getCardDetailPd(String goodsId,String id,String money) {
        // Sends the same detail request as getCardDetail, but on code 200 it starts
        // MapleCardRechargeActivity instead of showing a dialog, with extras "id", "goods_id" and
        // "money". On any other code it shows the message in a toast and does not open the page.
        subscription = ApiManager.getInstence().getDailyServiceCore(this).getCardDetail(uid,goodsId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<CardDetailBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (e instanceof HttpException) {
                            HttpException httpException = (HttpException) e;
                            okhttp3.ResponseBody responseBody = httpException.response().errorBody();
                            try {
                                Log.e("debug00", responseBody.string());
                            } catch (IOException e2) {
                                e2.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onNext(CardDetailBean cardDetailBean) {
                        if (cardDetailBean.getCode() == 200) {
                            Intent intent = new Intent(MapleCardCenterActivity.this,MapleCardRechargeActivity.class);
                            intent.putExtra("id",id+"");
                            intent.putExtra("goods_id",goodsId+"");
                            // "money" carries the name string that the adapter's recharge callback
                            // passed in.
                            intent.putExtra("money",money);
                            startActivity(intent);
                        } else {
                            ToastUtil.showToast(cardDetailBean.getMsg());
                        }
                    }
                });
    }

    /**
     * Shows a text dialog: type 1 lists restricted cars, otherwise the usable range.
     */
    private void DialogTextShow(int type,String text,List<CardDetailBean.DataBean.RestrictedProductsBean> restrictedProductsBean) {
        // Uses the same create-once, show-if-hidden pattern as the rules dialog.
        if (carDetailsFxTextDialog == null) {
            carDetailsFxTextDialog = new CarDetailsFxDialog(MapleCardCenterActivity.this, R.layout.dialog_car_gz_tc, R.style.SelectChangeCarDialog);
            carDetailsFxTextDialog.show();
        } else {
            if (!carDetailsFxTextDialog.isShowing()) {
                carDetailsFxTextDialog.show();
            }
        }
        // These locals belong to the dialog's layout. rl_list, ll_1, ll_2 and iv_back hide the
        // activity fields of the same names inside this method.
        ScrollView sl_fw = (ScrollView) carDetailsFxTextDialog.findViewById(R.id.sl_fw);
        RelativeLayout rl_main = (RelativeLayout) carDetailsFxTextDialog.findViewById(R.id.rl_main);

        TextView tv_t1 = (TextView) carDetailsFxTextDialog.findViewById(R.id.tv_t1);
        TextView tv_t2 = (TextView) carDetailsFxTextDialog.findViewById(R.id.tv_t2);
        LinearLayout ll_1 = (LinearLayout) carDetailsFxTextDialog.findViewById(R.id.ll_1);
        LinearLayout ll_2 = (LinearLayout) carDetailsFxTextDialog.findViewById(R.id.ll_2);
        RecyclerView rl_list = (RecyclerView) carDetailsFxTextDialog.findViewById(R.id.rl_list);
        TextView tv_fw = (TextView) carDetailsFxTextDialog.findViewById(R.id.tv_fw);
        ImageView iv_back = (ImageView) carDetailsFxTextDialog.findViewById(R.id.iv_back);

        // A new adapter and layout manager are attached on every call over the list passed in,
        // replacing those from the previous call.
        JyCarListAdapter jyCarListAdapter = new JyCarListAdapter(this, restrictedProductsBean);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        rl_list.setLayoutManager(linearLayoutManager);
        rl_list.setAdapter(jyCarListAdapter);

        tv_fw.setText(text);
        // Both branches hide the list and show the scrolling text. Type 1 shows the ll_1 header,
        // and any other type shows ll_2; for example, the range tap passes 2 and gets ll_2.
        if (type == 1) {
            rl_list.setVisibility(View.GONE);
            ll_1.setVisibility(View.VISIBLE);
            ll_2.setVisibility(View.GONE);
            sl_fw.setVisibility(View.VISIBLE);
        } else {
            rl_list.setVisibility(View.GONE);
            ll_1.setVisibility(View.GONE);
            ll_2.setVisibility(View.VISIBLE);
            sl_fw.setVisibility(View.VISIBLE);
        }

        // Both the back icon and the root layout dismiss the dialog without destroying it, so the
        // next call can reuse it.
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                carDetailsFxTextDialog.dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        rl_main.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                carDetailsFxTextDialog.dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        AppUtils.setTexTypeface65(MapleCardCenterActivity.this, tv_t1);
        AppUtils.setTexTypeface65(MapleCardCenterActivity.this, tv_t2);
        AppUtils.setTexTypeface65(MapleCardCenterActivity.this, tv_fw);
        carDetailsFxTextDialog.setCancelable(true);
        carDetailsFxTextDialog.setCanceledOnTouchOutside(true);
    }

    /**
     * Each time the page comes to the front, it fetches the balance again and reports a page view
     * through BurialPointUtils with a fixed page code.
     */
    @Override
    protected void onResume() {
        super.onResume();
        getUserMoney(uid);
        BurialPointUtils.fyCarPageView("0231",MapleCardCenterActivity.this);
    }

    /**
     * Undoes the EventBus registration from onCreate and unsubscribes the stored request if it is
     * still running.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }

    /**
     * Runs on the main thread for each EventSxCardZx posted while the activity is registered,
     * which is from onCreate to onDestroy, and reloads the card list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventSxCardZx(EventSxCardZx eventSxCardZx) {
        getCardList(uid);
    }
}
