/*
 * Builds one shared Gson with a fixed date format and custom adapters for int, float, double and
 * String, and reads text files from the app's assets. getGson creates the instance on its first
 * call and returns that same object afterwards, while createGson builds a new one on every call.
 * readAssetFile joins a file's lines into one string. On an IOException it returns whatever it has
 * read so far, which may be empty.
 */
package app.util;

import android.content.Context;
import android.content.res.AssetManager;

import app.util.json.DoubleTypeAdapter;
import app.util.json.FloatJsonDeserializer;
import app.util.json.IntTypeAdapter;
import app.util.json.StringJsonDeserializer;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

/**
 * 描述：json解析工具类，Gson的基本使用
 */

public class GsonHelper {

    public static Gson gson = null;

    public static Gson createGson() {
        GsonBuilder gsonBuilder = new GsonBuilder();
        // Date fields are written and parsed with this pattern, which uses a 24-hour clock.
        gsonBuilder.setDateFormat("yyyy-MM-dd HH:mm:ss");

        IntTypeAdapter intTypeAdapter = new IntTypeAdapter();
        // Gson looks up primitive and boxed types separately, so each adapter is registered under
        // both int and Integer.
        gsonBuilder.registerTypeAdapter(int.class, intTypeAdapter);
        gsonBuilder.registerTypeAdapter(Integer.class, intTypeAdapter);

        FloatJsonDeserializer floatJsonDeserializer = new FloatJsonDeserializer();
        gsonBuilder.registerTypeAdapter(float.class, floatJsonDeserializer);
        gsonBuilder.registerTypeAdapter(Float.class, floatJsonDeserializer);

        DoubleTypeAdapter doubleJsonDeserializer = new DoubleTypeAdapter();
        gsonBuilder.registerTypeAdapter(double.class, doubleJsonDeserializer);
        gsonBuilder.registerTypeAdapter(Double.class, doubleJsonDeserializer);

        StringJsonDeserializer stringTypeAdapter = new StringJsonDeserializer();
        gsonBuilder.registerTypeAdapter(String.class, stringTypeAdapter);

        return gsonBuilder.create();
    }

    /**
     * synchronized makes the null check and the creation one step, so concurrent first calls all
     * get the same instance.
     */
    public static synchronized Gson getGson() {
        if (null == gson) {
            gson = createGson();
        }
        return gson;
    }

    public static String readAssetFile(Context context, String json) {
        StringBuilder stringBuilder = new StringBuilder();
        BufferedReader bf = null;
        try {
            AssetManager assetManager = context.getAssets();
            // InputStreamReader without a charset decodes the asset with the platform default
            // charset.
            bf = new BufferedReader(new InputStreamReader(assetManager.open(json)));
            String line;
            while ((line = bf.readLine()) != null) {
                // readLine strips line terminators and they are not added back, so "a\nb" comes
                // back as "ab".
                stringBuilder.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // bf stays null only when opening the asset failed, and then there is nothing to
            // close.
            if (null != bf) {
                try {
                    bf.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return stringBuilder.toString();
    }

}
