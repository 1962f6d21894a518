package com.main.stylish.fonts;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * Searches the quotes server. Its address is the "quotes.server" property, read once when the
 * instance is made; by default the stand-in server on this machine.
 */
public class QuotesService {
    private static QuotesService sInstance;
    private final Api api;

    QuotesService(String baseUrl) {
        api = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(Api.class);
    }

    public static QuotesService getInstance() {
        synchronized (QuotesService.class) {
            if (sInstance == null) {
                sInstance = new QuotesService(System.getProperty("quotes.server", "http://127.0.0.1:8089/"));
            }
            return sInstance;
        }
    }

    public Call<SearchResult> search(String term) {
        return api.search(term);
    }

    interface Api {
        @GET("search")
        Call<SearchResult> search(@Query("term") String term);
    }
}
