package com.flask.colorpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ComposeShader;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.graphics.SweepGradient;
import android.view.MotionEvent;
import android.view.View;

/**
 * Replacement for the colour picker library, which isn't served: a colour wheel, hue round the
 * circle and saturation out from the white centre, on which a touch selects a colour. The ring in
 * the middle shows the selected colour.
 */
public class ColorPickerView extends View {
    /**
     * This stub only declares the wheel types: none can be set and the same circle is always
     * drawn, whereas the library renders a different wheel for FLOWER and for CIRCLE.
     */
    public enum WHEEL_TYPE {
        FLOWER, CIRCLE
    }

    private final Paint wheelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint selectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int selectedColor = Color.WHITE;

    public ColorPickerView(Context context) {
        super(context);
    }

    public int getSelectedColor() {
        return selectedColor;
    }

    public void setSelectedColor(int color) {
        selectedColor = color;
        invalidate();
    }

    private float radius() {
        return Math.min(getWidth(), getHeight()) / 2f;
    }

    /**
     * The colour at a point of the wheel, or the selected one outside it.
     */
    public int colorAt(float x, float y) {
        float dx = x - getWidth() / 2f;
        float dy = y - getHeight() / 2f;
        float distance = (float) Math.hypot(dx, dy);
        if (distance > radius()) {
            return selectedColor;
        }
        float hue = (float) ((Math.toDegrees(Math.atan2(dy, dx)) + 360) % 360);
        return Color.HSVToColor(new float[]{hue, distance / radius(), 1f});
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        Shader hues = new SweepGradient(cx, cy, new int[]{Color.RED, Color.YELLOW, Color.GREEN, Color.CYAN, Color.BLUE, Color.MAGENTA, Color.RED}, null);
        Shader white = new RadialGradient(cx, cy, Math.max(radius(), 1f), Color.WHITE, 0x00FFFFFF, Shader.TileMode.CLAMP);
        wheelPaint.setShader(new ComposeShader(hues, white, PorterDuff.Mode.SRC_OVER));
        canvas.drawCircle(cx, cy, radius(), wheelPaint);
        selectedPaint.setColor(selectedColor);
        canvas.drawCircle(cx, cy, radius() / 6f, selectedPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        setSelectedColor(colorAt(event.getX(), event.getY()));
        return true;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = MeasureSpec.getSize(widthMeasureSpec);
        setMeasuredDimension(size, size);
    }
}
