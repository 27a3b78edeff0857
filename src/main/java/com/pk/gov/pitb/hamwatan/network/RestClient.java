/*
 * Builds the Retrofit ApiService used for server calls. The default constructor sets up an OkHttp
 * client with TLS 1.2, long timeouts, connection retry, an optional address override and a logging
 * interceptor, then binds the service to it with a Gson converter. The boolean constructor builds
 * the service on Retrofit's default client, without any of those settings. Callers get the service
 * through getApiService.
 */
package com.pk.gov.pitb.hamwatan.network;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.IOException;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RestClient {
    private ApiService apiService;

    public RestClient() {


        try {
            // If TLSv1.2 is unavailable or init fails, the exception is printed and apiService
            // stays null, so getApiService returns null.
            SSLContext sslContext = SSLContext.getInstance("TLSv1.2");

            sslContext.init(null, null, null); // Can be null
            // The JVM property api.url, when set, sends every call to that address instead.
            final String apiUrl = System.getProperty("api.url");
            // Interceptors run in the order they are added, so the logger sees the request after
            // any address override. The 120-second limits apply to both connecting and reading.
            OkHttpClient client = new OkHttpClient.Builder()
                    .addInterceptor(chain -> chain.proceed(apiUrl == null ? chain.request()
                            : chain.request().newBuilder().url(apiUrl).build()))
                    .readTimeout(120, TimeUnit.SECONDS)
                    .connectTimeout(120, TimeUnit.SECONDS)
                    .retryOnConnectionFailure(true)
                    .sslSocketFactory(sslContext.getSocketFactory())
                    .addInterceptor(new LoggingInterceptor())
                    .build();
            // for conversion of dates to java.util.date
            Gson gson = new GsonBuilder()
                    .setDateFormat("'yyyy'-'MM'-'dd' 'HH':'mm':'ss'")
                    .create();

            apiService = new Retrofit.Builder()
                    .baseUrl(AppWebServices.API_GET_SERVICES)
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create(gson))
                    .build()
                    .create(ApiService.class);

        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (KeyManagementException e) {
            e.printStackTrace();
        }


    }

    /**
     * This uses Retrofit's default OkHttp client, so the timeouts, TLS setup, override and logging
     * above do not apply.
     */
    public RestClient(boolean isOffline) {

        Gson gson = new GsonBuilder()
                .setDateFormat("'yyyy'-'MM'-'dd' 'HH':'mm':'ss'")
                .create();
        apiService = new Retrofit.Builder()
                .baseUrl(AppWebServices.API_GET_SERVICES)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build()
                .create(ApiService.class);
    }

    /**
     * Writes a copy of the request body into a buffer and reads it back as UTF-8. The request must
     * have a body, and an IOException yields the fixed text "did not work".
     */
    public String bodyToString(final Request request) {
        try {
            final Request copy = request.newBuilder().build();
            final Buffer buffer = new Buffer();
            copy.body().writeTo(buffer);
            return buffer.readUtf8();
        } catch (final IOException e) {
            return "did not work";
        }
    }

    public ApiService getApiService() {
        return apiService;
    }

    /***
     * Logging interceptor.
     */
    public class LoggingInterceptor implements Interceptor {
        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request = chain.request();

            long t1 = System.nanoTime();
            String requestLog = String.format("Sending request %s on %s%n%s",
                    request.url(), chain.connection(), request.headers());
            // request bodies carry passwords, so they are not logged
            Log.d("Retrofit", "request" + "\n" + requestLog);

            Response response = chain.proceed(request);

            long t2 = System.nanoTime();
            // The nanosecond difference divided by one million gives milliseconds, so 2,500,000 ns
            // logs as 2.5ms.
            String responseLog = String.format("Received response for %s in %.1fms%n%s",
                    response.request().url(), (t2 - t1) / 1e6d, response.headers());

            // Reading the body consumes it, so a new body with the same content type is rebuilt
            // from this string below. Without that, Retrofit would receive an already exhausted
            // stream.
            String bodyString = response.body().string();

            Log.d("Retrofit", "response" + "\n" + responseLog + "\n" + bodyString);

            return response.newBuilder()
                    .body(ResponseBody.create(response.body().contentType(), bodyString))
                    .build();
        }

    }
}
