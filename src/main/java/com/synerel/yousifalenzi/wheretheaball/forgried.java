/*
 * Pairs a cell label with a drawable resource id for adpter.
 */
package com.synerel.yousifalenzi.wheretheaball;

public class forgried {
String name;
int images;

    public forgried(String name, int images) {
        this.name = name;
        this.images = images;
    }
}
