/*
 * Returns a new Retrofit on each call and reads the base URL at that moment, so a changed ipl.url
 * property applies to the next request that gets a client.
 */
package fantasy.ipl.com.tips.Web;

import android.os.Handler;
import android.os.Looper;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit behind ApiInterface. The server is the "ipl.url" system property, by default
 * port 8080 of this device, where the README's stub server listens.
 */
public class ApiClient {

    public static Retrofit getApiClient() {
        // Retrofit requires the base URL to end with a slash, and the default and the tests'
        // values all do.
        return new Retrofit.Builder()
                .baseUrl(System.getProperty("ipl.url", "http://localhost:8080/"))
                .addConverterFactory(GsonConverterFactory.create())
                // The screens set views in their callbacks. Retrofit posts them to the main thread
                // by itself only on a Dalvik VM, so this asks for it everywhere.
                .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                .build();
    }
}
