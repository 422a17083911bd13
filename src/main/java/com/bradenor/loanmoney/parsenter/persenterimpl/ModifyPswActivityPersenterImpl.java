/*
 * Presenter that resets the user's password with a POST and relays the JSON reply to the bound
 * view. Status 0 shows a fixed success message, -3004 sends the user out, and any other status
 * shows the server's errMsg; a transport failure reaches httpError.
 */
package com.bradenor.loanmoney.parsenter.persenterimpl;

import com.bradenor.loanmoney.contract.ModifyPswActivityContract;
import com.bradenor.loanmoney.model.modelimpl.Modle;
import com.bradenor.loanmoney.model.net.CallBack;
import com.bradenor.loanmoney.util.tool.MyLogTool;

import java.util.Map;

import org.json.JSONObject;

public class ModifyPswActivityPersenterImpl implements ModifyPswActivityContract.ModifyPswActivityPersenter {
    ModifyPswActivityContract.ModifyPswActivityView modifyPswActivityView;
    private final Modle modle;

    public ModifyPswActivityPersenterImpl(ModifyPswActivityContract.ModifyPswActivityView modifyPswActivityView) {
        this.modifyPswActivityView = modifyPswActivityView;
        modifyPswActivityView.setPresenter(this);
        modle = new Modle();
    }

    @Override
    public void userPawReset(String url, Map<String, String> params) {

        // POST, so the passwords travel in the body and not in the URL.
        modle.postHttp(url, params, new CallBack<String>() {
            @Override
            public void onSuccess(String response) {
                try{
                    JSONObject json = new JSONObject(response);
                    // optInt returns 0 when status is missing or not numeric, so such a reply is
                    // treated as a successful reset.
                    int status = json.optInt("status");
                    String errMsg = json.optString("errMsg");
                    if(status == 0){
                        modifyPswActivityView.getResult("密码重置成功");

                    }else if(status == -3004){
                        modifyPswActivityView.userOut();
                    }else {
                        modifyPswActivityView.error(errMsg);
                    }
                }catch (Exception e){
                    // A reply that cannot be parsed goes only to MyLogTool.d; the view gets no
                    // callback, and since no start() was called there is no progress state to
                    // close.
                    MyLogTool.d(e.getMessage());
                }

            }

            @Override
            public void onError(String response) {
                modifyPswActivityView.httpError(response);
            }
        });
    }
}
