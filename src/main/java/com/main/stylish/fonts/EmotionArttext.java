/*
 * Shows three tabs of emotion text art, each in a four-column grid, together with a banner ad and
 * a back button. onCreate puts the system clipboard in the static myClipboard, where it can be
 * reached without an activity reference. It then attaches a pager adapter that builds one
 * PlaceholderFragment per page. The ViewPager and TabLayout are linked by a listener in each
 * direction, so swiping and tapping stay in step. Each fragment reads its 1-based section number
 * from its arguments to decide which string array it shows.
 */
package com.main.stylish.fonts;

import android.content.ClipboardManager;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.belrovio.R;
import com.belrovio.other.ImmersiveAppCompatActivity;
import com.google.android.gms.ads.AdView;
import com.google.android.material.tabs.TabLayout;

public class EmotionArttext extends ImmersiveAppCompatActivity {

    AdView adView;

    private SectionsPagerAdapter mSectionsPagerAdapter;
    ImageView back5;

    private ViewPager mViewPager;
    public static ClipboardManager myClipboard;
    RecyclerView recyclerView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_emotion_arttext);

        getActionBar();
        // The field is static, so it holds the clipboard from whichever instance was created most
        // recently.
        myClipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);

        // Create the adapter that will return a fragment of each of the three
        // primary sections of the activity.
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        Toast.makeText(this, "Click text to copy", Toast.LENGTH_SHORT).show();


        mSectionsPagerAdapter = new SectionsPagerAdapter(getSupportFragmentManager());

        // Set up the ViewPager with the sections adapter.
        mViewPager = findViewById(R.id.container);
        mViewPager.setAdapter(mSectionsPagerAdapter);
        TabLayout tabLayout = findViewById(R.id.tabs);
        // The ad view id comes from a different package's R class than every other view id in this
        // method.
        adView = findViewById(com.stylish.font.free.R.id.adView);
        loadBannerAd(adView);
        back5 = findViewById(R.id.back5);
        back5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        // Page-to-tab direction: swiping between pages moves the selected tab and its indicator.
        mViewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        tabLayout.setSelectedTabIndicatorColor(Color.parseColor("#2E2E2E"));
        // The indicator height is 5 dp converted to pixels: at density 2.0 this is 10 px, and at
        // 1.5 it is 7.5, which the cast truncates to 7.
        tabLayout.setSelectedTabIndicatorHeight((int) (5 * getResources().getDisplayMetrics().density));
        // The first color is used for unselected tab text and the second for the selected tab.
        tabLayout.setTabTextColors(Color.parseColor("#ffffff"), Color.parseColor("#FFFF5A"));
        // Tab-to-page direction: tapping a tab switches the page, which completes the two-way link
        // started above.
        tabLayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(mViewPager));
    }




    /**
     * FragmentPagerAdapter keeps the fragments it creates in the fragment manager, so getItem runs
     * only when no fragment exists yet for a position.
     */
    public class SectionsPagerAdapter extends FragmentPagerAdapter {

        public SectionsPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // getItem is called to instantiate the fragment for the given page.
            // Return a PlaceholderFragment (defined as a static inner class below).
            return PlaceholderFragment.newInstance(position + 1);
        }

        @Override
        public int getCount() {
            // Show 3 total pages.
            return 3;
        }


    }


    /**
     * The class is static and has a public no-argument constructor, so the framework can re-create
     * it; its only state comes through the arguments bundle.
     */
    public static class PlaceholderFragment extends Fragment {

        private static final String ARG_SECTION_NUMBER = "section_number";

        public PlaceholderFragment() {
        }

        /**
         * The section number is stored in the arguments because they survive re-creation of the
         * fragment, while constructor parameters do not.
         */
        public static PlaceholderFragment newInstance(int sectionNumber) {
            PlaceholderFragment fragment = new PlaceholderFragment();
            Bundle args = new Bundle();
            args.putInt(ARG_SECTION_NUMBER, sectionNumber);
            fragment.setArguments(args);
            return fragment;
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container,
                                 Bundle savedInstanceState) {
            View rootview = inflater.inflate(R.layout.fragment_emotion_arttext, container, false);
            RecyclerView recyclerView = rootview.findViewById(R.id.rvHappyemotion);
            String[] happyemotionlist = getResources().getStringArray(R.array.Emotion);
            String[] sademotionlist = getResources().getStringArray(R.array.Sad);
            String[] loveemotionlist = getResources().getStringArray(R.array.Emotionlove);

            recyclerView.setHasFixedSize(true);

            recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 4));
            // Section 1 shows the Emotion array, 2 the Emotionlove array and 3 the Sad array, so
            // the love list is page two. Any other number leaves the grid with no adapter.
            int id = getArguments().getInt(ARG_SECTION_NUMBER);
            if (id == 1) {
                recyclerView.setAdapter(new EmotionAdapter(happyemotionlist, getContext()));
            } else if (id == 2) {
                recyclerView.setAdapter(new EmotionAdapter(loveemotionlist, getContext()));
            } else if (id == 3) {
                recyclerView.setAdapter(new EmotionAdapter(sademotionlist, getContext()));
            }
            return rootview;
        }
    }
}
