// Stand-in for the image slider library: one slide, a drawable of the app's.
package com.denzcoskun.imageslider.models;

public class SlideModel {

    private final int imagePath;

    public SlideModel(int imagePath) {
        this.imagePath = imagePath;
    }

    public int getImagePath() {
        return imagePath;
    }
}
