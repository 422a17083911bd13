/*
 * Stand-in for the LoopView wheel library's picker view (not served by any registry here), written
 * from the app's callers (AreaChooseHelper, CityChooseHelper). A vertical wheel of text items: the
 * item in the middle band is the selected one; a drag scrolls it, a fling carries on and it then
 * snaps to the nearest item. When it comes to rest on another item after the user moved it, the
 * listener is told. It does not wrap around from the last item to the first.
 */
package com.weigan.loopview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.OverScroller;

import java.util.ArrayList;
import java.util.List;

public class LoopView extends View {
    /** wrap_content 时显示的行数 */
    private static final int VISIBLE_COUNT = 7;
    private static final int SNAP_DURATION = 200;

    private final List<String> mItems = new ArrayList<>();
    private OnItemSelectedListener mListener;
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int mItemHeight;
    /** 滚动距离 (px): 第 i 项在中间时为 i * mItemHeight */
    private float mScrollY;
    /** 上次停稳时选中的项, 用来判断是否需要通知 listener */
    private int mRestIndex;
    private final OverScroller mScroller;
    private final GestureDetector mGestureDetector;
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    public LoopView(Context context) {
        this(context, null);
    }

    public LoopView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoopView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16,
                context.getResources().getDisplayMetrics());
        mTextPaint.setTextSize(textSize);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mLinePaint.setColor(0xffd5d5d5);
        mItemHeight = Math.max(1, Math.round(textSize * 2.2f));
        mScroller = new OverScroller(context);
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                mScrollY = clampScroll(mScrollY + distanceY);
                invalidate();
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                // 手指向下滑 (velocityY > 0) 时回到前面的项
                mScroller.fling(0, Math.round(mScrollY), 0, Math.round(-velocityY), 0, 0, 0, maxScroll());
                postInvalidateOnAnimation();
                return true;
            }
        });
    }

    /** Replaces the items (copied); the selected index is kept when still valid, else clamped. */
    public void setItems(List<String> items) {
        mItems.clear();
        if (items != null) {
            mItems.addAll(items);
        }
        mScroller.forceFinished(true);
        mRestIndex = getSelectedItem();
        mScrollY = mRestIndex * mItemHeight;
        invalidate();
    }

    /** Moves the wheel to position at once, without telling the listener. */
    public void setCurrentPosition(int position) {
        mScroller.forceFinished(true);
        mScrollY = Math.max(0, position) * mItemHeight;
        if (!mItems.isEmpty()) {
            mScrollY = clampScroll(mScrollY);
        }
        mRestIndex = getSelectedItem();
        invalidate();
    }

    public void setListener(OnItemSelectedListener listener) {
        mListener = listener;
    }

    /** Index of the item in the middle band (0 when there are no items). */
    public int getSelectedItem() {
        if (mItems.isEmpty()) {
            return 0;
        }
        int index = Math.round(mScrollY / mItemHeight);
        return Math.max(0, Math.min(mItems.size() - 1, index));
    }

    private int maxScroll() {
        return Math.max(0, mItems.size() - 1) * mItemHeight;
    }

    private float clampScroll(float y) {
        return Math.max(0, Math.min(maxScroll(), y));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        int height = resolveSize(mItemHeight * VISIBLE_COUNT + getPaddingTop() + getPaddingBottom(),
                heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float centerY = getHeight() / 2f;
        float centerX = (getPaddingLeft() + getWidth() - getPaddingRight()) / 2f;
        float half = mItemHeight / 2f;
        canvas.drawLine(0, centerY - half, getWidth(), centerY - half, mLinePaint);
        canvas.drawLine(0, centerY + half, getWidth(), centerY + half, mLinePaint);

        Paint.FontMetrics fm = mTextPaint.getFontMetrics();
        float baselineOffset = -(fm.ascent + fm.descent) / 2f;
        int rows = (int) (centerY / mItemHeight) + 1;
        int middle = Math.round(mScrollY / mItemHeight);
        for (int i = middle - rows; i <= middle + rows; i++) {
            if (i < 0 || i >= mItems.size()) {
                continue;
            }
            float y = centerY + i * mItemHeight - mScrollY;
            float distance = Math.abs(y - centerY);
            if (distance < half) {
                mTextPaint.setColor(0xff333333);
            } else {
                // 离中间越远越淡
                float fade = Math.max(0f, 1f - distance / Math.max(centerY, 1f));
                int alpha = (int) (80 + 175 * fade);
                mTextPaint.setColor((alpha << 24) | 0x00afafaf);
            }
            canvas.drawText(mItems.get(i), centerX, y + baselineOffset, mTextPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            mScroller.forceFinished(true);
            if (getParent() != null) {
                getParent().requestDisallowInterceptTouchEvent(true);
            }
        }
        mGestureDetector.onTouchEvent(event);
        if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && mScroller.isFinished()) {
            // 没有惯性滚动时直接对齐
            snap();
        }
        return true;
    }

    @Override
    public void computeScroll() {
        if (mScroller.computeScrollOffset()) {
            mScrollY = clampScroll(mScroller.getCurrY());
            if (mScroller.isFinished()) {
                snap();
            } else {
                postInvalidateOnAnimation();
            }
            invalidate();
        }
    }

    /** Scrolls to the nearest item; once there, tells the listener if the selection changed. */
    private void snap() {
        int target = getSelectedItem() * mItemHeight;
        int start = Math.round(mScrollY);
        if (start != target) {
            mScroller.startScroll(0, start, 0, target - start, SNAP_DURATION);
            postInvalidateOnAnimation();
            return;
        }
        mScrollY = target;
        invalidate();
        final int index = getSelectedItem();
        if (index != mRestIndex) {
            mRestIndex = index;
            if (mListener != null) {
                // 不在绘制过程中回调, 回调里会改别的 LoopView
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (mListener != null) {
                            mListener.onItemSelected(index);
                        }
                    }
                });
            }
        }
    }
}
