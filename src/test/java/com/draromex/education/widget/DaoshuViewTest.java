/*
 * Inflates the real home layout under the app theme and checks the four countdown cards built from
 * their layout attributes. The first test covers titles, tip wording chosen by whether the target
 * date has passed, a date field that only some styles have, text colours and the day count. The
 * second measures a card with an image background under an unbounded height.
 */
package com.draromex.education.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.beldetec.wnzj.R;
import com.draromex.education.Host;

import java.text.SimpleDateFormat;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class DaoshuViewTest extends Host {

    private static String text(View card, int id) {
        return card.<TextView>findViewById(id).getText().toString();
    }

    /**
     * Parses the date as midnight in the default time zone, so which tip is expected depends on
     * when the test runs.
     */
    private static boolean passed(String date) throws Exception {
        return System.currentTimeMillis() > new SimpleDateFormat("yyyy.MM.dd").parse(date).getTime();
    }

    @Test
    public void theHomePageShowsTheFourStylesFromTheirAttributes() throws Exception {
        View home = LayoutInflater.from(new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme))
                .inflate(R.layout.main_home_fragment, null);

        View first = home.findViewById(R.id.daoshu_1);
        assertEquals("春节", text(first, R.id.daoshu_tv_title));
        assertEquals(passed("2027.02.06") ? "已经" : "还有", text(first, R.id.daoshu_tv_tip));
        // The first style has no date view at all, so findViewById gives null.
        assertNull(first.findViewById(R.id.daoshu_tv_date));
        assertEquals(Color.WHITE, first.<TextView>findViewById(R.id.daoshu_tv_title).getCurrentTextColor());

        View second = home.findViewById(R.id.daoshu_2);
        assertEquals("生日", text(second, R.id.daoshu_tv_title));
        assertEquals(passed("2026.10.01") ? "已过" : "距离", text(second, R.id.daoshu_tv_tip));

        View third = home.findViewById(R.id.daoshu_3);
        assertEquals("2027.06.07", text(third, R.id.daoshu_tv_date));
        assertEquals(Color.parseColor("#212121"), third.<TextView>findViewById(R.id.daoshu_tv_date).getCurrentTextColor());

        View fourth = home.findViewById(R.id.daoshu_4);
        assertEquals("纪念日", text(fourth, R.id.daoshu_tv_title));
        assertEquals("2026.05.20", text(fourth, R.id.daoshu_tv_date));
        // Whole days between now and the date, truncated by integer division and made positive, so
        // a date that has passed also counts up.
        long days = Math.abs((System.currentTimeMillis() - new SimpleDateFormat("yyyy.MM.dd").parse("2026.05.20").getTime()) / (24 * 3600 * 1000L));
        assertEquals(String.valueOf(days), text(fourth, R.id.daoshu_tv_days));
    }

    @Test
    public void inAScrollingParentAnImageCardTakesItsHeightFromTheImage() {
        View home = LayoutInflater.from(new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme))
                .inflate(R.layout.main_home_fragment, null);
        View card = home.findViewById(R.id.daoshu_1);
        Drawable image = ContextCompat.getDrawable(card.getContext(), R.mipmap.bg_1);
        // A scrolling parent passes an UNSPECIFIED height. The card's height then follows the
        // image's shape: for a 600 by 400 image, 300 / 600 × 400 = 200, truncated to an int.
        card.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        assertEquals(300, card.getMeasuredWidth());
        assertEquals((int) (300 / (float) image.getIntrinsicWidth() * image.getIntrinsicHeight()), card.getMeasuredHeight());
    }
}
