/*
 * Shows a swipeable gallery of images whose paths come from the launching Intent, with a
 * "current/total" counter in the title. onCreate binds the views, makes the status bar transparent
 * and installs the page listener. It then builds the full path list by prefixing each entry and
 * hands that list to ImageLunBoAdapter.
 */
package com.zentetec.mapleleaftrip.activity;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zentetec.mapleleaftrip.R;
import com.zentetec.mapleleaftrip.adapter.ImageLunBoAdapter;

import java.util.ArrayList;

public class ImageLunBoActivity extends AppCompatActivity {

    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    private String prefix;
    private ImageLunBoAdapter imageLunBoAdapter;
    /**
     * Shared by the adapter and the page listener, which reads its size each time a page is
     * selected.
     */
    private ArrayList<String> PayPhotoList = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_lun_bo);
        ButterKnife.bind(this);
        titleTrans();
        initVP();
        // Paths are joined by plain concatenation: prefix "img/" and entry "a.jpg" give
        // "img/a.jpg".
        prefix = getIntent().getStringExtra("prefix");
        ArrayList<String> dataSource = getIntent().getStringArrayListExtra("PayPhotoList");
        for (int i = 0; i < dataSource.size(); i++) {
            PayPhotoList.add(prefix + dataSource.get(i));
        }
        // The pager starts on page 0, so the counter starts at 1; an empty list would read 1/0.
        tvTitle.setText(1 + "/" + PayPhotoList.size());
        imageLunBoAdapter = new ImageLunBoAdapter(this, PayPhotoList);
        viewPager.setAdapter(imageLunBoAdapter);
    }

    /**
     * 沉浸式状态栏
     */
    public void titleTrans() {
        // The transparent status bar needs API 21; on older versions only the action bar is
        // hidden.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            //透明状态栏
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            // LAYOUT_FULLSCREEN lets content draw under the status bar, and LAYOUT_STABLE keeps
            // the insets steady as the bars show or hide.
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            //设置状态栏颜色
            window.setStatusBarColor(Color.TRANSPARENT);
        }

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.hide();
        }

    }

    private void initVP() {
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

                // Positions are zero-based, so page index 2 of five images reads 3/5.
                tvTitle.setText((1 + position) + "/" + PayPhotoList.size());

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }
}
