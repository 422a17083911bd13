/*
 * Presenter for the home screen: three GET loaders share one success handler, doHandle, which
 * reads the JSON status and then acts on the integer type the caller passed. The type, not the
 * loader, decides how the result is read: 1 reads a carousel image list, 2 only signals a result,
 * and 3 reads a list of rolling tips. Transport failures go to httpError on every loader.
 */
package com.bradenor.loanmoney.parsenter.persenterimpl;

import com.bradenor.loanmoney.bean.Images;
import com.bradenor.loanmoney.bean.Rolling;
import com.bradenor.loanmoney.contract.OneFragmentContract;
import com.bradenor.loanmoney.model.modelimpl.Modle;
import com.bradenor.loanmoney.model.net.CallBack;
import com.bradenor.loanmoney.util.tool.JsonTool;
import com.bradenor.loanmoney.util.tool.MyLogTool;

import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * <p/>
 * 描述：首页P层
 */

public class OneFragmentPersenterImpl implements OneFragmentContract.OneFragmentPersenter {
    OneFragmentContract.OneFragmentView fragmentView;
    /**
     * Holds the carousel list from the most recent type 1 reply; it is overwritten on every such
     * reply and used only for the empty check.
     */
    List<Images> list;
    private final Modle modle;
    public OneFragmentPersenterImpl(OneFragmentContract.OneFragmentView fragmentView) {
        this.fragmentView = fragmentView;
        fragmentView.setPresenter(this);
        modle = new Modle();

    }

    @Override
    public void loadingHomeMap(String url, Map<String, String> params, final int type) {

        modle.getHttp(url, params, new CallBack<String>() {
            @Override
            public void onSuccess(String response) {

                doHandle(response, type);
            }

            @Override
            public void onError(String response) {
                fragmentView.httpError(response);
                // Only the home-map loader makes this extra homeMap() call after a failure; the
                // other two loaders report httpError alone.
                fragmentView.homeMap();

            }
        });
    }

    @Override
    public void loadingRollingGear(String url, Map<String, String> params, final int type) {
        modle.getHttp(url, params, new CallBack<String>() {
            @Override
            public void onSuccess(String response) {
                doHandle(response, type);
            }

            @Override
            public void onError(String response) {
                fragmentView.httpError(response);
            }
        });
    }

    @Override
    public void viewTheOrder(String url, Map<String, String> params, final int type) {

        modle.getHttp(url, params, new CallBack<String>() {
            @Override
            public void onSuccess(String response) {
                doHandle(response, type);
            }

            @Override
            public void onError(String response) {
                fragmentView.httpError(response);
            }
        });

    }


    /**
     * Status 0 goes to the type switch; -3004 sends the user out, -4006 calls timeNo(), -3002 gets
     * no callback, and any other status shows errMsg. end() follows each of these, but an
     * exception, such as a missing result object leaving obj null, skips end() and goes only to
     * MyLogTool.d.
     */
    private void doHandle(String response, int type) {
        try {
            JSONObject json = new JSONObject(response);
            int status = json.optInt("status");
            String errMsg = json.optString("errMsg");
            if (status == 0) {
                switch (type) {
                    case 1:
                        JSONObject obj = json.optJSONObject("result");
                        //首页轮播
                        JSONArray array = obj.optJSONArray("appCarouselList");
                        // An empty array, or one JsonTool returns as null, leads to
                        // noHavaHomeMap(); otherwise the same array text is parsed again to build
                        // the list handed to the view.
                        list = JsonTool.stringToList(array.toString(), Images.class);

                        if (list == null || list.size() == 0) {
                            fragmentView.noHavaHomeMap();
                        } else {
                            fragmentView.havaHomeMap(JsonTool.stringToList(array.toString(), Images.class));
                        }

                        break;
                    case 2:
                        if (json.optString("result").contains("loanOrder")) {
                            fragmentView.result();
                        } else {
                            fragmentView.result();
                        }

                        break;
                    case 3:
                        //轮播温馨提示
                        JSONObject objects = json.optJSONObject("result");
                        // optString returns the JSON text of the list field, which JsonTool turns
                        // into Rolling objects; a missing field gives an empty string.
                        String s = objects.optString("list");
                        fragmentView.rollingGearresult(JsonTool.stringToList(s, Rolling.class));
                        break;
                    default:
                        break;
                }
            } else if (status == -3004) {
                fragmentView.userOut();
            } else if (status == -4006) {
                fragmentView.timeNo();
            } else if (status != -3002) {
                fragmentView.resultError(errMsg);
            }
            fragmentView.end();
        } catch (Exception e) {
            MyLogTool.d(e.getMessage());
        }

    }


}
