/*
 * Sets up the quotes screen. It adds the list fragment on first creation and passes the keyboard's
 * search action on to it.
 */
package com.main.stylish.fonts;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.belrovio.R;
import com.belrovio.other.ImmersiveAppCompatActivity;

/**
 * Hosts the quotes list and a search field; the list's activity result is the tapped quote.
 */
public class QuotesActivity extends ImmersiveAppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quotes);
        // After recreation the fragment manager restores the fragment by itself; adding another
        // one here would stack a second list.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.quotes_container, TextQuotesMainFragment.newInstance("Love"))
                    .commit();
        }
        EditText search = findViewById(R.id.quotes_search);
        search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
                // Other actions return false so the editor keeps its default handling. The
                // container must hold a TextQuotesMainFragment, since the fragment found there is
                // cast to that type.
                if (actionId != EditorInfo.IME_ACTION_SEARCH) {
                    return false;
                }
                ((TextQuotesMainFragment) getSupportFragmentManager().findFragmentById(R.id.quotes_container))
                        .onSearch(view.getText().toString());
                return true;
            }
        });
    }
}
