/*
 * Presenter for sign-up: getCode requests a verification code by GET with no parameters,
 * registerUser submits the form by POST, and both feed the reply to doHandle with the caller's
 * type. In doHandle, status 0 with type 1 calls sendCode() and with type 2 passes the raw response
 * to register(); any other status shows errMsg, then end(), then for type 2 also the no-argument
 * error().
 */
package com.bradenor.loanmoney.parsenter.persenterimpl;

import com.bradenor.loanmoney.contract.RegisterContract;
import com.bradenor.loanmoney.model.modelimpl.Modle;
import com.bradenor.loanmoney.model.net.CallBack;
import com.bradenor.loanmoney.util.tool.MyLogTool;

import java.util.Map;

import org.json.JSONObject;

public class RegisterPersenterImpl implements RegisterContract.RegisterPersenter {
    RegisterContract.RegisterView registerView;
    private final Modle modle;

    public RegisterPersenterImpl(RegisterContract.RegisterView registerView) {
        this.registerView = registerView;
        registerView.setPresenter(this);
        modle = new Modle();
    }


    @Override
    public void registerUser(String url, Map<String, String> params, final int type) {
        modle.postHttp(url, params, new CallBack<String>() {
            @Override
            public void onSuccess(String response) {
                // start() is called only once the reply has arrived, just before doHandle runs.
                registerView.start();
                doHandle(response, type);
            }

            @Override
            public void onError(String response) {
                registerView.httpError(response);
                registerView.end();
            }
        });
    }

    @Override
    public void getCode(String url, final int type) {

        // Passes null as the parameter map, and no start() is called for this request.
        modle.getHttp(url, null, new CallBack<String>() {
            @Override
            public void onSuccess(String response) {
                doHandle(response, type);
            }

            @Override
            public void onError(String response) {
                registerView.httpError(response);
                registerView.end();
            }
        });
    }

    /**
     * A body that is not JSON goes only to MyLogTool.d, with no end(); a status-0 reply with any
     * type other than 1 or 2 likewise gets neither a view callback nor end().
     */
    private void doHandle(String response, int type) {
        try {
            JSONObject json = new JSONObject(response);
            int status = json.optInt("status");
            String errMsg = json.optString("errMsg");
            if (status == 0) {
                switch (type) {
                    case 1:
                        registerView.sendCode();
                        registerView.end();
                        break;
                    case 2:
                        registerView.register(response);
                        registerView.end();
                        break;
                    default:
                        break;
                }
            } else {
                registerView.error(errMsg);
                registerView.end();
                if (type == 2) {
                    registerView.error();
                }
            }
        } catch (Exception e) {
            MyLogTool.d(e.getMessage());
        }
    }
}
