package com.bradenor.loanmoney.util;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;

import com.bradenor.loanmoney.base.app.MyApplication;
import com.bradenor.loanmoney.bean.User;
import com.bradenor.loanmoney.ui.activity.LoginActivity;
import com.bradenor.loanmoney.util.tool.JsonTool;

import org.json.JSONException;
import org.json.JSONObject;

public class UserUtil {

    private UserUtil() {}

    public interface Callback {
        void onSuccess();
    }

    /**
     * 解析返回的user数据
     * @param user
     * @return
     * @throws JSONException
     */
    public static User parseUser(String user) throws JSONException {
        User userr = null;
        JSONObject jsonObject = new JSONObject(user);
        String result = jsonObject.optString("result");
        if (!TextUtils.isEmpty(result)){
            MyApplication instance = MyApplication.getInstance();
            userr = JsonTool.stringToObject(result, User.class);
            instance.setUser(userr);
        }
        return userr;
    }

    /**
     * 解析token，并保存在application的user中
     * @param user
     * @return
     * @throws JSONException
     */
    public static User parseUserToken(String user) throws JSONException {
        User userr = null;
        JSONObject jsonObject = new JSONObject(user);
        String result = jsonObject.optString("result");
        if (!TextUtils.isEmpty(result)){
            MyApplication instance = MyApplication.getInstance();
            userr =instance.getUser_2() ;
            userr.setToken(result);
            instance.setUser(userr);
        }
        return userr;
    }

    /**
     * 解析返回的userLoan，并保存在application的user中
     * @param user
     * @return
     * @throws JSONException
     */
    public static User parseUserNoToken(String user) throws JSONException {
        User userr = null;
        JSONObject jsonObject = new JSONObject(user);
        JSONObject result = jsonObject.optJSONObject("result");
        String userLoan = result.optString("userLoan");
        if (!TextUtils.isEmpty(userLoan)){
            MyApplication instance = MyApplication.getInstance();
            userr =instance.getUser_2() ;
            userr.setUserLoan(JsonTool.stringToObject(userLoan,User.Loanuser.class));
            instance.setUser(userr);
        }
        return userr;
    }

    /**
     * 用户下线
     */
    public static void userOffline(final Context mContext) {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setTitle("提示");
        builder.setMessage("您的账号在另一台设备登录，您已被迫下线。如非本人操作，请及时修改密码。重新登录");
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                clearUserData();
                // 跳转到登录
                mContext.startActivity(new Intent(mContext, LoginActivity.class));
            }
        });
        builder.show();
    }

    public static void clearUserData() {
        MyApplication instance = MyApplication.getInstance();
        instance.setUser(null);
    }
}
