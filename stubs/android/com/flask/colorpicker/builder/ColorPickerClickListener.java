package com.flask.colorpicker.builder;

import android.content.DialogInterface;

/**
 * Part of the colour picker replacement: gets the colour the user picked.
 */
public interface ColorPickerClickListener {
    void onClick(DialogInterface dialog, int lastSelectedColor, Integer[] allColors);
}
