// Stand-in for the colour picker's dialog builder: an AlertDialog showing a grid
// of colour cells (as many as the density asks, hues spread evenly round the wheel). A tap picks a
// colour and tells the selection listener; ok hands the chosen colour to the ok listener; cancel
// goes to the cancel listener.
package com.flask.colorpicker.builder;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flask.colorpicker.ColorPickerView;
import com.flask.colorpicker.OnColorSelectedListener;

public class ColorPickerDialogBuilder implements View.OnClickListener, DialogInterface.OnClickListener {
    private final AlertDialog.Builder builder;
    private final Context context;
    private int selected;
    private int density = 8;
    private OnColorSelectedListener selectionListener;
    private ColorPickerClickListener okListener;
    private boolean showCode;
    private int codeColor = Color.BLACK;
    private GridLayout grid;
    private TextView code;
    private Integer[] colors;

    private ColorPickerDialogBuilder(Context context) {
        this.context = context;
        builder = new AlertDialog.Builder(context);
    }

    /** A builder for a picker over this context. */
    public static ColorPickerDialogBuilder with(Context context) {
        return new ColorPickerDialogBuilder(context);
    }

    /** The colour chosen at the start. */
    public ColorPickerDialogBuilder initialColor(int color) {
        selected = color;
        return this;
    }

    /** The wheel type: the stand-in always shows a grid. */
    public ColorPickerDialogBuilder wheelType(ColorPickerView.WHEEL_TYPE type) {
        return this;
    }

    /** How many colours to offer. */
    public ColorPickerDialogBuilder density(int cells) {
        density = cells;
        return this;
    }

    public ColorPickerDialogBuilder setOnColorSelectedListener(OnColorSelectedListener listener) {
        selectionListener = listener;
        return this;
    }

    public ColorPickerDialogBuilder setPositiveButton(String text, ColorPickerClickListener listener) {
        okListener = listener;
        builder.setPositiveButton(text, this);
        return this;
    }

    public ColorPickerDialogBuilder setNegativeButton(String text, DialogInterface.OnClickListener listener) {
        builder.setNegativeButton(text, listener);
        return this;
    }

    /** Whether to show the chosen colour's code under the grid. */
    public ColorPickerDialogBuilder showColorEdit(boolean show) {
        showCode = show;
        return this;
    }

    /** The text colour of that code. */
    public ColorPickerDialogBuilder setColorEditTextColor(int color) {
        codeColor = color;
        return this;
    }

    /** Builds the dialog. */
    public AlertDialog build() {
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        int cell = (int) (40 * context.getResources().getDisplayMetrics().density);
        grid = new GridLayout(context);
        grid.setColumnCount(6);
        colors = new Integer[density];
        for (int i = 0; i < density; i++) {
            // Only fully saturated, full-brightness hues are offered, so a colour off this set,
            // such as grey or white, can stay chosen from initialColor but never be tapped; the
            // library's wheel also varies saturation.
            colors[i] = Color.HSVToColor(new float[] {360f * i / density, 1f, 1f});
            View view = new View(context);
            view.setTag(colors[i]);
            view.setOnClickListener(this);
            GridLayout.LayoutParams params = new GridLayout.LayoutParams();
            params.width = cell;
            params.height = cell;
            params.setMargins(cell / 8, cell / 8, cell / 8, cell / 8);
            grid.addView(view, params);
        }
        content.addView(grid);
        // A plain TextView the user cannot edit; the library's colour edit is an editable field
        // that sets the colour.
        code = new TextView(context);
        code.setTextColor(codeColor);
        code.setVisibility(showCode ? View.VISIBLE : View.GONE);
        content.addView(code);
        mark();
        return builder.setView(content).create();
    }

    /** A colour cell was tapped: it becomes the choice. */
    @Override
    public void onClick(View view) {
        selected = (Integer) view.getTag();
        mark();
        if (selectionListener != null) {
            selectionListener.onColorSelected(selected);
        }
    }

    /** Ok was pressed. */
    @Override
    public void onClick(DialogInterface dialog, int which) {
        okListener.onClick(dialog, selected, colors);
    }

    /** Outlines the chosen cell and shows its code. */
    private void mark() {
        for (int i = 0; i < grid.getChildCount(); i++) {
            View view = grid.getChildAt(i);
            GradientDrawable shape = new GradientDrawable();
            shape.setColor((Integer) view.getTag());
            if (view.getTag().equals(selected)) {
                shape.setStroke(6, Color.BLACK);
            }
            view.setBackground(shape);
        }
        code.setText(String.format("#%08X", selected));
    }
}
