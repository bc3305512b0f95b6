package app.network2

import android.os.Handler
import android.os.Looper
import com.google.gson.JsonParser
import com.obbelio.app.api.RestApis
import com.obbelio.app.utils.Constants
import okhttp3.OkHttpClient
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The client of the app's REST server. Each base URL that native-lib answers (Constants) gets one
 * Retrofit service, built on first use with Gson and one shared OkHttp client.
 */
object ApiClient {

    private val http = OkHttpClient()
    private val services = HashMap<String, RestApis>()
    private val mainThread = Handler(Looper.getMainLooper())

    private fun service(baseUrl: String): RestApis = synchronized(services) {
        services.getOrPut(baseUrl) {
            Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(http)
                .addConverterFactory(GsonConverterFactory.create())
                // Outcomes reach the handlers on the main thread, where they touch views.
                .callbackExecutor { mainThread.post(it) }
                .build()
                .create(RestApis::class.java)
        }
    }

    /** The app's server. */
    @JvmStatic
    fun getRestApis(): RestApis = service(Constants.baseUrlFromJNI())

    /** The e-profile (digital card) server. */
    @JvmStatic
    fun getEProfileApiService(): RestApis = service(Constants.baseEProfileUrlFromJNI())

    /** The upload server: media posts and the background-removal upload. */
    @JvmStatic
    fun getUploadApi(): RestApis = service(Constants.basePortUrlFirst())

    /** The outside background-removal service. */
    @JvmStatic
    fun getRemoveBgApi(): RestApis = service(Constants.baseUrlForSlazzer())

    /**
     * Sends call. A 2xx answer with a body goes to onSuccess; any other answer goes to onError with
     * the message of its error body (the body's text when it has no message); a request that got
     * no answer (no network, a body that can't be read) runs onFailure.
     */
    @JvmStatic
    @JvmOverloads
    fun <T> enqueue(
        call: Call<T>,
        onSuccess: (T) -> Any?,
        onError: (String) -> Any? = {},
        onFailure: () -> Any? = {}
    ) {
        call.enqueue(object : Callback<T> {
            override fun onResponse(call: Call<T>, response: Response<T>) {
                val body = response.body()
                if (response.isSuccessful && body != null) onSuccess(body) else onError(errorText(response))
            }

            override fun onFailure(call: Call<T>, t: Throwable) {
                onFailure()
            }
        })
    }

    private fun errorText(response: Response<*>): String {
        val text = response.errorBody()?.string()
        if (text.isNullOrEmpty()) return response.message().ifEmpty { "HTTP ${response.code()}" }
        return try {
            JsonParser.parseString(text).asJsonObject.get("message").asString
        } catch (e: Exception) {
            text
        }
    }
}

/** ApiClient.enqueue, written on the call. */
fun <T> Call<T>.enqueue(onSuccess: (T) -> Any?, onError: (String) -> Any? = {}, onFailure: () -> Any? = {}) =
    ApiClient.enqueue(this, onSuccess, onError, onFailure)
