/*
 * Covers XiangceActivity, which keeps a list of photos. Each picked image is copied into the app's
 * files, shown in the rv_image grid and counted by the AdapterViewFlipper preview, and the list is
 * saved to AppPrefs as a JSON array of file paths. add clicks iv_add, answers the picker with one
 * picture per colour and waits for the dialog to close, so the files exist before the next
 * assertion.
 */
package com.draromex.education.activity.other;

import static com.draromex.education.Host.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.appwidget.AppWidgetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Looper;
import android.widget.AdapterViewFlipper;

import androidx.recyclerview.widget.RecyclerView;

import com.beldetec.wnzj.R;
import com.draromex.education.Host;
import com.google.gson.JsonArray;
import com.google.gson.JsonParser;

import java.io.File;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.ui.AppPrefs;

@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class XiangceActivityTest extends Host {
    private XiangceActivity activity;

    private void open() {
        activity = Robolectric.buildActivity(XiangceActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private RecyclerView grid() {
        return activity.findViewById(R.id.rv_image);
    }

    private int previewCount() {
        // Reads the flipper adapter's count, which the activity keeps equal to the grid's item
        // count.
        return activity.<AdapterViewFlipper>findViewById(R.id.xiangce_avf).getAdapter().getCount();
    }

    private void add(int... colors) throws Exception {
        activity.findViewById(R.id.iv_add).performClick();
        Host.answerImagePicker(activity, colors);
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void addedPhotosAreCompressedPreviewedDeletedAndSaved() throws Exception {
        open();
        add(Color.RED, Color.GREEN, Color.BLUE);
        assertEquals(3, grid().getAdapter().getItemCount());
        assertEquals(3, previewCount());
        // picked1.png is the second of the three picks; the numbering follows the order in the
        // batch.
        Bitmap stored = BitmapFactory.decodeFile(new File(activity.getFilesDir(), "picked1.png").getPath());
        assertEquals(64, stored.getWidth());
        assertEquals(48, stored.getHeight());

        // Idling lets the grid lay out its rows, so findViewHolderForAdapterPosition finds a
        // holder for row 0.
        shadowOf(Looper.getMainLooper()).idle();
        // Deleting row 0 removes picked0, so picked1 becomes the first path that is saved.
        grid().findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_delete).performClick();
        assertEquals(2, grid().getAdapter().getItemCount());
        assertEquals(2, previewCount());

        shadowOf(activity).clickMenuItem(R.id.save);
        assertEquals("设置已保存！", ShadowToast.getTextOfLatestToast());
        JsonArray saved = JsonParser.parseString(AppPrefs.getXiangceImages()).getAsJsonArray();
        assertEquals(2, saved.size());
        assertEquals(new File(activity.getFilesDir(), "picked1.png").getPath(), saved.get(0).getAsString());
    }

    @Test
    public void noMoreThanNinePhotos() throws Exception {
        JsonArray seven = new JsonArray();
        for (int i = 0; i < 7; i++) {
            // Paths that do not exist still count as photos: the preview shows all seven.
            seven.add("/nowhere/" + i + ".jpg");
        }
        AppPrefs.setXiangceImages(seven.toString());
        open();
        assertEquals(7, previewCount());
        add(Color.RED, Color.GREEN, Color.BLUE, Color.BLACK);
        // Seven stored paths and four new picks make eleven, but the grid stops at nine.
        assertEquals(9, grid().getAdapter().getItemCount());

        activity.findViewById(R.id.iv_add).performClick();
        // At nine photos, iv_add shows the limit toast and starts no picker.
        assertEquals("最多选取9张照片！", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void addWidgetSavesAndAsksToAddByHandWithoutPinning() {
        open();
        shadowOf(AppWidgetManager.getInstance(activity)).setRequestPinAppWidgetSupported(false);
        activity.findViewById(R.id.tv_commit).performClick();
        assertEquals("本机不支持自动添加小组件，请手动添加！", ShadowToast.getTextOfLatestToast());
        // A commit with no photos still saves, storing an empty JSON array.
        assertEquals("[]", AppPrefs.getXiangceImages());
    }
}
