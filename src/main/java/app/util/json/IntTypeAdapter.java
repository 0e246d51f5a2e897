/*
 * Gson deserializer for Integer that does not throw on a bad value: any failure in getAsInt is
 * caught, logged as a trace, and becomes 0.
 */
package app.util.json;

import app.util.LogUtils;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

public class IntTypeAdapter implements JsonDeserializer<Integer> {

	@Override
	public Integer deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context)
			throws JsonParseException {
		try {
			// An empty or non-numeric value gives 0 instead of failing the whole parse.
			return json.getAsInt();
		} catch (Exception e) {
			// A null element also ends up here and is logged as an empty string.
			LogUtils.logTrace("IntTypeAdapter-deserialize-error:" + (json != null ? json.toString() : ""));
		}
		return 0;
	}

}
