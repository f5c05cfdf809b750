/*
 * Plain holder of public string fields with no parsing of its own; whoever reads the server data
 * fills them.
 */
package com.draromex.utillib.entity;

/**
 * One item of a category as the app's server lists it: a wallpaper, a live wallpaper or a font.
 */
public class Type1 {
    public String id;
    public String title;
    public String type;
    public String cover;
    public String description;
    public String author;
    public String view;
}
