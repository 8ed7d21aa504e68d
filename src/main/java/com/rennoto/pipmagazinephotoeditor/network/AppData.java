/*
 * Shared static state: three parallel lists, where index i of each describes the same app, and the
 * device token, null until stored.
 */
package com.rennoto.pipmagazinephotoeditor.network;

import java.util.ArrayList;

/**
 * The home screen's app list (three lists kept index-aligned by AppListCallback) and the device
 * token TokenReceiver stores.
 */
public class AppData {

    public static ArrayList<String> appNames = new ArrayList<String>();
    public static ArrayList<String> appLinks = new ArrayList<String>();
    public static ArrayList<String> appIcons = new ArrayList<String>();

    public static String deviceToken;
}
