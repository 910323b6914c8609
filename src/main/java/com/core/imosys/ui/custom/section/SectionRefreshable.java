/*
 * Contract for a section that can be asked to redraw itself through refresh.
 */
package com.core.imosys.ui.custom.section;

public interface SectionRefreshable {
    public void refresh();
}
