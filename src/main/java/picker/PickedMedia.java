/*
 * Immutable pair of a content uri and its display name; ImagePicker builds one for each picked
 * image.
 */
package picker;

import android.net.Uri;

/**
 * An image the user picked: where to read it and its file name.
 */
public class PickedMedia {
    public final Uri uri;
    public final String fileName;

    public PickedMedia(Uri uri, String fileName) {
        this.uri = uri;
        this.fileName = fileName;
    }
}
