/*
 * Shows the stored bookmarks one per screen. It loads them from SQLiteHandler in pages of
 * PAGE_SIZE as the reader reaches the last loaded article, and searches their titles into a
 * horizontal bar above the feed. onCreate wires both lists and must run before any handler,
 * because every handler reads the adapters, layout manager or views it sets. The adapters call
 * back through the two listener interfaces: row clicks toggle the search bar, the share and play
 * buttons start other activities, and a search result scrolls the feed to its article.
 */
package com.syrolor.veteransindia;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PagerSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.syrolor.veteransindia.Adapters.ArticleSearchAdapter;
import com.syrolor.veteransindia.Adapters.ArticlesAdapter;
import com.syrolor.veteransindia.Data.Constants.API;
import com.syrolor.veteransindia.Data.SQLiteHandler;
import com.syrolor.veteransindia.Models.Article;

import java.util.ArrayList;
import java.util.List;

/**
 * The feed of bookmarked articles, one on screen at a time, with a search bar over it
 */
public class MainActivity extends Activity implements ArticlesAdapter.AdapterListner, ArticleSearchAdapter.ArticleListner {

    private static final int PAGE_SIZE = 10;

    SQLiteHandler db;
    ArticlesAdapter articlesAdapter = new ArticlesAdapter();
    ArticleSearchAdapter articleSearchAdapter = new ArticleSearchAdapter();
    LinearLayoutManager articlesLayoutManager;
    RecyclerView recyclerViewArticles, recyclerViewSearch;
    EditText editTextSearch;
    /**
     * Set by each loadNextPage; once it is true the scroll listener stops asking the store for
     * pages.
     */
    boolean lastPageLoaded;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        db = new SQLiteHandler(this);

        editTextSearch = findViewById(R.id.editTextSearch);
        recyclerViewSearch = findViewById(R.id.recyclerViewSearch);
        recyclerViewArticles = findViewById(R.id.recyclerViewArticles);

        articlesLayoutManager = new LinearLayoutManager(this);
        recyclerViewArticles.setLayoutManager(articlesLayoutManager);
        articlesAdapter.setAdapterListner(this);
        recyclerViewArticles.setAdapter(articlesAdapter);
        // Snaps each fling to a single article, so the first visible position is the article on
        // screen, which onPlayVideo relies on.
        new PagerSnapHelper().attachToRecyclerView(recyclerViewArticles);
        loadNextPage();
        recyclerViewArticles.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Loads when the last loaded article becomes visible; with 12 bookmarks the first
                // page holds positions 0 to 9, and showing position 9 fetches from offset 10.
                if (!lastPageLoaded && articlesLayoutManager.findLastVisibleItemPosition() == articlesAdapter.getItemCount() - 1) {
                    loadNextPage();
                }
            }
        });

        recyclerViewSearch.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        articleSearchAdapter.setArticleListner(this);
        recyclerViewSearch.setAdapter(articleSearchAdapter);
        editTextSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Other editor actions return false so the field keeps its default handling of
                // them.
                if (actionId != EditorInfo.IME_ACTION_SEARCH) {
                    return false;
                }
                // The query is lowercased here and each title in search, so the match ignores
                // case: "TITLE 2" finds "Title 2".
                search(v.getText().toString().toLowerCase());
                return true;
            }
        });
    }

    // A page shorter than PAGE_SIZE is the last: the feed asks the store for no more after it
    void loadNextPage() {
        // The offset is the number of articles already in the adapter, so each page starts where
        // the previous one ended, with no overlap or gap.
        List<Article> page = db.getAllBookMarks(articlesAdapter.getItemCount(), PAGE_SIZE);
        // With exactly 10 bookmarks the first page is full, so one more fetch, returning 0 rows,
        // is needed before this turns true.
        lastPageLoaded = page.size() < PAGE_SIZE;
        articlesAdapter.addArticles(page);
    }

    void search(String text) {
        List<Article> results = new ArrayList<>();
        // Only titles already loaded into the feed are searched, not the whole store; an empty
        // query yields an empty list, which MainActivityTest expects to leave the bar with no
        // items.
        if (!text.isEmpty()) {
            for (Article article : articlesAdapter.getArticles()) {
                if (article.getTitle().toLowerCase().contains(text)) {
                    results.add(article);
                }
            }
        }
        articleSearchAdapter.addArticles(results);
    }

    @Override
    public void onShareClick(Article article) {
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("text/plain");
        // The shared text is the title, a line break, then API.APP_URl.
        share.putExtra(Intent.EXTRA_TEXT, article.getTitle() + "\n" + API.APP_URl);
        startActivity(Intent.createChooser(share, "Share"));
    }

    @Override
    public void onPlayVideo() {
        // Plays the article on screen rather than one passed in; with PagerSnapHelper that is the
        // first visible position.
        Article article = articlesAdapter.getArticles().get(articlesLayoutManager.findFirstVisibleItemPosition());
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(article.getVideoUrl())));
    }

    @Override
    public void onClick() {
        // Both views take their state from the search field, so they always show or hide together,
        // and each call flips them.
        int visibility = editTextSearch.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE;
        editTextSearch.setVisibility(visibility);
        recyclerViewSearch.setVisibility(visibility);
    }

    @Override
    public void openArtcile(String articleId) {
        List<Article> articles = articlesAdapter.getArticles();
        // Scans the loaded articles and scrolls to the first whose id matches; an id not among
        // them changes nothing.
        for (int i = 0; i < articles.size(); i++) {
            if (articles.get(i).getArticleId().equals(articleId)) {
                recyclerViewArticles.scrollToPosition(i);
                return;
            }
        }
    }
}
