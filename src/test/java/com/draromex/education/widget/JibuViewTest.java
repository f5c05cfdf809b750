/*
 * Measures the step view with a 200 by 400 picture as its background. Under different measure
 * modes, the view should keep the picture's shape within the 100 by 150 offered.
 */
package com.draromex.education.widget;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.view.View;

import com.draromex.education.Host;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class JibuViewTest extends Host {

    /**
     * Always offers 100 wide and 150 high; only the modes change between checks.
     */
    private static void measure(View view, int widthMode, int heightMode) {
        view.measure(View.MeasureSpec.makeMeasureSpec(100, widthMode), View.MeasureSpec.makeMeasureSpec(150, heightMode));
    }

    @Test
    public void aTallPictureStaysWithinTheSpaceOffered() throws Exception {
        File picture = new File(RuntimeEnvironment.getApplication().getFilesDir(), "tall.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(200, 400, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        JibuView view = new JibuView(RuntimeEnvironment.getApplication());
        view.setBgFile(picture.getPath());

        // both sides wrap: scaled down with its shape to fit 100 x 150
        measure(view, View.MeasureSpec.AT_MOST, View.MeasureSpec.AT_MOST);
        // Both limits apply: fitting 200 by 400 to a height of 150 gives a width of 75, which is
        // under 100.
        assertEquals(75, view.getMeasuredWidth());
        assertEquals(150, view.getMeasuredHeight());

        // an exact width: the height follows the shape up to its limit
        measure(view, View.MeasureSpec.EXACTLY, View.MeasureSpec.AT_MOST);
        assertEquals(100, view.getMeasuredWidth());
        // A width fixed at 100 asks for a height of 200 by the picture's shape, which is capped at
        // the 150 limit.
        assertEquals(150, view.getMeasuredHeight());
    }
}
