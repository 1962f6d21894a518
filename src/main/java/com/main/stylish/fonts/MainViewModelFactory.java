/*
 * Builds a MainViewModel with the given QuotesService. modelClass is ignored, so this factory
 * serves only MainViewModel, and any other requested class fails at the cast.
 */
package com.main.stylish.fonts;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

public class MainViewModelFactory implements ViewModelProvider.Factory {
    private final QuotesService quotesService;

    public MainViewModelFactory(QuotesService quotesService) {
        this.quotesService = quotesService;
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        return (T) new MainViewModel(quotesService);
    }
}
