/*
 * Adapter for a list of EffectItem. The count and items come straight from the list passed in,
 * which the field holds directly, and each row is pip_effect_item filled with the item's thumb
 * resource and name.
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
import com.rennoto.pipmagazinephotoeditor.models.EffectItem;

import java.util.ArrayList;

/**
 * Shows each EffectItem as its thumb above its name (layout pip_effect_item).
 */
public class EffectListAdapter extends BaseAdapter {

    private final Context context;
    private final ArrayList<EffectItem> items;

    public EffectListAdapter(Context context, ArrayList<EffectItem> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is refilled in full, so nothing from its previous item stays. A new row
        // is inflated without being attached to parent, because the list adds it itself.
        View row = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(R.layout.pip_effect_item, parent, false);
        ((ImageView) row.findViewById(R.id.pip_effect_thumb)).setImageResource(items.get(position).thumbId);
        ((TextView) row.findViewById(R.id.pip_effect_name)).setText(items.get(position).name);
        return row;
    }
}
