/*
 * Fetches the messenger app list over HTTP and hands back the parsed JSON as an Rx Observable. One
 * shared client, made on first use, holds a single OkHttp instance with 10-second connect and read
 * timeouts.
 */
package unnamed;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import rx.Observable;

/**
 * Asks the app-list server for the list of messenger apps. Its address is the system property
 * "messengerinone.api.url", or the default below.
 */
public class ApiClient {

    public static final String DEFAULT_URL = "http://api.messengerinone.example/list_apps";

    private static ApiClient instance;

    private final OkHttpClient httpClient = new OkHttpClient.Builder()
            .connectTimeout(10, TimeUnit.SECONDS)
            .readTimeout(10, TimeUnit.SECONDS)
            .build();

    /**
     * Synchronized so that two first calls can't each build their own instance; every later call
     * returns the same one.
     */
    public static synchronized ApiClient getInstance() {
        if (instance == null) {
            instance = new ApiClient();
        }
        return instance;
    }

    /** The server's answer, {"list_apps": [...]}; a failed request or status ends in an error. */
    public Observable<JsonElement> getAppList() {
        // Nothing is sent until subscription, and each subscriber runs its own request on whatever
        // thread it subscribes on.
        return Observable.fromCallable(new Callable<JsonElement>() {
            @Override
            public JsonElement call() throws Exception {
                Request request = new Request.Builder()
                        .url(System.getProperty("messengerinone.api.url", DEFAULT_URL))
                        .build();
                Response response = httpClient.newCall(request).execute();
                try {
                    if (!response.isSuccessful()) {
                        throw new IOException("app list request failed: " + response.code());
                    }
                    // Invalid JSON throws here and reaches the subscriber as an error, just like a
                    // failed status.
                    return new JsonParser().parse(response.body().string());
                } finally {
                    // Closing in finally releases the connection after a success, a failed status
                    // or a parse error alike.
                    response.close();
                }
            }
        });
    }
}
