/*
 * Stand-in for the BGABanner library's banner view (not served by any registry here), written from
 * the app's callers. One ImageView page per model, one page shown at a time; it moves to the next
 * page every few seconds while attached, and a horizontal fling moves forward or back.
 */
package cn.bingoogolapple.bgabanner;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Wraps each page index modulo the page count in showPage and switches page visibility at once, so
 * a fling or the auto-play timer jumps straight to the next page; the library's banner instead
 * pages through an internal ViewPager with a sliding transition and can draw indicator dots,
 * neither of which this stub has.
 */
public class BGABanner extends FrameLayout {
    /** 自动翻页间隔 (毫秒) */
    private static final long AUTO_PLAY_INTERVAL = 3000;

    private final List<View> mPages = new ArrayList<>();
    private final List<Object> mModels = new ArrayList<>();
    private List<String> mTips;
    private Adapter mAdapter;
    private int mCurrent;
    private final TextView mTipView;
    private final GestureDetector mGestureDetector;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Runnable mAutoPlayTask = new Runnable() {
        @Override
        public void run() {
            showPage(mCurrent + 1);
            mHandler.postDelayed(this, AUTO_PLAY_INTERVAL);
        }
    };

    public BGABanner(Context context) {
        this(context, null);
    }

    public BGABanner(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BGABanner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTipView = new TextView(context);
        mTipView.setTextColor(Color.WHITE);
        mTipView.setBackgroundColor(0x44000000);
        mTipView.setVisibility(GONE);
        addView(mTipView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM));
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                if (Math.abs(velocityX) > Math.abs(velocityY)) {
                    // 向左滑看下一页, 向右滑看上一页
                    showPage(velocityX < 0 ? mCurrent + 1 : mCurrent - 1);
                    return true;
                }
                return false;
            }
        });
    }

    public void setAdapter(Adapter adapter) {
        mAdapter = adapter;
        fillPages();
    }

    /**
     * One page per model. tips may be null; otherwise tips.get(i) is shown over page i.
     */
    public void setData(List<? extends Object> models, @Nullable List<String> tips) {
        for (View page : mPages) {
            removeView(page);
        }
        mPages.clear();
        mModels.clear();
        if (models != null) {
            mModels.addAll(models);
        }
        mTips = tips;
        for (int i = 0; i < mModels.size(); i++) {
            ImageView page = new ImageView(getContext());
            page.setScaleType(ImageView.ScaleType.CENTER_CROP);
            mPages.add(page);
            // 页面放在提示文字下面
            addView(page, i, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        fillPages();
        showPage(0);
        restartAutoPlay();
    }

    @SuppressWarnings("unchecked")
    private void fillPages() {
        if (mAdapter == null) {
            return;
        }
        for (int i = 0; i < mPages.size(); i++) {
            mAdapter.fillBannerItem(this, mPages.get(i), mModels.get(i), i);
        }
    }

    /** Shows page index (taken modulo the page count) and hides the others. */
    private void showPage(int index) {
        int count = mPages.size();
        if (count == 0) {
            mTipView.setVisibility(GONE);
            return;
        }
        mCurrent = ((index % count) + count) % count;
        for (int i = 0; i < count; i++) {
            mPages.get(i).setVisibility(i == mCurrent ? VISIBLE : GONE);
        }
        if (mTips != null && mCurrent < mTips.size()) {
            mTipView.setText(mTips.get(mCurrent));
            mTipView.setVisibility(VISIBLE);
        } else {
            mTipView.setVisibility(GONE);
        }
    }

    private void restartAutoPlay() {
        mHandler.removeCallbacks(mAutoPlayTask);
        if (isAttachedToWindow() && mPages.size() > 1) {
            mHandler.postDelayed(mAutoPlayTask, AUTO_PLAY_INTERVAL);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            // 手指按下时暂停自动翻页
            mHandler.removeCallbacks(mAutoPlayTask);
        }
        boolean handled = mGestureDetector.onTouchEvent(event);
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            restartAutoPlay();
        }
        return handled || super.onTouchEvent(event);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        restartAutoPlay();
    }

    @Override
    protected void onDetachedFromWindow() {
        mHandler.removeCallbacks(mAutoPlayTask);
        super.onDetachedFromWindow();
    }

    /**
     * Fills the page view of one model; called for every page when data or adapter is set.
     */
    public interface Adapter<V extends View, M> {
        void fillBannerItem(BGABanner banner, V itemView, @Nullable M model, int position);
    }
}
