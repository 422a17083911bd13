/*
 * Thin Gson wrappers that turn JSON text into a single object, a list of a given class, or maps
 * keyed by string. Each call builds its own Gson instance, so no state is shared between calls.
 */
package com.bradenor.loanmoney.util.tool;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * gson + 封装
 */
public class JsonTool {
    /**
     * JSONStr to Object
     * 字符串为null或空, 或clazz为null时返回null
     */
    public static <T> T stringToObject(String jsonStr, Class<T> clazz) {
        // isEmpty is true for null or empty strings, so those return null before reaching Gson.
        if (StringTool.isEmpty(jsonStr) || clazz == null) return null;
        return new Gson().fromJson(jsonStr, clazz);
    }

    /**
     * 解析数组JSONStr to List
     * List<XxOrder> orders = JsonTool.stringToList(respJsonStr, XxOrder.class);
     */
    public static <T> List<T> stringToList(String jsonArray, Class<T> clazz) {
        Gson gson = new Gson();
        List<T> list = new ArrayList<>();
        JsonParser parser = new JsonParser();
        JsonArray array = parser.parse(jsonArray).getAsJsonArray();
        // Each element is deserialized with the concrete class, so the list entries are real T
        // instances; the input must be a JSON array or getAsJsonArray throws.
        for (final JsonElement elem : array) {
            list.add(gson.fromJson(elem, clazz));
        }
        return list;
    }

    public static <T> List<Map<String, T>> GsonToListMaps(String gsonString) {
        // T is only a type variable here, so Gson falls back to its default value types; for
        // example, JSON numbers come back as Double.
        return new Gson().fromJson(gsonString, new TypeToken<List<Map<String, T>>>() {
        }.getType());
    }

    public static <T> Map<String, T> GsonToMaps(String gsonString) {
        return new Gson().fromJson(gsonString, new TypeToken<Map<String, T>>() {
        }.getType());
    }

}
