/*
 * Presenter that submits the user's credit information by POST through Modle and turns the JSON
 * reply into calls on the bound view. The reply's status decides the outcome: 0 shows a fixed
 * success message, -3004 sends the user out and ends the screen, and any other status shows the
 * server's errMsg.
 */
package com.bradenor.loanmoney.parsenter.persenterimpl;

import com.bradenor.loanmoney.contract.CreditInfoActivityContract;
import com.bradenor.loanmoney.model.modelimpl.Modle;
import com.bradenor.loanmoney.model.net.CallBack;
import com.bradenor.loanmoney.util.tool.MyLogTool;

import java.util.Map;

import org.json.JSONObject;

public class CreditInfoPersenterImpl implements CreditInfoActivityContract.CreditInfoPersenter{
    CreditInfoActivityContract.CreditInfoView creditInfoView;
    private final Modle modle;

    public CreditInfoPersenterImpl(CreditInfoActivityContract.CreditInfoView creditInfoView){
        this.creditInfoView = creditInfoView;
        creditInfoView.setPresenter(this);
        modle = new Modle();
    }
    @Override
    public void saveCreditInfo(String url, Map<String, String> params) {
        modle.postHttp(url, params, new CallBack<String>() {
            @Override
            public void onSuccess(String response) {
                try{
                    JSONObject json = new JSONObject(response);
                    // optInt yields 0 when status is absent or not a number, so such a reply
                    // counts as a success.
                    int status = json.optInt("status");
                    String errMsg = json.optString("errMsg");
                    if(status == 0){
                        creditInfoView.saveResult("信用信息提交成功");
                    }else if (status == -3004) {
                        creditInfoView.userOut();
                        creditInfoView.end();
                    }else {
                        creditInfoView.saveError(errMsg);
                    }
                }catch (Exception e){
                    // Any exception, for example a body that is not a JSON object, reaches the
                    // view as an HTTP error carrying the exception message.
                    MyLogTool.d(e.getMessage());
                    creditInfoView.httpError(e.getMessage());
                }

            }

            @Override
            public void onError(String response) {
                creditInfoView.httpError(response);
            }
        });
    }
}
