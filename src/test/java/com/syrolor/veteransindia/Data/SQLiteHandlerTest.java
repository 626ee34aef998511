/*
 * Tests SQLiteHandler's bookmark store on a Robolectric application context: adding, paging,
 * lookup and removal. The steps run in one test, and each relies on the rows left by the ones
 * before. The article builder here is shared with MainActivityTest.
 */
package com.syrolor.veteransindia.Data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.syrolor.veteransindia.Models.Article;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SQLiteHandlerTest {

    /**
     * Every field but date and type is derived from id, so two bookmarks differ in six columns and
     * a mixed-up column shows in the comparison.
     */
    public static Article article(String id) {
        Article article = new Article();
        article.setArticleId(id);
        article.setTitle("Title " + id);
        article.setDescription("Description " + id);
        article.setVideoUrl("https://youtu.be/v" + id);
        article.setImageUrl("/img/" + id + ".jpg");
        article.setDate("2019-03-05 10:20:30");
        article.setArticleType(Constants.ArticleType.ARTICLE_TYPE_VIDEO);
        article.setAuthor("Author " + id);
        return article;
    }

    /**
     * Article defines no equals of its own, so tests compare the eight fields as lists.
     */
    static List<String> fields(Article a) {
        return Arrays.asList(a.getArticleId(), a.getTitle(), a.getDescription(), a.getVideoUrl(),
                a.getImageUrl(), a.getDate(), a.getArticleType(), a.getAuthor());
    }

    @Test
    public void addsListsPagesChecksAndRemovesBookmarks() {
        SQLiteHandler db = new SQLiteHandler(RuntimeEnvironment.getApplication());
        db.addBookMark(article("1"));
        db.addBookMark(article("2"));

        // Rows come back in insertion order, so article 1 is first.
        List<Article> all = db.getAllBookMarks(0, 10);
        assertEquals(2, all.size());
        assertEquals(fields(article("1")), fields(all.get(0)));
        assertEquals(fields(article("2")), fields(all.get(1)));
        // Offset 1 with limit 1 skips the first row and returns only the second.
        List<Article> page = db.getAllBookMarks(1, 1);
        assertEquals(1, page.size());
        assertEquals("2", page.get(0).getArticleId());

        assertTrue(db.isBookMark("1"));
        assertFalse(db.isBookMark("3"));

        // Removal reports whether a row went: true the first time, false once it is gone.
        assertTrue(db.removeBookMark("1"));
        assertFalse(db.removeBookMark("1"));
        assertFalse(db.isBookMark("1"));
        // Only article 2 is left.
        assertEquals(1, db.getAllBookMarks(0, 10).size());
    }
}
