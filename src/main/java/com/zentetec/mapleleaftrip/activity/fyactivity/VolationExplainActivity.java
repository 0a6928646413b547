/*
 * Shows a fixed explanation screen: onCreate inflates activity_volation_explain, binds the header
 * views, sets the title text and hides tvElse, and the back button closes the activity.
 */
package com.zentetec.mapleleaftrip.activity.fyactivity;

import com.zentetec.mapleleaftrip.activity.BaseActivity;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zentetec.mapleleaftrip.R;

public class VolationExplainActivity extends BaseActivity {

    @BindView(R.id.btn_back)
    RelativeLayout btnBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_else)
    TextView tvElse;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_volation_explain);
        // Binding must come after setContentView because the views are looked up in the inflated
        // layout.
        ButterKnife.bind(this);

        tvTitle.setText("违章处理说明");
        tvElse.setVisibility(View.GONE);
    }


    /**
     * Bound to btn_back. finish returns to whichever screen started this one.
     */
    @OnClick(R.id.btn_back)
    public void onClick() {
        finish();
    }
}
