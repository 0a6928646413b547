/*
 * Scroll listener for a horizontal RecyclerView with a LinearLayoutManager that calls onLoadMore
 * when scrolling settles at the last item a second time. onScrolled records whether the last
 * movement went toward the end (dx > 0). On each idle, onScrollStateChanged arms loadState at the
 * end and fires on each later idle there while that direction still stands.
 */
package com.zentetec.mapleleaftrip.utils;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView 滑动到末尾加载更多的监听
 */

public abstract class OnLoadMoreListener extends RecyclerView.OnScrollListener {

    int loadState = 0;//1：上次停止时已滑到末尾，0：未滑到末尾
    private boolean isSlidingToLeft = false;//横向滑动方向监测
    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);

        // The cast fails with any other layout manager.
        LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();

        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            // 获取最后一个完全显示的ItemPosition
            int lastVisibleItem = manager.findLastCompletelyVisibleItemPosition();
            int totalItemCount = manager.getItemCount();

            // 判断是否滚动到末尾，并且是向左滑动
            if (lastVisibleItem == (totalItemCount - 1) && isSlidingToLeft && loadState == 1) {
                onLoadMore();
                loadState = 1;
            } else if (lastVisibleItem == (totalItemCount - 1) && isSlidingToLeft) {

                loadState = 1;
            } else {
                loadState = 0;
            }
        }
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);

        //dx用来判断横向滑动方向，dy用来判断纵向滑动方向
        if (dx > 0) {
            //大于0表示向左滑动
            isSlidingToLeft = true;
        } else {
            //小于等于0 表示停止或向右滑动
            isSlidingToLeft = false;
        }
    }

    // 抽象方法，外部用来实现加载更多的逻辑
    public abstract void onLoadMore();
}
