/*
 * Holds one url string, set through the constructor.
 */
package com.synerel.yousifalenzi.wheretheaball;

public class items {

public String url;
    public items(String url) {
        this.url=url;
    }
}
