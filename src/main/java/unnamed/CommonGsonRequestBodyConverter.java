/*
 * Serialises an outgoing value with its Gson TypeAdapter into a request body and logs the text
 * before returning it.
 */
package unnamed;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Converter;

public class CommonGsonRequestBodyConverter<T> implements Converter<T, RequestBody> {
    /**
     * Parsed once when the class loads; every body built here carries this JSON UTF-8 content
     * type.
     */
    private static final MediaType mediaType = MediaType.parse("application/json; charset=UTF-8");
    private static String tag = CommonGsonRequestBodyConverter.class.getSimpleName();
    private final TypeAdapter<T> adapter;
    private final Gson gson;

    /**
     * Retrofit calls the untyped form; the unchecked cast relies on the factory having built this
     * converter for the declared type.
     */
    @Override // retrofit2.Converter
    public RequestBody convert(Object obj) throws IOException {
        return toRequestBody((T) obj);
    }

    CommonGsonRequestBodyConverter(Gson gson2, TypeAdapter<T> adapter2) {
        this.gson = gson2;
        this.adapter = adapter2;
    }

    public RequestBody toRequestBody(T value) throws IOException {
        // The body is written by the type adapter.
        String json = this.adapter.toJson(value);
        Logger.debug(tag, "request中传递的json数据：" + json);
        return RequestBody.create(mediaType, json);
    }
}
