/*
 * Stand-in for the SmartRefreshLayout library's pull-to-refresh layout (not served by any registry
 * here), written from the app's callers. It holds one content child. Pulling down while the content
 * is at its top moves the content down and shows a text header above it; released past the header's
 * height, the layout enters the refreshing state (header kept open) and calls the listener's
 * onRefresh; finishRefresh closes the header again.
 */
package com.scwang.smartrefresh.layout;

import android.animation.ValueAnimator;
import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {
    private static final String TEXT_PULL = "下拉刷新";
    private static final String TEXT_RELEASE = "释放立即刷新";
    private static final String TEXT_REFRESHING = "正在刷新...";
    /** 手指移动距离与下拉距离之比 */
    private static final float DRAG_RATE = 0.5f;

    private final TextView mHeader;
    private final int mHeaderHeight;
    private final int mTouchSlop;
    private float mDownY;
    private boolean mDragging;
    private float mOffset;
    private boolean mRefreshing;
    private OnRefreshListener mListener;
    private ValueAnimator mAnimator;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The attrs and defStyleAttr only reach the View superclass: this stub reads none of the
     * library's own XML attributes, such as srlPrimaryColor, which the real SmartRefreshLayout
     * applies.
     */
    public SmartRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The header height is fixed at 60dp in this stub, while the real library defaults to
        // 100dp and lets XML or setHeaderHeight change it.
        mHeaderHeight = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 60,
                context.getResources().getDisplayMetrics()));
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mHeader = new TextView(context);
        mHeader.setGravity(Gravity.CENTER);
        mHeader.setText(TEXT_PULL);
        addView(mHeader, new LayoutParams(LayoutParams.MATCH_PARENT, mHeaderHeight));
    }

    @Override
    public RefreshLayout setPrimaryColorsId(int... primaryColorId) {
        if (primaryColorId.length > 0) {
            mHeader.setBackgroundColor(ContextCompat.getColor(getContext(), primaryColorId[0]));
        }
        if (primaryColorId.length > 1) {
            mHeader.setTextColor(ContextCompat.getColor(getContext(), primaryColorId[1]));
        }
        return this;
    }

    @Override
    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        mListener = listener;
        return this;
    }

    @Override
    public RefreshLayout finishRefresh() {
        mRefreshing = false;
        mHeader.setText(TEXT_PULL);
        animateTo(0);
        return this;
    }

    @Override
    public boolean isRefreshing() {
        return mRefreshing;
    }

    /** The content is the child that is not the header (the last such one). */
    private View getContent() {
        for (int i = getChildCount() - 1; i >= 0; i--) {
            if (getChildAt(i) != mHeader) {
                return getChildAt(i);
            }
        }
        return null;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        View content = getContent();
        int w = getPaddingLeft() + getPaddingRight();
        int h = getPaddingTop() + getPaddingBottom();
        if (content != null) {
            measureChild(content, widthMeasureSpec, heightMeasureSpec);
            w += content.getMeasuredWidth();
            h += content.getMeasuredHeight();
        }
        int width = resolveSize(w, widthMeasureSpec);
        setMeasuredDimension(width, resolveSize(h, heightMeasureSpec));
        int headerWidth = Math.max(0, width - getPaddingLeft() - getPaddingRight());
        mHeader.measure(MeasureSpec.makeMeasureSpec(headerWidth, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(mHeaderHeight, MeasureSpec.EXACTLY));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        int top = getPaddingTop();
        // 头部放在内容上方, 下拉时随内容一起平移进来
        mHeader.layout(left, top - mHeaderHeight, left + mHeader.getMeasuredWidth(), top);
        View content = getContent();
        if (content != null) {
            content.layout(left, top, left + content.getMeasuredWidth(), top + content.getMeasuredHeight());
        }
    }

    private void setOffset(float offset) {
        mOffset = offset;
        mHeader.setTranslationY(offset);
        View content = getContent();
        if (content != null) {
            content.setTranslationY(offset);
        }
    }

    private void animateTo(float target) {
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        mAnimator = ValueAnimator.ofFloat(mOffset, target);
        mAnimator.setDuration(250);
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                setOffset((Float) animation.getAnimatedValue());
            }
        });
        mAnimator.start();
    }

    /** True when a downward move of dy from the touch-down point should start a pull. */
    private boolean startsPull(float dy) {
        View content = getContent();
        return !mRefreshing && dy > mTouchSlop && (content == null || !content.canScrollVertically(-1));
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                mDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!mDragging && startsPull(ev.getY() - mDownY)) {
                    mDragging = true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mDragging = false;
                break;
        }
        return mDragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // 内容没有消费按下事件时由这里接着处理
                mDownY = ev.getY();
                mDragging = false;
                return !mRefreshing;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - mDownY;
                if (!mDragging && startsPull(dy)) {
                    mDragging = true;
                    if (mAnimator != null) {
                        mAnimator.cancel();
                    }
                }
                if (mDragging) {
                    // A pull is capped at twice the header height, so 120dp with the 60dp header,
                    // where the real library's default cap is 2.5 times the header height.
                    float offset = Math.max(0, Math.min(dy * DRAG_RATE, mHeaderHeight * 2));
                    setOffset(offset);
                    mHeader.setText(offset >= mHeaderHeight ? TEXT_RELEASE : TEXT_PULL);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mDragging) {
                    mDragging = false;
                    if (ev.getActionMasked() == MotionEvent.ACTION_UP && mOffset >= mHeaderHeight) {
                        startRefresh();
                    } else {
                        animateTo(0);
                    }
                }
                return true;
        }
        return super.onTouchEvent(ev);
    }

    private void startRefresh() {
        mRefreshing = true;
        mHeader.setText(TEXT_REFRESHING);
        animateTo(mHeaderHeight);
        if (mListener != null) {
            mListener.onRefresh(this);
        }
    }
}
