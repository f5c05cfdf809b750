/*
 * Immutable value that pairs an Android permission name with the title and message BaseFragment
 * shows before requesting it.
 */
package com.draromex.utillib.entity;

/**
 * A runtime permission with the title and text that explain to the user why it is asked for.
 */
public class MyPermission {
    /**
     * The permission string passed to checkSelfPermission and requestPermissions.
     */
    public final String permission;
    public final String title;
    public final String text;

    public MyPermission(String permission, String title, String text) {
        this.permission = permission;
        this.title = title;
        this.text = text;
    }
}
