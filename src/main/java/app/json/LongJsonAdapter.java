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

public class LongJsonAdapter implements JsonSerializer<Long>, JsonDeserializer<Long> {

    /**
     * Deserializes the element as a Long; null, empty and "null" values give 0.
     */
    @Override
    public Long deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context)
            throws JsonParseException {
        try {

            // Only primitives get this test: "" and "null" give 0L, while 7 or "7" fail both
            // checks and are converted.
            if (isNullOrEmpty(json)) {
                return 0L;
            }
        } catch (Exception e) {
            // elements without a string form fall through to the numeric conversion
        }
        try {
            // String "7" gives 7L like number 7. Text such as "7x" throws NumberFormatException,
            // rethrown as JsonSyntaxException; other exceptions propagate unwrapped.
            return json.getAsLong();
        } catch (NumberFormatException e) {
            throw new JsonSyntaxException(e);
        }
    }

    private boolean isNullOrEmpty(JsonElement json) {
        return json == null || "".equals(json.getAsString()) || "null".equals(json.getAsString());
    }

    /**
     * Serializes the given Long value
     */
    @Override
    public JsonElement serialize(Long src, Type typeOfSrc, JsonSerializationContext context) {
        return new JsonPrimitive(src);
    }
}
