package com.zentetec.mapleleaftrip.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.bigkoo.convenientbanner.holder.Holder;
import com.bumptech.glide.Glide;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.zentetec.mapleleaftrip.R;
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper;
import java.util.ArrayList;
import java.util.List;

public class HomeFragment extends Fragment  {
    private View view;

    String city;
    private LocationClient locationClient;
    private boolean isFirst = true;
    private List<String> title = new ArrayList<>();

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Passes the visibility change to the analytics tracker after the framework has updated
        // its own state, so page views follow what the user sees.
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }

    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    @Override
    public void onPause() {
        super.onPause();
        FragmentTrackHelper.trackFragmentPause(this);
    }


    private void setViewPager(String[] t) {
    }

    /**
     * Tab entry for CustomTabEntity. The icons are drawable resource ids, one for the selected
     * state and one for the unselected state.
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
     * All three start false, so typeTwo() returns 3 until these are set.
     */
    private boolean hdStatus = false;
    private boolean sxzStatus = false;
    private boolean msStatus = false;

    @BindView(R.id.iv_bar)
    ImageView iv_bar;
    @BindView(R.id.iv_ms)
    ImageView iv_ms;
    @BindView(R.id.iv_hd)
    ImageView iv_hd;
    @BindView(R.id.iv_sxz)
    ImageView iv_sxz;

    @BindView(R.id.ll_sxz)
    LinearLayout ll_sxz;
    @BindView(R.id.ll_main_ms)
    LinearLayout ll_main_ms;
    @BindView(R.id.ll_hd)
    LinearLayout ll_hd;
    @BindView(R.id.tv_hd_text)
    TextView tv_hd_text;
    @BindView(R.id.tv_sxz_text)
    TextView tv_sxz_text;
    @BindView(R.id.tv_ms_text)
    TextView tv_ms_text;
    /**
     * Sets the bar image, icons, tab labels and content panels for the selected tab (1, 2 or 3)
     * under the current typeTwo() code. Any other type leaves every view as it is. Under type 3,
     * code 3 matches no branch, so the views are not changed either. typeTwo() reads only the
     * flags, so its repeated calls here give the same result.
     */
    private void typeOne(int type) {
        if (type == 1) {//活动
            if (typeTwo() == 0) {
                iv_bar.setImageResource(R.drawable.image_sed_bar_left_1);
                iv_ms.setVisibility(View.VISIBLE);
                iv_hd.setVisibility(View.GONE);
                iv_sxz.setVisibility(View.GONE);

                tv_hd_text.setVisibility(View.VISIBLE);
                tv_ms_text.setVisibility(View.GONE);
                tv_sxz_text.setVisibility(View.VISIBLE);

                ll_main_ms.setVisibility(View.VISIBLE);
                ll_hd.setVisibility(View.GONE);
                ll_sxz.setVisibility(View.GONE);
            } else if (typeTwo() == 1) {
                iv_bar.setImageResource(R.drawable.image_sed_bar_left);
                iv_ms.setVisibility(View.GONE);
                iv_hd.setVisibility(View.GONE);
                iv_sxz.setVisibility(View.VISIBLE);

                tv_hd_text.setVisibility(View.VISIBLE);
                tv_ms_text.setVisibility(View.GONE);
                tv_sxz_text.setVisibility(View.GONE);

                ll_main_ms.setVisibility(View.GONE);
                ll_hd.setVisibility(View.GONE);
                ll_sxz.setVisibility(View.VISIBLE);
            } else if (typeTwo() == 2) {
                iv_bar.setImageResource(R.drawable.image_sed_bar_left);
                iv_ms.setVisibility(View.VISIBLE);
                iv_hd.setVisibility(View.GONE);
                iv_sxz.setVisibility(View.GONE);

                tv_hd_text.setVisibility(View.VISIBLE);
                tv_ms_text.setVisibility(View.GONE);
                tv_sxz_text.setVisibility(View.GONE);

                ll_main_ms.setVisibility(View.VISIBLE);
                ll_hd.setVisibility(View.GONE);
                ll_sxz.setVisibility(View.GONE);
            } else {
                iv_bar.setImageResource(R.drawable.image_sed_bar_left);
                iv_ms.setVisibility(View.VISIBLE);
                iv_hd.setVisibility(View.GONE);
                iv_sxz.setVisibility(View.GONE);

                tv_hd_text.setVisibility(View.GONE);
                tv_ms_text.setVisibility(View.GONE);
                tv_sxz_text.setVisibility(View.VISIBLE);

                ll_main_ms.setVisibility(View.VISIBLE);
                ll_hd.setVisibility(View.GONE);
                ll_sxz.setVisibility(View.GONE);
            }
        } else if (type == 2) {//省心租
            // Only code 0 uses the "_zhong_1" bar image; codes 1 and 3 use the left and right
            // images.
            if (typeTwo() == 0) {
                iv_bar.setImageResource(R.drawable.image_sed_bar_zhong_1);
                iv_ms.setVisibility(View.GONE);
                iv_hd.setVisibility(View.GONE);
                iv_sxz.setVisibility(View.VISIBLE);

                tv_hd_text.setVisibility(View.VISIBLE);
                tv_ms_text.setVisibility(View.VISIBLE);
                tv_sxz_text.setVisibility(View.GONE);

                ll_main_ms.setVisibility(View.GONE);
                ll_hd.setVisibility(View.GONE);
                ll_sxz.setVisibility(View.VISIBLE);

            } else if (typeTwo() == 1) {
                iv_bar.setImageResource(R.drawable.image_sed_bar_left);
                iv_ms.setVisibility(View.GONE);
                iv_hd.setVisibility(View.GONE);
                iv_sxz.setVisibility(View.VISIBLE);

                tv_hd_text.setVisibility(View.VISIBLE);
                tv_ms_text.setVisibility(View.GONE);
                tv_sxz_text.setVisibility(View.GONE);

                ll_main_ms.setVisibility(View.GONE);
                ll_hd.setVisibility(View.GONE);
                ll_sxz.setVisibility(View.VISIBLE);

            } else if (typeTwo() == 2) {
                // layout stays unchanged in this state
            } else {
                iv_bar.setImageResource(R.drawable.image_sed_bar_right);
                iv_ms.setVisibility(View.GONE);
                iv_hd.setVisibility(View.GONE);
                iv_sxz.setVisibility(View.VISIBLE);

                tv_hd_text.setVisibility(View.GONE);
                tv_ms_text.setVisibility(View.VISIBLE);
                tv_sxz_text.setVisibility(View.GONE);

                ll_main_ms.setVisibility(View.GONE);
                ll_hd.setVisibility(View.GONE);
                ll_sxz.setVisibility(View.VISIBLE);

            }
        } else if (type == 3) {//秒杀
            // Code 3 has no branch under this type.
            if (typeTwo() == 0) {
                iv_bar.setImageResource(R.drawable.image_sed_bar_right_1);
                iv_ms.setVisibility(View.GONE);
                iv_hd.setVisibility(View.VISIBLE);
                iv_sxz.setVisibility(View.GONE);

                tv_hd_text.setVisibility(View.GONE);
                tv_ms_text.setVisibility(View.VISIBLE);
                tv_sxz_text.setVisibility(View.VISIBLE);

                ll_main_ms.setVisibility(View.GONE);
                ll_hd.setVisibility(View.VISIBLE);
                ll_sxz.setVisibility(View.GONE);
            } else if (typeTwo() == 1) {
                iv_bar.setImageResource(R.drawable.image_sed_bar_right);
                iv_ms.setVisibility(View.GONE);
                iv_hd.setVisibility(View.VISIBLE);
                iv_sxz.setVisibility(View.GONE);

                tv_hd_text.setVisibility(View.GONE);
                tv_ms_text.setVisibility(View.GONE);
                tv_sxz_text.setVisibility(View.VISIBLE);

                ll_main_ms.setVisibility(View.GONE);
                ll_hd.setVisibility(View.VISIBLE);
                ll_sxz.setVisibility(View.GONE);
            } else if (typeTwo() == 2) {
                iv_bar.setImageResource(R.drawable.image_sed_bar_right);
                iv_ms.setVisibility(View.GONE);
                iv_hd.setVisibility(View.VISIBLE);
                iv_sxz.setVisibility(View.GONE);

                tv_hd_text.setVisibility(View.GONE);
                tv_ms_text.setVisibility(View.VISIBLE);
                tv_sxz_text.setVisibility(View.GONE);

                ll_main_ms.setVisibility(View.GONE);
                ll_hd.setVisibility(View.VISIBLE);
                ll_sxz.setVisibility(View.GONE);
            }

        }
    }

    /**
     * Packs the three switch flags into a layout code: 0 when all three are on, 1 when only hd and
     * sxz are on, 2 when only hd and ms are on, and 3 for every other mix. Any mix with hdStatus
     * off gives 3. The non-short-circuit & reads all flags, but the result matches &&.
     */
    private int typeTwo() {
        int status = 0;
        //全部开启
        if (hdStatus & sxzStatus & msStatus) {
            status = 0;
        } else if ((hdStatus & sxzStatus & !msStatus)) {//仅开启活动和省心租
            status = 1;
        } else if (hdStatus & !sxzStatus & msStatus) {//仅开启活动和秒杀
            status = 2;
        } else {//其他
            status = 3;
        }
        return status;
    }

    /**
     * Banner page holder that binds R.id.ivPost once in initView, then loads each page's image URL
     * into it with a loading placeholder.
     */
    private class LocalImageHolderView extends Holder<String> {
        private ImageView imageView;

        private LocalImageHolderView(View itemView) {
            super(itemView);
        }

        @Override
        protected void initView(View itemView) {
            imageView = (ImageView) itemView.findViewById(R.id.ivPost);
        }

        @Override
        public void updateUI(String data) {
            // Skips the load while the host activity is finishing, because Glide rejects loads
            // bound to an activity that is being torn down.
            if (getActivity().isFinishing()) {
                return;
            }
            Glide.with(getActivity()).load(data).placeholder(R.drawable.pic_loading_home).into(imageView);
        }
    }

    public class MyLocationListener extends BDAbstractLocationListener {
        @Override
        public void onReceiveLocation(BDLocation location) {
            // Only the first fix sets city. Later callbacks reuse that value even if the device
            // has moved.
            if (isFirst) {
                if (location.getCity() != null) {
                    // The "市" suffix is removed, so a city reported as "X市" is stored as "X".
                    city = location.getCity().replace("市", "");
                }
                // Both a missing city and one that is empty after stripping fall back to "北京".
                // When getCity() is null on the first fix, city is still null here and takes the
                // default.
                if ("".equals(city) || city == null) {
                    city = "北京";
                } else if ("伊犁哈萨克自治州".equals(location.getCity())) {
                    city = "伊宁";
                }
                isFirst = false;
            }
            // This runs on every callback, not only the first. It always passes the city kept from
            // the first fix.
            getProductLine(city);
            // The client is stopped after each delivered fix, so nothing more arrives until it is
            // started again.
            locationClient.stop();
        }
    }
}
