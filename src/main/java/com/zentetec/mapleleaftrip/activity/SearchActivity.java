/*
 * Lets the user type an address, asks Baidu's suggestion search for matches in the city passed as
 * the "city" extra, and lists them; tapping one returns its latitude and longitude to the caller
 * with result code 1. Text changes drive the flow: each change either clears the list or sends a
 * new request, and the result listener replaces the list contents and toggles the no-result label.
 * The listener, adapter and click handler all share one list object, so it is changed in place and
 * never reassigned. The search instance is destroyed in onDestroy.
 */
package com.zentetec.mapleleaftrip.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.mapapi.search.sug.OnGetSuggestionResultListener;
import com.baidu.mapapi.search.sug.SuggestionResult;
import com.baidu.mapapi.search.sug.SuggestionSearch;
import com.baidu.mapapi.search.sug.SuggestionSearchOption;
import com.zentetec.mapleleaftrip.R;
import com.zentetec.mapleleaftrip.adapter.SearchListAdapter;
import com.zentetec.mapleleaftrip.utils.WindowUtils;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

public class SearchActivity extends BaseActivity {

    @BindView(R.id.et_search_address)
    EditText etSearchAddress;
    @BindView(R.id.iv_del)
    ImageView ivDel;
    @BindView(R.id.lv)
    ListView lv;
    @BindView(R.id.tv_no)
    TextView tvNo;

    private SuggestionSearch mSuggestionSearch;

    /**
     * Backing list shared with the adapter; it is cleared and refilled in place so the adapter
     * sees updates through notifyDataSetChanged.
     */
    private List<SuggestionResult.SuggestionInfo> lists;
    private SearchListAdapter adapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        WindowUtils.DarkTitle(SearchActivity.this);
        ButterKnife.bind(this);
        lists = new ArrayList<>();
        //创建sug检索实例；
        mSuggestionSearch = SuggestionSearch.newInstance();
        //创建请求监听
        OnGetSuggestionResultListener onGetSuggestionResultListener = new OnGetSuggestionResultListener() {
            @Override//获取在线建议检索结果
            public void onGetSuggestionResult(SuggestionResult suggestionResult) {
                // An empty result shows tvNo; for example, three suggestions hide it and fill the
                // list with those three.
                if (suggestionResult.getAllSuggestions().size() > 0) {
                    tvNo.setVisibility(View.GONE);
                } else {
                    tvNo.setVisibility(View.VISIBLE);
                }
                lists.clear();
                lists.addAll(suggestionResult.getAllSuggestions());
                // adapter is assigned below, before any text change can send a request, so it is
                // set by the time a result arrives.
                adapter.notifyDataSetChanged();
            }
        };

        //获取sug检索对象/监听设置
        mSuggestionSearch.setOnGetSuggestionResultListener(onGetSuggestionResultListener);
        adapter = new SearchListAdapter(this, lists);
        lv.setAdapter(adapter);
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                Intent intent = new Intent();
                // The position indexes lists directly, which lines up because the adapter was
                // built from this same list.
                intent.putExtra("latitude", lists.get(position).getPt().latitude);
                intent.putExtra("longitude", lists.get(position).getPt().longitude);
                // The caller gets result code 1 rather than RESULT_OK, so it must check for 1.
                setResult(1, intent);
                finish();
                SensorsDataAutoTrackHelper.trackListView(parent, view, position);
            }
        });
        etSearchAddress.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // An empty field clears the list and hides the delete icon without sending a
                // request.
                if ("".equals(etSearchAddress.getText().toString()))
                {
                    ivDel.setVisibility(View.GONE);
                    lists.clear();
                    adapter.notifyDataSetChanged();
                }else {
                    ivDel.setVisibility(View.VISIBLE);
                    // One request is sent per text change, so typing "abc" sends three, for "a",
                    // "ab" and "abc"; the city is read from the launching intent each time.
                    mSuggestionSearch.requestSuggestion((new SuggestionSearchOption())
                            .city(getIntent().getStringExtra("city"))
                            .keyword(etSearchAddress.getText().toString()));
                }
            }
        });
    }

    @OnClick(R.id.iv_del)
    public void clearEdit(View v){
        // Setting empty text fires afterTextChanged, which hides the icon and clears the list.
        etSearchAddress.setText("");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //销毁对象
        mSuggestionSearch.destroy();
    }
}
