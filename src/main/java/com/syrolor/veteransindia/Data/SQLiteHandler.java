/*
 * Keeps bookmarked articles in one local SQLite table. Each addBookMark call adds one row. The
 * table can be read back a page at a time, checked for an article id and cleared of an article id.
 * The first column is an integer key that SQLite assigns, and the other eight columns hold the
 * article's fields. getAllBookMarks reads the columns by position, so the column order in onCreate
 * and the indices it reads must stay in step.
 */
package com.syrolor.veteransindia.Data;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.syrolor.veteransindia.Models.Article;

import java.util.ArrayList;
import java.util.List;

public class SQLiteHandler extends SQLiteOpenHelper {

    private static final String TAG = "SQLiteHandler";

    // All Static variables

    // Database Version
    private static final int DATABASE_VERSION = 1;
    // Database Name
    private static final String DATABASE_NAME = "data";
    // Bookmark table name
    private static final String TABLE_DATA = "data";
    // Bookmark table column names
    private static final String KEY_ID = "id";
    private static final String KEY_ARTICLE_ID = "article_id";
    private static final String KEY_ARTICLE_TITLE = "article_title";
    private static final String KEY_ARTICLE_DESCRIPTION = "article_description";
    private static final String KEY_ARTICLE_VIDEO_URL = "article_video_url";
    private static final String KEY_ARTICLE_IMAGE_URL = "article_image_url";
    /**
     * The column holds the article's date string, which addBookMark stores from getDate().
     */
    private static final String KEY_ARTICLE_DATE = "article_image_date";
    private static final String KEY_ARTICLE_TYPE = "type";
    private static final String KEY_ARTICLE_AUTHOR = "article_author";

    public SQLiteHandler(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    // Creating Tables
    @Override
    public void onCreate(SQLiteDatabase db) {
        // The column order defines the cursor indices: 0 id, 1 article id, 2 title, 3 description,
        // 4 video URL, 5 image URL, 6 date, 7 type, 8 author. Because id is an INTEGER PRIMARY
        // KEY, SQLite fills it in when a row is inserted.
        String CREATE_DATA_TABLE = "CREATE TABLE " + TABLE_DATA + "("
                + KEY_ID + " INTEGER PRIMARY KEY," + KEY_ARTICLE_ID + " TEXT,"
                + KEY_ARTICLE_TITLE + " TEXT,"   + KEY_ARTICLE_DESCRIPTION + " TEXT,"
                + KEY_ARTICLE_VIDEO_URL + " TEXT," + KEY_ARTICLE_IMAGE_URL + " TEXT,"
                + KEY_ARTICLE_DATE + " TEXT,"+ KEY_ARTICLE_TYPE + " TEXT,"+ KEY_ARTICLE_AUTHOR +" TEXT"+")";
        db.execSQL(CREATE_DATA_TABLE);
        Log.d(TAG, "Database tables created");
    }

    // Upgrading database
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Any increase of DATABASE_VERSION drops the table and recreates it empty, so every stored
        // bookmark is lost.
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_DATA);
        onCreate(db);
    }

    /**
     * Storing a bookmarked article in database
     * */
    public void addBookMark(Article article) {
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        // There is no check for an existing row with this article id, so adding the same article
        // twice stores two rows. isBookMark still returns true for it, and removeBookMark deletes
        // both rows.
        values.put(KEY_ARTICLE_ID, article.getArticleId()); // Article unique Id
        values.put(KEY_ARTICLE_TITLE, article.getTitle()); // Article Title
        values.put(KEY_ARTICLE_DESCRIPTION, article.getDescription()); // Article Description
        values.put(KEY_ARTICLE_DATE, article.getDate()); // Article date
        values.put(KEY_ARTICLE_IMAGE_URL, article.getImageUrl()); // Article image url path
        values.put(KEY_ARTICLE_VIDEO_URL, article.getVideoUrl()); // Article video url path
        values.put(KEY_ARTICLE_TYPE, article.getArticleType()); // Article type
        values.put(KEY_ARTICLE_AUTHOR, article.getAuthor());

        // Inserting Row
        long id = db.insert(TABLE_DATA, null, values);
        db.close(); // Closing database connection

        Log.d(TAG, "New user inserted into sqlite: " + id);
    }

    /**
     * Getting article data from database
     * */
    public List<Article> getAllBookMarks(int startIndex, int count) {
        List<Article> articles = new ArrayList<>();
        // The query has no ORDER BY, so rows come back in SQLite's default order. For example,
        // startIndex 20 and count 10 skips 20 rows and returns at most the next 10.
        String selectQuery = "SELECT  * FROM " + TABLE_DATA + " LIMIT "+ count +" OFFSET "+ startIndex;
        SQLiteDatabase db = this.getReadableDatabase();

        Cursor cursor = db.rawQuery(selectQuery, null);
        // getCount is never negative, so this block always runs, and an empty result simply skips
        // the loop.
        if(cursor.getCount() >= 0){
            try {
                while (cursor.moveToNext()) {
                    Article bookMarkArticle = new Article();
                    // Index 0, the generated id, is skipped on purpose. Indices 1 to 8 follow the
                    // column order set in onCreate.
                    bookMarkArticle.setArticleId(cursor.getString(1));
                    bookMarkArticle.setTitle(cursor.getString(2));
                    bookMarkArticle.setDescription(cursor.getString(3));
                    bookMarkArticle.setVideoUrl(cursor.getString(4));
                    bookMarkArticle.setImageUrl(cursor.getString(5));
                    bookMarkArticle.setDate(cursor.getString(6));
                    bookMarkArticle.setArticleType(cursor.getString(7));
                    bookMarkArticle.setAuthor(cursor.getString(8));
                    articles.add(bookMarkArticle);
                }
            } finally {
                cursor.close();
            }
        }
        cursor.close();
        db.close();

        return articles;
    }

    /**
     * check the article is bookmarked or not
     */

    public boolean isBookMark(String id) {
        String selectQuery = "SELECT  * FROM " + TABLE_DATA + " WHERE " + KEY_ARTICLE_ID +  " = ?";
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(id)});
        // Any number of matching rows counts as bookmarked, so duplicate rows still give true.
        boolean bookmarked = cursor.getCount() > 0;
        cursor.close();
        return bookmarked;
    }

    /**
     * Remove the article from bookmarks
     */

    public boolean removeBookMark(String id) {
        SQLiteDatabase db = this.getWritableDatabase();
        // delete returns the number of rows it removed. The result is true when at least one row
        // was deleted, and every duplicate row for that article id is removed together.
        return db.delete(TABLE_DATA, KEY_ARTICLE_ID + "=?", new String[]{String.valueOf(id)}) > 0;
    }
}
