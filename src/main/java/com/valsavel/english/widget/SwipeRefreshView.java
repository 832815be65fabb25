/*
 * SwipeRefreshLayout that adds pull-up load-more for a ListView or a LinearLayoutManager
 * RecyclerView placed as its content child. On first layout it finds that child and attaches a
 * scroll listener. Touch moves and scroll-state changes both call canLoadMore. It requires an
 * upward drag of at least the touch slop, the last item visible and no load in progress. loadMore
 * then sets the loading flag, which shows a footer on a ListView, and calls LoadMoreListener. The
 * caller must call setLoading(false) when the data arrives.
 */
package com.valsavel.english.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.AbsListView;
import android.widget.ListView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.valsavel.english.R;

/**
 * 上拉加载更多的SwipeRefreshLayout
 *
 */

public class SwipeRefreshView extends SwipeRefreshLayout {

    public interface LoadMoreListener{
        void onLoadMore();
    }
    private static final String TAG = SwipeRefreshView.class.getSimpleName();
    /**
     * Set only for RecyclerView content. onLayout casts the layout manager to this type, so a
     * RecyclerView whose manager is not a LinearLayoutManager makes that cast throw.
     */
    private LinearLayoutManager linearLayoutManager;
    private ListView listView;
    private RecyclerView recyclerView;
    /**
     * Inflated once in the constructor with no parent and reused for every load. It is only ever
     * added to or removed from a ListView.
     */
    private final View footerView;
    private final View noMoreFooterView;
    /**
     * Y of the last ACTION_DOWN; downY minus upY is the upward drag distance in pixels.
     */
    private float downY;
    /**
     * Y of the latest move or up event, compared against downY in canLoadMore.
     */
    private float upY;
    /**
     * Minimum list size needed before loading more. Zero or less turns that check off.
     */
    private int itemCount;

    /**
     * True from loadMore until the caller passes false to setLoading. While true, canLoadMore
     * refuses.
     */
    private boolean loading;
    /**
     * Platform touch slop in pixels; an upward drag shorter than this never starts a load.
     */
    private final int touchSlop;
    private LoadMoreListener loadMoreListener;
    private boolean isRecyclerView = false;

    private RecyclerView.LayoutManager layoutManager;

    /**
     * Only the XML constructor exists, so the view must come from a layout or be given an
     * AttributeSet.
     */
    public SwipeRefreshView(Context context, AttributeSet attrs) {
        super(context, attrs);

        footerView = View.inflate(context, R.layout.view_footer, null);
        noMoreFooterView = View.inflate(context, R.layout.view_footer_nomore, null);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();

    }

    /**
     * 判断是否可以加载更多，条件是到了最底部
     *
     * 当前屏幕中列表项list view
     * 列表项总数 total item count
     *
     * 第一个可见项 first visible item
     * 最后一个可见项 last visible item
     * 什么时候可以上拉加载更多 -------当最后一个项等于总的列表项-1个时，表示滚动到了底部
     *
     * @return
     */
    private boolean canLoadMore() {
        // Upward drag distance. For example, a down at y=900 and a move at y=860 give 40, which
        // passes when touchSlop is 40 or less.
        boolean condition1 = (downY - upY) >= touchSlop;

        int lastVisiblePosition;
        int count;
        if(isRecyclerView){
            count = linearLayoutManager.getItemCount();
            lastVisiblePosition = linearLayoutManager.findLastVisibleItemPosition();
        }else{
            count = listView.getAdapter().getCount();
            lastVisiblePosition = listView.getLastVisiblePosition();
        }
        // 设置了itemCount时，列表项总数还需不少于itemCount
        boolean condition2;
        // With itemCount 20 and count 12, condition2 fails even at the bottom, so a short list
        // never starts a load. With itemCount 0 only the position test applies, and count 12 needs
        // lastVisiblePosition 11.
        if (itemCount > 0) {
            condition2 = count >= itemCount && lastVisiblePosition == count - 1;
        } else {
            condition2 = lastVisiblePosition == count - 1;
        }
        boolean condition3 = !loading;
        return condition1 && condition2 && condition3;
    }

