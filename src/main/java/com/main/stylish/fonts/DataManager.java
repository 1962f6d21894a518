/*
 * Lazily creates one shared instance under a class-wide lock and returns the quotes service from
 * QuotesService.getInstance().
 */
package com.main.stylish.fonts;

public class DataManager {
    private static DataManager sInstance;

    private DataManager() {

    }

    public static DataManager getInstance() {
        synchronized (DataManager.class) {
            if (sInstance == null) {
                sInstance = new DataManager();
            }
            return sInstance;
        }

    }

    public QuotesService getQuotesService() {
        return QuotesService.getInstance();

    }
}
