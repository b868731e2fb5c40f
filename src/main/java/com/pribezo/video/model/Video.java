/*
 * Carries one feed entry from the JSON through the adapters and into favorites storage. The
 * no-argument constructor lets Gson build instances when favorites are read back. viewType
 * defaults to 0, a video row, unless setViewType marks the entry as an ad slot.
 */
package com.pribezo.video.model;

import java.util.Objects;

/**
 * One video of the feed. View type 0 is a video row and 1 an ad slot in the related list.
 */
public class Video {
    private int id;
    private String nama_cat;
    private String judul_url;
    private String video_url;
    private String des_vid;
    private int viewType;

    public Video() {
    }

    public Video(int id, String nama_cat, String judul_url, String video_url, String des_vid) {
        this.id = id;
        this.nama_cat = nama_cat;
        this.judul_url = judul_url;
        this.video_url = video_url;
        this.des_vid = des_vid;
    }

    public String getNama_cat() {
        return nama_cat;
    }

    public String getJudul_url() {
        return judul_url;
    }

    public String getVideo_url() {
        return video_url;
    }

    public String getDes_vid() {
        return des_vid;
    }

    public int getViewType() {
        return viewType;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }

    /**
     * A favorite read back from storage is a new object: it equals the list item by id and link.
     */
    @Override
    public boolean equals(Object o) {
        if (!(o instanceof Video)) {
            return false;
        }
        Video other = (Video) o;
        // Category, title, description and viewType are ignored, so an entry whose text changed
        // still matches the stored favorite.
        return id == other.id && Objects.equals(video_url, other.video_url);
    }

    @Override
    public int hashCode() {
        // Hashes the same two fields as equals so the two methods stay consistent.
        return Objects.hash(id, video_url);
    }
}
