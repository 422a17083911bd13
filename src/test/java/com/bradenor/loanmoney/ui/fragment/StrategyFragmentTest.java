/*
 * Switches MainActivity to its second tab, whose child fragment manager holds one StrategyFragment
 * per article type. page(i) finds the fragment for tab i, and firstTitle lays out and reads that
 * fragment's first article row. The tests check that each tab loads its own type and that a tap
 * opens the article. They also check that a pull refresh replaces the adapter, while a failed
 * help-list answer keeps the old adapter and list.
 */
package com.bradenor.loanmoney.ui.fragment;

import android.content.Intent;
import android.os.SystemClock;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.bradenor.loanmoney.R;
import com.bradenor.loanmoney.TestSupport;
import com.bradenor.loanmoney.base.app.ConfigNet;
import com.bradenor.loanmoney.stub.backend.BackendServer;
import com.bradenor.loanmoney.ui.activity.MainActivity;
import com.bradenor.loanmoney.ui.activity.StrategyDetailActivity;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

/** The strategy tab's four lists, pull to refresh, the article page, a refused list. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StrategyFragmentTest {
    /** The first article of each type on the stand-in. */
    private static final String[] FIRST = {"第一次借款需要准备哪些资料", "互联网金融平台如何辨别真伪",
            "信用卡额度怎样提升", "申请借款会查征信吗"};
    private BackendServer backend;
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        backend = TestSupport.startBackend();
        // Built in setUp so every test starts on the strategy tab.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.rb_strategy).performClick();
        shadowOf(getMainLooper()).idle();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /** The StrategyFragment of the tab (page) i, once it is there. */
    private StrategyFragment page(int i) {
        // Index 1 of the fragments list is the strategy tab.
        Fragment two = main.fragments.get(1);
        for (Fragment f : two.getChildFragmentManager().getFragments()) {
            // Tab index i maps to STATUS i + 1, the article type. The method returns null until
            // that page has been created, so callers wrap it in waitFor.
            if (f instanceof StrategyFragment && f.getArguments().getInt(StrategyFragment.STATUS) == i + 1) {
                return (StrategyFragment) f;
            }
        }
        return null;
    }

    /** The title shown in the first row under the header, or null. */
    private static String firstTitle(StrategyFragment page) {
        // mRecyclerView is null until the fragment's view exists.
        if (page == null || page.mRecyclerView == null) {
            return null;
        }
        // the next frame lays the list out
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(20));
        // Position 1 is the first article, so FIRST must hold the newest article of each type.
        RecyclerView.ViewHolder row = page.mRecyclerView.findViewHolderForAdapterPosition(1);
        return row == null ? null : ((TextView) row.itemView.findViewById(R.id.tv_title)).getText().toString();
    }

    @Test
    public void eachTabListsItsOwnTypeAndATapOpensTheArticle() throws Exception {
        TabLayout tabs = main.findViewById(R.id.mTable);
        String[] names = {"借款", "互联网金融", "信用卡咨询", "问答"};
        // Each tab's label is checked, then the tab is selected, then the test waits for its list
        // to load.
        for (int i = 0; i < 4; i++) {
            final int n = i;
            assertEquals(names[i], tabs.getTabAt(i).getText());
            tabs.getTabAt(i).select();
            TestSupport.waitFor(() -> FIRST[n].equals(firstTitle(page(n))));
        }
        // Tab 3 is type 4, whose first article is "申请借款会查征信吗".
        StrategyFragment page = page(3);
        RecyclerView.ViewHolder row = page.mRecyclerView.findViewHolderForAdapterPosition(1);
        row.itemView.performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(StrategyDetailActivity.class.getName(), intent.getComponent().getClassName());
        // Built with the intent that was just started, so the detail screen receives what the row
        // passed along.
        StrategyDetailActivity detail = Robolectric.buildActivity(StrategyDetailActivity.class, intent).setup().get();
        assertEquals(FIRST[3], ((TextView) detail.findViewById(R.id.tv_strategy_title)).getText().toString());
    }

    @Test
    public void pullRefreshesAndARefusedAnswerKeepsTheList() throws Exception {
        TestSupport.waitFor(() -> FIRST[0].equals(firstTitle(page(0))));
        final StrategyFragment page = page(0);
        // Kept so the test can check whether a refresh swapped the adapter.
        RecyclerView.Adapter before = page.mRecyclerView.getAdapter();
        pull((View) page.mRefreshLayout);
        // Still refreshing right after the pull, before any answer arrives.
        assertTrue(page.mRefreshLayout.isRefreshing());
        TestSupport.waitFor(() -> !page.mRefreshLayout.isRefreshing());
        RecyclerView.Adapter refreshed = page.mRecyclerView.getAdapter();
        assertNotSame(before, refreshed);
        assertEquals(FIRST[0], firstTitle(page));

        // The server answers the next help-list request with status -1. The list and its adapter
        // must survive that answer.
        backend.failNext(ConfigNet.HELP_LIST);
        pull((View) page.mRefreshLayout);
        TestSupport.waitFor(() -> !page.mRefreshLayout.isRefreshing());
        assertEquals("服务器繁忙，请稍后再试", ShadowToast.getTextOfLatestToast());
        assertSame(refreshed, page.mRecyclerView.getAdapter());
        assertEquals(FIRST[0], firstTitle(page));
    }

    /** A finger pulls the list down by 400 px and lets go. */
    private static void pull(View layout) {
        // All event times count from t, so they keep increasing: the down at t, the moves at t +
        // 120 up to t + 500, the up at t + 600.
        long t = SystemClock.uptimeMillis();
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 100, 0));
        // Runs twenty moves, from y 120 to 500 in steps of 20, starting from the down at y 100.
        for (int y = 120; y <= 500; y += 20) {
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t + y, MotionEvent.ACTION_MOVE, 100, y, 0));
        }
        // Lifting the finger at y 500 ends a 400 px pull.
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 600, MotionEvent.ACTION_UP, 100, 500, 0));
    }
}
