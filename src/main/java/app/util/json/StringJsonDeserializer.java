/*
 * Gson deserializer that reads a JSON element as a string, so numbers and booleans come back as
 * their text. An element with no single string value, such as an object, is logged and becomes
 * null.
 */
package app.util.json;

import app.util.LogUtils;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

public class StringJsonDeserializer implements JsonDeserializer<String> {

	@Override
	public String deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context)
			throws JsonParseException {
		try {
			return json.getAsString();
		} catch (Exception e) {
			LogUtils.logTrace("StringJsonDeserializer-deserialize-error:" + (json != null ? json.toString() : ""));
		}
		return null;
	}

}
