package com.zentetec.mapleleaftrip.fragment;
import android.content.Intent;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import com.zentetec.mapleleaftrip.R;
import com.zentetec.mapleleaftrip.model.HomeAddressBean;

/**
 * Holds the pickup and return city and location for a booking form. It keeps the text views and
 * homeAddressBean in step with what each picker returns.
 */
public class HomeFragment extends Fragment {
    @BindView(R.id.tv_city_g)
    TextView tvCityG;
    @BindView(R.id.tv_get_address_g)
    TextView tvGetAddressG;
    @BindView(R.id.tv_back_city_g)
    TextView tvBackCityG;
    @BindView(R.id.tv_back_address_g)
    TextView tvBackAddressG;

    /**
     * Set this to the code of the picker before launching it. The callback picks a branch from
     * this field together with the result code, because ActivityResult carries no request code. If
     * it is left at 0 or any unlisted value, every result is ignored.
     */
    private int requestCodeGo;

    /**
     * One bean per fragment instance, changed in place by every picker result. City comparisons
     * read the text views, not this bean.
     */
    HomeAddressBean homeAddressBean = new HomeAddressBean();
    /**
     * This is registered in a field initializer because AndroidX requires
     * registerForActivityResult to run before the fragment is created. Registering later, such as
     * in a click handler, throws. One launcher serves every picker, so only requestCodeGo tells
     * the results apart.
     */
    private ActivityResultLauncher<Intent> someActivityLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    // Every matched branch reads extras from data. City results read "city", and
                    // location results also read "address", "shop_id", "latitude" and "longitude".
                    Intent data = result.getData();
                    int resultCode = result.getResultCode();
                    // Request code 900 is shared by two results: 300 carries the pickup city and
                    // 301 the return city. A canceled result (code 0) matches no branch.
                    if (requestCodeGo == 900 && resultCode == 300) { //取车城市
                        // String.equals(null) is false, so a missing "city" extra counts as a
                        // change. Picking the city already shown does nothing: the circle fields
                        // stay and yDMoneyStatusG is not called.
                        if (!tvCityG.getText().toString().equals(data.getStringExtra("city"))) {
                            // When isSwSattus is true, the two sides are independent and only the
                            // pickup circle is reset. Otherwise both cities take the chosen one
                            // and both circles are cleared, which keeps pickup and return in one
                            // city.
                            if (homeAddressBean.isSwSattus()) {
                                // The id, strategy id and circle city are always cleared as a
                                // group, so no side keeps part of a circle selection.
                                homeAddressBean.setGetCircleId("");
                                homeAddressBean.setGetCircleStrategyId("");
                                homeAddressBean.setGetCircleCity("");
                                tvCityG.setText(data.getStringExtra("city"));
                                // The argument is 1 after a pickup-only change, 2 after a
                                // return-only change, and 0 when both sides were reset.
                                setMrSm(1);

                            } else {
                                homeAddressBean.setGetCircleId("");
                                homeAddressBean.setGetCircleStrategyId("");
                                homeAddressBean.setGetCircleCity("");
                                homeAddressBean.setBackCircleId("");
                                homeAddressBean.setBackCircleStrategyId("");
                                homeAddressBean.setBackCircleCity("");
                                tvCityG.setText(data.getStringExtra("city"));
                                tvBackCityG.setText(data.getStringExtra("city"));
                                setMrSm(0);

                            }
                            // This runs only when the shown city actually changed.
                            yDMoneyStatusG();
                        }
                    } else if (requestCodeGo == 900 && resultCode == 301) { //还车城市
                        if (!tvBackCityG.getText().toString().equals(data.getStringExtra("city"))) {
                            // This mirrors the pickup-city branch: independent mode touches only
                            // the return side, and otherwise both sides take the returned city.
                            if (homeAddressBean.isSwSattus()) {
                                homeAddressBean.setBackCircleId("");
                                homeAddressBean.setBackCircleStrategyId("");
                                homeAddressBean.setBackCircleCity("");
                                tvBackCityG.setText(data.getStringExtra("city"));
                                setMrSm(2);

                            } else {
                                homeAddressBean.setGetCircleId("");
                                homeAddressBean.setGetCircleStrategyId("");
                                homeAddressBean.setGetCircleCity("");
                                homeAddressBean.setBackCircleId("");
                                homeAddressBean.setBackCircleStrategyId("");
                                homeAddressBean.setBackCircleCity("");
                                tvCityG.setText(data.getStringExtra("city"));
                                tvBackCityG.setText(data.getStringExtra("city"));
                                setMrSm(0);

                            }
                            yDMoneyStatusG();
                        }
                    } else if (requestCodeGo == 622 && resultCode == 1000) { //取车地点
                        tvGetAddressG.setText(data.getStringExtra("address"));
                        // 622 results fill the pickup fields (Pcarryplace and start coordinates).
                        // 633 results fill the return fields (Rcarryplace and end coordinates).
                        homeAddressBean.setPcarryplaceId(data.getStringExtra("shop_id"));
                        // A missing coordinate extra is stored as 0.0 rather than leaving the old
                        // value.
                        homeAddressBean.setStart_latitude(data.getDoubleExtra("latitude", 0));
                        homeAddressBean.setStart_longitude(data.getDoubleExtra("longitude", 0));
                        // This runs before the mode branch for every location result, with the
                        // current mode passed in.
                        saveOrTakeG(data, homeAddressBean.isSwSattus());
                        if (homeAddressBean.isSwSattus()) {
                            // In independent mode, only the pickup flag is set and only the pickup
                            // circle is cleared.
                            homeAddressBean.setSwitchGetAddress(true);
                            tvCityG.setText(data.getStringExtra("city"));
                            getIsSwitchopG(true);
                            homeAddressBean.setGetCircleId("");
                            homeAddressBean.setGetCircleStrategyId("");
                            homeAddressBean.setGetCircleCity("");
                        } else {
                            // In linked mode, both flags are forced to true before the nested
                            // checks below read them.
                            homeAddressBean.setSwitchGetAddress(true);
                            homeAddressBean.setSwitchBackAddress(true);
                            homeAddressBean.setGetCircleId("");
                            homeAddressBean.setGetCircleStrategyId("");
                            homeAddressBean.setGetCircleCity("");
                            homeAddressBean.setBackCircleId("");
                            homeAddressBean.setBackCircleStrategyId("");
                            homeAddressBean.setBackCircleCity("");
                            // tvCityG has not been updated yet on this path, so this tests whether
                            // the return city matched the old pickup city.
                            if (tvBackCityG.getText().toString().equals(tvCityG.getText().toString())) {
                                if (homeAddressBean.isSwitchGetAddress() && homeAddressBean.isSwitchBackAddress() && tvCityG.getText().toString().equals(tvBackCityG.getText().toString())) {
                                    tvCityG.setText(data.getStringExtra("city"));
                                    tvBackAddressG.setText(data.getStringExtra("address"));
                                    tvBackCityG.setText(data.getStringExtra("city"));
                                    homeAddressBean.setRcarryplaceId(data.getStringExtra("shop_id"));
                                    homeAddressBean.setEnd_latitude(data.getDoubleExtra("latitude", 0));
                                    homeAddressBean.setEnd_longitude(data.getDoubleExtra("longitude", 0));
                                    getIsSwitchopG(true);
                                    getIsSwitchopG(false);

                                } else if (!homeAddressBean.isSwitchGetAddress() && !homeAddressBean.isSwitchBackAddress() && tvCityG.getText().toString().equals(tvBackCityG.getText().toString())) {
                                    tvCityG.setText(data.getStringExtra("city"));
                                    tvBackAddressG.setText(data.getStringExtra("address"));
                                    tvBackCityG.setText(data.getStringExtra("city"));
                                    homeAddressBean.setRcarryplaceId(data.getStringExtra("shop_id"));
                                    homeAddressBean.setEnd_latitude(data.getDoubleExtra("latitude", 0));
                                    homeAddressBean.setEnd_longitude(data.getDoubleExtra("longitude", 0));
                                    getIsSwitchopG(true);
                                    getIsSwitchopG(false);

                                } else {
                                    tvCityG.setText(data.getStringExtra("city"));
                                    // tvCityG was updated just above, so this compares the new
                                    // pickup city with the return city. When they already match,
                                    // only the pickup side is refreshed.
                                    if (!tvBackCityG.getText().toString().equals(tvCityG.getText().toString())) {
                                        saveOrTakeG(data, homeAddressBean.isSwSattus());
                                        homeAddressBean.setSwitchBackAddress(homeAddressBean.isSwitchGetAddress());
                                        tvBackAddressG.setText(data.getStringExtra("address"));
                                        tvBackCityG.setText(data.getStringExtra("city"));
                                        homeAddressBean.setRcarryplaceId(data.getStringExtra("shop_id"));
                                        homeAddressBean.setEnd_latitude(data.getDoubleExtra("latitude", 0));
                                        homeAddressBean.setEnd_longitude(data.getDoubleExtra("longitude", 0));
                                        getIsSwitchopG(true);
                                        getIsSwitchopG(false);
                                    } else {
                                        getIsSwitchopG(true);
                                    }
                                }
                            } else {
                                tvCityG.setText(data.getStringExtra("city"));
                                tvBackAddressG.setText(data.getStringExtra("address"));
                                tvBackCityG.setText(data.getStringExtra("city"));
                                homeAddressBean.setRcarryplaceId(data.getStringExtra("shop_id"));
                                homeAddressBean.setEnd_latitude(data.getDoubleExtra("latitude", 0));
                                homeAddressBean.setEnd_longitude(data.getDoubleExtra("longitude", 0));
                                // Once the return side is overwritten with the pickup location,
                                // the return switch mirrors the pickup switch.
                                homeAddressBean.setSwitchBackAddress(homeAddressBean.isSwitchGetAddress());
                                getIsSwitchopG(true);
                                getIsSwitchopG(false);

                            }
                        }
                        // This runs after every pickup-location result, once both sides are
                        // settled.
                        yDMoneyStatusG();
                    } else if (requestCodeGo == 633 && resultCode == 1000) { //还车地点
                        tvBackCityG.setText(data.getStringExtra("city"));
                        tvBackAddressG.setText(data.getStringExtra("address"));
                        homeAddressBean.setRcarryplaceId(data.getStringExtra("shop_id"));
                        homeAddressBean.setEnd_latitude(data.getDoubleExtra("latitude", 0));
                        homeAddressBean.setEnd_longitude(data.getDoubleExtra("longitude", 0));
                        saveOrTakeG(data, homeAddressBean.isSwSattus());
                        if (homeAddressBean.isSwSattus()) {
                            homeAddressBean.setBackCircleId("");
                            homeAddressBean.setBackCircleStrategyId("");
                            homeAddressBean.setBackCircleCity("");
                            getIsSwitchopG(false);
                            // Only the 1000 result sets the return flag in independent mode, and
                            // it does so after getIsSwitchopG(false) has run. The 2000 result
                            // leaves the flag unchanged.
                            homeAddressBean.setSwitchBackAddress(true);
                        } else {
                            homeAddressBean.setSwitchGetAddress(true);
                            homeAddressBean.setSwitchBackAddress(true);
                            homeAddressBean.setGetCircleId("");
                            homeAddressBean.setGetCircleStrategyId("");
                            homeAddressBean.setGetCircleCity("");
                            homeAddressBean.setBackCircleId("");
                            homeAddressBean.setBackCircleStrategyId("");
                            homeAddressBean.setBackCircleCity("");
                            // tvBackCityG already holds the returned city, so this compares the
                            // new return city with the pickup city. When they differ, the returned
                            // location is copied to the pickup side too.
                            if (tvBackCityG.getText().toString().equals(tvCityG.getText().toString())) {
                                getIsSwitchopG(false);
                            } else {
                                tvCityG.setText(data.getStringExtra("city"));
                                tvGetAddressG.setText(data.getStringExtra("address"));
                                homeAddressBean.setPcarryplaceId(data.getStringExtra("shop_id"));
                                homeAddressBean.setStart_latitude(data.getDoubleExtra("latitude", 0));
                                homeAddressBean.setStart_longitude(data.getDoubleExtra("longitude", 0));
                                // Both flags were set to true above, so this leaves the pickup
                                // flag true.
                                homeAddressBean.setSwitchGetAddress(homeAddressBean.isSwitchBackAddress());
                                getIsSwitchopG(true);
                                getIsSwitchopG(false);
                            }
                        }
                        yDMoneyStatusG();
                    } else if (requestCodeGo == 622 && resultCode == 2000) { //取车地点
                        tvGetAddressG.setText(data.getStringExtra("address"));
                        homeAddressBean.setPcarryplaceId(data.getStringExtra("shop_id"));
                        homeAddressBean.setStart_latitude(data.getDoubleExtra("latitude", 0));
                        homeAddressBean.setStart_longitude(data.getDoubleExtra("longitude", 0));
                        saveOrTakeG(data, homeAddressBean.isSwSattus());
                        if (homeAddressBean.isSwSattus()) {
                            homeAddressBean.setGetCircleId("");
                            homeAddressBean.setGetCircleStrategyId("");
                            homeAddressBean.setGetCircleCity("");
                            tvCityG.setText(data.getStringExtra("city"));
                            getIsSwitchopG(true);
                        } else {
                            homeAddressBean.setGetCircleId("");
                            homeAddressBean.setGetCircleStrategyId("");
                            homeAddressBean.setGetCircleCity("");
                            homeAddressBean.setBackCircleId("");
                            homeAddressBean.setBackCircleStrategyId("");
                            homeAddressBean.setBackCircleCity("");
                            // tvCityG has not been updated yet on this path, so this tests whether
                            // the return city matched the old pickup city.
                            if (tvBackCityG.getText().toString().equals(tvCityG.getText().toString())) {
                                if (homeAddressBean.isSwitchGetAddress() && homeAddressBean.isSwitchBackAddress() && tvCityG.getText().toString().equals(tvBackCityG.getText().toString())) {
                                    tvCityG.setText(data.getStringExtra("city"));
                                    tvBackAddressG.setText(data.getStringExtra("address"));
                                    tvBackCityG.setText(data.getStringExtra("city"));
                                    homeAddressBean.setRcarryplaceId(data.getStringExtra("shop_id"));
                                    homeAddressBean.setEnd_latitude(data.getDoubleExtra("latitude", 0));
                                    homeAddressBean.setEnd_longitude(data.getDoubleExtra("longitude", 0));
                                    getIsSwitchopG(true);
                                    getIsSwitchopG(false);

                                } else if (!homeAddressBean.isSwitchGetAddress() && !homeAddressBean.isSwitchBackAddress() && tvCityG.getText().toString().equals(tvBackCityG.getText().toString())) {
                                    tvCityG.setText(data.getStringExtra("city"));
                                    tvBackAddressG.setText(data.getStringExtra("address"));
                                    tvBackCityG.setText(data.getStringExtra("city"));
                                    homeAddressBean.setRcarryplaceId(data.getStringExtra("shop_id"));
                                    homeAddressBean.setEnd_latitude(data.getDoubleExtra("latitude", 0));
                                    homeAddressBean.setEnd_longitude(data.getDoubleExtra("longitude", 0));
                                    getIsSwitchopG(true);
                                    getIsSwitchopG(false);

                                } else {
                                    tvCityG.setText(data.getStringExtra("city"));
                                    // tvCityG was updated just above, so this compares the new
                                    // pickup city with the return city. When they already match,
                                    // only the pickup side is refreshed.
                                    if (!tvBackCityG.getText().toString().equals(tvCityG.getText().toString())) {
                                        saveOrTakeG(data, homeAddressBean.isSwSattus());
                                        homeAddressBean.setSwitchBackAddress(homeAddressBean.isSwitchGetAddress());
                                        tvBackAddressG.setText(data.getStringExtra("address"));
                                        tvBackCityG.setText(data.getStringExtra("city"));
                                        homeAddressBean.setRcarryplaceId(data.getStringExtra("shop_id"));
                                        homeAddressBean.setEnd_latitude(data.getDoubleExtra("latitude", 0));
                                        homeAddressBean.setEnd_longitude(data.getDoubleExtra("longitude", 0));
                                        getIsSwitchopG(true);
                                        getIsSwitchopG(false);
                                    } else {
                                        getIsSwitchopG(true);
                                    }
                                }
                            } else {
                                tvCityG.setText(data.getStringExtra("city"));
                                tvBackAddressG.setText(data.getStringExtra("address"));
                                tvBackCityG.setText(data.getStringExtra("city"));
                                homeAddressBean.setRcarryplaceId(data.getStringExtra("shop_id"));
                                homeAddressBean.setEnd_latitude(data.getDoubleExtra("latitude", 0));
                                homeAddressBean.setEnd_longitude(data.getDoubleExtra("longitude", 0));
                                // Once the return side is overwritten with the pickup location,
                                // the return switch mirrors the pickup switch.
                                homeAddressBean.setSwitchBackAddress(homeAddressBean.isSwitchGetAddress());
                                getIsSwitchopG(true);
                                getIsSwitchopG(false);
                            }
                        }
                        yDMoneyStatusG();
                    } else if (requestCodeGo == 633 && resultCode == 2000) { //还车地点
                        tvBackAddressG.setText(data.getStringExtra("address"));
                        tvBackCityG.setText(data.getStringExtra("city"));
                        homeAddressBean.setRcarryplaceId(data.getStringExtra("shop_id"));
                        homeAddressBean.setEnd_latitude(data.getDoubleExtra("latitude", 0));
                        homeAddressBean.setEnd_longitude(data.getDoubleExtra("longitude", 0));
                        saveOrTakeG(data, homeAddressBean.isSwSattus());
                        if (homeAddressBean.isSwSattus()) {
                            homeAddressBean.setBackCircleId("");
                            homeAddressBean.setBackCircleStrategyId("");
                            homeAddressBean.setBackCircleCity("");
                            getIsSwitchopG(false);
                        } else {
                            homeAddressBean.setGetCircleId("");
                            homeAddressBean.setGetCircleStrategyId("");
                            homeAddressBean.setGetCircleCity("");
                            homeAddressBean.setBackCircleId("");
                            homeAddressBean.setBackCircleStrategyId("");
                            homeAddressBean.setBackCircleCity("");
                            // tvBackCityG already holds the returned city, so this compares the
                            // new return city with the pickup city. When they differ, the returned
                            // location is copied to the pickup side too.
                            if (tvBackCityG.getText().toString().equals(tvCityG.getText().toString())) {
                                getIsSwitchopG(false);
                            } else {
                                tvCityG.setText(data.getStringExtra("city"));
                                tvGetAddressG.setText(data.getStringExtra("address"));
                                homeAddressBean.setPcarryplaceId(data.getStringExtra("shop_id"));
                                homeAddressBean.setStart_latitude(data.getDoubleExtra("latitude", 0));
                                homeAddressBean.setStart_longitude(data.getDoubleExtra("longitude", 0));
                                // The flags are not reset first in this branch, so the pickup flag
                                // copies whatever the return flag held before.
                                homeAddressBean.setSwitchGetAddress(homeAddressBean.isSwitchBackAddress());
                                getIsSwitchopG(true);
                                getIsSwitchopG(false);
                            }
                        }
                        yDMoneyStatusG();
                    }
                }
            });
}
