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

public class DoubleJsonAdapter implements JsonSerializer<Double>, JsonDeserializer<Double> {

    /**
     * Deserializes the element as a Double; null, empty and "null" values give 0.
     */
    @Override
    public Double deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context)
            throws JsonParseException {
        try {

            // Only primitives get this test: "" and "null" give 0, while 2.5 or "2.5" fail both
            // checks and are converted.
            if (isNullOrEmpty(json)) {
                return 0D;
            }
        } catch (Exception e) {
            // elements without a string form fall through to the numeric conversion
        }
        try {
            // String "2.5" parses like number 2.5. Text such as "abc" throws
            // NumberFormatException, rethrown as JsonSyntaxException; other exceptions propagate
            // unwrapped.
            return json.getAsDouble();
        } catch (NumberFormatException e) {
            throw new JsonSyntaxException(e);
        }
    }

    private boolean isNullOrEmpty(JsonElement json) {
        return json == null || "".equals(json.getAsString()) || "null".equals(json.getAsString());
    }

    /**
     * Serializes the given Double value
     */
    @Override
    public JsonElement serialize(Double src, Type typeOfSrc, JsonSerializationContext context) {
        return new JsonPrimitive(src);
    }
}
