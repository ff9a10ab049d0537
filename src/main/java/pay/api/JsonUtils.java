/*
 * Holds the app-wide Gson instance and helpers that return null instead of throwing. The static
 * block registers deserializers for boxed Integer, Long, Float and Double that map any value that
 * can't be read as a number to -1, so one bad field doesn't fail the whole parse. The resulting
 * Gson is shared by toJson, fromJson, fromJsonType and JsonCallback.
 */
package pay.api;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSyntaxException;

import java.lang.reflect.Type;

public class JsonUtils {
    public static final Gson gson;

    public static String toJson(Object obj) {
        return gson.toJson(obj);
    }

    /**
     * Returns null on malformed JSON or a type mismatch Gson reports as JsonSyntaxException, after
     * printing the stack trace.
     */
    public static <T> T fromJson(String str, Class<T> cls) {
        try {
            return gson.fromJson(str, cls);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Same as fromJson but takes a Type, so generic targets such as a TypeToken's type can be
     * parsed.
     */
    public static <T> T fromJsonType(String str, Type cls) {
        try {
            return gson.fromJson(str, cls);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
            return null;
        }
    }

    static {
        GsonBuilder gb = new GsonBuilder();
        // 防止部分字段类型错误导致解析失败
        gb.registerTypeAdapter(Integer.class, new JsonDeserializer() {
            @Override
            public Object deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
                int result;
                try {
                    result = json.getAsInt();
                } catch (Exception ex) {
                    result = -1;
                }
                return result;
            }
        });
        gb.registerTypeAdapter(Long.class, new JsonDeserializer() {
            @Override
            public Object deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
                long result;
                try {
                    result = json.getAsLong();
                } catch (Exception ex) {
                    result = -1;
                }
                return result;
            }
        });
        // Float and Double fall back the same way, so a fallback -1 can't be told apart from a
        // real -1 in the data.
        gb.registerTypeAdapter(Float.class, new JsonDeserializer<Float>() {
            @Override
            public Float deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
                float result;
                try {
                    result = json.getAsFloat();
                } catch (Exception ex) {
                    result = -1;
                }
                return result;
            }
        });
        gb.registerTypeAdapter(Double.class, new JsonDeserializer<Double>() {
            @Override
            public Double deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
                double result;
                try {
                    result = json.getAsDouble();
                } catch (Exception ex) {
                    result = -1;
                }
                return result;
            }
        });
        gson = gb.create();
    }

}
