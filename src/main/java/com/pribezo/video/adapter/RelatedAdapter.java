/*
 * Reuses VideoAdapter's row binding and tap handling for the player screen's related list. Ad
 * slots get a holder around an empty View that is never bound and never takes taps. open publishes
 * the list, finishes the current player, then starts the next one through VideoAdapter.open, which
 * records mode 5.
 */
package com.pribezo.video.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.pribezo.video.model.Video;
import com.pribezo.video.ui.PlayerActivity;

import java.util.List;

/**
 * The related videos under the player, with ad slots (view type 1) as plain empty rows. A tap on
 * a video replaces the open player with one on that row (mode 5).
 */
public class RelatedAdapter extends VideoAdapter {
    /**
     * The list the tapped row came from, set at tap time: the new player builds its own related
     * list before it reads this one.
     */
    public static List<Video> webLists;

    public RelatedAdapter(List<Video> webLists, Context context) {
        super(webLists, context, 5);
    }

    @Override
    public int getItemViewType(int position) {
        // Ad slots and videos share one list, so the type comes from each Video's viewType, not
        // from its position.
        return videos.get(position).getViewType();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 1) {
            return new RecyclerView.ViewHolder(new View(parent.getContext())) {
            };
        }
        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Only type 0 rows bind, because the bare View of a type 1 row has none of the text or
        // image views that super looks up.
        if (getItemViewType(position) == 0) {
            super.onBindViewHolder(holder, position);
        }
    }

    @Override
    void open(int position) {
        webLists = videos;
        // Finishing before starting the next player keeps a single player on the back stack.
        // PlayerActivity.current must be non-null when a related row is tapped.
        PlayerActivity.current.finish();
        super.open(position);
    }
}
