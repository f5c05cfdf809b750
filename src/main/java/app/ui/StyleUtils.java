/*
 * Offers fixed choices for styling views: ten background image resources, a background index list,
 * twelve color values, a rounded-corner bitmap helper and a text-style helper. roundBitmap draws a
 * rounded rectangle mask on a transparent canvas, then composites the source bitmap into it with
 * SRC_IN. styleText wraps the text in a single StyleSpan chosen by an int code.
 */
package app.ui;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.StyleSpan;

import com.beldetec.wnzj.R;

import java.util.ArrayList;
import java.util.List;

public abstract class StyleUtils {
    /**
     * Ten mipmap resource ids, valid indexes 0 to 9.
     */
    public static int[] backgroundResIds ={
            R.mipmap.bg_1,
            R.mipmap.bg_2,
            R.mipmap.bg_3,
            R.mipmap.bg_4,
            R.mipmap.bg_5,
            R.mipmap.bg_6,
            R.mipmap.bg_7,
            R.mipmap.bg_8,
            R.mipmap.bg_9,
            R.mipmap.bg_10
    };

    public static List<Integer> getBgIndexList(){
        // The list gets a leading 0 before the loop adds 0 through 9, so it has 11 entries: [0, 0,
        // 1, ..., 9], with 0 at both position 0 and position 1.
        List<Integer> indexList =new ArrayList<>();
        indexList.add(0);
        for(int i = 0; i< backgroundResIds.length; i+=1){
            indexList.add(i);
        }
        return indexList;
    }
    public static List<Integer> getColorChoices(){
        // Twelve entries in a fixed order; the first is Color.TRANSPARENT, whose int value is 0,
        // followed by black, white, gray and eight colors parsed from hex strings.
        List<Integer> colorChoices = new ArrayList<>();
        colorChoices.add(Color.TRANSPARENT);
        colorChoices.add(Color.BLACK);
        colorChoices.add(Color.WHITE);
        colorChoices.add(Color.GRAY);
        colorChoices.add(Color.parseColor("#FF5F5F"));
        colorChoices.add(Color.parseColor("#FFD24E"));
        colorChoices.add(Color.parseColor("#4E95FF"));
        colorChoices.add(Color.parseColor("#FF914E"));
        colorChoices.add(Color.parseColor("#624EFF"));
        colorChoices.add(Color.parseColor("#73D155"));
        colorChoices.add(Color.parseColor("#915d2f"));
        colorChoices.add(Color.parseColor("#e25da5"));
        return colorChoices;
    }

    public static Bitmap roundBitmap(Bitmap bitmap,int roundPX){
        // The output matches the source size and uses ARGB_8888 so the cut-away corners can hold
        // transparent pixels.
        Bitmap output = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        Paint paint = new Paint();
        Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
        RectF rectF = new RectF(rect);

        paint.setAntiAlias(true);
        // Clears the new canvas to fully transparent, the area that ends up outside the rounded
        // corners.
        canvas.drawARGB(0, 0, 0, 0);
        // The mask color does not show in the result; with SRC_IN only the mask's alpha decides
        // which source pixels are kept.
        paint.setColor(Color.BLACK);

        // roundPX is used as both the x and y corner radius; for example 0 gives square corners
        // and the source is copied unchanged.
        canvas.drawRoundRect(rectF, roundPX, roundPX, paint);

        // keep only the bitmap pixels that fall inside the rounded rectangle
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));

        // The source and destination rects have the same size, so the bitmap is drawn without
        // scaling.
        canvas.drawBitmap(bitmap, new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight()), rect, paint);
        return output;
    }

    /**
     * Style 1 is bold, 2 italic, 3 bold-italic and anything else normal. The span covers the
     * whole string, and a null string gives null.
     */
    public static SpannableString styleText(int style,String text){
        if(text==null){
            return null;
        }
        SpannableString spannableString = new SpannableString(text);
        // Every case uses SPAN_EXCLUSIVE_EXCLUSIVE, so text later inserted at either end of the
        // span does not take the style.
        switch (style){
            case 1:
                spannableString.setSpan(new StyleSpan(Typeface.BOLD),0,text.length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                break;
            case 2:
                spannableString.setSpan(new StyleSpan(Typeface.ITALIC),0,text.length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                break;
            case 3:
                spannableString.setSpan(new StyleSpan(Typeface.BOLD_ITALIC),0,text.length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                break;
            default:
                spannableString.setSpan(new StyleSpan(Typeface.NORMAL),0,text.length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                break;
        }
        return spannableString;
    }
}
