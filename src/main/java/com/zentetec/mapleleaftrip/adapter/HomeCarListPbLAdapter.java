/*
 * Shows a mixed home-page list in which each HomePblCarListBean.DataBean's type field decides the
 * row kind. getItemViewType maps types 0 to 3 onto four view-type ids. onCreateViewHolder builds a
 * banner row for the footer id, a more-cars row for the CELL_W id, and a second more-cars layout
 * for every other id. The banner row sets up its ConvenientBanner once, when the holder is
 * created, with two local drawables. Tapping a banner page fetches the event links over the
 * network and opens the matching one in WebActivity, while both more-cars rows report taps through
 * onMoreClick.
 */
package com.zentetec.mapleleaftrip.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Outline;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.bigkoo.convenientbanner.listener.OnPageChangeListener;
import com.zentetec.mapleleaftrip.R;
import com.zentetec.mapleleaftrip.activity.WebActivity;
import com.zentetec.mapleleaftrip.model.Event;
import com.zentetec.mapleleaftrip.model.HomePblCarListBean;
import com.zentetec.mapleleaftrip.retrofitinterface.ApiManager;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.adapter.rxjava.HttpException;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class HomeCarListPbLAdapter extends RecyclerView.Adapter {

    private Context context;
    /**
     * Each element's getType picks its row kind. The list is held by reference, so the caller must
     * notify the adapter after changing it.
     */
    private List<HomePblCarListBean.DataBean> homeCarLists;
    private static int VIEW_TYPE_FOOTER = 100;
    private static int VIEW_TYPE_CELL = 200;
    private static int VIEW_TYPE_CELL_W = 300;
    private static int VIEW_TYPE_CELL_S = 400;
    private List<String> ossUrl;
    private OnItemClickLitener mOnItemClickLitener;
    /**
     * Reassigned with a new two-drawable list each time initData runs.
     */
    private ArrayList<Integer> imagePath;
    /**
     * Holds the most recent event request; each banner tap overwrites it.
     */
    private Subscription subscription;

    public HomeCarListPbLAdapter(Context context, List<HomePblCarListBean.DataBean> homeCarLists, List<String> ossUrl) {
        this.context = context;
        this.homeCarLists = homeCarLists;
        this.ossUrl = ossUrl;
    }

    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

    @Override
    public int getItemCount() {
        // There is no extra footer position here: the banner and the more-cars rows are entries in
        // the data list itself.
        return homeCarLists.size();
    }


    @Override
    public int getItemViewType(int position) {

        // Example: types [1, 0, 2] give view types 100, 200 and 300. A type outside 0 to 3 falls
        // through to 0.
        int type = homeCarLists.get(position).getType();

        switch (type) {
            case 0:
                return VIEW_TYPE_CELL;
            case 1:
                return VIEW_TYPE_FOOTER;
            case 2:
                return VIEW_TYPE_CELL_W;
            case 3:
                return VIEW_TYPE_CELL_S;
        }
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // VIEW_TYPE_CELL, VIEW_TYPE_CELL_S and the fallback 0 all reach the last branch and get
        // FootWSHolder.
        if (viewType == VIEW_TYPE_FOOTER) {
            RecyclerView.ViewHolder holder;
            // Creating FootHolder binds and configures the banner in its constructor, so this
            // setup happens once per created holder, not on every bind.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.home_car_item_new_to_three, parent, false);
            holder = new FootHolder(view);
            return holder;
        } else if (viewType == VIEW_TYPE_CELL_W){
            RecyclerView.ViewHolder holder;
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.home_car_item_new_to_two, parent, false);
            holder = new FootWHolder(view);
            return holder;
        } else {
            RecyclerView.ViewHolder holder;
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.home_car_item_new_to_two_s, parent, false);
            holder = new FootWSHolder(view);
            return holder;
        }
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, int position) {
        // Banner rows need no work at bind time, because FootHolder set everything up when it was
        // created.
        if (viewHolder instanceof FootHolder) {

            /*Banner*/
            FootHolder holder = (FootHolder) viewHolder;
        } else if (viewHolder instanceof FootWHolder) {
            /*车*/
            final FootWHolder holder = (FootWHolder) viewHolder;
            // The click listener is attached only if one was registered before this bind. The
            // position is read when the tap happens.
            if (mOnItemClickLitener != null) {
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        int pos = holder.getAdapterPosition();
                        mOnItemClickLitener.onMoreClick(holder.itemView, pos);
                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    }
                });
            }
        } else {
            final FootWSHolder holder = (FootWSHolder) viewHolder;
            if (mOnItemClickLitener != null) {
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        int pos = holder.getAdapterPosition();
                        mOnItemClickLitener.onMoreClick(holder.itemView, pos);
                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    }
                });
            }
        }
    }

    /**
     * Inner rather than static, because its constructor calls the adapter's initData, which uses
     * the adapter's context and fields.
     */
    public class FootHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.banner)
        ConvenientBanner banner;
        @BindView(R.id.banner_image_left)
        ImageView banner_image_left;
        @BindView(R.id.banner_image_right)
        ImageView banner_image_right;

        public FootHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // Must follow ButterKnife.bind, since initData dereferences the bound banner and side
            // images.
            initData(banner,banner_image_left,banner_image_right);
        }
    }

    /**
     * Plain row with no bound views; only taps on its itemView are used.
     */
    public static class FootWHolder extends RecyclerView.ViewHolder {

        public FootWHolder(View view) {
            super(view);
        }
    }

    /**
     * Same as FootWHolder but for the other inflated layout.
     */
    public static class FootWSHolder extends RecyclerView.ViewHolder {

        public FootWSHolder(View view) {
            super(view);
        }
    }

    /*Banner*/
    private void initData(final ConvenientBanner banner, final ImageView banner_image_left, final ImageView banner_image_right) {
        // Page 0 shows the first drawable and page 1 the second, matching the positions that
        // getEvent checks.
        imagePath = new ArrayList<>();
        imagePath.add(R.drawable.home_zc);
        imagePath.add(R.drawable.home_zm);

        if (banner != null) {
            banner.stopTurning();
        }

        //圆角banner
        banner.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                // Rounds the banner's corners with a 12-pixel radius. getOutline reads the view's
                // current width and height, so the shape follows later resizes.
                outline.setRoundRect(
                        0,
                        0,
                        view.getWidth(),
                        view.getHeight(),
                        12F
                );
            }
        });
        // Without clipping to the outline, the outline would only shape the shadow, and pages
        // would still draw square corners.
        banner.setClipToOutline(true);

        banner.setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.ALIGN_PARENT_RIGHT);

        // Each page is inflated from item_localimage_pul and filled by LocalImageHolderView with
        // the drawable id at that position.
        banner.setPages(new CBViewHolderCreator() {
            @Override
            public LocalImageHolderView createHolder(View itemView) {
                return new LocalImageHolderView(itemView);
            }

            @Override
            public int getLayoutId() {
                return R.layout.item_localimage_pul;
            }
        }, imagePath).setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // position is the page index, 0 or 1, which getEvent uses to pick a link.
                getEvent(position);
            }
        });

        // The isTurning guard keeps a banner that is already auto-scrolling from being restarted;
        // pages advance every 3000 ms.
        if (!banner.isTurning()) {
            banner.startTurning(3000);
        }

        banner.setOnPageChangeListener(new OnPageChangeListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {

            }

            @Override
            public void onPageSelected(int position) {
                // Even pages show the left side image and odd pages the right one, so exactly one
                // side image is visible at a time.
                if (position % 2 == 0) {
                    banner_image_left.setVisibility(View.VISIBLE);
                    banner_image_right.setVisibility(View.GONE);
                } else {
                    banner_image_left.setVisibility(View.GONE);
                    banner_image_right.setVisibility(View.VISIBLE);
                }

            }
        });
    }

    /**
     * Banner page holder: initView finds the image view once, and updateUI sets the drawable
     * resource id for that page.
     */
    private class LocalImageHolderView extends Holder<Integer> {
        private ImageView imageView;

        private LocalImageHolderView(View itemView) {
            super(itemView);
        }

        @Override
        protected void initView(View itemView) {
            imageView = (ImageView) itemView.findViewById(R.id.ivPost);
        }

        @Override
        public void updateUI(Integer data) {
            imageView.setImageResource(data);
        }
    }

    /*事件获取*/
    private void getEvent(final int position) {
        // Each tap sends a new GetEvents request on the io scheduler and delivers the result on
        // the main thread, where starting an activity is allowed.
        subscription = ApiManager.getInstence().getDailyService(context).GetEvents()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Event>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only HTTP errors are logged, using the response's error body. Reading
                        // that body can throw IOException, which is caught below. Other throwables
                        // end here with no action.
                        if (e instanceof HttpException) {
                            ResponseBody body = ((HttpException) e).response().errorBody();
                            try {
                                Log.e("debug00", body.string());
                            } catch (IOException e1) {
                                e1.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onNext(Event event) {

                        // The tapped page picks the link: 0 uses getFour with the rental-guide
                        // title, and 1 uses getFive with the deposit-waiver title. Both pass type
                        // 0 to WebActivity.
                        if (position == 0) {
                            // startActivity is called directly on context, so it needs to be an
                            // Activity context. An application context would need
                            // FLAG_ACTIVITY_NEW_TASK.
                            Intent intent = new Intent(context, WebActivity.class);
                            intent.putExtra("url", event.getFour());
                            intent.putExtra("title", "租车指南");
                            intent.putExtra("type", 0);
                            context.startActivity(intent);
                        } else if (position == 1) {
                            Intent intent = new Intent(context, WebActivity.class);
                            intent.putExtra("url", event.getFive());
                            intent.putExtra("title", "芝麻信用减免押金");
                            intent.putExtra("type", 0);
                            context.startActivity(intent);
                        }
                    }
                });
    }

    /**
     * Both more-cars rows call onMoreClick with the tapped row's adapter position at tap time.
     */
    public interface OnItemClickLitener {
        void onItemClick(View view, int position);

        void onMoreClick(View view, int position);
    }
}
