/*
 * Turns one item's JSON text into an ItemEntity.ResultBean using the shared Gson instance.
 */
package app.map.marker;

import android.text.TextUtils;

import app.util.GsonHelper;

import com.google.gson.JsonSyntaxException;
import com.quataren.xinyong.hnxy.app.service.entity.ItemEntity;

public class GsonResultParser implements ResultParser {

    public MarkerView markerView;

    public GsonResultParser(MarkerView markerView) {
        this.markerView = markerView;
    }

    @Override
    public ItemEntity.ResultBean parseResult(String result) {
        ItemEntity.ResultBean resultBean = null;
        // Returns null for null, empty or malformed JSON; the syntax error is only printed.
        // Callers must treat null as a parse failure.
        if (!TextUtils.isEmpty(result)) {
            try {
                resultBean = GsonHelper.getGson().fromJson(result, ItemEntity.ResultBean.class);
            } catch (JsonSyntaxException jsonSyntaxException) {
                jsonSyntaxException.printStackTrace();
            }
        }
        return resultBean;
    }
}
