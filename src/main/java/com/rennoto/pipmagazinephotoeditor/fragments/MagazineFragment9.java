/*
 * Keeps all of Mag8Fragment's behaviour and changes only the layout: onCreateView inflates
 * fragment_mag9 into the inherited rootView field, then calls the inherited initViews.
 */
package com.rennoto.pipmagazinephotoeditor.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.rennoto.pipmagazinephotoeditor.R;

/**
 * The same blur-behind-photo layout as Mag8Fragment, from layout fragment_mag9 (the photo at the
 * right instead of the left); refreshes, blur radius and effects work as there.
 */
public class MagazineFragment9 extends Mag8Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching, because the fragment's container adds the returned view
        // itself.
        rootView = inflater.inflate(R.layout.fragment_mag9, container, false);
        initViews();
        return rootView;
    }
}
