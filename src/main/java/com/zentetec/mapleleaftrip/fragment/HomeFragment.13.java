package com.zentetec.mapleleaftrip.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.OverScroller;
import android.widget.RelativeLayout;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.zentetec.mapleleaftrip.R;
import com.zentetec.mapleleaftrip.activity.WebActivity;
import com.zentetec.mapleleaftrip.adapter.SedActivityAdapter;
import com.zentetec.mapleleaftrip.contants.Contants;
import com.zentetec.mapleleaftrip.model.FloatingLayerBannerBean;
import com.zentetec.mapleleaftrip.model.GetUrlBean;
import com.zentetec.mapleleaftrip.model.SedActivityBean;
import com.zentetec.mapleleaftrip.retrofitinterface.ApiManager;
import com.zentetec.mapleleaftrip.utils.ToastUtil;
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.adapter.rxjava.HttpException;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Home tab screen. Views are bound through ButterKnife, so every bound field is null until binding
 * has run.
 */
public class HomeFragment extends Fragment {
    @BindView(R.id.iv_one)
    ImageView ivOne;
    @BindView(R.id.iv_one1)
    ImageView ivOne1;
    @BindView(R.id.iv_two)
    ImageView ivTwo;
    @BindView(R.id.iv_two1)
    ImageView ivTwo1;
    @BindView(R.id.iv_login)
    ImageView iv_login;//登录
    SharedPreferences loginPreferences;
    @BindView(R.id.ll_one)
    RelativeLayout llOne;
    @BindView(R.id.ll_two)
    RelativeLayout llTwo;
    Context context = getContext();

    @BindView(R.id.banner_sed)
    ConvenientBanner banner_sed;//活动banner
    @BindView(R.id.indicatorContainer)
    LinearLayout indicatorContainer;//指示器容器
    @BindView(R.id.iv_banner_mr_el)
    ImageView iv_banner_mr_el;// 默认图片
    @BindView(R.id.pull_image)
    ImageView pullImage;//弹框随机图片
    @BindView(R.id.ll_no_data)
    LinearLayout ll_no_data;//优惠券空数据
    @BindView(R.id.rl_list_yhq)
    RecyclerView rl_list_yhq;//优惠券list

    String language;
    int randomNumber;
    Random random;
    int index = 0;

    List<SedActivityBean.DataBean> dataBeanListActivity = new ArrayList<>();//活动数据
    private SedActivityAdapter sedActivityAdapter;//活动适配器

    private boolean isSedOpen;
    private boolean hdStatus = false;//活动状态
    private boolean sxzStatus = false;
    private boolean msStatus = false;
    /**
     * imageUrl, title and intentUrl are parallel lists: entry i in each belongs to the same banner
     * item, so they must always be cleared and filled together.
     */
    private List<String> imageUrl = new ArrayList<>();// 活动图片url
    private List<String> title = new ArrayList<>();// 活动标题
    private List<String> intentUrl = new ArrayList<>();//活动跳转url
    private Subscription subscription;

    /**
     * Status 0 or 1 shows only the first row with a bundled drawable and ignores the URLs. Any
     * other status shows both rows. A null or empty language is handled like any non-English
     * language. English always uses bundled drawables instead of the four URLs.
     */
    private void setBis(int status, String url1, String url2, String url3, String url4) {
        if (status == 1 || status == 0) {
            llOne.setVisibility(View.VISIBLE);
            llTwo.setVisibility(View.GONE);
            if (language == null || language.equals("")) {
                ivOne.setImageResource(R.drawable.image_home_fyzc);
                ivOne.setScaleType(ImageView.ScaleType.CENTER_CROP);
            } else {
                if (language.equals("en")) {
                    ivOne.setImageResource(R.drawable.image_home_fyzc_en);
                } else {
                    ivOne.setImageResource(R.drawable.image_home_fyzc);
                    ivOne.setScaleType(ImageView.ScaleType.CENTER_CROP);
                }
            }
            ivOne1.setVisibility(View.GONE);

        } else if (status == 2) {
            llOne.setVisibility(View.VISIBLE);
            llTwo.setVisibility(View.VISIBLE);
            if (language == null || language.equals("")) {
                Glide.with(context).load(url1).into(ivOne);
                Glide.with(context).load(url2).into(ivTwo);
                Glide.with(context).load(url3).into(ivOne1);
                Glide.with(context).load(url4).into(ivTwo1);
                ivOne.setScaleType(ImageView.ScaleType.CENTER_CROP);
                ivOne1.setScaleType(ImageView.ScaleType.CENTER_CROP);
                ivTwo.setScaleType(ImageView.ScaleType.CENTER_CROP);
                ivTwo1.setScaleType(ImageView.ScaleType.CENTER_CROP);
            } else {
                if (language.equals("en")) {
                    ivOne.setImageResource(R.drawable.image_dz_false);
                    ivTwo.setImageResource(R.drawable.image_cz_false);
                    ivOne1.setImageResource(R.drawable.image_dz_true);
                    ivTwo1.setImageResource(R.drawable.image_cz_true);
                } else {
                    Glide.with(context).load(url1).into(ivOne);
                    Glide.with(context).load(url2).into(ivTwo);
                    Glide.with(context).load(url3).into(ivOne1);
                    Glide.with(context).load(url4).into(ivTwo1);
                    ivOne.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    ivOne1.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    ivTwo.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    ivTwo1.setScaleType(ImageView.ScaleType.CENTER_CROP);
                }

            }
        } else {
            llOne.setVisibility(View.VISIBLE);
            llTwo.setVisibility(View.VISIBLE);
            if (language == null || language.equals("")) {
                Glide.with(context).load(url1).into(ivOne);
                Glide.with(context).load(url2).into(ivTwo);
                Glide.with(context).load(url3).into(ivOne1);
                Glide.with(context).load(url4).into(ivTwo1);
            } else {
                if (language.equals("en")) {
                    ivOne.setImageResource(R.drawable.image_dz_false);
                    ivTwo.setImageResource(R.drawable.image_cz_false);
                    ivOne1.setImageResource(R.drawable.image_dz_true);
                    ivTwo1.setImageResource(R.drawable.image_cz_true);
                } else {
                    Glide.with(context).load(url1).into(ivOne);
                    Glide.with(context).load(url2).into(ivTwo);
                    Glide.with(context).load(url3).into(ivOne1);
                    Glide.with(context).load(url4).into(ivTwo1);
                }
            }
        }

    }

