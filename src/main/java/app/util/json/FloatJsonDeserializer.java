/*
 * Gson deserializer that reads a JSON element as a float. A value that cannot be read as one, such
 * as non-numeric text or an object, is logged with its JSON text and becomes 0.
 */
package app.util.json;

import app.util.LogUtils;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

public class FloatJsonDeserializer implements JsonDeserializer<Float> {

	@Override
	public Float deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context)
			throws JsonParseException {
		try {
			return json.getAsFloat();
		} catch (Exception e) {
			LogUtils.logTrace("FloatJsonDeserializer-deserialize-error:" + (json != null ? json.toString() : ""));
		}
		return 0f;
	}

}
