/*
 * Presenter that renews the login token with a POST and reports the JSON reply to the bound view,
 * bracketing the request with start() and end(). Status 0 hands the whole response to
 * UserUtil.parseUserToken, -3004 tells the view the session was squeezed out, and any other status
 * shows errMsg.
 */
package com.bradenor.loanmoney.parsenter.persenterimpl;

import com.bradenor.loanmoney.contract.MainActivityContract;
import com.bradenor.loanmoney.model.modelimpl.Modle;
import com.bradenor.loanmoney.model.net.CallBack;
import com.bradenor.loanmoney.util.UserUtil;
import com.bradenor.loanmoney.util.tool.MyLogTool;

import java.util.Map;

import org.json.JSONObject;

public class MainActiivtyPersenterImpl implements MainActivityContract.MainActivityPersenter {
    MainActivityContract.MainActivityrView activityrView;
    private final Modle modle;

    public MainActiivtyPersenterImpl(MainActivityContract.MainActivityrView activityrView) {
        this.activityrView = activityrView;
        activityrView.setPresenter(this);
        modle = new Modle();
    }


    @Override
    public void doTokenRenewal(String url, Map<String, String> param) {

        activityrView.start();
        modle.postHttp(url, param, new CallBack<String>() {
            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject json = new JSONObject(response);
                    int status = json.optInt("status");
                    String errMsg = json.optString("errMsg");
                    if (status == 0) {
                        // No view callback on success apart from end(); the raw response is handed
                        // over whole, not just a token field.
                        UserUtil.parseUserToken(response);
                    } else if (status == -3004) {
                        activityrView.squeezed();

                    } else {
                        activityrView.doTokenRenewalError(errMsg);
                    }
                } catch (Exception e) {
                    MyLogTool.d(e.getMessage());
                } finally {

                    // Placed in finally so end() follows every success path, including a status
                    // branch that throws or a body that is not JSON.
                    activityrView.end();
                }
            }

            @Override
            public void onError(String response) {
                activityrView.httpError(response);
                activityrView.end();
            }
        });
    }
}
