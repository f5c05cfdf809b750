/*
 * Tests the er page of MainActivity against the stub server's categories and the items of its
 * bizhi and ziti lists. openTab builds the activity, selects the er item and idles the looper. tap
 * idles again before it clicks, so the RecyclerView has laid out its rows, then reads the started
 * intent. The recreation test checks that restoring the activity reuses the saved fragments
 * instead of adding a second set.
 */
package com.draromex.education.activity.main.er;

import static com.draromex.education.Host.waitFor;
import static com.draromex.education.Host.waitForToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.beldetec.wnzj.R;
import com.draromex.education.Host;
import com.draromex.education.ServerTest;
import com.draromex.education.activity.main.MainActivity;
import com.draromex.education.activity.other.BizhiActivity;
import com.draromex.education.activity.other.DongtaiActivity;
import com.draromex.education.activity.other.ZitiActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;


/**
 * The wallpapers and fonts tabs, fed by the stub server.
 */
public class ErFragmentTest extends ServerTest {
    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    private void openTab() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        BottomNavigationView nav = activity.findViewById(R.id.bottom_nav);
        nav.setSelectedItemId(R.id.er);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private RecyclerView grid(int id) {
        return activity.findViewById(id);
    }

    private Intent tap(RecyclerView grid, int position) {
        shadowOf(Looper.getMainLooper()).idle();
        grid.findViewHolderForAdapterPosition(position).itemView.performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void categoriesBecomeTabsWhoseItemsOpenTheirScreen() {
        openTab();
        TabLayout tabs = activity.findViewById(R.id.tl_type);
        RecyclerView grid = grid(R.id.rv_bizhi);
        // The three categories arrive as tabs, and the first tab's two items fill the grid before
        // anything is tapped.
        waitFor(() -> tabs.getTabCount() == 3 && grid.getAdapter().getItemCount() == 2);
        assertEquals("风景", tabs.getTabAt(0).getText().toString());
        assertEquals("动态", tabs.getTabAt(2).getText().toString());
        // Position 1 is the second item, which carries id 1002.
        Intent open = tap(grid, 1);
        assertEquals(BizhiActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("1002", open.getStringExtra("id"));

        // Selecting another tab reloads the same grid, here with a single item.
        tabs.getTabAt(1).select();
        waitFor(() -> grid.getAdapter().getItemCount() == 1);
        assertEquals("1003", tap(grid, 0).getStringExtra("id"));

        tabs.getTabAt(2).select();
        waitFor(() -> grid.getAdapter().getItemCount() == 2 && !activity.isFinishing());
        open = tap(grid, 0);
        // Items of the third tab open DongtaiActivity rather than BizhiActivity, so the screen an
        // item opens follows its category.
        assertEquals(DongtaiActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("2001", open.getStringExtra("id"));
    }

    @Test
    public void fontsFillTheirGridAndOpenTheFontScreen() {
        openTab();
        // Switching to the ziti list shows its own grid, which is loaded separately.
        activity.findViewById(R.id.tv_ziti).performClick();
        RecyclerView grid = grid(R.id.rv_ziti);
        waitFor(() -> grid.getAdapter().getItemCount() == 1);
        Intent open = tap(grid, 0);
        assertEquals(ZitiActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("3001", open.getStringExtra("id"));
    }

    @Test
    public void aRecreatedScreenKeepsOnePairOfListsAndTheShownOne() {
        openTab();
        activity.findViewById(R.id.tv_ziti).performClick();
        // Recreation rebuilds the activity from its saved state, so controller.get() must be read
        // again afterwards.
        controller.recreate();
        activity = controller.get();
        shadowOf(Looper.getMainLooper()).idle();
        // Counting only the app's own fragment classes leaves out fragments added by libraries; a
        // count of three means the top-level pages were restored, not added again.
        assertEquals(3, activity.getSupportFragmentManager().getFragments().stream().filter(f -> f.getClass().getName().startsWith("com.draromex")).count());
        ErFragment er = (ErFragment) activity.getSupportFragmentManager().findFragmentByTag("er");
        assertTrue(er.isVisible());
        // Exactly two child fragments means the two lists were restored without duplicates.
        assertEquals(2, er.getChildFragmentManager().getFragments().size());
        assertTrue(activity.findViewById(R.id.tv_ziti).isSelected());
        ZitiFragment ziti = (ZitiFragment) er.getChildFragmentManager().findFragmentByTag("ziti");
        assertTrue(ziti.isVisible());

        // Switching back hides the restored ziti instance, which shows that the restored fragments
        // are the ones still in use.
        activity.findViewById(R.id.tv_bizhi).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ziti.isHidden());
        assertTrue(er.getChildFragmentManager().findFragmentByTag("bizhi").isVisible());
    }

    @Test
    public void aServerErrorShowsTheNetworkToast() {
        // Stopped before the tab opens, so its first request fails.
        server.stop();
        openTab();
        waitForToast("网络连接错误，请重试！");
    }

    @Test
    public void anotherCodeShowsTheServersMessage() {
        // An empty object as the types data makes the app show the text in the toast below instead
        // of the network error.
        server.putData("types", "{}");
        openTab();
        waitForToast("分类不存在");
    }
}
