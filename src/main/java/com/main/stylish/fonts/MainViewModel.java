/*
 * Runs quote searches through QuotesService and exposes the results and a loading flag as
 * LiveData. The request runs asynchronously through enqueue, and both outcomes end in show.
 */
package com.main.stylish.fonts;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Loading is true while a search runs. A search that fails or finds nothing gives an empty list.
 */
public class MainViewModel extends ViewModel {
    private final QuotesService quotesService;
    private final MutableLiveData<Boolean> loadingStatus = new MutableLiveData<>();
    private final MutableLiveData<List<SearchResult.QuotesListBean>> search = new MutableLiveData<>();

    public MainViewModel(QuotesService quotesService) {
        this.quotesService = quotesService;
    }

    public LiveData<Boolean> getLoadingStatus() {
        return loadingStatus;
    }

    public LiveData<List<SearchResult.QuotesListBean>> getSearch() {
        return search;
    }

    public void loadSearchResult(String query) {
        // setValue must run on the main thread, so loadSearchResult must be called from it.
        loadingStatus.setValue(true);
        quotesService.search(query).enqueue(new Callback<SearchResult>() {
            @Override
            public void onResponse(Call<SearchResult> call, Response<SearchResult> response) {
                SearchResult result = response.body();
                // Retrofit gives a null body for error responses, so HTTP errors take this path
                // and end as an empty list, as does a body with no quotes list.
                show(result == null ? null : result.getQuotesList());
            }

            @Override
            public void onFailure(Call<SearchResult> call, Throwable t) {
                show(null);
            }
        });
    }

    // Retrofit may call back off the main thread, so values are posted.
    private void show(List<SearchResult.QuotesListBean> quotes) {
        search.postValue(quotes == null ? new ArrayList<SearchResult.QuotesListBean>() : quotes);
        // Posted after the list, so the list is already updated when loading turns false.
        loadingStatus.postValue(false);
    }
}