    /**
     * Shows one image of each pair. Status 1 shows ivOne1 and ivTwo. Every other value shows ivOne
     * and ivTwo1.
     */
    private void setImage(int status) {
        if (status == 1) {
            ivOne.setVisibility(View.GONE);
            ivOne1.setVisibility(View.VISIBLE);
            ivTwo.setVisibility(View.VISIBLE);
            ivTwo1.setVisibility(View.GONE);
        } else if (status == 2) {
            ivOne.setVisibility(View.VISIBLE);
            ivOne1.setVisibility(View.GONE);
            ivTwo.setVisibility(View.GONE);
            ivTwo1.setVisibility(View.VISIBLE);
        } else {
            ivOne.setVisibility(View.VISIBLE);
            ivOne1.setVisibility(View.GONE);
            ivTwo.setVisibility(View.GONE);
            ivTwo1.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 在对应字符后面添加字符
     *
     * @param original   原字符串
     * @param targetChar 目标字符
     * @param insertChar 要插入的字符
     */
    public String addCharacterAfterSpecificCharacter(String original, char targetChar, char insertChar) {
        // 找到目标字符的索引
        int index = original.indexOf(targetChar);
        // 如果目标字符存在
        if (index != -1) {
            // 创建StringBuilder对象，方便插入字符
            StringBuilder sb = new StringBuilder(original);
            // 在目标字符的下一个位置插入需要添加的字符
            sb.insert(index + 1, insertChar);
            // 转换回字符串
            original = sb.toString();
        }
        // Only the first occurrence is used. For example, "ab-cd" with '-' and ' ' gives "ab- cd".
        // Without the target character the input is returned unchanged.
        return original;
    }

    /**
     * The argument keys "productLineId" and "typeStatus" must match the keys the created fragment
     * reads back.
     */
    public static HomeShortRentalFragment newInstance(String productLineId, int status) {
        HomeShortRentalFragment fragment = new HomeShortRentalFragment();
        Bundle args = new Bundle();
        args.putString("productLineId", productLineId);
        args.putInt("typeStatus", status);
        fragment.setArguments(args);
        return fragment;
    }

    public static HomeLongRentalFragment newInstanceLong(String productLineId, int status) {
        HomeLongRentalFragment fragment = new HomeLongRentalFragment();
        Bundle args = new Bundle();
        args.putString("productLineId", productLineId);
        args.putInt("typeStatus", status);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Captures what the view currently draws, blurs it, and sets the result as the view's own
     * background. The view must already be laid out (see getBitmapFromView).
     */
    private void setBlurBackground(View view) {
        Bitmap bitmap = getBitmapFromView(view);
        // 25 is the largest radius ScriptIntrinsicBlur accepts. It takes values above 0 up to 25.
        bitmap = HomeFragment.blurBitmap(getActivity(), bitmap, 25);
        // 设置背景
        view.setBackground(new BitmapDrawable(getResources(), bitmap));
    }

    /**
     * The blur result is copied back into the passed bitmap, so the input is changed in place and
     * the same object is returned.
     */
    public static Bitmap blurBitmap(Context context, Bitmap bitmap, float radius) {
        RenderScript rs = RenderScript.create(context);

        final Allocation input = Allocation.createFromBitmap(rs, bitmap, Allocation.MipmapControl.MIPMAP_NONE, Allocation.USAGE_SCRIPT);
        final Allocation output = Allocation.createTyped(rs, input.getType());

        // U8_4 matches the four 8-bit channels of ARGB_8888 bitmaps such as those from
        // getBitmapFromView.
        final ScriptIntrinsicBlur script = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));
        script.setRadius(radius);
        script.setInput(input);
        script.forEach(output);

        output.copyTo(bitmap);

        // Releases the RenderScript context created for this single call.
        rs.destroy();

        return bitmap;
    }

    /**
     * createBitmap throws if the width or height is 0, so this only works after layout.
     */
    private Bitmap getBitmapFromView(View view) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        view.draw(canvas);
        return bitmap;
    }


