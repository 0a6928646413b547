/*
 * Shows the signed-in user's coupons in three tabs (unused, used, unavailable), each backed by its
 * own MyCouponsFragment that is given the type string "0", "1" or "2" and swapped in the frame by
 * hiding the current fragment and adding or showing the next. The tab titles carry counts from the
 * myCouponsNum service; getData fetches them at start, on every tab selection and after a code
 * redemption that is not a red packet, and its callback writes the three counters and rewrites the
 * titles. A redemption dialog sends the typed code and the user id from the "login_pref"
 * preferences to CDKCheck, then reports the result in the dialog's hint, a toast or a follow-up
 * dialog. The one subscription field holds the request started last and is cancelled in onDestroy.
 */
package com.zentetec.mapleleaftrip.coupons.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.zentetec.mapleleaftrip.R;
import com.zentetec.mapleleaftrip.activity.BaseActivity;
import com.zentetec.mapleleaftrip.coupons.fragment.MyCouponsFragment;
import com.zentetec.mapleleaftrip.coupons.model.MyCouponsNumBean;
import com.zentetec.mapleleaftrip.model.CardQuanBean;
import com.zentetec.mapleleaftrip.redpacket.RedPacketActivity;
import com.zentetec.mapleleaftrip.retrofitinterface.ApiManager;
import com.zentetec.mapleleaftrip.utils.BurialPointUtils;
import com.zentetec.mapleleaftrip.utils.DialogUtil;
import com.zentetec.mapleleaftrip.utils.ToastUtil;
import com.zentetec.mapleleaftrip.views.BotDialog;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.adapter.rxjava.HttpException;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MyCouponsActivity extends BaseActivity {

    @BindView(R.id.tab_layout)
    CommonTabLayout tabLayout;
    @BindView(R.id.frameLayout)
    FrameLayout frameLayout;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_ok)
    TextView tv_ok;
    /**
     * Rebuilt on every tap of tv_ok, so the CardBind callbacks dismiss the instance created last.
     */
    private BotDialog centerFullDialog;
    /**
     * Both point at views inside the latest dialog; CardBind's callbacks write server messages
     * into the hint.
     */
    TextView tvHintYhj;
    EditText editText;
    /**
     * Posts the delayed soft-keyboard request for the redemption dialog.
     */
    Handler handlerView = new Handler();

    /**
     * Filled by setViewPager with one entry per title before it is handed to the tab layout.
     */
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    /**
     * The order fixes the tab positions 0 to 2, which match the type strings "0" to "2" given to
     * the fragments.
     */
    private String[] mTitles = {"未使用","已使用","不可用"};

    /**
     * One fragment per tab, created on first selection or recovered by tag after the activity is
     * recreated.
     */
    private MyCouponsFragment fahuoFragment1,fahuoFragment2,fahuoFragment3;
    /**
     * The fragment now visible; showFragment uses it to skip a repeat request and to know what to
     * hide.
     */
    private Fragment mCurrentFragment;
    /**
     * Counts from the last successful myCouponsNum reply; they start at 0, so the titles read "未使用
     * 0" and so on until the reply arrives.
     */
    private int unused,used,pastdue;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_coupons_new);
        //使用butterknife的时候，必须有这段代码进行绑定
        ButterKnife.bind(this);

        tvTitle.setText("我的优惠券");

        // uid is read once here and used by CardBind, while getData rereads the preference on each
        // call.
        SharedPreferences preferences = getSharedPreferences("login_pref", MODE_PRIVATE);
        uid = preferences.getString("user_id", "");

        // After recreation the fragment manager has already restored the fragments under their
        // tags; fetching them by tag keeps duplicates from being added. Tabs 2 and 3 are re-typed
        // and hidden so only tab 1 shows, because mCurrentFragment is still null and showFragment
        // will not hide them itself.
        if (savedInstanceState != null) {
            fahuoFragment1 = (MyCouponsFragment) getSupportFragmentManager().findFragmentByTag("MyWorksFragment1");
            fahuoFragment2 = (MyCouponsFragment) getSupportFragmentManager().findFragmentByTag("MyWorksFragment2");
            fahuoFragment3 = (MyCouponsFragment) getSupportFragmentManager().findFragmentByTag("MyWorksFragment3");
            if (fahuoFragment2 != null) {
                fahuoFragment2.setType("1");
                getSupportFragmentManager().beginTransaction().hide(fahuoFragment2).commit();
            }
            if (fahuoFragment3 != null) {
                fahuoFragment3.setType("2");
                getSupportFragmentManager().beginTransaction().hide(fahuoFragment3).commit();
            }
        }
        // initView must follow the restore so it can reuse a restored fahuoFragment1; setLis
        // follows initView so the listener is attached once the tabs exist.
        initView();

        setLis();
    }
    private void setLis() {
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Selected tab's message view turns white and the other two text_8a; a position
                // outside 0 to 2 only triggers the refetch below.
                switch (position){
                    case 0:
                        showDetailFragment1();
                        tabLayout.getMsgView(0).setTextColor(ContextCompat.getColor(MyCouponsActivity.this, R.color.white));
                        tabLayout.getMsgView(1).setTextColor(ContextCompat.getColor(MyCouponsActivity.this, R.color.text_8a));
                        tabLayout.getMsgView(2).setTextColor(ContextCompat.getColor(MyCouponsActivity.this, R.color.text_8a));
                        break;
                    case 1:
                        showDetailFragment2();
                        tabLayout.getMsgView(0).setTextColor(ContextCompat.getColor(MyCouponsActivity.this, R.color.text_8a));
                        tabLayout.getMsgView(1).setTextColor(ContextCompat.getColor(MyCouponsActivity.this, R.color.white));
                        tabLayout.getMsgView(2).setTextColor(ContextCompat.getColor(MyCouponsActivity.this, R.color.text_8a));
                        break;
                    case 2:
                        showDetailFragment3();
                        tabLayout.getMsgView(0).setTextColor(ContextCompat.getColor(MyCouponsActivity.this, R.color.text_8a));
                        tabLayout.getMsgView(1).setTextColor(ContextCompat.getColor(MyCouponsActivity.this, R.color.text_8a));
                        tabLayout.getMsgView(2).setTextColor(ContextCompat.getColor(MyCouponsActivity.this, R.color.white));
                        break;
                }
                // Refetching on every selection keeps the title counts current with changes made
                // inside the fragments.
                getData();
            }

            @Override
            public void onTabReselect(int position) {

            }
        });

        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showDialogCenter();
                ScCouponCodeExchangeClick();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
    }

    /**
     * The count request is started first but answers asynchronously; its callback is delivered on
     * the main thread after onCreate returns, so the tabs built by setViewPager exist when
     * showMsgV runs there. A restored fahuoFragment1 is re-typed and shown directly; otherwise
     * showDetailFragment1 creates one.
     */
    private void initView() {
        getData();
        if (fahuoFragment1 != null) {
            fahuoFragment1.setType("0");
            showFragment(fahuoFragment1, "MyWorksFragment1");
        } else {
            showDetailFragment1();
        }
        setViewPager();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unsubscribing stops a pending callback from touching this activity's views after
        // destruction; only the request stored last is reachable here.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }

    @OnClick({R.id.btn_back})
    public void onViewClicked() {
        finish();
    }

    String uid;

    /**
     * Adapts a title and two drawable ids to the CustomTabEntity interface that CommonTabLayout
     * reads.
     */
    public class TabEntity implements CustomTabEntity {
        public String title;
        public int selectedIcon;
        public int unSelectedIcon;

        public TabEntity(String title, int selectedIcon, int unSelectedIcon) {
            this.title = title;
            this.selectedIcon = selectedIcon;
            this.unSelectedIcon = unSelectedIcon;
        }

        @Override
        public String getTabTitle() {
            return title;
        }

        @Override
        public int getTabSelectedIcon() {
            return selectedIcon;
        }

        @Override
        public int getTabUnselectedIcon() {
            return unSelectedIcon;
        }
    }

    /**
     * Builds the three tabs with identical icons and sets colours: titles and indicator use
     * c_E0AA69 when selected and current_time_text otherwise, and the message views get
     * transparent stroke and background. The message text colours set here are replaced by white
     * and text_8a on the first tab selection.
     */
    private void setViewPager() {
        tabLayout = findViewById(R.id.tab_layout);

        for (int i = 0; i < mTitles.length; i++) {
            mTabEntities.add(new TabEntity(mTitles[i], R.drawable.loading_anim, R.drawable.loading));
        }
        tabLayout.setTabData(mTabEntities);

        // 初始化时设置msgview的颜色
        tabLayout.getMsgView(0).setTextColor(ContextCompat.getColor(this,R.color.c_E0AA69));
        tabLayout.getMsgView(1).setTextColor(ContextCompat.getColor(this,R.color.current_time_text));
        tabLayout.getMsgView(2).setTextColor(ContextCompat.getColor(this,R.color.current_time_text));

        tabLayout.getMsgView(0).setStrokeColor(ContextCompat.getColor(this,R.color.trans));
        tabLayout.getMsgView(0).setBackgroundColor(ContextCompat.getColor(this,R.color.trans));
        tabLayout.getMsgView(1).setStrokeColor(ContextCompat.getColor(this,R.color.trans));
        tabLayout.getMsgView(1).setBackgroundColor(ContextCompat.getColor(this,R.color.trans));
        tabLayout.getMsgView(2).setStrokeColor(ContextCompat.getColor(this,R.color.trans));
        tabLayout.getMsgView(2).setBackgroundColor(ContextCompat.getColor(this,R.color.trans));

        tabLayout.setIndicatorColor(ContextCompat.getColor(this,R.color.c_E0AA69));
        tabLayout.setTextUnselectColor(ContextCompat.getColor(this,R.color.current_time_text));
        tabLayout.setTextSelectColor(ContextCompat.getColor(this,R.color.c_E0AA69));
        tabLayout.setTextsize(15.0f);

        //消息数字的显示
        showMsgV();
        Log.e("6666", unused+"---"+used+"---"+pastdue);
    }

    /**
     * Appends each count to its title; with unused = 3 the first tab reads "未使用 3".
     */
    private void showMsgV() {
        tabLayout.getTitleView(0).setText("未使用 "+unused);
        tabLayout.getTitleView(1).setText("已使用 "+used);
        tabLayout.getTitleView(2).setText("不可用 "+pastdue);
    }

    /**
     * Example: moving from tab 1 to tab 2 for the first time hides fragment 1 and adds fragment 2
     * under "MyWorksFragment2"; returning to tab 1 hides fragment 2 and shows fragment 1, which is
     * already added. The tag is what onCreate uses to find the fragments after recreation.
     */
    private void showFragment(Fragment fragment, String tag) {
        if (fragment == mCurrentFragment) {
            return;
        }

        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        if (mCurrentFragment != null) {
            fragmentTransaction.hide(mCurrentFragment);
        }
        if (!fragment.isAdded()) {
            fragmentTransaction.add(R.id.frameLayout, fragment, tag);
        } else {
            fragmentTransaction.show(fragment);
        }
        mCurrentFragment = fragment;
        fragmentTransaction.commit();
    }

    /**
     * The first call creates the fragment; later calls run its initView before showing it again.
     * The type is set on every call, before showFragment.
     */
    private void showDetailFragment1() {
        if (fahuoFragment1 == null) {
            fahuoFragment1 = new MyCouponsFragment();
        }else {
            fahuoFragment1.initView();
        }
        fahuoFragment1.setType("0");
        showFragment(fahuoFragment1, "MyWorksFragment1");
    }

    private void showDetailFragment2() {
        if (fahuoFragment2 == null) {
            fahuoFragment2 = new MyCouponsFragment();
        }else {
            fahuoFragment2.initView();
        }
        fahuoFragment2.setType("1");
        showFragment(fahuoFragment2, "MyWorksFragment2");
    }

    private void showDetailFragment3() {
        if (fahuoFragment3 == null) {
            fahuoFragment3 = new MyCouponsFragment();
        }else{
            fahuoFragment3.initView();
        }
        fahuoFragment3.setType("2");
        showFragment(fahuoFragment3, "MyWorksFragment3");
    }
    private Subscription subscription;

    /**
     * The user id is reread on each call; when it is empty no request is made and a toast asks the
     * user to log in again.
     */
    private void getData() {
        SharedPreferences preferences = getSharedPreferences("login_pref", MODE_PRIVATE);
        String userid = preferences.getString("user_id", "");

        Map<String, String> params = new HashMap<>();
        if (userid != null && !"".equals(userid)) {
            params.put("uid", "" + userid);
            // The new request replaces the stored subscription, so onDestroy can cancel only the
            // latest one.
            subscription = ApiManager.getInstence().getDailyService(this).myCouponsNum(params)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<MyCouponsNumBean>() {
                        @Override
                        public void onCompleted() {
                        }

                        @Override
                        public void onError(Throwable e) {
                            // Only HTTP errors are logged, with the error body read once through
                            // string(); other failures are ignored, and the titles keep their
                            // previous counts.
                            if (e instanceof HttpException) {
                                ResponseBody body = ((HttpException) e).response().errorBody();
                                try {
                                    Log.e("debug00", body.string());
                                } catch (IOException ex) {
                                    ex.printStackTrace();
                                    Log.e("debug00异常", Log.getStackTraceString(ex));
                                }
                            }
                        }

                        @Override
                        public void onNext(MyCouponsNumBean bean) {
                            // Code "0000" updates the counts and builds the page-view properties;
                            // any other code shows the server message. The titles are rewritten
                            // either way, with the old counts on failure.
                            if ("0000".equals(bean.getCode())) {
                                unused = bean.getData().getUnused();
                                used = bean.getData().getUsed();
                                pastdue = bean.getData().getPastdue();
                                ScMyCouponPageView(""+unused,""+used,""+pastdue);
                            } else {
                                ToastUtil.showToast(bean.getMessage());
                            }
                            Log.e("1111", "刷新了");
                            showMsgV();
                        }
                    });
        } else {
            ToastUtil.showToast("请重新登录");
        }
    }

    /**
     * 输入兑换码dialog
     */
    private void showDialogCenter() {

        // A new dialog is built each time, so earlier input and hint text do not carry over.
        centerFullDialog = new BotDialog(this, R.layout.dialog_value_card, R.style.SelectChangeCarDialog);
        TextView titleTv = centerFullDialog.findViewById(R.id.dialog_title_tv);
        ImageView mIvClose = centerFullDialog.findViewById(R.id.iv_close);
        mIvClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                centerFullDialog.dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        titleTv.setText("兑换码");
        tvHintYhj = centerFullDialog.findViewById(R.id.tv_hint);
        editText = centerFullDialog.findViewById(R.id.dialog_detail_et);
        // Any edit hides the hint, so an earlier error disappears as soon as the user types.
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                tvHintYhj.setVisibility(View.INVISIBLE);
            }
        });
        centerFullDialog.findViewById(R.id.dialog_commit_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only an empty field is refused; a code of spaces is still sent.
                if (editText.getText().toString().isEmpty()){
                    tvHintYhj.setText("请输入兑换码");
                    tvHintYhj.setVisibility(View.VISIBLE);
                }else {
                    CardBind(editText.getText().toString());
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        centerFullDialog.findViewById(R.id.ll_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        // Clearing FLAG_ALT_FOCUSABLE_IM lets the dialog window take keyboard input; the field
        // gets focus and the keyboard is requested 100 ms later, once the dialog is on screen.
        centerFullDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        handlerView.postDelayed(new Runnable() {
            @Override
            public void run() {
                InputMethodManager inputManager = (InputMethodManager) editText
                        .getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(editText, 0);
            }
        }, 100);
        // Back presses and touches outside both close the dialog without sending anything.
        centerFullDialog.setCancelable(true);
        centerFullDialog.setCanceledOnTouchOutside(true);
        centerFullDialog.show();
    }

    /**
     * Clears the hint text, leaving its visibility unchanged, and sends the stored uid with the
     * code as cdkCode.
     */
    private void CardBind(String s) {
        Map<String, String> params = new HashMap<>();
        tvHintYhj.setText("");
        params.put("userId", "" + uid);
        params.put("cdkCode", "" + s);
        subscription = ApiManager.getInstence().getDailyService(this).CDKCheck(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<CardQuanBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (e instanceof HttpException) {
                            ResponseBody body = ((HttpException) e).response().errorBody();
                            try {
                                Log.e("debug00", body.string());
                            } catch (IOException ex) {
                                ex.printStackTrace();
                                Log.e("debug00异常", Log.getStackTraceString(ex));
                            }
                        }
                    }

                    @Override
                    public void onNext(CardQuanBean bean) {
                        // On "0000" the dialog closes. A couponType that is non-null, non-empty
                        // and not "0" brings up a red-packet dialog whose second button opens
                        // RedPacketActivity; any other type shows the server message, refetches
                        // the counts and switches back to the first tab.
                        if ("0000".equals(bean.getCode())) {
                            centerFullDialog.dismiss();

                            if (bean.getCouponType()!=null && !bean.getCouponType().equals("") && !bean.getCouponType().equals("0")){
                                DialogUtil.showTwoBtnNoTitleNewDialog(MyCouponsActivity.this, "恭喜您，成功兑换1张枫叶红包", "确定", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                                    }
                                }, "去看看", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        Intent intent = new Intent(MyCouponsActivity.this, RedPacketActivity.class);
                                        startActivity(intent);
                                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                                    }
                                });
                            }else{
                                ToastUtil.showToast(bean.getMessage());
                                getData();
                                showDetailFragment1();
                                tabLayout.setCurrentTab(0);
                            }
                        } else if ("0001".equals(bean.getCode())){
                            tvHintYhj.setText(""+bean.getMessage());
                            tvHintYhj.setVisibility(View.VISIBLE);
                        } else {
                            tvHintYhj.setText(bean.getMessage());
                            tvHintYhj.setVisibility(View.VISIBLE);
                        }
                    }
                });
    }


    /*页面加载后SensorsData*/
    @Override
    protected void onResume() {
        // Records the page view each time the activity returns to the foreground, not only when it
        // is created.
        super.onResume();
        BurialPointUtils.fyCarPageView("0046",this);
    }


    /**
     * Builds the properties of the coupon page view event.
     */
    private void ScMyCouponPageView(String unused_number,String used_number,String unavailable_number){
        // A JSONException from put is caught and printed here, so it cannot escape into getData's
        // onNext.
        try {
            JSONObject properties = new JSONObject();
            properties.put("unused_number", unused_number);//未使用数量
            properties.put("used_number", used_number);//已使用数量
            properties.put("unavailable_number", unavailable_number);//不可用数量
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * Builds the (empty) properties of the coupon code exchange click event.
     */
    private void ScCouponCodeExchangeClick(){
        //什么都不用填，不用传值
        new JSONObject();
    }




}
