/*
 * Stores the whole favorites list as one Gson JSON string under FAVORITES. Each add or remove
 * reads the list, changes it and writes it all back with apply. apply updates the in-memory
 * preferences at once and writes to disk in the background. getFavorites returns null only when
 * the key is absent, not for an empty list.
 */
package com.pribezo.video.config;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.pribezo.video.model.Video;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Keeps the favorite videos as JSON in the app's SharedPreferences.
 */
public class SharedPreference {
    public static final String PREFS_NAME = "VIDEO_APP";
    public static final String FAVORITES = "Video_Favorite";

    private void saveFavorites(Context context, List<Video> favorites) {
        SharedPreferences settings = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        settings.edit().putString(FAVORITES, new Gson().toJson(favorites)).apply();
    }

    public void addFavorite(Context context, Video video) {
        List<Video> favorites = getFavorites(context);
        if (favorites == null) {
            favorites = new ArrayList<>();
        }
        // There is no duplicate check, so adding the same video twice stores it twice.
        favorites.add(video);
        saveFavorites(context, favorites);
    }

    public void removeFavorite(Context context, Video video) {
        ArrayList<Video> favorites = getFavorites(context);
        if (favorites != null) {
            // List.remove compares with Video.equals (id and video_url), so a copy read back from
            // storage still matches, and only the first equal entry is removed.
            favorites.remove(video);
            saveFavorites(context, favorites);
        }
    }

    /**
     * The stored favorites, or null when none were ever saved.
     */
    public ArrayList<Video> getFavorites(Context context) {
        SharedPreferences settings = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        if (!settings.contains(FAVORITES)) {
            return null;
        }
        // Gson fills fields by name and also stores viewType, so a favorite keeps the view type it
        // had when it was saved.
        Video[] favoriteItems = new Gson().fromJson(settings.getString(FAVORITES, null), Video[].class);
        // Copies into an ArrayList because Arrays.asList is fixed-size, and the add and remove
        // calls above would otherwise throw.
        return new ArrayList<>(Arrays.asList(favoriteItems));
    }
}
