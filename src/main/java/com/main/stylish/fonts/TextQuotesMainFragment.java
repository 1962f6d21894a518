/*
 * Shows quotes found for a search term in a single-column list, with a progress bar while loading
 * and an empty-state label when nothing matches. The term arrives through the arguments set by
 * newInstance. A view model built from the shared quotes service holds the loading flag and the
 * results, and the nested observers copy them into the views. Tapping a quote hands its text back
 * to the host activity, which then closes.
 */
package com.main.stylish.fonts;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belrovio.R;

import java.util.List;

public class TextQuotesMainFragment extends Fragment implements
        QuotesAdapter.OnQuoteClickListener{
    private static final String TAG = "TextQuotesMainFragment";
    /**
     * Bundle key prefixed with the class's simple name, so it becomes
     * "TextQuotesMainFragment.ARGS_STRING" and will not clash with other keys in the same bundle.
     */
    private static final String ARGS_STRING = TextQuotesMainFragment.class.getSimpleName() + ".ARGS_STRING";

    MainViewModel viewModel;
    QuotesAdapter searchAdapter;

    @BindView(R.id.progress_bar) ProgressBar progressBar;
    @BindView(R.id.empty_view) TextView emptyView;
    @BindView(R.id.recycler_view) RecyclerView recyclerView;

    /**
     * ViewModelProviders.of(this, ...) scopes the model to this fragment, so a recreated view gets
     * the same instance back and the factory is only used when none exists yet.
     */
    private MainViewModel createViewModel() {
        MainViewModelFactory factory = new MainViewModelFactory(DataManager.getInstance().getQuotesService());
        return ViewModelProviders.of(this, factory).get(MainViewModel.class);
    }

    /**
     * The term is stored in the arguments bundle rather than a field, so it is still there when
     * the system recreates the fragment.
     */
    public static TextQuotesMainFragment newInstance(String arg) {
        Bundle args = new Bundle();
        args.putString(ARGS_STRING, arg);

        TextQuotesMainFragment mainFragment = new TextQuotesMainFragment();
        mainFragment.setArguments(args);
        return mainFragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_text_quotes_main,
                container,
                false);
        // Must run before any bound view is touched, because the three view fields stay null until
        // it does.
        ButterKnife.bind(this, view);

        searchAdapter = new QuotesAdapter(this);

        // A span count of 1 makes the grid lay items out as one column.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 1));
        recyclerView.setAdapter(searchAdapter);

        // Create the view model
        viewModel = createViewModel();

        // Register loading observer
        viewModel.getLoadingStatus().observe(getViewLifecycleOwner(), new LoadingObserver());

        // Register search observer
        viewModel.getSearch().observe(getViewLifecycleOwner(), new SearchObserver());

        // Load quotes for the term passed to newInstance, unless the retained view model already
        // holds results from before this view was recreated
        if (viewModel.getSearch().getValue() == null) {
            // Requires the fragment to have been created through newInstance; otherwise
            // getArguments() returns null here. The observers registered above use the view's
            // lifecycle, so a recreated view does not receive duplicate callbacks.
            viewModel.loadSearchResult(getArguments().getString(ARGS_STRING));
        }

        return view;
    }


    @Override
    public void onQuoteClicked(SearchResult.QuotesListBean item) {
        // Return the selected quote to the calling activity
        Intent intent = new Intent();
        // The caller reads the chosen quote text from the "result" extra.
        intent.putExtra("result", item.getQuotes());
        getActivity().setResult(Activity.RESULT_OK, intent);
        getActivity().finish();


    }

    /**
     * Replaces the current results through the same observers. It relies on onCreateView having
     * run first, since that is where viewModel is assigned.
     */
    public void onSearch(String query) {
        viewModel.loadSearchResult(query);
    }

    private class SearchObserver implements Observer<List<SearchResult.QuotesListBean>> {

        @Override
        public void onChanged(@Nullable List<SearchResult.QuotesListBean> resList) {
            // A null value is ignored and leaves the previous list on screen. An empty list clears
            // the adapter and shows the empty view.
            if (resList != null) {
                searchAdapter.setItems(resList);
                if (resList.isEmpty()) {
                    emptyView.setVisibility(View.VISIBLE);
                } else {
                    emptyView.setVisibility(View.GONE);
                }
            }
        }
    }

    private class QuotesModelObserver implements Observer<List<QuotesModel>> {
        @Override
        public void onChanged(@Nullable List<QuotesModel> models) {
            if (models != null) {
                if (models.isEmpty()) {
                    emptyView.setVisibility(View.VISIBLE);
                } else {
                    emptyView.setVisibility(View.GONE);
                }
            }
        }
    }

    private class LoadingObserver implements Observer<Boolean> {

        @Override
        public void onChanged(@Nullable Boolean isLoading) {
            // A null flag leaves the progress bar as it was.
            if (isLoading != null) {
                if (isLoading) {
                    progressBar.setVisibility(View.VISIBLE);
                } else {
                    progressBar.setVisibility(View.GONE);
                }
            }
        }
    }

}
