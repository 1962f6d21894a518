/*
 * Checks the quote search flow against a StandInServer whose address sits in the quotes.server
 * system property. Two editor screens open QuotesActivity for a result, the quotes fragment fills
 * a RecyclerView from its MainViewModel, and a tapped row comes back as the result extra. The
 * helper await idles the main looper until every given model reports loading false. The helper
 * list optionally types a term, waits on the fragment's model, then lays the list out so its rows
 * exist as children. Tests then check item counts, empty view and progress bar visibility, and the
 * returned text.
 */
package com.main.stylish.fonts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belrovio.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class QuotesTest {

    @Before
    public void startServer() throws Exception {
        StandInServerForTests.start();
    }

    // Retrofit answers on a background thread and posts to the main looper.
    private static void await(MainViewModel... models) throws InterruptedException {
        // Polls up to 200 rounds with 25 ms sleeps, about 5 seconds in all, before failing with
        // "no answer".
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            boolean done = true;
            // Boolean.FALSE.equals counts a null loading value as not done, so done stays true
            // only when each model has reported false.
            for (MainViewModel model : models) done &= Boolean.FALSE.equals(model.getLoadingStatus().getValue());
            if (done) return;
            Thread.sleep(25);
        }
        throw new AssertionError("no answer");
    }

    private static RecyclerView list(QuotesActivity activity, String term) throws InterruptedException {
        // With a null term the helper only waits for the load the screen started itself; otherwise
        // it types the term and fires the search editor action as the keyboard's search key would.
        if (term != null) {
            EditText field = activity.findViewById(R.id.quotes_search);
            field.setText(term);
            field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        }
        // The wait is on the view model of the fragment in quotes_container, not on the activity,
        // so a replaced or recreated fragment is looked up afresh each call.
        await(((TextQuotesMainFragment) activity.getSupportFragmentManager().findFragmentById(R.id.quotes_container)).viewModel);
        // Once loading is false the progress bar must already be hidden.
        assertEquals(View.GONE, activity.findViewById(R.id.progress_bar).getVisibility());
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        // Measuring and laying out the list at 1080x1920 makes the adapter bind rows as child
        // views, which the getChildAt calls in the tests rely on.
        int exactly = View.MeasureSpec.EXACTLY;
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, exactly), View.MeasureSpec.makeMeasureSpec(1920, exactly));
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    @Test
    public void quotesButtonOpensQuotesForResultWhichFillsTheField() {
        FontChangActivity activity = Robolectric.buildActivity(FontChangActivity.class).setup().get();
        activity.findViewById(R.id.quotes).performClick();
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(QuotesActivity.class.getName(), started.intent.getComponent().getClassName());
        assertEquals(activity.LAUNCH_SEARCH_ACTIVITY, started.requestCode);
        // The result is sent back with the same started intent, so it arrives under the request
        // code checked above.
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, new Intent().putExtra("result", "Hard days"));
        assertEquals("Hard days", ((TextView) activity.findViewById(R.id.tvEditText)).getText().toString());
        // An empty result string gives the "blank text" toast.
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, new Intent().putExtra("result", ""));
        assertEquals("blank text", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void fontForImageQuotesButtonOpensQuotesForResult() {
        FontForImage activity = Robolectric.buildActivity(FontForImage.class).setup().get();
        activity.findViewById(R.id.quotes).performClick();
        assertEquals(activity.LAUNCH_SEARCH_ACTIVITY, shadowOf(activity).getNextStartedActivityForResult().requestCode);
    }

    @Test
    public void quotesScreenListsLoveThenSearchesAndReturnsTheTappedQuote() throws Exception {
        ActivityController<QuotesActivity> controller = Robolectric.buildActivity(QuotesActivity.class).setup();
        QuotesActivity activity = controller.get();
        RecyclerView list = list(activity, null);
        // With no term typed, the first load lists ten quotes and the tenth bound row contains
        // "love" in any case.
        assertEquals(10, list.getAdapter().getItemCount());
        assertTrue(((TextView) list.getChildAt(9)).getText().toString().toLowerCase().contains("love"));

        // A term no quote contains gives an empty adapter and shows empty_view.
        list = list(activity, "no such words");
        assertEquals(0, list.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.empty_view).getVisibility());

        // This search's result is what the recreated screen below must still show.
        list(activity, "courage");
        // A rotation keeps the user's results instead of searching the first term again.
        activity = controller.recreate().get();
        // A single item and a hidden empty view show the courage result came back, not the ten
        // quotes of the first load.
        list = list(activity, null);
        assertEquals(View.GONE, activity.findViewById(R.id.empty_view).getVisibility());
        assertEquals(1, list.getAdapter().getItemCount());
        // Tapping the row finishes the screen with RESULT_OK and the quote's full text as the
        // "result" extra.
        list.getChildAt(0).performClick();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("Courage is fear that kept on walking.", shadowOf(activity).getResultIntent().getStringExtra("result"));
    }

    @Test
    public void fragmentSearchesTheTermItWasCreatedWith() throws Exception {
        QuotesActivity activity = Robolectric.buildActivity(QuotesActivity.class).setup().get();
        // commitNow replaces the fragment at once, so list finds it in quotes_container; with no
        // text typed, only the term given to newInstance can drive this search.
        activity.getSupportFragmentManager().beginTransaction()
                .replace(R.id.quotes_container, TextQuotesMainFragment.newInstance("courage")).commitNow();
        assertEquals(1, list(activity, null).getAdapter().getItemCount());
    }

    @Test
    public void viewModelGivesMatchesOrAnEmptyListAndStopsLoading() throws Exception {
        // match and none share the service from getInstance, while down points at port 1 on
        // loopback, where nothing is expected to listen, so its request fails.
        MainViewModel match = new MainViewModel(QuotesService.getInstance());
        MainViewModel none = new MainViewModel(QuotesService.getInstance());
        MainViewModel down = new MainViewModel(new QuotesService("http://127.0.0.1:1/"));
        // HOPE in capitals still matches one quote, as the search ignores case.
        match.loadSearchResult("HOPE");
        none.loadSearchResult("zzz");
        down.loadSearchResult("love");
        // Loading is already true when loadSearchResult returns, before any answer has been
        // posted.
        assertTrue(match.getLoadingStatus().getValue());
        // One wait covers all three models; each must end with loading false, the failing one
        // included.
        await(match, none, down);
        assertEquals(1, match.getSearch().getValue().size());
        assertEquals("Hope is a candle that no wind can reach.", match.getSearch().getValue().get(0).getQuotes());
        assertTrue(none.getSearch().getValue().isEmpty());
        // A failed request leaves an empty list rather than null, the same as a search with no
        // match.
        assertTrue(down.getSearch().getValue().isEmpty());
    }
}
