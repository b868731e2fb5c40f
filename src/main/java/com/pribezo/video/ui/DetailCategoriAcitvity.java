/*
 * Shows the category chosen in CategoriAdapter, read from its static codecat and gbrcat. It then
 * lists the home feed's videos whose category name equals that name exactly. The filtered copy
 * goes to VideoCategoryAdapter, which publishes it for the player in mode 3.
 */
package com.pribezo.video.ui;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.pribezo.video.R;
import com.pribezo.video.adapter.CategoriAdapter;
import com.pribezo.video.adapter.VideoAdapter;
import com.pribezo.video.adapter.VideoCategoryAdapter;
import com.pribezo.video.model.Video;

import java.util.ArrayList;

/**
 * The category tapped in CategoriAdapter and the feed's videos of that category.
 */
public class DetailCategoriAcitvity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail_categori);
        ((TextView) findViewById(R.id.txtcat)).setText(CategoriAdapter.codecat);
        Glide.with(this).load(CategoriAdapter.gbrcat).centerCrop().into((ImageView) findViewById(R.id.gbrcat));

        ArrayList<Video> videos = new ArrayList<>();
        // Reads the home feed from VideoAdapter.webLists, so MenuActivity must have built that
        // list before this screen opens.
        for (Video video : VideoAdapter.webLists) {
            // The comparison is case-sensitive; with codecat "Nature", a video in "nature" is left
            // out.
            if (video.getNama_cat().equals(CategoriAdapter.codecat)) {
                videos.add(video);
            }
        }
        RecyclerView recyclerView = findViewById(R.id.recvideo);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(new VideoCategoryAdapter(videos, this));
    }
}