    /**
     * Does nothing without a listener, so no footer appears and the loading flag stays off until
     * setOnLoadMoreListener is called.
     */
    private void loadMore() {
        // 加载数据
        System.out.println("加载数据...");
        if (loadMoreListener != null) {
            setLoading(true);
            if(!isRecyclerView){
                // On a ListView the no-more footer is removed before a new load. The guard only
                // checks that some footer is attached.
                if (listView.getFooterViewsCount() > 0) {
                    listView.removeFooterView(noMoreFooterView);
                }
            }
            loadMoreListener.onLoadMore();
        }
    }

    /**
     * Records the positions and then passes every event to the base class, so the pull-down
     * refresh gesture still works; the base class's return value is kept.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                downY = ev.getY();
                break;
            }
            // Checks on every move, so a load can start in the middle of a drag. The loading flag
            // that loadMore sets blocks repeat calls during the same drag.
            case MotionEvent.ACTION_MOVE: {
                upY = ev.getY();
                if(canLoadMore()) {
                    loadMore();
                }
                break;
            }
            case MotionEvent.ACTION_UP: {
                // An up event only records the final position, which the scroll-state listeners
                // compare once the list changes state.
                upY = ev.getY();
                break;
            }
            default: break;
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * The child lookup runs only until a list is found. Once listView or recyclerView is set,
     * later layouts skip it.
     */
    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (listView == null && recyclerView==null) {
            // Index 0 is the refresh spinner that SwipeRefreshLayout adds itself, so the content
            // is at index 1. Any other child type is ignored, and load-more stays off.
            if (getChildCount() > 1) {
                View childView = getChildAt(1);
                if (childView instanceof ListView) {
                    listView = (ListView) getChildAt(1);
                    // 设置滚动监听器给ListView，使得滚动的情况下也可以自动加载更多
                    setListViewScrollListener();
                }else if(childView instanceof RecyclerView){
                    recyclerView = (RecyclerView) getChildAt(1);
                    //获取LinearLayoutManager
                    linearLayoutManager = (LinearLayoutManager)(layoutManager = recyclerView.getLayoutManager());
                    isRecyclerView = true;
                    // 设置滚动监听器给RecyclerView，使得滚动的情况下也可以自动加载更多
                    setRecyclerViewScrollListener();
                }
            }
        }
    }

    /**
     * Public so the caller can end a load by passing false. true adds the footer to a ListView.
     * false removes it and zeroes downY and upY, so the drag test gives 0 - 0 = 0, which is below
     * a positive touchSlop until a new ACTION_DOWN and move are recorded.
     */
    public void setLoading(boolean loading) {
        this.loading = loading;
        if(loading) {
            if(!isRecyclerView){
                listView.addFooterView(footerView);
            }
        } else {
            if(!isRecyclerView) {
                listView.removeFooterView(footerView);
            }
            downY = 0; // 重置
            upY = 0;   // 重置
        }
    }

    private void setListViewScrollListener() {
        // Only scroll-state changes are checked, for example when a fling stops at the bottom;
        // onScroll is left empty.
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // downY and upY still hold the last touch, so a fling started by a long enough
                // upward drag can start a load when its state changes.
                if(canLoadMore()) {
                    loadMore();
                }
            }
            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            }
        });
    }
    /**
     * RecyclerView滑动监听
     *
     */
    private void setRecyclerViewScrollListener() {
        //RecyclerView设置滑动监听
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Same check as the ListView listener, driven by RecyclerView scroll-state
                // changes; onScrolled adds nothing.
                if(canLoadMore()) {
                    loadMore();
                }
            }
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

            }
        });
    }

    /**
     * Sets the minimum list size that canLoadMore requires; zero turns the check off.
     */
    public void setItemCount(int itemCount) {this.itemCount=itemCount;}

    /**
     * Must be set for any loading to happen, because loadMore returns early while this is null.
     */
    public void setOnLoadMoreListener(LoadMoreListener loadMoreListener) {
        this.loadMoreListener = loadMoreListener;
    }

}
