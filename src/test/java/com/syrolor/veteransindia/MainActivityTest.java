/*
 * Drives MainActivity under Robolectric with bookmarks saved beforehand. It checks how the feed
 * renders, paging on scroll, and the share, search, open, play and toggle handlers. start fills
 * the store before building the activity, because onCreate reads the first page. list idles the
 * main looper before every lookup so pending layout has run, and row then reads a laid-out view
 * holder.
 */
package com.syrolor.veteransindia;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.syrolor.veteransindia.Data.Constants.API;
import com.syrolor.veteransindia.Data.SQLiteHandler;
import com.syrolor.veteransindia.Data.SQLiteHandlerTest;
import com.syrolor.veteransindia.Models.Article;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Set by start, which each test calls first.
     */
    MainActivity activity;

    /** Saves image articles 1 to imageArticles, then video articles, and starts the app */
    void start(int imageArticles, int videoArticles) {
        SQLiteHandler db = new SQLiteHandler(RuntimeEnvironment.getApplication());
        // Ids run from 1 to the total; with start(1, 1) article 1 is an image article and article
        // 2 a video article.
        for (int i = 1; i <= imageArticles + videoArticles; i++) {
            Article article = SQLiteHandlerTest.article(String.valueOf(i));
            if (i <= imageArticles) {
                article.setVideoUrl("");
            } else {
                article.setImageUrl("");
            }
            db.addBookMark(article);
        }
        // setup() takes the activity through its start-up lifecycle, which runs onCreate and loads
        // the first page.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    RecyclerView list(int id) {
        // Runs queued main-thread work such as layout passes, so scrolls and data changes have
        // taken effect before views are read.
        shadowOf(Looper.getMainLooper()).idle();
        return activity.findViewById(id);
    }

    View row(int id, int position) {
        // Gives null for a position not laid out, so tests scroll to a row before reading it.
        return list(id).findViewHolderForAdapterPosition(position).itemView;
    }

    String text(int position, int id) {
        return ((TextView) row(R.id.recyclerViewArticles, position).findViewById(id)).getText().toString();
    }

    @Test
    public void feedShowsTheSavedBookmarks() {
        start(1, 1);
        assertEquals("Title 1", text(0, R.id.textViewTitle));
        assertEquals("Description 1", text(0, R.id.textViewDescription));
        // The row prefixes the author with "by " and the date with "on ", the date in
        // DateConverter's dd MMM yyyy form.
        assertEquals("by Author 1", text(0, R.id.textViewAuthor));
        assertEquals("on 05 Mar 2019", text(0, R.id.textViewDate));
        // Article 1 has no video, so its play button is hidden, while the video article's button
        // at position 1 is shown.
        assertEquals(View.GONE, row(R.id.recyclerViewArticles, 0).findViewById(R.id.imageButtonPlay).getVisibility());
        list(R.id.recyclerViewArticles).scrollToPosition(1);
        assertEquals("Title 2", text(1, R.id.textViewTitle));
        assertEquals(View.VISIBLE, row(R.id.recyclerViewArticles, 1).findViewById(R.id.imageButtonPlay).getVisibility());
    }

    @Test
    public void scrollingToTheLastArticleAppendsTheNextPage() {
        // Twelve bookmarks give a full first page of 10 and a short second page of 2.
        start(12, 0);
        RecyclerView feed = list(R.id.recyclerViewArticles);
        assertEquals(10, feed.getAdapter().getItemCount());
        final int[] inserted = new int[2];
        // Records the last insertion so the test can check where the second page went.
        feed.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                inserted[0] = positionStart;
                inserted[1] = itemCount;
            }
        });
        // Showing position 9, the last one loaded, makes the scroll listener fetch from offset 10.
        feed.scrollToPosition(9);
        assertEquals(12, list(R.id.recyclerViewArticles).getAdapter().getItemCount());
        // The two new articles are appended at positions 10 and 11.
        assertEquals("10 2", inserted[0] + " " + inserted[1]);
        // The second page was short, so reaching position 11 loads nothing further.
        feed.scrollToPosition(11);
        assertEquals("Title 12", text(11, R.id.textViewTitle));
    }

    @Test
    public void handlersShareSearchOpenPlayAndToggleTheSearchBar() {
        start(1, 1);
        View row = row(R.id.recyclerViewArticles, 0);
        // Share wraps the ACTION_SEND intent in a chooser, where it sits under EXTRA_INTENT.
        row.findViewById(R.id.imageButtonShare).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        assertEquals("Title 1\n" + API.APP_URl, share.getStringExtra(Intent.EXTRA_TEXT));

        EditText search = activity.findViewById(R.id.editTextSearch);
        // One click on the row makes the bar visible, so it starts hidden.
        row.performClick();
        assertEquals(View.VISIBLE, search.getVisibility());
        assertEquals(View.VISIBLE, list(R.id.recyclerViewSearch).getVisibility());
        // The upper-case query still matches because both sides are lowercased, and "title 1" does
        // not contain it.
        search.setText("TITLE 2");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals(1, list(R.id.recyclerViewSearch).getAdapter().getItemCount());
        // Clicking the result calls openArtcile, which scrolls the feed to article 2 at position
        // 1.
        row(R.id.recyclerViewSearch, 0).performClick();
        LinearLayoutManager feed = (LinearLayoutManager) list(R.id.recyclerViewArticles).getLayoutManager();
        assertEquals(1, feed.findFirstVisibleItemPosition());

        // Play uses the first visible article, now position 1, hence article 2's link.
        row(R.id.recyclerViewArticles, 1).findViewById(R.id.imageButtonPlay).performClick();
        Intent play = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, play.getAction());
        assertEquals("https://youtu.be/v2", play.getDataString());

        // An empty query replaces the results with none.
        search.setText("");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals(0, list(R.id.recyclerViewSearch).getAdapter().getItemCount());
        // A second row click hides both search views again.
        row(R.id.recyclerViewArticles, 1).performClick();
        assertEquals(View.GONE, search.getVisibility());
        assertEquals(View.GONE, list(R.id.recyclerViewSearch).getVisibility());
    }
}