    /**
     * Reads NestedScrollView's private mScroller by reflection. getDeclaredField looks only at the
     * exact runtime class, so a subclass of NestedScrollView gets NoSuchFieldException. A null
     * view, a missing field, denied access or a non-OverScroller value all return false, the same
     * as "still scrolling".
     */
    public static boolean isfinishScroll(NestedScrollView nsv) {
        if (nsv != null) {
            try {
                Class<?> parent = nsv.getClass();
                Field field = parent.getDeclaredField("mScroller");// 获取私有属性 mScroller
                field.setAccessible(true);// 设置访问权限。
                Object obj = field.get(nsv);
                if (obj instanceof OverScroller) {
                    return ((OverScroller) obj).isFinished();
                }
            } catch (NoSuchFieldException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    private void getUrl() {
        subscription = ApiManager.getInstence()
                .getDailyServiceCore(getActivity()).fixed()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<GetUrlBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only HTTP errors are logged and shown. Other failures, such as having no
                        // network, end silently.
                        if (e instanceof HttpException) {
                            ResponseBody responseBody = ((HttpException) e).response().errorBody();
                            try {
                                Log.e("debug00", responseBody.string());
                                ToastUtil.showToast(e.getMessage());
                            } catch (IOException e1) {
                                e1.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onNext(GetUrlBean getUrlBean) {
                        // The WebActivity opens only when the code is "200" and data is present.
                        // Any other response does nothing.
                        if (getUrlBean.getCode().equals("200")) {
                            if (getUrlBean.getData() != null) {
                                Intent intent = new Intent(getActivity(), WebActivity.class);
                                intent.putExtra("url", getUrlBean.getData().getUrl());
                                intent.putExtra("title", "企业用车");
                                startActivity(intent);
                            }
                        }

                    }
                });
    }

    @Override
    public void onResume() {
        super.onResume();
        // A page view is reported only when Contants.position is 0. The event code depends on
        // index and Contants.positionBsj.
        if (Contants.position == 0) {
            if (index == 0) {
                if (Contants.positionBsj == 0) {
                    com.zentetec.mapleleaftrip.utils.BurialPointUtils.fyCarPageView("0001", getActivity());
                } else {
                    com.zentetec.mapleleaftrip.utils.BurialPointUtils.fyCarPageView("0126", getActivity());
                }
            } else {
                com.zentetec.mapleleaftrip.utils.BurialPointUtils.fyCarPageView("0125", getActivity());
            }
        }
        // An empty or missing user_id means logged out. In that case the coupon list is replaced
        // by its empty state.
        if (loginPreferences.getString("user_id", "").equals("")) {
            iv_login.setVisibility(View.VISIBLE);
            ll_no_data.setVisibility(View.VISIBLE);
            rl_list_yhq.setVisibility(View.GONE);
        } else {
            iv_login.setVisibility(View.GONE);
        }
        if (isSedOpen) {
            getDataSelectCardGrabbing();
        }
        // getData runs on every resume, so data is refreshed each time the fragment returns to the
        // foreground.
        getData();
        FragmentTrackHelper.trackFragmentResume(this);
    }

    private void getBannerSedRk(String city) {
        Map map = new HashMap();
        map.put("source", "0");
        map.put("cityName", city);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(map));

        subscription = ApiManager.getInstence()
                .getDailyServiceCore(getActivity()).selectBannerForApp(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<FloatingLayerBannerBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (e instanceof HttpException) {
                            ResponseBody responseBody = ((HttpException) e).response().errorBody();
                            try {
                                Log.e("debug00", responseBody.string());

                            } catch (IOException e1) {
                                e1.printStackTrace();
                            }
                        }
                        // On failure all three banner lists are emptied, so stale items are not
                        // kept next to a failed load.
                        imageUrl.clear();
                        intentUrl.clear();
                        title.clear();
                    }

                    @Override
                    public void onNext(FloatingLayerBannerBean bean) {
                        if (bean.getCode() == 200) {
                            // The lists are rebuilt from scratch on each success. This keeps them
                            // the same length as the response.
                            imageUrl.clear();
                            intentUrl.clear();
                            title.clear();
                            for (int i = 0; i < bean.getData().size(); i++) {
                                imageUrl.add(bean.getData().get(i).getImgUrl());
                                intentUrl.add(bean.getData().get(i).getJumpUrl());
                                title.add(bean.getData().get(i).getTitle());
                            }
                            // Auto-turning (every 4000 ms) and indicators are used only with more
                            // than one image. A single image neither loops nor turns.
                            if (imageUrl.size() > 1) {
                                banner_sed.setCanLoop(true);
                                if (banner_sed != null && !banner_sed.isTurning()) {
                                    banner_sed.startTurning(4000);
                                }
                                addIndicators(imageUrl.size());
                                updateIndicators(0);
                                indicatorContainer.setVisibility(View.VISIBLE);
                            } else {
                                banner_sed.setCanLoop(false);
                                if (banner_sed != null && banner_sed.isTurning()) {
                                    banner_sed.stopTurning();
                                }
                                indicatorContainer.setVisibility(View.GONE);
                            }
                            banner_sed.notifyDataSetChanged();
                            // randomNumber still holds the pick from an earlier response at this
                            // point. The bounds check keeps a shorter new list from being indexed
                            // out of range.
                            if (randomNumber < imageUrl.size()) {
                                banner_sed.setCurrentItem(randomNumber, true);
                            }

                            // With no images, a bundled placeholder replaces the banner and the
                            // pull image.
                            if (imageUrl.size() == 0) {
                                pullImage.setImageResource(R.drawable.image_banner_sed_mr);
                                iv_banner_mr_el.setVisibility(View.VISIBLE);
                                banner_sed.setVisibility(View.GONE);
                                indicatorContainer.setVisibility(View.GONE);
                            } else if (imageUrl.size() == 1) {
                                Glide.with(context).load(imageUrl.get(0)).error(R.drawable.image_banner_sed_mr).into(pullImage);
                                iv_banner_mr_el.setVisibility(View.GONE);
                                banner_sed.setVisibility(View.VISIBLE);
                                indicatorContainer.setVisibility(View.GONE);
                            } else {

                                // nextInt(size) gives 0 to size - 1. For example, 3 images give 0,
                                // 1 or 2. The chosen image is shown in the pop-up pull image.
                                randomNumber = random.nextInt(imageUrl.size());
                                Glide.with(context).load(imageUrl.get(randomNumber)).error(R.drawable.image_banner_sed_mr).into(pullImage);
                                iv_banner_mr_el.setVisibility(View.GONE);
                                banner_sed.setVisibility(View.VISIBLE);
                                indicatorContainer.setVisibility(View.VISIBLE);
                            }
                        } else {
                            ToastUtil.showToast(bean.getMessage());
                        }
                    }
                });
    }

