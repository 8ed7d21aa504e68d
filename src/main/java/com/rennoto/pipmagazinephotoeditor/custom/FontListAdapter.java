/*
 * Backs a list of font asset paths: getCount and getItem read the array, getItemId is just the
 * position, and getView reuses the passed TextView cell or makes one, then shows the path in the
 * typeface loaded from that same path.
 */
package com.rennoto.pipmagazinephotoeditor.custom;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

/**
 * A list of font files under assets: each cell shows the file's name in that font.
 */
public class FontListAdapter extends BaseAdapter {

    final Context context;
    final String[] fonts;

    public FontListAdapter(Context context, String[] fonts) {
        this.context = context;
        this.fonts = fonts;
    }

    @Override
    public int getCount() {
        return fonts.length;
    }

    @Override
    public Object getItem(int position) {
        return fonts[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView cell = convertView == null ? new TextView(context) : (TextView) convertView;
        cell.setText(fonts[position]);
        cell.setTextSize(20);
        cell.setPadding(10, 10, 10, 10);
        // The typeface is loaded from assets again on every bind, recycled cells included, so each
        // string must be the asset path of a font file.
        cell.setTypeface(Typeface.createFromAsset(context.getAssets(), fonts[position]));
        return cell;
    }
}
