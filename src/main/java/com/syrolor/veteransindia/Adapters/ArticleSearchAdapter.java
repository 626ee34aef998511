/*
 * Binds a list of articles to horizontal rows that each show a thumbnail and a title, and reports
 * a tapped row to a listener as that article's id. addArticles swaps in a whole new list and
 * rebinds every row. Each row takes its thumbnail from the article's video link or its image path.
 * The click handler calls the listener directly, so setArticleListner must be called before any
 * row can be tapped.
 */
package com.syrolor.veteransindia.Adapters;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.syrolor.veteransindia.Data.Constants.API;
import com.syrolor.veteransindia.Models.Article;
import com.syrolor.veteransindia.R;
import com.syrolor.veteransindia.Utils.Helper;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class ArticleSearchAdapter extends RecyclerView.Adapter {

    List<Article> articles = new ArrayList<>();
    ArticleListner articleListner;

    public interface ArticleListner {
        void openArtcile(String articleId);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.custom_row_article_horizontal, parent, false);
        return new ArticleHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        Article articleModel = articles.get(position);
        ArticleHolder articleHolder = (ArticleHolder) holder;

        // Both URL getters must return non-null strings, because equalsIgnoreCase is called on
        // them. An empty string means the article has no such media.
        if(!articleModel.getVideoUrl().equalsIgnoreCase("")) {
            Picasso.with(holder.itemView.getContext())
                    .load(API.YOUTUBE_THUMB_BASE + Helper.extractYTId(articleModel.getVideoUrl()) + API.YOUTUBE_MEDIUM_IMAGE)
                    .into(articleHolder.imageViewThumbnail);
        }
        // Picasso cancels an earlier pending request for the same target view, so when an article
        // has both a video link and an image path, this second load decides the thumbnail.
        if(!articleModel.getImageUrl().equalsIgnoreCase("")) {
            Picasso.with(holder.itemView.getContext())
                    .load(API.BASE_URL + articleModel.getImageUrl())
                    .into(articleHolder.imageViewThumbnail);
        }
        articleHolder.textViewTitle.setText(articleModel.getTitle());
    }

    @Override
    public int getItemCount() {
        return articles.size();
    }

    public class ArticleHolder extends RecyclerView.ViewHolder {
        ImageView imageViewThumbnail;
        TextView textViewTitle;
        public ArticleHolder(@NonNull View itemView) {
            super(itemView);
            imageViewThumbnail = itemView.findViewById(R.id.imageViewThumbnail);
            textViewTitle = itemView.findViewById(R.id.textViewTitle);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read when the tap happens, not when the row was bound, so
                    // the id matches the row's current place in the list.
                    articleListner.openArtcile(articles.get(getAdapterPosition()).getArticleId());
                }
            });
        }
    }

    public void addArticles(List<Article> articles) {
       // The caller's list is stored by reference rather than copied, so the caller's later
       // changes to it show up here. notifyDataSetChanged is needed because the whole list is
       // replaced at once.
       this.articles = articles;
       notifyDataSetChanged();
    }

    public void setArticleListner(ArticleListner articleListner) {
        this.articleListner = articleListner;
    }
}
