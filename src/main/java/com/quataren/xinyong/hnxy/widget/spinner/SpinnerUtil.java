package com.quataren.xinyong.hnxy.widget.spinner;

import android.content.Context;

import app.util.GsonHelper;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class SpinnerUtil {

    // 首个空项的id值
    public static String SPINNER_DEFAULT_ID    = "-1";
    // 首个空项的默认值
    public static String SPINNER_DEFAULT_VALUE = "请选择";

    /**
     * 生成列表适配器
     * @param context
     * @param datas
     * @return
     */
    public static CustomSpinnerAdapter<CustomSpinnerEntity> createSpinnerAdapter(Context context, List<CustomSpinnerEntity> datas) {
        return new CustomSpinnerAdapter<CustomSpinnerEntity>(context, datas);
    }

    /**
     * 生成列表适配器，可左对齐
     * @param context
     * @param notCenter 是否居左显示
     * @param datas
     * @return
     */
    public static CustomSpinnerAdapter<CustomSpinnerEntity> createSpinnerAdapter(Context context, boolean notCenter, List<CustomSpinnerEntity> datas) {
        return new CustomSpinnerAdapter<CustomSpinnerEntity>(context, notCenter, datas);
    }

    /**
     * 生成列表数据
     * @param json
     * @return
     */
    public static List<CustomSpinnerEntity> formatSpinnerItems(String json) {
        Gson gson = GsonHelper.getGson();
        Type type = new TypeToken<List<CustomSpinnerEntity>>(){}.getType();
        // Returns exactly what Gson yields. For empty input that is null rather than an empty
        // list.
        List<CustomSpinnerEntity> items = gson.fromJson(json, type);
        return items;
    }

    /**
     * 生成列表数据
     * @param json
     * @return
     */
    public static List<CustomSpinnerEntity> formatSpinnerItemsWithTip(String json) {
        Gson gson = GsonHelper.getGson();
        Type type = new TypeToken<List<CustomSpinnerEntity>>(){}.getType();
        List<CustomSpinnerEntity> items = gson.fromJson(json, type);
        if (items == null) {
            items = new ArrayList<CustomSpinnerEntity>();
        }
        // The prompt entry goes at index 0 so the first row reads "请选择" with id "-1". An empty
        // list stands in when Gson yields null.
        items.add(0, createTipSpinnerEntity());
        return items;
    }

    /**
     * 生成默认的空项实体
     * @return
     */
    public static CustomSpinnerEntity createTipSpinnerEntity() {
        // A new entity is built on each call, so callers never share one instance.
        return new CustomSpinnerEntity(SPINNER_DEFAULT_ID, SPINNER_DEFAULT_VALUE);
    }

}
