/*
 * Presenter that fetches a job-information result by GET and reports it to the bound view. A
 * status of 0 passes the reply's integer result to the view, any other status passes errMsg, and a
 * reply that cannot be parsed as JSON, like a transport failure, reaches httpError.
 */
package com.bradenor.loanmoney.parsenter.persenterimpl;

import com.bradenor.loanmoney.contract.JobInfoActivityContract;
import com.bradenor.loanmoney.model.modelimpl.Modle;
import com.bradenor.loanmoney.model.net.CallBack;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class JobInfoActivityPersenter implements JobInfoActivityContract.JobInfoPersenter {
    JobInfoActivityContract.JobInfoView jobInfoView;
    private final Modle modle;

    public JobInfoActivityPersenter(JobInfoActivityContract.JobInfoView jobInfoView) {
        this.jobInfoView = jobInfoView;
        jobInfoView.setPresenter(this);
        modle = new Modle();
    }

    @Override
    public void sendRequestResults(String url, Map<String, String> params) {
        // start() is paired with end() on both result branches, an unreadable answer and onError.
        jobInfoView.start();
        modle.getHttp(url, params, new CallBack<String>() {
            @Override
            public void onSuccess(String response) {

                try {
                    JSONObject json = new JSONObject(response);
                    int status = json.optInt("status");
                    String errMsg = json.optString("errMsg");
                    // Read before the status check; with optInt a missing or non-numeric result
                    // becomes 0, so the view cannot tell it from a real 0.
                    int result = json.optInt("result");
                    if (status == 0) {
                        jobInfoView.result(result);
                        jobInfoView.end();
                    } else {
                        jobInfoView.error(errMsg);
                        jobInfoView.end();
                    }
                } catch (JSONException e) {
                    // Only JSONException is caught; its stack trace is printed and its message
                    // goes to the view as an HTTP error.
                    e.printStackTrace();
                    jobInfoView.httpError(e.getMessage());
                    jobInfoView.end();
                }

            }

            @Override
            public void onError(String error) {
                jobInfoView.httpError(error);
                jobInfoView.end();
            }
        });
    }
}
