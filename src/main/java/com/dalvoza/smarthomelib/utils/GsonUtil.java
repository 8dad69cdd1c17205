/*
 * Wraps one shared Gson instance, built lazily with HTML escaping disabled, and converts between
 * JSON and objects. Every conversion catches exceptions, prints them and returns an empty list,
 * empty string or null instead.
 */
package com.dalvoza.smarthomelib.utils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class GsonUtil {

    private static Gson gson;

    public static Gson gson() {
        if (gson == null) {
            synchronized (Gson.class) {
                if (gson == null) {
                    // Without HTML escaping, characters such as <, > and & are written literally
                    // rather than as unicode escapes.
                    gson = new GsonBuilder().disableHtmlEscaping().create(); // 不转义Html字符
                }
            }
        }
        return gson;
    }

    /**
     * json转模型
     * @param json
     * @param clazz
     * @param <T>
     * @return
     */
    public static <T> List<T> parseList(String json, Class<T[]> clazz) {
        List<T> list = new ArrayList<T>();
        try {

            Gson gson = gson();
            T[] array = gson.fromJson(json, clazz);
            if (array != null) {
                // Arrays.asList returns a fixed-size view, so callers can't add or remove on
                // success, while the failure path returns a resizable empty ArrayList.
                list = Arrays.asList(array);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return list;
    }

    /**
     * 模型转json
     * @param object
     * @return
     */
    public static String toJson(Object object) {

        if (object != null)
            try {

                return gson().toJson(object);

            } catch (Exception e) {
                e.printStackTrace();
            }

        return "";
    }

    public static <T> T fromJson(String json, Class<T> clazz) {

        T t = null;
        try {

            // A null or empty json string yields null, as does a parse failure.
            t = gson().fromJson(json, clazz);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return t;
    }

    public static <T> T fromJson(String json, Type type) {

        T t = null;

        try {
            t = gson().fromJson(json, type);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return t;
    }

}
