/*
 * Presenter for the personal-information screen, with two POST requests through Modle. getRequest
 * submits the form, shows progress around it, and maps status 0 to getStrategyResult(), -2001 to
 * nexts(), -3004 to userOut() and any other status to errMsg. getUser reloads the user: status 0
 * hands the raw response to refishUser, -3004 sends the user out, and anything else shows errMsg.
 */
package com.bradenor.loanmoney.parsenter.persenterimpl;

import com.bradenor.loanmoney.contract.PersonInfoActivityContract;
import com.bradenor.loanmoney.model.modelimpl.Modle;
import com.bradenor.loanmoney.model.net.CallBack;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class PersonInfoActivityPersenter implements PersonInfoActivityContract.PersonInfoPersenter {
    PersonInfoActivityContract.PersonInfoView personInfoView;
    private final Modle modle;

    public PersonInfoActivityPersenter(PersonInfoActivityContract.PersonInfoView personInfoView) {
        this.personInfoView = personInfoView;
        personInfoView.setPresenter(this);
        modle = new Modle();
    }

    @Override
    public void getRequest(String url, Map<String, String> params) {
        // start() in getRequest is balanced by the finally block for every onSuccess response, and
        // by onError.
        personInfoView.start();
        modle.postHttp(url, params, new CallBack<String>() {
            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject json = new JSONObject(response);
                    // optInt makes a missing or non-numeric status 0, which is read as success.
                    int status = json.optInt("status");
                    String errMsg = json.optString("errMsg");
                    if (status == 0) {
                        personInfoView.getStrategyResult();
                    } else if (status == -3004) {
                        personInfoView.userOut();
                    } else if (status == -2001) {
                        personInfoView.nexts();
                    } else {
                        personInfoView.error(errMsg);
                    }
                } catch (JSONException e) {
                    // A body that is not JSON only prints a stack trace; the view sees end() from
                    // finally but no error message.
                    e.printStackTrace();
                } finally {
                    personInfoView.end();
                }
            }

            @Override
            public void onError(String response) {
                personInfoView.httpError(response);
                personInfoView.end();
            }
        });
    }

    @Override
    public void getUser(String url, Map<String, String> map) {

        // Unlike getRequest, no start() or end() brackets this request, so the view shows no
        // progress for it.
        modle.postHttp(url, map, new CallBack<String>() {
            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject json = new JSONObject(response);
                    int status = json.optInt("status");
                    String errMsg = json.optString("errMsg");
                    if (status == 0) {
                        // The whole response string is passed on, not a parsed user.
                        personInfoView.refishUser(response);
                    } else if (status == -3004) {
                        personInfoView.userOut();
                    } else {
                        personInfoView.error(errMsg);
                    }
                } catch (JSONException e) {
                    // A parse failure prints a stack trace and leaves the view without any
                    // callback.
                    e.printStackTrace();
                }

            }

            @Override
            public void onError(String response) {
                personInfoView.httpError(response);
            }
        });

    }
}
