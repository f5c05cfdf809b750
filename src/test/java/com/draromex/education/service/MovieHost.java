/*
 * Shadows Movie for the wallpaper tests. decodeFile builds a real Movie object and fills its
 * shadow with the size and total duration parsed straight from the file's bytes. width, height and
 * duration just return those fields. They are written only once, in decodeFile, before the Movie
 * is handed out.
 */
package com.draromex.education.service;

import android.graphics.Movie;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.util.ReflectionHelpers;

/**
 * The system's GIF decoder, as the host: Robolectric has none, so this reads a GIF's size from its
 * header and its duration from its frames' delays. A missing file or one that is no GIF gives null.
 */
@Implements(Movie.class)
public class MovieHost {
    private int width;
    private int height;
    private int duration;

    @Implementation
    protected static Movie decodeFile(String path) throws IOException {
        if (!Files.exists(Paths.get(path))) {
            return null;
        }
        byte[] gif = Files.readAllBytes(Paths.get(path));
        // The shortest input read is 10 bytes: the signature plus the 16-bit width and height at
        // offsets 6 to 9.
        if (gif.length < 10 || gif[0] != 'G' || gif[1] != 'I' || gif[2] != 'F') {
            return null;
        }
        // Calls Movie's constructor that takes a long, so no native decoding runs; the shadow then
        // carries all the values.
        Movie movie = ReflectionHelpers.callConstructor(Movie.class, ReflectionHelpers.ClassParameter.from(long.class, 1L));
        MovieHost host = Shadow.extract(movie);
        // Little-endian 16-bit values: for example, bytes 0x2C and 0x01 give 44 + 256 = 300.
        host.width = (gif[6] & 0xff) | (gif[7] & 0xff) << 8;
        host.height = (gif[8] & 0xff) | (gif[9] & 0xff) << 8;
        // each graphic control extension (21 F9 04) holds its frame's delay in 1/100 s
        for (int i = 0; i + 5 < gif.length; i++) {
            if (gif[i] == 0x21 && (gif[i + 1] & 0xff) == 0xf9 && gif[i + 2] == 4) {
                // A delay of bytes 0x0A 0x00 is 10 hundredths, which adds 100 ms.
                host.duration += ((gif[i + 4] & 0xff) | (gif[i + 5] & 0xff) << 8) * 10;
            }
        }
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
        return duration;
    }

    @Implementation
    protected static void nativeDestructor(long nativeMovie) {
    }
}
