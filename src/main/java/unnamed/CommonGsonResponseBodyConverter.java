/*
 * Reads a response body, checks it against the common ResponseModel wrapper and returns the
 * declared type, decoded from the wrapper's data or from the whole body. A wrapper that reports
 * failure becomes a CommonException instead. convert only delegates to parseResponse, which closes
 * the body in a finally block.
 */
package unnamed;

import cn.renladex.exception.CommonException;
import cn.renladex.net.ResponseModel;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Converter;

public class CommonGsonResponseBodyConverter<T> implements Converter<ResponseBody, T> {
    private static String tag = CommonGsonResponseBodyConverter.class.getSimpleName();
    private final TypeAdapter<T> adapter;
    private final Gson gson;

    @Override // retrofit2.Converter
    public T convert(ResponseBody obj) throws IOException {
        return parseResponse(obj);
    }

    CommonGsonResponseBodyConverter(Gson gson2, TypeAdapter<T> adapter2) {
        this.gson = gson2;
        this.adapter = adapter2;
    }

    public T parseResponse(ResponseBody responseBody) throws IOException {
        try {
            // string() consumes the whole body, so it is read once here and the text is reused for
            // both parses.
            String response = responseBody.string();
            Logger.debug(tag, response);
            ResponseModel resultModel = this.gson.fromJson(response, ResponseModel.class);
            if (resultModel == null || resultModel.isSuccess()) {
                // Without a wrapper or its data field, the whole body is parsed as the result
                if (resultModel == null || resultModel.getData() == null) {
                    return this.adapter.fromJson(response);
                }
                return this.adapter.fromJson(resultModel.getData().toString());
            }
            // Reached only when the wrapper parsed and reported failure; its error code, message
            // and the model itself travel in the exception.
            throw new CommonException(resultModel.getErrorCode(), resultModel.getMsg(), resultModel);
        } finally {
            responseBody.close();
        }
    }
}
