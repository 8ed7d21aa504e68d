/*
 * Adapter over two parallel lists, names and icon addresses, which must be the same length because
 * the count comes from names alone. getView fills in the name at once and leaves the icon to an
 * IconLoadTask on a new thread.
 */
package com.rennoto.pipmagazinephotoeditor.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.rennoto.pipmagazinephotoeditor.R;

import java.util.ArrayList;

/**
 * Rows of an app list: the name at each position, and the icon fetched from the address at the
 * same position of icons, off the main thread.
 */
public class AppListAdapter extends BaseAdapter {

    private final Context context;
    private final ArrayList<String> names;
    private final ArrayList<String> icons;

    public AppListAdapter(Context context, ArrayList<String> names, ArrayList<String> icons) {
        this.context = context;
        this.names = names;
        this.icons = icons;
    }

    @Override
    public int getCount() {
        return names.size();
    }

    @Override
    public Object getItem(int position) {
        return names.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused as it is; only its text, icon and tag are reset below.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.home_app_item, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.home_app_name)).setText(names.get(position));
        ImageView icon = (ImageView) convertView.findViewById(R.id.home_app_icon);
        // The tag names the icon this row wants now, so a late icon for a recycled row is dropped.
        icon.setImageDrawable(null);
        icon.setTag(icons.get(position));
        // One thread per call and no cache, so a row scrolled back into view fetches its icon
        // again.
        new Thread(new IconLoadTask(icon, icons.get(position))).start();
        return convertView;
    }
}
