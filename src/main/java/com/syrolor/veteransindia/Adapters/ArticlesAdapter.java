/*
 * Shows a growing feed of articles as rows with a thumbnail, title, description, author and date,
 * and passes share, play and row taps to a listener. Pages are appended through addArticles, which
 * tells RecyclerView only about the inserted range. It also records the id of the last article it
 * received in lastNodeId for callers to read. clear empties the list. Every row uses the same
 * layout and holder whatever the view type.
 */
package com.syrolor.veteransindia.Adapters;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.syrolor.veteransindia.Data.Constants.API;
import com.syrolor.veteransindia.Models.Article;
import com.syrolor.veteransindia.R;
import com.syrolor.veteransindia.Utils.DateConverter;
import com.syrolor.veteransindia.Utils.Helper;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class ArticlesAdapter extends RecyclerView.Adapter {


    public static final int VIDEO = 0;
    public static final int IMAGE = 1;

    List<Article> articles = new ArrayList<>();

    public interface AdapterListner {
        void onShareClick(Article article);
        void onPlayVideo();
        void onClick();
    }

    /**
     * Used without a null check by every click handler, so it must be set before the first tap.
     */
    AdapterListner adapterListner;

    /**
     * Holds the id of the last article in the most recent non-empty batch. An empty batch leaves
     * it unchanged, and so does clear().
     */
    public String lastNodeId;

    public void setAdapterListner(AdapterListner adapterListner) {
        this.adapterListner = adapterListner;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.custom_row_article, parent, false);
        // Every view type gets the same holder, which is why onBindViewHolder can always cast to
        // ImageArticleHolder.
        return new ImageArticleHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        Article articleModel = articles.get(position);
        ImageArticleHolder articleHolder = (ImageArticleHolder)holder;

        articleHolder.textViewTitle.setText(articleModel.getTitle());
        articleHolder.textViewDescription.setText(articleModel.getDescription());

        // The play button is shown only for an article with a video link. If the article also has
        // an image path, the next block hides the button again and the image thumbnail is the one
        // loaded.
        if(!articleModel.getVideoUrl().equalsIgnoreCase("")) {
            articleHolder.imageButtonPlay.setVisibility(View.VISIBLE);
            Picasso.with(holder.itemView.getContext())
                    .load(API.YOUTUBE_THUMB_BASE + Helper.extractYTId(articleModel.getVideoUrl()) + API.YOUTUBE_MEDIUM_IMAGE)
                    .into(articleHolder.imageViewThumbnail);
        }
        if(!articleModel.getImageUrl().equalsIgnoreCase("")) {
            articleHolder.imageButtonPlay.setVisibility(View.GONE);
            Picasso.with(holder.itemView.getContext())
                    .load(API.BASE_URL + articleModel.getImageUrl())
                    .into(articleHolder.imageViewThumbnail);
        }

        articleHolder.textViewAuthor.setText("by " + articleModel.getAuthor());
        articleHolder.textViewDate.setText("on " + DateConverter.formatDate(articleModel.getDate()));

        // A new listener is attached on every bind, replacing the one from this recycled view's
        // earlier article. onClick() gets no argument, so the listener is not told which row was
        // tapped.
        articleHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                adapterListner.onClick();
            }
        });
    }

    @Override
    public int getItemCount() {
        return articles.size();
    }

    public class ImageArticleHolder extends RecyclerView.ViewHolder {
        public LinearLayout viewForeground;
        ImageView imageViewThumbnail;
        ImageButton imageButtonShare, imageButtonPlay;
        TextView textViewTitle, textViewAuthor, textViewDate, textViewDescription;
        public ImageArticleHolder(@NonNull View itemView) {
            super(itemView);

            imageViewThumbnail = itemView.findViewById(R.id.imageViewThumbnail);
            textViewTitle = itemView.findViewById(R.id.textViewTitle);
            textViewAuthor = itemView.findViewById(R.id.textViewAuthor);
            textViewDate = itemView.findViewById(R.id.textViewDate);
            textViewDescription = itemView.findViewById(R.id.textViewDescription);
            imageButtonShare = itemView.findViewById(R.id.imageButtonShare);
            imageButtonPlay = itemView.findViewById(R.id.imageButtonPlay);
            viewForeground = itemView.findViewById(R.id.viewForeground);

            imageButtonShare.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes the whole Article at the holder's current position, so the listener
                    // can use all its fields, not only the id.
                    adapterListner.onShareClick(articles.get(getAdapterPosition()));
                }
            });

            imageButtonPlay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    adapterListner.onPlayVideo();
                }
            });
        }
    }

    public void clear() {
        articles.clear();
        notifyDataSetChanged();
    }

    public void addArticles(List<Article> articles) {
        // The old size must be read before addAll so that the inserted range starts at the first
        // new row. For example, with 10 rows already shown and a batch of 5, this calls
        // notifyItemRangeInserted(10, 5), and only rows 10 to 14 are bound.
        int oldCount  = this.articles.size();
        this.articles.addAll(articles);
        // Here `articles` is the parameter, not the field, so the size is the batch size, not the
        // new total.
        notifyItemRangeInserted(oldCount, articles.size());
        // Without this check an empty batch would call get(-1) and throw.
        if(articles.size() != 0) {
            lastNodeId = articles.get(articles.size()-1).getArticleId();
        }
    }

    public List<Article> getArticles() {
        // Returns the live list, not a copy. Changes made through it bypass the adapter's notify
        // calls.
        return this.articles;
    }

}
