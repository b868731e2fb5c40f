/*
 * An immutable pair of a category name and image address, built from the feed's Category array.
 * DetailCategoriAcitvity matches videos on the name.
 */
package com.pribezo.video.model;

/**
 * A category of the feed: its name and image address.
 */
public class Categori {
    private String nama_cat;
    private String gambar_cat;

    public Categori(String nama_cat, String gambar_cat) {
        this.nama_cat = nama_cat;
        this.gambar_cat = gambar_cat;
    }

    public String getNama_cat() {
        return nama_cat;
    }

    public String getGambar_cat() {
        return gambar_cat;
    }
}
