package com.draromex.education.service;

import android.graphics.Movie;

import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.util.ReflectionHelpers;

/**
 * The system's GIF decoder, as the host: Robolectric has none, so this reads a GIF's size from its
 * header.
 */
@Implements(Movie.class)
public class MovieHost {
    private int width;
    private int height;

    @Implementation
    protected static Movie decodeFile(String path) throws IOException {
        byte[] header = new byte[10];
        try (InputStream in = Files.newInputStream(Paths.get(path))) {
            in.read(header);
        }
        Movie movie = ReflectionHelpers.callConstructor(Movie.class, ReflectionHelpers.ClassParameter.from(long.class, 1L));
        MovieHost host = Shadow.extract(movie);
        host.width = (header[6] & 0xff) | (header[7] & 0xff) << 8;
        host.height = (header[8] & 0xff) | (header[9] & 0xff) << 8;
        return movie;
    }

    @Implementation
    protected int width() {
        return width;
    }

    @Implementation
    protected int height() {
        return height;
    }

    @Implementation
    protected int duration() {
        return 400;
    }

    @Implementation
    protected static void nativeDestructor(long nativeMovie) {
    }
}
