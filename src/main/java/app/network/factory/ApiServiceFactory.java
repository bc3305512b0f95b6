/*
 * Builds a Retrofit implementation of APIUserServiceNew. It uses an OkHttp client with 60-second
 * connect and read timeouts, a base URL from Constants.baseUrlFromJNI, Gson conversion, and
 * callbacks delivered on the main thread.
 */
package app.network.factory;

import android.os.Handler;
import android.os.Looper;

import com.obbelio.app.network.APIUserServiceNew;
import com.obbelio.app.utils.Constants;
import com.google.gson.Gson;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class ApiServiceFactory {
    /**
     * Each call creates a new OkHttpClient and Retrofit instance, so separately returned services
     * share no connection pool.
     */
    public static APIUserServiceNew createApiService() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.connectTimeout(60, TimeUnit.SECONDS);
        builder.readTimeout(60, TimeUnit.SECONDS);

        final Retrofit.Builder retrofit = new Retrofit.Builder();
        // Retrofit rejects a base URL whose path does not end in '/'.
        retrofit.baseUrl(Constants.baseUrlFromJNI());
        retrofit.addConverterFactory(GsonConverterFactory.create(new Gson()));
        retrofit.client(new OkHttpClient(builder));
        // Outcomes reach the screens on the main thread, where they touch views.
        retrofit.callbackExecutor(new Handler(Looper.getMainLooper())::post);

        return retrofit.build().create(APIUserServiceNew.class);
    }
}
