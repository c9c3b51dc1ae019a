/*
 * Builds a Retrofit client for SdkApi in three layers: a header map carrying a language flag feeds
 * LanguageInterceptor, an OkHttp client adds that interceptor plus 60-second timeouts, and
 * Retrofit binds the client to SdkConfig.baseUrl with Gson conversion. Each create() call builds a
 * new client stack.
 */
package api;

import com.tellerel.sdk2.utils.language.MultiLanguages;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import config.SdkConfig;
import interceptor.LanguageInterceptor;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiFactory {

    /**
     * 请求类实例化
     *
     * @return 新的请求实例
     */
    public static SdkApi create() {
        Map<String, String> headers = new HashMap<>();
        // Any English locale gives "1"; every other language sends "0". The value is fixed per
        // instance, so a language switch needs a new create() call.
        headers.put("language", Locale.ENGLISH.getLanguage().equals(MultiLanguages.getAppLanguage().getLanguage()) ? "1" : "0");
        HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor();
        // 请求中带有 token 等敏感信息，不输出到日志
        httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE);

        // OkHttp runs application interceptors in the order they are added, so the logging
        // interceptor sees the request only after LanguageInterceptor has handled it.
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .addInterceptor(new LanguageInterceptor(headers))
                .addInterceptor(httpLoggingInterceptor)
                .connectTimeout(60, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS)
                .build();

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(SdkConfig.baseUrl)
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create())
                .callbackExecutor(new android.os.Handler(android.os.Looper.getMainLooper())::post)
                .build();

        return retrofit.create(SdkApi.class);
    }
}
