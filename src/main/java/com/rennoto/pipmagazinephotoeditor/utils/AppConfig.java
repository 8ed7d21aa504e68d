/*
 * App-wide static settings, plus a second set of three parallel app lists, kept apart from
 * AppData's, where index i of each describes the same app.
 */
package com.rennoto.pipmagazinephotoeditor.utils;

import java.util.ArrayList;

/**
 * App-wide settings, and the exit screen's app list (three lists kept index-aligned by
 * AppListResponseHandler).
 */
public class AppConfig {

    public static ArrayList<String> appNames = new ArrayList<String>();
    public static ArrayList<String> appLinks = new ArrayList<String>();
    public static ArrayList<String> appIcons = new ArrayList<String>();

    /**
     * Folder under external storage for saved pictures; ends with "/" because callers append the
     * file name straight to it.
     */
    public static String folderName = "PipMagazinePhotoEditor/";

    public static String shareMessage = "Look at the picture I made.";

    public static String creatorName = "PIP Magazine Photo Editor";
}
