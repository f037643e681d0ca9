package com.synerel.yousifalenzi.wheretheaball;

/**
 * One stored image of splash_db, as its bytes.
 */
public class ImageSaveing {

    private byte[] images;

    public ImageSaveing() {
    }

    public ImageSaveing(byte[] images) {
        this.images = images;
    }

    public byte[] getImages() {
        return images;
    }
}
