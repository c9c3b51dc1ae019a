/*
 * Sets each header from its map on every outgoing request, replacing any header of the same name.
 * Its static fields hold the session that the SDK's calls read: init sets appId and appKey, login
 * sets token and uid, and clearing the session resets token, uid and idVerified.
 */
package interceptor;

import java.io.IOException;
import java.util.Map;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Adds the given headers to every request, and holds the session that the SDK's calls send.
 */
public class LanguageInterceptor implements Interceptor {

    public static String appId;

    public static String appKey;

    /**
     * Null or empty means logged out; the pay, status and logoff calls check this before sending
     * anything.
     */
    public static String token;

    public static String uid;

    public static boolean idVerified;

    private final Map<String, String> headers;

    public LanguageInterceptor(Map<String, String> headers) {
        this.headers = headers;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request.Builder builder = chain.request().newBuilder();
        for (Map.Entry<String, String> header : headers.entrySet()) {
            builder.header(header.getKey(), header.getValue());
        }
        return chain.proceed(builder.build());
    }
}
