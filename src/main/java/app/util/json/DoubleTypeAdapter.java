/*
 * Gson deserializer for Double that turns anything getAsDouble rejects into 0d, after logging the
 * raw JSON.
 */
package app.util.json;

import app.util.LogUtils;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

public class DoubleTypeAdapter implements JsonDeserializer<Double> {

	@Override
	public Double deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context)
			throws JsonParseException {
		try {
			// An empty or non-numeric value gives 0d instead of failing the whole parse.
			return json.getAsDouble();
		} catch (Exception e) {
			LogUtils.logTrace("DoubleTypeAdapter-deserialize-error:" + (json != null ? json.toString() : ""));
		}
		// A bad value and a real zero come out the same, so callers cannot tell them apart.
		return 0d;
	}

}
