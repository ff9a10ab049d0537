package com.lzy.okgo.request.base;

import org.json.JSONObject;

import java.io.File;
import java.util.List;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Stand-in for OkGo's BodyRequest: sends upJson(..) as an application/json body when given,
 * otherwise the parameters as a form (multipart when a file parameter is present).
 */
public abstract class BodyRequest<T, R extends BodyRequest> extends Request<T, R> {
    private static final MediaType JSON = MediaType.parse("application/json;charset=utf-8");
    private static final MediaType STREAM = MediaType.parse("application/octet-stream");

    protected String json;

    public BodyRequest(String url) {
        super(url);
    }

    @SuppressWarnings("unchecked")
    public R upJson(String json) {
        this.json = json;
        return (R) this;
    }

    public R upJson(JSONObject jsonObject) {
        return upJson(jsonObject.toString());
    }

    @SuppressWarnings("unchecked")
    public R params(String key, File file) {
        params.put(key, file);
        return (R) this;
    }

    @Override
    protected okhttp3.Request.Builder generateRequest() {
        return new okhttp3.Request.Builder().url(url).method(getMethod().toString(), generateBody());
    }

    private RequestBody generateBody() {
        if (json != null) {
            return RequestBody.create(JSON, json);
        }
        if (params.fileParamsMap.isEmpty()) {
            FormBody.Builder form = new FormBody.Builder();
            for (Map.Entry<String, List<String>> param : params.urlParamsMap.entrySet()) {
                for (String value : param.getValue()) form.add(param.getKey(), value);
            }
            return form.build();
        }
        MultipartBody.Builder multipart = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (Map.Entry<String, List<String>> param : params.urlParamsMap.entrySet()) {
            for (String value : param.getValue()) multipart.addFormDataPart(param.getKey(), value);
        }
        for (Map.Entry<String, List<File>> param : params.fileParamsMap.entrySet()) {
            for (File file : param.getValue()) {
                // Every file part is typed application/octet-stream here; OkGo guesses each part's
                // type from the file name.
                multipart.addFormDataPart(param.getKey(), file.getName(), RequestBody.create(STREAM, file));
            }
        }
        return multipart.build();
    }
}
