/*
 * Opens the system content picker for images through a headless fragment added to the calling
 * activity, and turns what comes back into PickedMedia objects with display names. pick sets
 * PickerFragment's fields and commits it synchronously, and the fragment's onCreate starts the
 * chooser. onActivityResult then removes the fragment, collects the returned uris, caps them at
 * max, and calls back only if at least min remain. The callback lives only in a fragment field, so
 * it does not survive the fragment being recreated.
 */
package picker;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.OpenableColumns;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;

/**
 * Lets the user pick images with the system picker and hands them to a callback.
 */
public class ImagePicker {
    public interface Callback {
        void onPicked(PickedMedia media);
    }

    public interface MultiCallback {
        void onPicked(ArrayList<PickedMedia> media);
    }

    public static void pickImage(FragmentActivity activity, Callback callback) {
        // Single mode uses a min and max of 1. The callback runs only with at least one item, so
        // list.get(0) always exists.
        pick(activity, false, 1, 1, list -> callback.onPicked(list.get(0)));
    }

    /**
     * Past max only the first max images are kept; fewer than min hands on nothing.
     */
    public static void pickImages(FragmentActivity activity, int min, int max, MultiCallback callback) {
        pick(activity, true, min, max, callback);
    }

    /**
     * The fields are set before the fragment is added, because onCreate reads them when the
     * fragment is created.
     */
    private static void pick(FragmentActivity activity, boolean multiple, int min, int max, MultiCallback callback) {
        PickerFragment fragment = new PickerFragment();
        fragment.multiple = multiple;
        fragment.min = min;
        fragment.max = max;
        fragment.callback = callback;
        // commitNow attaches the fragment synchronously instead of queuing the transaction; every
        // picker uses the same tag.
        activity.getSupportFragmentManager().beginTransaction().add(fragment, "image_picker").commitNow();
    }

    /**
     * Starts the system picker on behalf of the activity and takes its result.
     */
    public static class PickerFragment extends Fragment {
        private boolean multiple;
        private int min;
        private int max;
        private MultiCallback callback;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (callback == null) {
                // recreated without its caller: nothing to hand the images to
                requireFragmentManager().beginTransaction().remove(this).commit();
                return;
            }
            // With CATEGORY_OPENABLE, the results are limited to uris that can be opened as
            // streams, and the MIME type limits them to images.
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("image/*");
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, multiple);
            // onActivityResult does not check the request code; this fragment starts only this one
            // activity.
            startActivityForResult(Intent.createChooser(intent, "选择图片"), 1);
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            super.onActivityResult(requestCode, resultCode, data);
            // The fragment removes itself before anything else on every outcome, including a
            // cancelled pick, so no pick leaves a fragment behind.
            requireFragmentManager().beginTransaction().remove(this).commit();
            // A cancelled picker, or a reply without data, calls back nothing.
            if (resultCode != Activity.RESULT_OK || data == null) {
                return;
            }
            ArrayList<Uri> uris = new ArrayList<>();
            // A multi-select reply puts its items in ClipData, while a single pick may set only
            // getData. ClipData is preferred when both exist, so a single item is not counted
            // twice.
            ClipData clip = data.getClipData();
            if (clip != null) {
                for (int i = 0; i < clip.getItemCount(); i++) {
                    uris.add(clip.getItemAt(i).getUri());
                }
            } else if (data.getData() != null) {
                uris.add(data.getData());
            }
            ArrayList<PickedMedia> media = new ArrayList<>();
            // With 5 uris and a max of 3, the first 3 are kept; if min were 4, the callback would
            // then be skipped.
            for (int i = 0; i < uris.size() && i < max; i++) {
                media.add(new PickedMedia(uris.get(i), fileName(uris.get(i))));
            }
            // With a min of 0, an empty list is handed on.
            if (media.size() >= min) {
                callback.onPicked(media);
            }
        }

        private String fileName(Uri uri) {
            // try-with-resources closes the cursor and skips the close when query returns null.
            try (Cursor cursor = requireContext().getContentResolver().query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
                if (cursor != null && cursor.moveToFirst() && cursor.getString(0) != null) {
                    return cursor.getString(0);
                }
            } catch (RuntimeException e) {
                // no name from the provider: the uri's last segment stands in
            }
            // Reached when the cursor is null or empty, when the name is null, or when the query
            // threw.
            return uri.getLastPathSegment();
        }
    }
}
