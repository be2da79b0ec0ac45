// Stand-in for ps.center.library.http.base.HttpManager: builds the app's Retrofit services.
// Every request carries the headers that Headers.add fills in; every response body passes through
// Encrypt.deCode and then Gson. When the system property "api.base.url" is set (e.g.
// "http://127.0.0.1:41234"), requests go to its scheme, host and port, keeping path and query.
package ps.center.library.http.base;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

public class HttpManager {

    public interface Headers {
        HashMap<String, String> add(HashMap<String, String> headers);
    }

    public interface Encrypt {
        String deCode(String content);
    }

    private static Headers headers;
    private static Encrypt encrypt;
    private static final Map<Class<?>, Object> apis = new HashMap<>();

    public static synchronized void initHttp(Headers headers, Encrypt encrypt) {
        HttpManager.headers = headers;
        HttpManager.encrypt = encrypt;
        apis.clear();
    }

    /**
     * One service per class, built on first use.
     */
    @SuppressWarnings("unchecked")
    public static synchronized <T> T getApi(Class<T> cls) {
        Object api = apis.get(cls);
        if (api == null) {
            api = new Retrofit.Builder()
                    // The services name absolute URLs; this base only satisfies Retrofit.
                    .baseUrl("http://localhost/")
                    .client(createClient())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .addConverterFactory(new DecodeConverterFactory())
                    .build()
                    .create(cls);
            apis.put(cls, api);
        }
        return (T) api;
    }

    private static OkHttpClient createClient() {
        return new OkHttpClient.Builder()
                .addInterceptor(chain -> {
                    Request request = chain.request();
                    Request.Builder builder = request.newBuilder();
                    if (headers != null) {
                        for (Map.Entry<String, String> header : headers.add(new HashMap<>()).entrySet()) {
                            builder.header(header.getKey(), header.getValue());
                        }
                    }
                    String baseUrl = System.getProperty("api.base.url");
                    if (baseUrl != null) {
                        HttpUrl target = HttpUrl.get(baseUrl);
                        builder.url(request.url().newBuilder()
                                .scheme(target.scheme())
                                .host(target.host())
                                .port(target.port())
                                .build());
                    }
                    return chain.proceed(builder.build());
                })
                .build();
    }

    /**
     * Response side only (requests are form fields): body text, then Encrypt.deCode, then Gson
     * into the method's return type.
     */
    private static class DecodeConverterFactory extends Converter.Factory {
        private final Gson gson = new Gson();

        @Override
        public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
            TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
            return body -> {
                try {
                    String content = body.string();
                    if (encrypt != null) {
                        content = encrypt.deCode(content);
                    }
                    return adapter.fromJson(content);
                } finally {
                    body.close();
                }
            };
        }
    }
}
