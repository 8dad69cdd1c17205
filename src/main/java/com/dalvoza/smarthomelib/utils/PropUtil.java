/*
 * Loads java.util.Properties from either an asset file or a raw resource. Both methods have the
 * same shape and return whatever was loaded, which is an empty object when opening or parsing
 * throws IOException, since that exception is only printed.
 */
package com.dalvoza.smarthomelib.utils;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * Description : 读取asset中的文件
 */
public class PropUtil {

    public static Properties loadAssetsProperties(Context context, String fileName) {
        Properties properties = new Properties();
        InputStream inputStream;
        try {
            inputStream = context.getAssets().open(fileName);
            properties.load(inputStream);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return properties;
    }


    /**
     * 读取res/raw中的配置文件
     *
     * @param context 解析文件的上下文
     * @param resId   资源id
     * @return Properties
     */
    public static Properties loadResProperties(Context context, int resId) {
        Properties properties = new Properties();
        InputStream inputStream;
        try {
            // openRawResource throws Resources.NotFoundException, an unchecked exception, for an
            // unknown id, and the IOException catch does not stop it.
            inputStream = context.getResources().openRawResource(resId);
            properties.load(inputStream);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return properties;
    }

}
