/*
 * Holds a list of quote entries, each carrying one quote string, readable only through getters.
 */
package com.main.stylish.fonts;

import java.util.List;

public class SearchResult {
    private List<QuotesListBean> quotesList;

    public List<QuotesListBean> getQuotesList() {
        return quotesList;
    }

    public static class QuotesListBean {
        private String quotes;

        public String getQuotes() {
            return quotes;
        }
    }
}
