package com.synerel.yousifalenzi.wheretheaball;

/**
 * Held by online, which calls nothing on it.
 */
public class drawing {
}
