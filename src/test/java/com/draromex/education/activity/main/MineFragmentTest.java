/*
 * Tests the mine page of MainActivity. Each entry starts a library page whose title, content and
 * back button are checked, the feedback list is fed by the stub server, and the clear entry
 * empties the cache directory. setUp selects the mine item and idles the main looper so the page's
 * views exist before a test clicks them.
 */
package com.draromex.education.activity.main;

import static com.draromex.education.Host.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.beldetec.wnzj.R;
import com.draromex.cwpagelib.CWAboutActivity;
import com.draromex.cwpagelib.CWContractActivity;
import com.draromex.cwpagelib.CWFeedbackListActivity;
import com.draromex.education.Host;
import com.draromex.education.ServerTest;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.io.File;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;


public class MineFragmentTest extends ServerTest {
    private MainActivity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.<BottomNavigationView>findViewById(R.id.bottom_nav).setSelectedItemId(R.id.mine);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Opens the page the entry starts, checks its title and that back closes it.
     */
    private <T extends Activity> T openEntry(int entry, Class<T> page, String title) {
        // Reads from the activity shadow's queue the launch this click made.
        activity.findViewById(entry).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(page.getName(), intent.getComponent().getClassName());
        T opened = Robolectric.buildActivity(page, intent).setup().get();
        Toolbar toolbar = opened.findViewById(R.id.toolbar);
        assertEquals(title, toolbar.getTitle().toString());
        // Clicks every ImageButton child of the toolbar, where the navigation button sits, and
        // expects that click to finish the page.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                toolbar.getChildAt(i).performClick();
            }
        }
        assertTrue(opened.isFinishing());
        // The finished page is returned so callers can still read its views.
        return opened;
    }

    private static String text(Activity page, int id) {
        return page.<TextView>findViewById(id).getText().toString();
    }

    @Test
    public void agreementPrivacyAndAboutPagesShowTheirContent() {
        assertTrue(text(openEntry(R.id.tv_xieyi, CWContractActivity.class, "用户协议"), R.id.tv_content).contains("本应用为您提供桌面小组件"));
        assertTrue(text(openEntry(R.id.tv_yinsi, CWContractActivity.class, "隐私政策"), R.id.tv_content).contains("计步小组件需要读取计步传感器"));
        CWAboutActivity about = openEntry(R.id.tv_about, CWAboutActivity.class, "关于我们");
        assertEquals("万能小组件", text(about, R.id.tv_name));
        assertEquals("版本 1.0", text(about, R.id.tv_version));
    }

    @Test
    public void theFeedbackPageListsTheServersFeedbackAndReplies() {
        CWFeedbackListActivity page = openEntry(R.id.tv_feedback, CWFeedbackListActivity.class, "意见反馈");
        RecyclerView list = page.findViewById(R.id.rv_feedback);
        // The list fills after the server replies. The idle that follows lets the RecyclerView lay
        // out, since findViewHolderForAdapterPosition gives null for items not yet laid out.
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        shadowOf(Looper.getMainLooper()).idle();
        View first = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("倒数日小组件能不能换字体？", first.<TextView>findViewById(R.id.tv_content).getText().toString());
        assertTrue(first.<TextView>findViewById(R.id.tv_reply).getText().toString().startsWith("回复：已经支持粗体"));
        // The second feedback has no reply, so its reply view is gone; with items present, the
        // empty text is hidden as well.
        assertEquals(View.GONE, list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_reply).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.tv_empty).getVisibility());
    }

    @Test
    public void anEmptyFeedbackListSaysSo() {
        // Seeded before the page opens, since the page requests the list when it is built.
        server.putData("feedback", "[]");
        CWFeedbackListActivity page = openEntry(R.id.tv_feedback, CWFeedbackListActivity.class, "意见反馈");
        waitFor(() -> page.findViewById(R.id.tv_empty).getVisibility() == View.VISIBLE);
        assertEquals("暂无反馈", text(page, R.id.tv_empty));
    }

    @Test
    public void clearCacheDeletesTheCacheAndNamesTheSizeFreed() throws Exception {
        File cache = activity.getCacheDir();
        File folder = new File(cache, "images");
        folder.mkdirs();
        // 1024 plus 512 bytes make 1536, which the toast must show as 1.50KB, that is 1536 / 1024
        // with two decimals.
        Files.write(new File(folder, "a.bin").toPath(), new byte[1024]);
        Files.write(new File(cache, "b.bin").toPath(), new byte[512]);
        activity.findViewById(R.id.tv_clear).performClick();
        assertEquals("释放1.50KB", ShadowToast.getTextOfLatestToast());
        // The subfolder is removed too, not only its files.
        assertEquals(0, cache.listFiles().length);

        activity.findViewById(R.id.tv_clear).performClick();
        // A second clear finds nothing and reports zero bytes.
        assertEquals("释放0B", ShadowToast.getTextOfLatestToast());
    }
}
