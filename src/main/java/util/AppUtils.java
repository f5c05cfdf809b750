/*
 * Static helpers with no shared state: network and display queries, date and size formatting,
 * decoding a picked picture, recursive deletion, and copying a file into a public folder off the
 * main thread. saveFile is the only asynchronous helper. It runs copyToFolder on the io scheduler
 * and reports through SaveCallback on the main thread, handing over the subscription first so that
 * a caller can dispose it.
 */
package util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaScannerConnection;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Helpers shared by the screens, widgets and services.
 */
public class AppUtils {

    public interface SaveCallback {
        void onSubscribe(Disposable disposable);

        void onSuccess();

        void onError(String message);
    }

    /**
     * getActiveNetworkInfo returns null when there is no network, so the result is true only for
     * an active network that reports itself connected.
     */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static String formatDate(long millis, String pattern) {
        // Each call builds its own SimpleDateFormat, so no formatter is shared between threads; an
        // invalid pattern throws IllegalArgumentException.
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(millis));
    }

    public static int dpToPx(Context context, float dp) {
        // Adding 0.5 before the int cast rounds positive values to the nearest pixel: 3dp at
        // density 2.625 is 7.875, plus 0.5 gives 8.375, which becomes 8.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * Sums file lengths depth first. A folder that cannot be listed, or a path that does not
     * exist, adds 0.
     */
    private static long getSize(File file) {
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += getSize(child);
            }
        }
        return size;
    }

    /**
     * The size of a file, or of all that a folder holds, such as "0B", "512B", "1.50KB" or "2.25MB".
     */
    public static String getFormattedSize(File file) {
        double size = getSize(file);
        // Below 1024 bytes, the count is printed whole with no decimals.
        if (size < 1024) {
            return (long) size + "B";
        }
        String[] units = {"KB", "MB", "GB"};
        int unit = -1;
        // Divides until the value is below 1024 or the unit has reached GB. For example, 1536
        // bytes gives 1.50KB, and 5 TB stays in GB as 5120.00GB.
        while (size >= 1024 && unit < units.length - 1) {
            size /= 1024;
            unit++;
        }
        // Locale.US keeps the decimal separator a dot whatever the device locale.
        return String.format(Locale.US, "%.2f%s", size, units[unit]);
    }

    /**
     * Decodes a picked picture and closes its stream. decodeStream returns null for data it cannot
     * decode, and that throws IOException("图片无法读取").
     */
    public static Bitmap decodePicture(Context context, Uri uri) throws IOException {
        // A missing file makes openInputStream throw FileNotFoundException, which is an
        // IOException, so the caller sees it the same way as undecodable data.
        InputStream input = context.getContentResolver().openInputStream(uri);
        Bitmap bitmap;
        try {
            bitmap = BitmapFactory.decodeStream(input);
        } finally {
            // Closed in finally, so the stream is released even if decoding throws.
            input.close();
        }
        if (bitmap == null) {
            throw new IOException("图片无法读取");
        }
        return bitmap;
    }

    /**
     * Deletes a file, or a folder with all that it holds.
     */
    public static void deleteFile(File file) {
        // Children are deleted first, because File.delete fails on a folder that is not empty. For
        // a plain file, listFiles returns null, so only the file itself is deleted.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteFile(child);
            }
        }
        file.delete();
    }

    /**
     * Copies a file off the main thread into the folder appName inside the public folder dirPath,
     * makes it known to the media store, then reports on the main thread.
     */
    public static void saveFile(Context context, File file, String fileName, String dirPath, String appName, SaveCallback callback) {
        // The application context is captured for the background copy, so the lambda holds no
        // activity.
        Context app = context.getApplicationContext();
        // fromCallable runs the copy once and emits the resulting path; any IOException it throws
        // goes to onError.
        Observable.fromCallable(() -> copyToFolder(app, file, fileName, new File(dirPath, appName)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        callback.onSubscribe(d);
                    }

                    @Override
                    public void onNext(String path) {
                        // The copied path is not passed on, so success carries no data.
                        callback.onSuccess();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The exception message follows a fixed prefix; a missing message shows as
                        // null.
                        callback.onError("保存失败：" + e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    private static String copyToFolder(Context context, File file, String fileName, File folder) throws IOException {
        // An existing folder is used as it is; otherwise mkdirs must create it along with any
        // missing parents.
        if (!folder.isDirectory() && !folder.mkdirs()) {
            throw new IOException("无法创建目录 " + folder);
        }
        // A file of the same name in the folder is overwritten, since FileOutputStream truncates
        // it.
        File target = new File(folder, fileName);
        try (InputStream in = new FileInputStream(file); OutputStream out = new FileOutputStream(target)) {
            byte[] buffer = new byte[8192];
            int n;
            // Copies in 8 KB chunks until read reports the end of the file.
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
        }
        // Asks the media scanner to index the new file. The scan runs asynchronously, and no
        // completion callback is given.
        MediaScannerConnection.scanFile(context, new String[]{target.getAbsolutePath()}, null, null);
        return target.getAbsolutePath();
    }
}
