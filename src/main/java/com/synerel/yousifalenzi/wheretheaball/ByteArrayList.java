/*
 * Appends bytes from arrays to the List<Byte> passed in, boxing each, so the caller's list grows.
 */
package com.synerel.yousifalenzi.wheretheaball;

import java.util.List;

public class ByteArrayList {
    private List<Byte> bytesList;
    public ByteArrayList(List<Byte> bytesList) {
        this.bytesList = bytesList;

    }

    public void addImage(byte[] image) {
        this.add(image,0,image.length);

    }

    public void add(byte[] bytes, int offset, int lenght) {
        // Copies bytes[offset] through bytes[offset + lenght - 1]; a range past the array end
        // throws after earlier bytes were added.
        for(int y=offset;y<(offset+lenght);y++) {
            bytesList.add(Byte.valueOf(bytes[y]));
        }
    }
}