    /**
     * The three status flags are reset before the request. hdStatus becomes true only if a later
     * success returns at least one activity.
     */
    private void effectiveActivity() {
        hdStatus = false;
        sxzStatus = false;
        msStatus = false;

        Map map = new HashMap();
        map.put("pageIndex", "1");
        // A single page of up to 100 activities is requested, so any activities beyond 100 are not
        // loaded.
        map.put("pageSize", "100");
        map.put("channel", "fyapp");
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(map));

        subscription = ApiManager.getInstence()
                .getDailyServiceCore(getActivity()).effectiveActivity(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<SedActivityBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // getTailwindCarCityList is called on error, on a non-200 code and on
                        // success, so the next request always follows this one. The city comes
                        // from "city_sed", which defaults to an empty string.
                        getTailwindCarCityList(loginPreferences.getString("city_sed", ""));
                        if (e instanceof HttpException) {
                            ResponseBody responseBody = ((HttpException) e).response().errorBody();
                            try {
                                Log.e("debug00", responseBody.string());

                            } catch (IOException e1) {
                                e1.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onNext(SedActivityBean bean) {
                        if (bean.getCode() == 200) {
                            dataBeanListActivity.clear();
                            // The adapter is notified after the shared list is replaced, so it
                            // always sees the latest activities.
                            dataBeanListActivity.addAll(bean.getData());
                            if (dataBeanListActivity.size() > 0) {
                                hdStatus = true;
                            }
                            Log.e("-----hdStatus", hdStatus + "");
                            sedActivityAdapter.notifyDataSetChanged();
                            getTailwindCarCityList(loginPreferences.getString("city_sed", ""));
                        } else {
                            getTailwindCarCityList(loginPreferences.getString("city_sed", ""));
                            ToastUtil.showToast(bean.getMessage());
                        }
                    }
                });
    }

}
