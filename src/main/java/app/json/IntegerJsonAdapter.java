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

public class IntegerJsonAdapter implements JsonSerializer<Integer>, JsonDeserializer<Integer> {

    /**
     * Deserializes the element as an Integer; null, empty and "null" values give 0.
     */
    @Override
    public Integer deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context)
            throws JsonParseException {
        try {

            // Only primitives get this test: "" and "null" give 0, while 7 or "7" fail both checks
            // and are converted.
            if (isNullOrEmpty(json)) {
                return 0;
            }
        } catch (Exception e) {
            // elements without a string form fall through to the numeric conversion
        }
        try {
            // String "7" gives 7 like number 7. Text such as "7x" throws NumberFormatException,
            // rethrown as JsonSyntaxException; other exceptions propagate unwrapped.
            return json.getAsInt();
        } catch (NumberFormatException e) {
            throw new JsonSyntaxException(e);
        }
    }

    private boolean isNullOrEmpty(JsonElement json) {
        return json == null || "".equals(json.getAsString()) || "null".equals(json.getAsString());
    }

    /**
     * Serializes the given Integer value
     */
    @Override
    public JsonElement serialize(Integer src, Type typeOfSrc, JsonSerializationContext context) {
        return new JsonPrimitive(src);
    }
}
