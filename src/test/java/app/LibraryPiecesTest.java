/*
 * Robolectric unit tests for pieces the screens build on. They cover CompositeDisposable's rules
 * for add, delete, remove and dispose, the message from Preconditions.checkPositive,
 * StyleUtils.styleText's mapping from a status number to a text style, and StyleUtils.roundBitmap.
 * Native graphics mode is on, so the bitmap test reads real pixel values.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.style.StyleSpan;

import app.check.Preconditions;
import app.disposable.CompositeDisposable;
import app.ui.StyleUtils;

import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.exceptions.CompositeException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The first commit's library pieces that the screens rest on.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LibraryPiecesTest {

    @Test
    public void compositeDisposableDisposesWhatItHoldsAndWhatComesLater() {
        CompositeDisposable composite = new CompositeDisposable();
        Disposable held = Disposable.empty();
        // add returns true while the composite has not been disposed.
        assertTrue(composite.add(held));
        composite.dispose();
        // Disposing the composite disposes every disposable it holds.
        assertTrue(held.isDisposed());

        Disposable late = Disposable.empty();
        // Once the composite is disposed, add refuses a new disposable and disposes it at once.
        assertFalse(composite.add(late));
        assertTrue(late.isDisposed());
    }

    @Test
    public void compositeDisposableDeleteKeepsAndRemoveDisposes() {
        CompositeDisposable composite = new CompositeDisposable();
        Disposable deleted = Disposable.empty();
        Disposable removed = Disposable.empty();
        composite.add(deleted);
        composite.add(removed);
        // delete takes the disposable out without disposing it, whereas remove takes it out and
        // also disposes it.
        assertTrue(composite.delete(deleted));
        assertFalse(deleted.isDisposed());
        assertTrue(composite.remove(removed));
        assertTrue(removed.isDisposed());
        // no longer held: nothing to remove, and a later dispose leaves it alone
        assertFalse(composite.remove(deleted));
        composite.dispose();
        assertFalse(deleted.isDisposed());
    }

    @Test
    public void compositeDisposableDisposesAllAndReportsEveryFailure() {
        CompositeDisposable composite = new CompositeDisposable();
        Disposable ok = Disposable.empty();
        // Two failing disposables placed around a working one show that a failure does not stop
        // the rest from being disposed.
        composite.add(Disposable.fromAction(() -> {
            throw new IllegalStateException("first");
        }));
        composite.add(ok);
        composite.add(Disposable.fromAction(() -> {
            throw new IllegalStateException("second");
        }));
        // With several failures, dispose throws one CompositeException that holds each of them,
        // here 2.
        CompositeException error = assertThrows(CompositeException.class, composite::dispose);
        assertEquals(2, error.getExceptions().size());
        assertTrue(ok.isDisposed());

        CompositeDisposable single = new CompositeDisposable();
        single.add(Disposable.fromAction(() -> {
            throw new IllegalStateException("only");
        }));
        // A single failure is rethrown as itself rather than wrapped, so its message is kept.
        assertEquals("only", assertThrows(IllegalStateException.class, single::dispose).getMessage());
    }

    @Test
    public void checkPositiveAcceptsOnlyPositiveValues() {
        // checkPositive returns a positive value unchanged; for 0 it throws with a message that
        // names the value.
        assertEquals(1, Preconditions.checkPositive(1, "count"));
        assertEquals("count > 0 required but it was 0",
                assertThrows(IllegalArgumentException.class, () -> Preconditions.checkPositive(0, "count")).getMessage());
        assertThrows(IllegalArgumentException.class, () -> Preconditions.checkPositive(-3, "count"));
    }

    private static int style(SpannableString text) {
        // Asserts that the text has exactly one StyleSpan covering all of it, and returns that
        // span's style.
        StyleSpan[] spans = text.getSpans(0, text.length(), StyleSpan.class);
        assertEquals(1, spans.length);
        assertEquals(0, text.getSpanStart(spans[0]));
        assertEquals(text.length(), text.getSpanEnd(spans[0]));
        return spans[0].getStyle();
    }

    @Test
    public void styleTextFollowsTheStatus() {
        // Status 1, 2 and 3 map to bold, italic and bold italic. Both 0 and the out-of-range 7
        // fall back to normal, and null text gives null.
        assertEquals(Typeface.BOLD, style(StyleUtils.styleText(1, "倒数日")));
        assertEquals(Typeface.ITALIC, style(StyleUtils.styleText(2, "倒数日")));
        assertEquals(Typeface.BOLD_ITALIC, style(StyleUtils.styleText(3, "倒数日")));
        assertEquals(Typeface.NORMAL, style(StyleUtils.styleText(0, "倒数日")));
        assertEquals(Typeface.NORMAL, style(StyleUtils.styleText(7, "倒数日")));
        assertNull(StyleUtils.styleText(1, null));
    }

    @Test
    public void roundBitmapClearsTheCornersAndKeepsTheInput() {
        // A 100 by 80 solid red bitmap rounded with radius 20: its corner pixels become fully
        // transparent while the centre stays red.
        Bitmap source = Bitmap.createBitmap(100, 80, Bitmap.Config.ARGB_8888);
        source.eraseColor(Color.RED);
        Bitmap round = StyleUtils.roundBitmap(source, 20);
        assertEquals(100, round.getWidth());
        assertEquals(80, round.getHeight());
        assertEquals(0, Color.alpha(round.getPixel(0, 0)));
        assertEquals(0, Color.alpha(round.getPixel(99, 79)));
        assertEquals(Color.RED, round.getPixel(50, 40));
        // The source's own corner is still red, so roundBitmap draws into a new bitmap and leaves
        // the given one unchanged.
        assertEquals(Color.RED, source.getPixel(0, 0));
    }
}
