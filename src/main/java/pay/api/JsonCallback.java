/*
 * Base OkGo callback that streams a response body into T using the shared JsonUtils Gson instance,
 * either with an explicit Type or with the subclass's type argument.
 */
package pay.api;

import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.Response;
import okhttp3.ResponseBody;

public abstract class JsonCallback<T> extends com.lzy.okgo.callback.AbsCallback<T> {
    /**
     * When set, this takes precedence over the type argument read from the subclass declaration.
     */
    public Type type;

    public JsonCallback() {
    }

    public JsonCallback(Type type) {
        this.type = type;
    }

    @Override
    public T convertResponse(Response response) throws Throwable {
        ResponseBody body = response.body();
        if (body == null) return null;
        try {
            Gson gson = JsonUtils.gson;
            JsonReader jsonReader = new JsonReader(body.charStream());
            if (type != null) {
                T t1 = gson.fromJson(jsonReader, type);
                return t1;
            }
            // The type comes from the direct superclass's first type argument, e.g. PayOrderModel
            // for PayOrderCallback; a subclass declared without type arguments fails this cast.
            Class<?> clazz = getClass();
            ParameterizedType parameterizedType = (ParameterizedType) clazz.getGenericSuperclass();
            Type type = parameterizedType.getActualTypeArguments()[0];
            return gson.fromJson(jsonReader, type);
        } finally {
            // Runs even when parsing throws, so the response is always closed.
            response.close();
        }
    }
}
