/*
 * Binds each Video to a videodetailist row (title, description, and an image Glide loads from
 * video_url) and turns a tap into opening PlayerActivity on that row. The list and play mode reach
 * the player through statics, not the intent. The public constructor sets webLists, and open sets
 * kodecat and MenuActivity.playklik. Only the position travels as an extra. Subclasses pass their
 * own mode through the package constructor and may override open.
 */
package com.pribezo.video.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.pribezo.video.R;
import com.pribezo.video.model.Video;
import com.pribezo.video.ui.MenuActivity;
import com.pribezo.video.ui.PlayerActivity;

import java.util.List;

/**
 * Lists the feed's videos. A tap opens PlayerActivity on the row, which reads webLists (mode 1).
 */
public class VideoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Only the public constructor sets this, so it holds the most recently built home feed.
     * DetailCategoriAcitvity filters it by category.
     */
    public static List<Video> webLists;
    /**
     * Category of the last tapped video; the related list in category mode keeps that category.
     */
    public static String kodecat;
    final List<Video> videos;
    final Context context;
    /**
     * The mode copied into MenuActivity.playklik on each tap: 1 here, 3 or 5 from the subclasses.
     */
    private final int playklik;

    public VideoAdapter(List<Video> webLists, Context context) {
        this(webLists, context, 1);
        VideoAdapter.webLists = webLists;
    }

    VideoAdapter(List<Video> videos, Context context, int playklik) {
        this.videos = videos;
        this.context = context;
        this.playklik = playklik;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.videodetailist, parent, false);
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        Video video = videos.get(position);
        ((TextView) holder.itemView.findViewById(R.id.txtJudul)).setText(video.getJudul_url());
        ((TextView) holder.itemView.findViewById(R.id.txtDes)).setText(video.getDes_vid());
        Glide.with(context)
                .load(video.getVideo_url())
                .centerCrop()
                .into((ImageView) holder.itemView.findViewById(R.id.gbrvideo));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Uses the position captured at bind time. It names the right video as long as the
                // list is not changed without rebinding the row.
                open(position);
            }
        });
    }

    void open(int position) {
        kodecat = videos.get(position).getNama_cat();
        MenuActivity.playklik = playklik;
        Intent intent = new Intent(context, PlayerActivity.class);
        // Only the index travels, and the receiver resolves it against the list selected by
        // playklik. That is why both statics are set before startActivity.
        intent.putExtra("position", position);
        context.startActivity(intent);
    }

    @Override
    public int getItemCount() {
        return videos.size();
    }
}
