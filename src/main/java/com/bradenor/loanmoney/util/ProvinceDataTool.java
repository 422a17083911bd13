/*
 * Supplies the list of regions stored in province_data.json among the app's assets. getAllRegion
 * first asks the application singleton for the raw JSON text. It reads the asset only when that
 * text is empty, caches what it read, and then maps the result field into Region objects.
 */
package com.bradenor.loanmoney.util;

import android.content.Context;
import android.content.res.AssetManager;
import android.text.TextUtils;

import com.bradenor.loanmoney.base.app.MyApplication;
import com.bradenor.loanmoney.bean.Region;
import com.bradenor.loanmoney.util.tool.JsonTool;
import com.bradenor.loanmoney.util.tool.MyLogTool;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ProvinceDataTool {

    /**
     * 读取assets本地json文件
     * @param context
     * @return
     */
    private static String getAddressStr(Context context) {
        //将json数据变成字符串
        StringBuilder stringBuilder = new StringBuilder();
        try {
            AssetManager assetManager = context.getResources().getAssets();
            //通过管理器打开文件并读取
            InputStream inputStream = assetManager.open("province_data.json");
            // The asset is decoded as UTF-8 and read line by line; each line gets its newline
            // back, which JSON parsing ignores.
            InputStreamReader reader = new InputStreamReader(inputStream , "UTF-8");
            BufferedReader bf = new BufferedReader(reader);

            // 取得所有数据
            String line = "";
            while ((line = bf.readLine()) != null) {
                stringBuilder.append(line).append("\n");
            }
            bf.close();
            reader.close();
            inputStream.close();
            return stringBuilder.toString();
        } catch (IOException e) {
            e.printStackTrace();
            // An empty string on a read error is also cached, so the next call finds it empty and
            // tries the asset again.
            return "";
        }
    }

    public static List<Region> getAllRegion(Context context) {
        String allRegin = MyApplication.getInstance().getAllRegin();
        if (TextUtils.isEmpty(allRegin)) {
            //使用AssetManager读取json文件
            allRegin = getAddressStr(context);
            //保存数据
            MyApplication.getInstance().setAllRegin(allRegin);
        }
        List<Region> mRegion=new ArrayList<>();
        try {
            // Blank or malformed text raises JSONException here, and the method then returns the
            // empty list created above.
            JSONObject jsonObject = new JSONObject(allRegin);
            String result = jsonObject.optString("result");
            mRegion = JsonTool.stringToList(result, Region.class);
        } catch (JSONException e) {
            MyLogTool.e(e.getMessage());
        }
        return mRegion;
    }
}
