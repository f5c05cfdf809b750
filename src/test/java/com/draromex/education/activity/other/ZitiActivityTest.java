/*
 * ZitiActivity downloads the font for item 3001 from ServerTest's server into the app's files,
 * shows a sample text in that font, and iv_download copies the file to a subfolder of the public
 * Downloads directory. When the download fails, the download button does nothing.
 */
package com.draromex.education.activity.other;

import static com.draromex.education.Host.waitFor;
import static com.draromex.education.Host.waitForToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Environment;
import android.widget.TextView;

import com.beldetec.wnzj.R;
import com.draromex.education.Host;
import com.draromex.education.ServerTest;

import java.io.File;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;


public class ZitiActivityTest extends ServerTest {
    private ZitiActivity activity;

    private void open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ZitiActivity.class).putExtra("id", "3001");
        activity = Robolectric.buildActivity(ZitiActivity.class, intent).setup().get();
    }

    @Test
    public void theDownloadedFontShowsTheSampleAndIsSavedToDownloads() {
        open();
        TextView sample = activity.findViewById(R.id.tv_text);
        // The sample text stays empty until the font has loaded, so non-empty text marks that the
        // font is ready.
        waitFor(() -> sample.getText().length() > 0);
        assertEquals("1234567890\nabcdefghijklmn\n字体", sample.getText().toString());
        // A typeface other than the default shows that the downloaded font was applied.
        assertNotEquals(Typeface.DEFAULT, sample.getTypeface());
        assertTrue(new File(activity.getFilesDir(), "dejavu.ttf").length() > 0);

        activity.findViewById(R.id.iv_download).performClick();
        waitForToast("已保存至下载！");
        assertTrue(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "万能小组件/dejavu.ttf").exists());
    }

    @Test
    public void theDownloadButtonDoesNothingBeforeADownload() {
        // With the server stopped, no font file exists for the button to copy.
        server.stop();
        open();
        waitForToast("网络连接错误，请重试！");
        // The toast is reset so that the null check sees only what the button click produces.
        ShadowToast.reset();
        activity.findViewById(R.id.iv_download).performClick();
        assertNull(ShadowToast.getTextOfLatestToast());
    }
}
