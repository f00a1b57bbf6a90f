/*
 * Keeps one Retrofit client built for a base URL with a Gson converter and an RxJava 2 call
 * adapter, and exposes the article type request as an Observable.
 */
package com.zenreren.wcz.network.manager;

import com.zenreren.wcz.network.response.ArtTypeResponse;
import com.zenreren.wcz.utils.Constants;

import io.reactivex.Observable;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Headers;
import retrofit2.http.POST;

/**
 * Description： Retrofit请求管理
 */
public class RetrofitManager {

    private static RetrofitManager instance;

    private String baseUrl;

    private ApiService apiService;

    /**
     * Each call posts the form field "reqpar" to minfo/getArtType.action, relative to the base
     * URL, with a fixed header from Constants.
     */
    interface ApiService {
        @FormUrlEncoded
        @Headers(Constants.APP_URL_HEADER_KEY + ": " + Constants.APP_URL_HEDTER)
        @POST("minfo/getArtType.action")
        Observable<ArtTypeResponse> getArtType(@Field("reqpar") String reqpar);
    }

    private RetrofitManager(String baseUrl) {
        this.baseUrl = baseUrl;
        apiService = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(ApiService.class);
    }

    public static synchronized RetrofitManager getInstance(String baseUrl) {
        // A new client replaces the old one whenever the base URL differs: asking with A, then B,
        // then A again builds three clients.
        if (instance == null || !instance.baseUrl.equals(baseUrl)) {
            instance = new RetrofitManager(baseUrl);
        }
        return instance;
    }

    /**
     * With the RxJava 2 adapter nothing is sent until the Observable is subscribed.
     */
    public Observable<ArtTypeResponse> getArtTypeObservable(String reqpar) {
        return apiService.getArtType(reqpar);
    }
}
