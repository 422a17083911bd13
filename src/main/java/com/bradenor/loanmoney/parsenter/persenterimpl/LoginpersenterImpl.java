/*
 * Presenter that logs a user in by POSTing the credentials through Modle and reports the JSON
 * reply to the bound view. Status 0 shows a fixed success message and then signs the user's id in
 * to Umeng analytics through MobclickAgent; any other status shows the server's errMsg.
 */
package com.bradenor.loanmoney.parsenter.persenterimpl;

import com.bradenor.loanmoney.contract.LoginContract;
import com.bradenor.loanmoney.model.modelimpl.Modle;
import com.bradenor.loanmoney.model.net.CallBack;
import com.bradenor.loanmoney.util.UserUtil;
import com.bradenor.loanmoney.util.tool.MyLogTool;
import com.umeng.analytics.MobclickAgent;

import java.util.Map;

import org.json.JSONObject;

public class LoginpersenterImpl implements LoginContract.LoginPersenter {
    LoginContract.LoginView view;
    private final Modle modle;

    public LoginpersenterImpl(LoginContract.LoginView view) {
        this.view = view;
        view.setPresenter(this);
        modle = new Modle();
    }


    @Override
    public void login(String url, Map<String, String> params) {

        modle.postHttp(url, params, new CallBack<String>() {
            @Override
            public void onSuccess(String response) {
                try{
                    JSONObject json =new JSONObject(response);
                    int status = json.optInt("status");
                    String errMsg = json.optString("errMsg");
                    if(status == 0){
                        view.loginResult("恭喜，登录成功!");
                        // Runs after loginResult, so if the user id cannot be read from the
                        // response, the view has already been told of success and the exception
                        // only goes to MyLogTool.d.
                        MobclickAgent.onProfileSignIn(UserUtil.parseUser(response).getUserLoan().getId());

                    }else{
                        view.loginError(errMsg);
                    }
                }catch (Exception e){
                    MyLogTool.d(e.getMessage());
                }

            }

            @Override
            public void onError(String response) {
                view.httpError(response);

            }
        });
    }
}
