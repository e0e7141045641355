/*
 * Plugs Gson into Retrofit: for each declared body or return type it fetches the matching Gson
 * TypeAdapter and wraps it in the request or response converter defined alongside. createDefault
 * builds one with a new Gson, create takes a configured one, and the constructor rejects null.
 */
package unnamed;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * One factory serves both directions and shares a single Gson.
 */
public class CommonGsonConverterFactory extends Converter.Factory {
    private final Gson gson;

    public static CommonGsonConverterFactory createDefault() {
        return create(new Gson());
    }

    public static CommonGsonConverterFactory create(Gson gson2) {
        return new CommonGsonConverterFactory(gson2);
    }

    private CommonGsonConverterFactory(Gson gson2) {
        if (gson2 == null) {
            throw new NullPointerException("gson == null");
        }
        this.gson = gson2;
    }

    /**
     * Retrofit asks for this while building a service method; TypeToken keeps the full declared
     * type, generics included, when the adapter is looked up.
     */
    @Override // retrofit2.Converter.Factory
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {
        Logger.error("TAG", " new  CommonGsonRequestBodyConverter");
        return new CommonGsonRequestBodyConverter(this.gson, this.gson.getAdapter(TypeToken.get(type)));
    }

    /**
     * Never returns null, so converter factories added after this one are not consulted for
     * response types.
     */
    @Override // retrofit2.Converter.Factory
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        Logger.error("TAG", " new  CommonGsonResponseBodyConverter");
        return new CommonGsonResponseBodyConverter(this.gson, this.gson.getAdapter(TypeToken.get(type)));
    }
}
