package app.json;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.google.gson.JsonSyntaxException;

import java.lang.reflect.Type;

public class FloatJsonAdapter implements JsonSerializer<Float>, JsonDeserializer<Float> {

    /**
     * Deserializes the element as a Float; null, empty and "null" values give 0.
     */
    @Override
    public Float deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context)
            throws JsonParseException {
        try {

            // Only primitives get this test: "" and "null" give 0f, while 2.5 or "2.5" fail both
            // checks and are converted.
            if (isNullOrEmpty(json)) {
                return 0f;
            }
        } catch (Exception e) {
            // elements without a string form fall through to the numeric conversion
        }
        try {
            // String "2.5" gives 2.5f like number 2.5. Text such as "abc" throws
            // NumberFormatException, rethrown as JsonSyntaxException; other exceptions propagate
            // unwrapped.
            return json.getAsFloat();
        } catch (NumberFormatException e) {
            throw new JsonSyntaxException(e);
        }
    }

    private boolean isNullOrEmpty(JsonElement json) {
        return json == null || "".equals(json.getAsString()) || "null".equals(json.getAsString());
    }

    /**
     * Serializes the given Float value
     */
    @Override
    public JsonElement serialize(Float src, Type typeOfSrc, JsonSerializationContext context) {
        return new JsonPrimitive(src);
    }
}
