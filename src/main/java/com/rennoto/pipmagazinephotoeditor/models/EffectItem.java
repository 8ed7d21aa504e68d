/*
 * Immutable pair of an effect's display name and the drawable resource id used as its thumbnail.
 */
package com.rennoto.pipmagazinephotoeditor.models;

/**
 * One row of the effect list: its name and the drawable shown as its thumb.
 */
public class EffectItem {

    public final String name;
    public final int thumbId;

    public EffectItem(String name, int thumbId) {
        this.name = name;
        this.thumbId = thumbId;
    }
}
