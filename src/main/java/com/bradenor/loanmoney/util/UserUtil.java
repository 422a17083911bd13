/*
 * Static helpers that parse server JSON responses into the User held by the application singleton,
 * and clear that user on a forced logout. parseUser replaces the stored user outright.
 * parseUserToken and parseUserNoToken instead change fields of the user returned by getUser_2 and
 * store it again, so they depend on a user saved earlier.
 */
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

    /**
     * The class has only static members, so construction is blocked.
     */
    private UserUtil() {}

    public interface Callback {
        void onSuccess();
    }

    /**
     * 解析返回的user数据
     * @param response
     * @return
     * @throws JSONException
     */
    public static User parseUser(String response) throws JSONException {
        // An empty or missing result returns null and leaves the stored user unchanged.
        User user = null;
        JSONObject jsonObject = new JSONObject(response);
        String result = jsonObject.optString("result");
        if (!TextUtils.isEmpty(result)){
            MyApplication instance = MyApplication.getInstance();
            user = JsonTool.stringToObject(result, User.class);
            instance.setUser(user);
        }
        return user;
    }

    /**
     * 解析token，并保存在application的user中
     * @param response
     * @return
     * @throws JSONException
     */
    public static User parseUserToken(String response) throws JSONException {
        User user = null;
        JSONObject jsonObject = new JSONObject(response);
        String result = jsonObject.optString("result");
        if (!TextUtils.isEmpty(result)){
            MyApplication instance = MyApplication.getInstance();
            // Here result is the bare token string, set on the current user and saved back.
            user =instance.getUser_2() ;
            user.setToken(result);
            instance.setUser(user);
        }
        return user;
    }

    /**
     * 解析返回的userLoan，并保存在application的user中
     * @param response
     * @return
     * @throws JSONException
     */
    public static User parseUserNoToken(String response) throws JSONException {
        User user = null;
        JSONObject jsonObject = new JSONObject(response);
        // result must be a JSON object; when it is absent optJSONObject returns null and the next
        // line throws NullPointerException.
        JSONObject result = jsonObject.optJSONObject("result");
        String userLoan = result.optString("userLoan");
        if (!TextUtils.isEmpty(userLoan)){
            MyApplication instance = MyApplication.getInstance();
            user =instance.getUser_2() ;
            // The userLoan text is mapped to User.Loanuser and attached to the current user; an
            // empty userLoan returns null with nothing stored.
            user.setUserLoan(JsonTool.stringToObject(userLoan,User.Loanuser.class));
            instance.setUser(user);
        }
        return user;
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
                // The stored user is cleared before the login screen opens, so that screen starts
                // signed out.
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
