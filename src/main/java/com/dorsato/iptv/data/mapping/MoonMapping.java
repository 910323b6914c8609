/*
 * getMoonAge returns the third argument, priority, and getMoonPharse returns the fourth, kind.
 * Both are returned as given, with no range check.
 */
package com.dorsato.iptv.data.mapping;

/**
 * Read-only. Age and phase are fixed at construction and have no setters.
 */
public class MoonMapping {

    private int priority;

    private String kind;

    public MoonMapping(String code, String label, int priority, String kind,
                 String hint, String tag) {
        this.priority = priority;
        this.kind = kind;
    }

    public int getMoonAge() {
        return priority;
    }

    public String getMoonPharse() {
        return kind;
    }
}
