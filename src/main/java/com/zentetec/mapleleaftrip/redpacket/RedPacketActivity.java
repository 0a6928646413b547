/*
 * Shows a three-tab screen, where each tab hosts its own RedPacketFragment with type "0", "1" or
 * "2". It fetches per-tab counts through redEnvelopeCount and writes them into the tab titles.
 * onCreate restores or creates the fragments, initView starts the count request and shows the
 * first fragment, setViewPager builds the tabs, and setLis wires tab changes to switch fragments
 * and refetch counts. A code-entry dialog sends the typed code through CDKCheck. On success it
 * either refreshes the counts and returns to the first tab, or offers a jump to MyCouponsActivity.
 * The count fields, the subscription and the dialog's views are shared between these paths.
 */
package com.zentetec.mapleleaftrip.redpacket;

import android.content.Context;
import android.content.Intent;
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.zentetec.mapleleaftrip.R;
import com.zentetec.mapleleaftrip.activity.BaseActivity;
import com.zentetec.mapleleaftrip.coupons.activity.MyCouponsActivity;
import com.zentetec.mapleleaftrip.coupons.model.MyCouponsNumBean;
import com.zentetec.mapleleaftrip.model.CardQuanBean;
import com.zentetec.mapleleaftrip.redpacket.fragment.RedPacketFragment;
import com.zentetec.mapleleaftrip.retrofitinterface.ApiManager;
import com.zentetec.mapleleaftrip.utils.BurialPointUtils;
import com.zentetec.mapleleaftrip.utils.DialogUtil;
import com.zentetec.mapleleaftrip.utils.ToastUtil;
import com.zentetec.mapleleaftrip.views.BotDialog;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.adapter.rxjava.HttpException;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class RedPacketActivity extends BaseActivity {

    @BindView(R.id.btn_back)
    RelativeLayout btnBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.frameLayout)
    FrameLayout frameLayout;
    /**
     * Not bound by ButterKnife. showDialogCenter assigns editText and tvHintYhj from each new
     * dialog, so they are null until the first dialog opens. After that they point at the latest
     * dialog's views, which CardBind's callback also writes to.
     */
    EditText editText;
    TextView tvHintYhj;
    @BindView(R.id.tab_layout)
    CommonTabLayout tabLayout;
    /**
     * Holds only the most recently started request. getData and CardBind both overwrite it, and
     * onDestroy cancels whichever one was assigned last.
     */
    private Subscription subscription;
    /**
     * One fragment per tab, created lazily by showDetailFragment1/2/3 or recovered by tag after
     * recreation. The tag strings used in onCreate must match the ones passed to showFragment.
     */
    private RedPacketFragment fahuoFragment1 ;
    private RedPacketFragment fahuoFragment2 ;
    private RedPacketFragment fahuoFragment3;
    /**
     * The fragment currently shown. It is null after every creation of the activity, so the first
     * showFragment call hides nothing.
     */
    private Fragment mCurrentFragment;


    @BindView(R.id.tv_ok)
    TextView tv_ok;
    @BindView(R.id.title_rl)
    RelativeLayout titleRl;

    /**
     * Counts written into the tab titles. They start at 0, so the titles show 0 until the first
     * response with code "0000" arrives.
     */
    private int unused ;
    private int  used ;
    private int  pastdue;
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    /**
     * Each title ends with a space because showMsgV appends the count directly; a count of 3
     * renders as the title, a space, then 3. The three entries match the tab indexes 0 to 2 used
     * with getMsgView and getTitleView.
     */
    private String[] mTitles = {"未使用 ", "已使用 ", "不可用 "};
    /**
     * Read once in onCreate and used by CardBind. getData reads the same preference again into its
     * own local variable.
     */
    String uid ;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_coupons_new);
        ButterKnife.bind(this);
        tvTitle.setText("枫叶红包");
        uid = getSharedPreferences("login_pref", Context.MODE_PRIVATE).getString("user_id","");
        // After recreation the fragment manager restores the fragments itself, so they are looked
        // up by tag instead of being created. mCurrentFragment is null again, so showFragment
        // would not hide restored fragments 2 and 3; they are hidden here explicitly, while
        // fragment 1 is shown by initView.
        if (savedInstanceState != null) {
            fahuoFragment1 = (RedPacketFragment) getSupportFragmentManager().findFragmentByTag("RedPacketFragment1");
            fahuoFragment2 = (RedPacketFragment) getSupportFragmentManager().findFragmentByTag("RedPacketFragment2");
            fahuoFragment3 = (RedPacketFragment) getSupportFragmentManager().findFragmentByTag("RedPacketFragment3");
            if (fahuoFragment2 != null) {
                fahuoFragment2.setType("1");
                getSupportFragmentManager().beginTransaction().hide(fahuoFragment2).commit();
            }
            if (fahuoFragment3 != null) {
                fahuoFragment3.setType("2");
                getSupportFragmentManager().beginTransaction().hide(fahuoFragment3).commit();
            }
        }
        //初始化view
        initView();
        setLis();
    }
    private void setLis(){
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Positions 0, 1 and 2 map to fragment types "0", "1" and "2". The selected tab's
                // message view gets white text and the other two get text_8a.
                switch (position) {
                    case 0:
                        showDetailFragment1();

                        tabLayout.getMsgView(0).setTextColor(ContextCompat.getColor(RedPacketActivity.this,R.color.white));
                        tabLayout.getMsgView(1).setTextColor(ContextCompat.getColor(RedPacketActivity.this,R.color.text_8a));
                        tabLayout.getMsgView(2).setTextColor(ContextCompat.getColor(RedPacketActivity.this,R.color.text_8a));
                        break;
                    case 1:
                        showDetailFragment2();
                        tabLayout.getMsgView(0).setTextColor(ContextCompat.getColor(RedPacketActivity.this,R.color.text_8a));
                        tabLayout.getMsgView(1).setTextColor(ContextCompat.getColor(RedPacketActivity.this,R.color.white));
                        tabLayout.getMsgView(2).setTextColor(ContextCompat.getColor(RedPacketActivity.this,R.color.text_8a));
                        break;
                    case 2:
                       showDetailFragment3();
                        tabLayout.getMsgView(0).setTextColor(ContextCompat.getColor(RedPacketActivity.this,R.color.text_8a));
                        tabLayout.getMsgView(1).setTextColor(ContextCompat.getColor(RedPacketActivity.this,R.color.text_8a));
                        tabLayout.getMsgView(2).setTextColor(ContextCompat.getColor(RedPacketActivity.this,R.color.white));
                        break;
                }
                // Every tab switch refetches the counts, so the titles reflect the server's state
                // after each change.
                getData();
            }
            @Override
            public void onTabReselect(int position) {
            }

        });
    }
    private void initView() {
        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showDialogCenter();
                ScCouponCodeExchangeClick();
            }
        });
        // The result is observed on the main thread, so onNext cannot run until onCreate has
        // returned. By then setViewPager has created the title views that showMsgV writes to.
        getData();
        // A restored fragment 1 is already added, so showFragment only shows it; otherwise
        // showDetailFragment1 creates the fragment and adds it.
        if (fahuoFragment1 != null) {
            fahuoFragment1.setType("0");
            showFragment(fahuoFragment1, "RedPacketFragment1");
        } else {
            showDetailFragment1();
        }
        setViewPager();

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }




    @OnClick(R.id.btn_back)
    public void onViewClicked() {
        finish();
    }

    /**
     * Supplies one tab's title and its selected and unselected drawable ids to the tab layout. It
     * is a non-static inner class, so each instance keeps a reference to the activity.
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
    private void setViewPager() {
        tabLayout = findViewById(R.id.tab_layout);
//创建未选中和选中的指示器图标
        for (int i = 0; i < mTitles.length; i++) {
            // setViewPager is called only from initView. Each call appends three more entries, so
            // the list holds exactly three only as long as it runs once.
            mTabEntities.add(new TabEntity(mTitles[i], R.drawable.loading_anim, R.drawable.loading));
        }
        // The tab data has to be set before getMsgView and getTitleView are used, since they index
        // the tab views this call creates.
        tabLayout.setTabData(mTabEntities);//设置数据源
        tabLayout.getMsgView(0).setTextColor(ContextCompat.getColor(this, R.color.c_E0AA69));
        tabLayout.getMsgView(0).setStrokeColor(ContextCompat.getColor(this,R.color.trans));
        tabLayout.getMsgView(0).setBackgroundColor(ContextCompat.getColor(this, R.color.trans));

        tabLayout.getMsgView(1).setTextColor(ContextCompat.getColor(this, R.color.current_time_text));
        tabLayout.getMsgView(1).setStrokeColor(ContextCompat.getColor(this,R.color.trans));
        tabLayout.getMsgView(1).setBackgroundColor(ContextCompat.getColor(this, R.color.trans));

        tabLayout.getMsgView(2).setTextColor(ContextCompat.getColor(this, R.color.current_time_text));
        tabLayout.getMsgView(2).setStrokeColor(ContextCompat.getColor(this,R.color.trans));
        tabLayout.getMsgView(2).setBackgroundColor(ContextCompat.getColor(this,R.color.trans));

        tabLayout.setIndicatorColor(ContextCompat.getColor(this,R.color.c_E0AA69));
        tabLayout.setTextUnselectColor(ContextCompat.getColor(this, R.color.current_time_text));
        tabLayout.setTextSelectColor(ContextCompat.getColor(this, R.color.c_E0AA69));
        tabLayout.setTextsize(15);
//在标签标题中显示数量
        showMsgV();
        // On first display this logs 0 for all three counts, because the count response cannot
        // have been delivered yet.
        Log.e("6666",unused+"---"+used+"---"+pastdue);
    }
    /**
     * Created while the activity is constructed on the main thread, so runnables posted to it run
     * there.
     */
    Handler handlerView = new Handler();
    private BotDialog centerFullDialog;
    /**
     * Rewrites all three titles from the current count fields. It runs once from setViewPager and
     * again after each count response.
     */
    private void showMsgV(){

        tabLayout.getTitleView(0).setText(mTitles[0]+unused);
        tabLayout.getTitleView(1).setText(mTitles[1]+used);
        tabLayout.getTitleView(2).setText(mTitles[2]+pastdue);

    }

    private void showFragment(Fragment fragment, String tag) {
        // Selecting the fragment that is already current returns without building a transaction.
        if (fragment == mCurrentFragment) {
            return;
        }
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        if (mCurrentFragment != null) {
            ft.hide(mCurrentFragment);
        }

        // Adding with a tag the first time is what lets onCreate find the fragment by tag after
        // recreation; later calls only show it again.
        if (!fragment.isAdded()) { // 如果当前fragment未被添加，则添加到Fragment管理器中
            ft.add(R.id.frameLayout, fragment, tag);
        } else {
            ft.show(fragment);
        }

        mCurrentFragment = fragment;
        ft.commit();
    }


    private void showDetailFragment1() {
        // An existing fragment gets initView, a new one does not. In both cases setType runs
        // before showFragment, so the fragment has its type when it is added or shown.
        if (fahuoFragment1 == null) {
            fahuoFragment1 = new RedPacketFragment();
        }else {
            fahuoFragment1.initView();
        }
        fahuoFragment1.setType("0");
        showFragment(fahuoFragment1, "RedPacketFragment1");
    }

    private void showDetailFragment2() {
        if (fahuoFragment2 == null) {
            fahuoFragment2 = new RedPacketFragment();
        }else {
            fahuoFragment2.initView();
        }
        fahuoFragment2.setType("1");
        showFragment(fahuoFragment2, "RedPacketFragment2");
    }

    private void showDetailFragment3() {
        if (fahuoFragment3 == null) {
            fahuoFragment3 = new RedPacketFragment();
        }else {
            fahuoFragment3.initView();
        }
        fahuoFragment3.setType("2");
        showFragment(fahuoFragment3, "RedPacketFragment3");
    }



    private void getData() {
        String uid = getSharedPreferences("login_pref", Context.MODE_PRIVATE).getString("user_id","");
        Map<String, String> dataAt = new HashMap<String, String>();
        // With no stored user id the method shows a toast and returns before any request, leaving
        // the counts and titles unchanged.
        if (null != uid && !"".equals(uid)) {
            dataAt.put("uid", uid+"");
        } else {
            ToastUtil.showToast("请重新登录");
            return;
        }
       subscription= ApiManager.getInstence().getDailyService(this)
                .redEnvelopeCount(dataAt)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<MyCouponsNumBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtil.showToast("当前网络不可用，请稍后再试");
                        // Only HTTP errors have their response body logged; any other error only
                        // shows the toast.
                        if (e instanceof HttpException) {             //HTTP错误
                            HttpException httpException = (HttpException) e;
                            ResponseBody body = httpException.response().errorBody();
                            try {
                                Log.e("debug00", body.string());

                            } catch (IOException e1) {
                                e1.printStackTrace();
                                Log.e("debug00异常", Log.getStackTraceString(e1));
                            }
                        }
                    }

                    @Override
                    public void onNext(MyCouponsNumBean bean) {
                        // Only code "0000" updates the counts. For any other code the server
                        // message is shown as a toast, and showMsgV still runs, re-showing the
                        // previous counts.
                        if ("0000".equals(bean.getCode())) {
                            unused = bean.getData().getUnused();
                             used = bean.getData().getUsed();
                              pastdue= bean.getData().getPastdue();
                        } else {
                            ToastUtil.showToast(bean.getMessage());
                        }
                        showMsgV();
                    }
                });

    }
    private void showDialogCenter() {
        // Each call builds a new dialog, replacing centerFullDialog, editText and tvHintYhj with
        // the new dialog's objects.
        centerFullDialog = new BotDialog(this, R.layout.dialog_value_card, R.style.SelectChangeCarDialog);
        TextView dialogTitleTv = (TextView) centerFullDialog.findViewById(R.id.dialog_title_tv);
        ImageView ivClose = (ImageView) centerFullDialog.findViewById(R.id.iv_close);
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                centerFullDialog.dismiss();
            }
        });
        dialogTitleTv.setText("兑换码");
        tvHintYhj = (TextView) centerFullDialog.findViewById(R.id.tv_hint);
        editText = (EditText) centerFullDialog.findViewById(R.id.dialog_detail_et);
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Any edit hides the hint, whether it came from an empty submit or from a server
                // message.
                tvHintYhj.setVisibility(View.INVISIBLE);
            }
        });
        centerFullDialog.findViewById(R.id.dialog_commit_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // isEmpty does not trim, so a code of only spaces is still sent to CardBind.
                if (editText.getText().toString().isEmpty()) {
                    tvHintYhj.setText("请输入兑换码");
                    tvHintYhj.setVisibility(View.VISIBLE);
                } else {
                    CardBind(editText.getText().toString());
                }
            }
        });
        centerFullDialog.findViewById(R.id.ll_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        // Clearing FLAG_ALT_FOCUSABLE_IM lets the dialog window take input from the soft keyboard.
        centerFullDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);//设置软键盘自动弹出
        //显示输入框并弹出键盘
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        // The 100 ms delay makes the runnable run after show() below has displayed the dialog,
        // since the keyboard is requested for a field that has to be in a shown window.
        handlerView.postDelayed(new Runnable() {
            @Override
            public void run() {
                InputMethodManager inputManager = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(editText, 0);
            }
        }, 100);
        centerFullDialog.setCancelable(true);
        centerFullDialog.setCanceledOnTouchOutside(true);
        centerFullDialog.show();
    }
    private void CardBind(String cdkCode) {
        // Clears any earlier message before the new request, while the hint's visibility is left
        // as it was.
        tvHintYhj.setText("");
        Map<String, String> dataAt = new HashMap<String, String>();
        // Uses the uid read in onCreate; if that was empty, the request is still sent with an
        // empty userId.
        dataAt.put("userId", uid + "");
        dataAt.put("cdkCode", cdkCode + "");
         subscription= ApiManager.getInstence().getDailyService(this)
                .CDKCheck(dataAt)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<CardQuanBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtil.showToast("当前网络不可用，请稍后再试");
                        if (e instanceof HttpException) {             //HTTP错误
                            HttpException httpException = (HttpException) e;
                            ResponseBody body = httpException.response().errorBody();
                            try {
                                Log.e("debug00", body.string());

                            } catch (IOException ee) {
                                ee.printStackTrace();
                                Log.e("debug00异常", Log.getStackTraceString(ee));
                            }
                        }
                    }

                    @Override
                    public void onNext(CardQuanBean bean) {
                        // On code "0000" the dialog is closed, and couponType then picks the
                        // follow-up.
                        if ("0000".equals(bean.getCode())) {
                            centerFullDialog.dismiss();
                            // Worked cases: a couponType of null, "" or "0" leads to the
                            // two-button dialog. Any other value, for example "1", shows the
                            // message, refetches the counts and switches to the first fragment and
                            // tab.
                            if (bean.getCouponType() != null && !"".equals(bean.getCouponType()) && !"0".equals(bean.getCouponType())) {
                                ToastUtil.showToast(bean.getMessage());
                                getData();
                                showDetailFragment1();
                                // showDetailFragment1 above already swapped the fragment; this
                                // call moves the tab selection to match it.
                                tabLayout.setCurrentTab(0);
                            } else {
                                DialogUtil.showTwoBtnNoTitleNewDialog(RedPacketActivity.this, "恭喜您，成功兑换1张租车优惠券", "确定"
                                        , new View.OnClickListener() {
                                            @Override
                                            public void onClick(View view) {
                                            }
                                        }, "去看看", new View.OnClickListener() {
                                            // Only the second button navigates, opening
                                            // MyCouponsActivity; the first button's listener does
                                            // nothing itself.
                                            @Override
                                            public void onClick(View view) {
                                                Intent intent = new Intent(RedPacketActivity.this, MyCouponsActivity.class);
                                                startActivity(intent);
                                            }
                                        });
                            }
                        } else if ("0001".equals(bean.getCode())) {
                            tvHintYhj.setText(bean.getMessage() + "");
                            tvHintYhj.setVisibility(View.VISIBLE);
                        } else {
                            tvHintYhj.setText(bean.getMessage());
                            tvHintYhj.setVisibility(View.VISIBLE);
                        }
                    }
                });
    }

    //TODO 神策统计   兑换码实体卡   优惠券神策统计
    private void ScCouponCodeExchangeClick(){
        // The event is sent with an empty property object, so only its name is recorded. It fires
        // on each tap of tv_ok, right after the dialog is shown.
        JSONObject properties = new JSONObject();
        SensorsDataAPI.sharedInstance().track("CouponCodeExchangeClick", properties);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including a return from MyCouponsActivity, so one visit can record
        // the page view more than once.
        BurialPointUtils.fyCarPageView("0047",RedPacketActivity.this);
    }
}
