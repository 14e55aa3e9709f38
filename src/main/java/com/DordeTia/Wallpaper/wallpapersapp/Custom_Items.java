package com.DordeTia.Wallpaper.wallpapersapp;

/**
 * One wallpaper of the grid: the URL its image is fetched from.
 */
public class Custom_Items {
    private String image;

    public Custom_Items(String image) {
        this.image = image;
    }

    public String getImage() {
        return image;
    }
}
