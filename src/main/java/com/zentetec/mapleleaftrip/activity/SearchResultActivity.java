/*
 * Shows the search result screen by setting its layout when created, with no further behavior of
 * its own.
 */
package com.zentetec.mapleleaftrip.activity;

import android.os.Bundle;

import com.zentetec.mapleleaftrip.R;

public class SearchResultActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_result);
    }

}
