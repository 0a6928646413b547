/*
 * Shows the activity_my layout, calls WindowUtils.DarkTitle on the activity, then binds it with
 * ButterKnife.
 */
package com.zentetec.mapleleaftrip.activity;

import android.os.Bundle;

import butterknife.ButterKnife;

import com.zentetec.mapleleaftrip.R;
import com.zentetec.mapleleaftrip.utils.WindowUtils;

public class MyActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_my);
        WindowUtils.DarkTitle(this);
        // Runs after setContentView because the lookups search the window's views, which exist
        // only once the layout is set.
        ButterKnife.bind(this);
    }
}
