package com.rennoto.pipmagazinephotoeditor.listeners;

/**
 * Receives page scroll and page selection events, each identified by page index.
 */
public interface PageListener {
    void onPageScrolled(int index);

    void onPageSelected(int index);
}
