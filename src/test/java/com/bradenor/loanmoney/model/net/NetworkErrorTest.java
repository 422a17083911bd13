/*
 * Checks how a presenter request and a direct OkHttpClientManager request fail when no backend
 * answers at the configured addresses. The first test records the view callbacks of a
 * JobInfoActivityPersenter in the order they arrive. The second records whichever ResultCallback
 * method OkHttpClientManager.getAsyn calls. Both requests are asynchronous, so each test waits
 * through TestSupport.waitFor before it asserts.
 */
package com.bradenor.loanmoney.model.net;

import com.bradenor.loanmoney.TestSupport;
import com.bradenor.loanmoney.base.app.ConfigNet;
import com.bradenor.loanmoney.contract.JobInfoActivityContract;
import com.bradenor.loanmoney.parsenter.persenterimpl.JobInfoActivityPersenter;
import com.bradenor.loanmoney.util.tool.OkHttpClientManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Requests to a server that is not there (no backend is started here). */
@RunWith(RobolectricTestRunner.class)
public class NetworkErrorTest {

    @Test
    public void presenterRequestEndsInHttpErrorThenEnd() throws Exception {
        // Each view callback appends its name here, so the list keeps both which callbacks ran and
        // their order.
        final List<String> calls = new ArrayList<>();
        JobInfoActivityContract.JobInfoView<JobInfoActivityContract.JobInfoPersenter> view =
                new JobInfoActivityContract.JobInfoView<JobInfoActivityContract.JobInfoPersenter>() {
                    public void setPresenter(JobInfoActivityContract.JobInfoPersenter presenter) {}
                    public void start() { calls.add("start"); }
                    public void end() { calls.add("end"); }
                    public void httpError(String error) { calls.add("httpError"); }
                    public void result(int result) { calls.add("result"); }
                    public void error(String error) { calls.add("error"); }
                };
        // An empty parameter map is enough, because the request fails before any answer could be
        // read.
        new JobInfoActivityPersenter(view).sendRequestResults(ConfigNet.THREEINONE, new HashMap<String, String>());
        TestSupport.waitFor(() -> calls.contains("end"));
        // An exact string match means no result or error callback came, and end came after
        // httpError.
        assertEquals("[start, httpError, end]", calls.toString());
    }

    @Test
    public void okHttpRequestEndsInOnError() throws Exception {
        final List<String> errors = new ArrayList<>();
        OkHttpClientManager.getAsyn(ConfigNet.NEW_VERSION, new OkHttpClientManager.ResultCallback<String>() {
            // String.valueOf records a null message as "null", so a failure is still counted.
            public void onError(String msg) { errors.add(String.valueOf(msg)); }
            public void onResponse(String response) { errors.add("answered: " + response); }
        });
        TestSupport.waitFor(() -> !errors.isEmpty());
        assertEquals(1, errors.size());
        // The recorded text doubles as the assertion message, so a failure shows what actually
        // came back.
        assertTrue(errors.get(0), !errors.get(0).startsWith("answered"));
    }
}
