/*
 * Groups the app's string constants: server endpoint URLs, support-page URLs, the store link, the
 * pieces of a YouTube thumbnail URL, category labels and article type labels. Each endpoint is
 * BASE_URL with a path appended when the class is initialised, so changing BASE_URL moves them
 * all.
 */
package com.syrolor.veteransindia.Data;

public class Constants {

    //Api
    public static class API {
        /**
         * The adapters also prefix this value to an article's relative image path, so images are
         * loaded from the same host as the API.
         */
        public static final String BASE_URL = "https://newsportal.example/vis";
        public static final String LOGIN = BASE_URL + "/api/login";
        public static final String REGISTER = BASE_URL + "/api/user_register";
        public static final String ARTICLES = BASE_URL + "/api/getArticlesByOffsetAndLimit";
        public static final String ARTICLE_SEARCH = BASE_URL + "/api/search";
        public static final String ARTICLE_DETAIL = BASE_URL + "/api/getArticleDetail";
        public static final String ARTICLE_COUNTER = BASE_URL + "/api/updateCounter";
        public static final String ARTICLE_TOP_STORES = BASE_URL + "/api/getTopCounterArticles";

        //Support Pages
        public static final String PRIVACY_POLICY = BASE_URL + "/master/privacy-policy";
        public static final String TERMS_AND_CONDITIONS = BASE_URL + "/master/tnc";

        public static final String APP_URl = "https://play.google.com/store/apps/details?id=YOUR_APP_ID";

        /**
         * The adapters build a thumbnail URL as this base, then the extracted video id, then
         * YOUTUBE_MEDIUM_IMAGE.
         */
        public static final String YOUTUBE_THUMB_BASE = "http://img.youtube.com/vi/";
        public static final String YOUTUBE_MEDIUM_IMAGE = "/0.jpg";
    }

    //Category
    public static class Category {
        /**
         * SessionManager.getCategory returns this label when no category has been stored.
         */
        public static final String CATEGORY_ALL_NEWS = "All News";

        public static final String CATEGORY_TRENDING = "Top Stories";
        public static final String CATEGORY_BOOKMARK = "Bookmarks";
    }

    //Article Type
    public static class ArticleType {
        public static final String ARTICLE_TYPE_IMAGE = "Image";
        public static final String ARTICLE_TYPE_VIDEO = "Video";
    }
}
