package com.flask.colorpicker.builder;

import android.app.AlertDialog;
import android.content.Context;

import com.flask.colorpicker.ColorPickerView;

/**
 * Part of the colour picker replacement: a dialog with the colour wheel, starting at the initial
 * colour, whose positive button hands the picked colour on.
 */
public class ColorPickerDialogBuilder {
    private final AlertDialog.Builder builder;
    private final ColorPickerView pickerView;

    private ColorPickerDialogBuilder(Context context) {
        builder = new AlertDialog.Builder(context);
        pickerView = new ColorPickerView(context);
        builder.setView(pickerView);
    }

    public static ColorPickerDialogBuilder with(Context context) {
        return new ColorPickerDialogBuilder(context);
    }

    /**
     * Every type draws the one wheel here.
     */
    public ColorPickerDialogBuilder wheelType(ColorPickerView.WHEEL_TYPE type) {
        return this;
    }

    /**
     * The wheel has no extra controls here.
     */
    public ColorPickerDialogBuilder showExtraControls(boolean show) {
        return this;
    }

    public ColorPickerDialogBuilder initialColor(int color) {
        pickerView.setSelectedColor(color);
        return this;
    }

    public ColorPickerDialogBuilder setPositiveButton(CharSequence text, ColorPickerClickListener listener) {
        builder.setPositiveButton(text, (dialog, which) -> {
            int color = pickerView.getSelectedColor();
            listener.onClick(dialog, color, new Integer[]{color});
        });
        return this;
    }

    public AlertDialog build() {
        return builder.create();
    }
}
