/*
 * Shows three horizontal rows of messages. Each row is filled from its own paged request of 10
 * items and extended when the user pulls it to the left. init gives every row a layout manager, an
 * adapter over its own list and a pull listener; onCreate then marks all three rows as loading and
 * fires one request per row. getDatas picks the endpoint, page counter and NoticeType from its
 * type argument ("info", "free" or "system"), then appends a successful page to that row's list.
 * In every callback it closes that row's pull state and clears its loading flag. Each row has its
 * own list, page number and loading flag, while every request overwrites the single subscription
 * field.
 */
package com.zentetec.mapleleaftrip.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zentetec.mapleleaftrip.R;
import com.zentetec.mapleleaftrip.adapter.NewInfoListAdapter;
import com.zentetec.mapleleaftrip.model.MyInfo;
import com.zentetec.mapleleaftrip.model.MyInfoNotice;
import com.zentetec.mapleleaftrip.retrofitinterface.ApiManager;
import com.zentetec.mapleleaftrip.utils.ToastUtil;
import com.zentetec.mapleleaftrip.utils.WindowUtils;
import com.zentetec.mapleleaftrip.views.PulToLeftViewGroupl;

import java.io.IOException;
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

public class NewInfoActivity extends BaseActivity {
    @BindView(R.id.lv_list1)
    RecyclerView lvList1;
    @BindView(R.id.lv_list2)
    RecyclerView lvList2;
    @BindView(R.id.lv_list3)
    RecyclerView lvList3;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.pul_group1)
    PulToLeftViewGroupl pulGroup1;
    @BindView(R.id.pul_group2)
    PulToLeftViewGroupl pulGroup2;
    @BindView(R.id.pul_group3)
    PulToLeftViewGroupl pulGroup3;
    /**
     * One adapter per row, each bound to the list with the same number.
     */
    NewInfoListAdapter myAdapter1,myAdapter2,myAdapter3;
    /**
     * lists1 holds MyInfo items for the first row. lists2 and lists3 hold MyInfoNotice items for
     * the second and third rows.
     */
    private List<MyInfo.DataBean> lists1=new ArrayList<>();
    private List<MyInfoNotice.DataBean> lists2=new ArrayList<MyInfoNotice.DataBean>();
    private List<MyInfoNotice.DataBean> lists3=new ArrayList<MyInfoNotice.DataBean>();
    /**
     * Holds only the most recently started request, since each getDatas call replaces it.
     */
    private Subscription subscription;
    /**
     * Page index per row, starting at 1. The pull handler raises it just before asking for the
     * next page.
     */
    private int page1 = 1;
    private int page2 = 1;
    private int page3 = 1;
    /**
     * Loading flag per row. While it is true, a pull only closes the pull state. Each row's
     * request callbacks set it back to false.
     */
    private boolean isLoading1=false;
    private boolean isLoading2=false;
    private boolean isLoading3=false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_info);
        WindowUtils.DarkTitle(this);
        ButterKnife.bind(this);
        init();
        // All three flags are set before the first requests, so a pull made before a row's first
        // answer does not request page 2.
        isLoading1=true;
        isLoading2=true;
        isLoading3=true;
        // The three requests run at the same time. After this line subscription refers to the
        // "system" request.
        getDatas("info");
        getDatas("free");
        getDatas("system");
    }

    private void init() {
        LinearLayoutManager linearLayoutManager1=new LinearLayoutManager(this);
        // Horizontal layout makes each row scroll sideways inside its PulToLeftViewGroupl.
        linearLayoutManager1.setOrientation(LinearLayoutManager.HORIZONTAL);
        lvList1.setLayoutManager(linearLayoutManager1);
        lvList1.setItemAnimator(new DefaultItemAnimator());
        myAdapter1=new NewInfoListAdapter(this,lists1);
        lvList1.setAdapter(myAdapter1);
        myAdapter1.setOnItemClickLitener(new NewInfoListAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                // Taps in the first row are only logged and open nothing.
                Log.i("position=", position + "");
            }
        });
        pulGroup1.setOnPullToLeftListener(new PulToLeftViewGroupl.OnPullToLeftListener(){

            @Override
            public void onReleaseFingerToUpload() {
                Log.e("debug00","onReleaseFingerToUpload");
                if(!isLoading1) {
                    // Loads more only if every loaded page was full. With page1=1 and 10 items,
                    // 10/1=10, so page 2 is requested. If page 2 then adds 7 items, 17/2=8 under
                    // integer division, and loading stops. With 0 items, 0/1=0 and loading stops.
                    if (lists1.size()/page1 == 10) {
                        page1++;
                        getDatas("info");
                    }else {
                        // No further page is expected, so the pull state is closed without a
                        // request.
                        pulGroup1.completeToUpload();
                    }
                }else {
                    pulGroup1.completeToUpload();
                }
            }

            @Override
            public void onStartToUpload() {
                Log.e("debug00","onStartToUpload");
            }
        });


        LinearLayoutManager linearLayoutManager2=new LinearLayoutManager(this);
        linearLayoutManager2.setOrientation(LinearLayoutManager.HORIZONTAL);
        lvList2.setLayoutManager(linearLayoutManager2);
        lvList2.setItemAnimator(new DefaultItemAnimator());
        // Rows 2 and 3 use the constructor that takes an extra "k" argument, unlike row 1.
        myAdapter2=new NewInfoListAdapter(this,lists2,"k");
        lvList2.setAdapter(myAdapter2);
        myAdapter2.setOnItemClickLitener(new NewInfoListAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                Log.i("position=", position + "");
                Intent intent = new Intent(NewInfoActivity.this, WebActivity.class);
                // position indexes lists2, which the "free" request fills. The page opens in
                // WebActivity with a fixed title.
                intent.putExtra("url", lists2.get(position).getNoticeURL());
                intent.putExtra("type",0);
                intent.putExtra("title","消息详情");
                startActivity(intent);
            }
        });
        pulGroup2.setOnPullToLeftListener(new PulToLeftViewGroupl.OnPullToLeftListener(){

            @Override
            public void onReleaseFingerToUpload() {
                Log.e("debug00","onReleaseFingerToUpload");
                if(!isLoading2) {
                    // Same full-page rule for the second row: 10 items per loaded page, counted
                    // against page2.
                    if (lists2.size()/page2 == 10) {
                        page2++;
                        getDatas("free");
                    }else {
                        pulGroup2.completeToUpload();
                    }
                }else {
                    pulGroup2.completeToUpload();
                }
            }

            @Override
            public void onStartToUpload() {
                Log.e("debug00","onStartToUpload");
            }
        });


        LinearLayoutManager linearLayoutManager3=new LinearLayoutManager(this);
        linearLayoutManager3.setOrientation(LinearLayoutManager.HORIZONTAL);
        lvList3.setLayoutManager(linearLayoutManager3);
        lvList3.setItemAnimator(new DefaultItemAnimator());
        myAdapter3=new NewInfoListAdapter(this,lists3,"k");
        lvList3.setAdapter(myAdapter3);
        myAdapter3.setOnItemClickLitener(new NewInfoListAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                Log.i("position=", position + "");
                Intent intent = new Intent(NewInfoActivity.this, WebActivity.class);
                // position indexes lists3, which the "system" request fills.
                intent.putExtra("url", lists3.get(position).getNoticeURL());
                intent.putExtra("type",0);
                intent.putExtra("title","消息详情");
                startActivity(intent);
            }
        });
        pulGroup3.setOnPullToLeftListener(new PulToLeftViewGroupl.OnPullToLeftListener(){

            @Override
            public void onReleaseFingerToUpload() {
                Log.e("debug00","onReleaseFingerToUpload");
                if(!isLoading3) {
                    // Same full-page rule for the third row, counted against page3.
                    if (lists3.size()/page3 == 10) {
                        page3++;
                        getDatas("system");
                    }else {
                        pulGroup3.completeToUpload();
                    }
                }else {
                    pulGroup3.completeToUpload();
                }
            }

            @Override
            public void onStartToUpload() {
                Log.e("debug00","onStartToUpload");
            }
        });
    }

    @OnClick(R.id.btn_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Only the request stored last can be unsubscribed here, so earlier requests that are
        // still running are not cancelled by this call.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }

    /**
     * type selects the endpoint, page counter, NoticeType and target row. Any type other than the
     * three handled leaves params unused and sends nothing.
     */
    private void getDatas(String type) {
        SharedPreferences sp=getSharedPreferences("login_pref",MODE_PRIVATE);
        final Map<String,String> params=new HashMap<>();
        // user_id comes from login_pref, and an empty string is sent if none is saved.
        params.put("user_id",sp.getString("user_id",""));
        // pageSize 10 is the number the pull handlers divide by when deciding whether another page
        // exists.
        params.put("pageSize","10");

        if ("info".equals(type)) {
            // The "info" row uses myInfo and sends no NoticeType.
            params.put("pageIndex",""+page1);
            subscription = ApiManager.getInstence()
                    .getDailyService(NewInfoActivity.this)
                    .myInfo(params)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<MyInfo>() {
                                   @Override
                                   public void onCompleted() {
                                       // After a successful onNext, onCompleted closes the pull
                                       // state and clears the flag a second time.
                                       pulGroup1.completeToUpload();
                                       isLoading1=false;
                                   }

                                   @Override
                                   public void onError(Throwable e) {
                                       // Only HTTP errors log the error body and show a toast.
                                       // Every error then closes the pull and clears the flag, so
                                       // the row can be pulled again.
                                       if (e instanceof HttpException) {
                                           ResponseBody body = ((HttpException) e).response().errorBody();
                                           try {
                                               Log.e("debug00", body.string());
                                               ToastUtil.showToast(e.getMessage());
                                           } catch (IOException e1) {
                                               e1.printStackTrace();
                                           }
                                       }
                                       pulGroup1.completeToUpload();
                                       isLoading1=false;
                                   }

                                   @Override
                                   public void onNext(final MyInfo info) {
                                       // A page is appended only when the code equals "0000".
                                       // Otherwise the server message is toasted, and the list and
                                       // page1 stay as they are.
                                       if ("0000".equals(info.getCode())) {
                                           lists1.addAll(info.getData());
                                           myAdapter1.notifyDataSetChanged();
                                       } else {
                                           ToastUtil.showToast(info.getMessage());
                                       }
                                       pulGroup1.completeToUpload();
                                       isLoading1=false;
                                   }
                               }
                    );
        }else if(type.equals("free")){
            // The second row uses myInfoNotice with NoticeType "1" and its own page2.
            params.put("pageIndex",""+page2);
            params.put("NoticeType","1");
            subscription = ApiManager.getInstence()
                    .getDailyService(NewInfoActivity.this)
                    .myInfoNotice(params)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<MyInfoNotice>() {
                                   @Override
                                   public void onCompleted() {
                                       pulGroup2.completeToUpload();
                                       isLoading2=false;
                                   }

                                   @Override
                                   public void onError(Throwable e) {
                                       if (e instanceof HttpException) {
                                           ResponseBody body = ((HttpException) e).response().errorBody();
                                           try {
                                               Log.e("debug00", body.string());
                                               ToastUtil.showToast(e.getMessage());
                                           } catch (IOException e1) {
                                               e1.printStackTrace();
                                           }
                                       }
                                       pulGroup2.completeToUpload();
                                       isLoading2=false;
                                   }

                                   @Override
                                   public void onNext(final MyInfoNotice notice) {
                                       if ("0000".equals(notice.getCode())) {
                                           // Appends rather than replaces, because each pull adds
                                           // the next page to the row.
                                           lists2.addAll(notice.getData());
                                           myAdapter2.notifyDataSetChanged();
                                       } else {
                                           ToastUtil.showToast(notice.getMessage());
                                       }
                                       pulGroup2.completeToUpload();
                                       isLoading2=false;
                                   }
                               }
                    );
        }else if(type.equals("system")){
            // The third row uses myInfoNotice with NoticeType "2" and its own page3.
            params.put("pageIndex",""+page3);
            params.put("NoticeType","2");
            subscription = ApiManager.getInstence()
                    .getDailyService(NewInfoActivity.this)
                    .myInfoNotice(params)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<MyInfoNotice>() {
                                   @Override
                                   public void onCompleted() {
                                       pulGroup3.completeToUpload();
                                       isLoading3=false;
                                   }

                                   @Override
                                   public void onError(Throwable e) {
                                       if (e instanceof HttpException) {
                                           ResponseBody body = ((HttpException) e).response().errorBody();
                                           try {
                                               Log.e("debug00", body.string());
                                               ToastUtil.showToast(e.getMessage());
                                           } catch (IOException e1) {
                                               e1.printStackTrace();
                                           }
                                       }
                                       pulGroup3.completeToUpload();
                                       isLoading3=false;
                                   }

                                   @Override
                                   public void onNext(final MyInfoNotice notice) {
                                       // Same success check as the other rows: only code "0000"
                                       // appends to lists3.
                                       if ("0000".equals(notice.getCode())) {
                                           lists3.addAll(notice.getData());
                                           myAdapter3.notifyDataSetChanged();
                                       } else {
                                           ToastUtil.showToast(notice.getMessage());
                                       }
                                       // Closing the pull state and clearing isLoading3 here lets
                                       // the next pull on this row be handled.
                                       pulGroup3.completeToUpload();
                                       isLoading3=false;
                                   }
                               }
                    );
        }
    }
}
