/*
 * The mode 3 variant of VideoAdapter. It publishes its filtered list in its own static webLists,
 * which hides VideoAdapter.webLists, so the home feed stored there stays as it was.
 */
package com.pribezo.video.adapter;

import android.content.Context;

import com.pribezo.video.model.Video;

import java.util.List;

/**
 * Lists one category's videos. A tap opens PlayerActivity on the row, which reads this list
 * (mode 3), and keeps the category in VideoAdapter.kodecat for the related list.
 */
public class VideoCategoryAdapter extends VideoAdapter {
    public static List<Video> webLists;

    public VideoCategoryAdapter(List<Video> webLists, Context context) {
        super(webLists, context, 3);
        VideoCategoryAdapter.webLists = webLists;
    }
}
