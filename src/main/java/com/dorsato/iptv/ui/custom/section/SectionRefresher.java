/*
 * Declares a single no-argument refresh callback.
 */
package com.dorsato.iptv.ui.custom.section;

public interface SectionRefresher {
    void refresh();
}
