/*
 * Application entry point that prepares the Paper key-value storage once per process.
 */
package com.draromex.education;

import android.app.Application;

import io.paperdb.Paper;

/**
 * The program's start: opens the storage that AppPrefs reads for the screens, widgets and
 * services alike.
 */
public class App extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        // Must run before any Paper read or write, and it runs before any activity, service or
        // receiver is created.
        Paper.init(this);
    }
}
