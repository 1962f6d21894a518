/*
 * Keeps a list of quotes that setItems replaces whole, and binds each quote's text to a row. The
 * click listener is built again on each bind with that row's item.
 */
package com.main.stylish.fonts;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.belrovio.R;

import java.util.ArrayList;
import java.util.List;

/**
 * One row per quote; a tap hands the quote to the listener.
 */
public class QuotesAdapter extends RecyclerView.Adapter<QuotesAdapter.ViewHolder> {
    private final OnQuoteClickListener listener;
    /**
     * Starts empty, so getItemCount is 0 before the first setItems.
     */
    private List<SearchResult.QuotesListBean> items = new ArrayList<>();

    public QuotesAdapter(OnQuoteClickListener listener) {
        this.listener = listener;
    }

    public void setItems(List<SearchResult.QuotesListBean> items) {
        // The given list itself is kept, not a copy, and every row is refreshed.
        this.items = items;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.quotes_row, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Captured as final so the tap reports the item this row showed when it was bound.
        final SearchResult.QuotesListBean item = items.get(position);
        holder.quote.setText(item.getQuotes());
        holder.quote.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onQuoteClicked(item);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView quote;

        ViewHolder(View itemView) {
            super(itemView);
            // The root of quotes_row must be a TextView.
            quote = (TextView) itemView;
        }
    }

    /**
     * Implemented by the screen hosting the list; the one instance passed to the constructor
     * serves every row.
     */
    public interface OnQuoteClickListener {
        void onQuoteClicked(SearchResult.QuotesListBean item);
    }
}
