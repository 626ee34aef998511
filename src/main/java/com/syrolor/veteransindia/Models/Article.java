/*
 * Holds one article's eight text fields, filled through setters and read by the adapters, the
 * store and the tests. Every field starts as "", so a new Article returns no null from a getter
 * unless a setter was given null.
 */
package com.syrolor.veteransindia.Models;

public class Article {

    // An article without a video or an image holds "" there: the adapters compare with ""
    private String articleId = "", title = "", description = "", videoUrl = "",
            imageUrl = "", date = "", articleType = "", author = "";

    public String getArticleId() {
        return articleId;
    }

    public void setArticleId(String articleId) {
        this.articleId = articleId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * The feed opens this link with ACTION_VIEW; MainActivityTest sets it to "" to make an image
     * article, whose play button is then hidden.
     */
    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    /**
     * Kept as stored; the feed shows it reformatted, as "on 05 Mar 2019" in MainActivityTest.
     */
    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getArticleType() {
        return articleType;
    }

    public void setArticleType(String articleType) {
        this.articleType = articleType;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }
}
