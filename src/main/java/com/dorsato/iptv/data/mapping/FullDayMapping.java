/*
 * One forecast day for the screens: a date string, minimum and maximum temperatures, the day and
 * night halves, the value getSunRealm returns, and a moon value, each exposed by a getter.
 */
package com.dorsato.iptv.data.mapping;

import app.model.snapshot.Contact;

/**
 * Fields are set once by the constructor and there are no setters. Objects passed in are kept by
 * reference, not copied, and null arguments are stored unchanged.
 */
public class FullDayMapping {

    private String title;

    private TempMapping start;

    private TempMapping end;

    private DayItemMapping startAlert;

    private DayItemMapping endAlert;

    private Contact range;

    private MoonMapping status;

    /**
     * The positional order is title, minimum (start), maximum (end), day, night, sun, moon. The
     * getters rename these: getMinTemp returns start and getMaxTemp returns end, so swapping the
     * two TempMapping arguments inverts the range without any error.
     */
    public FullDayMapping(String title, TempMapping start, TempMapping end,
                   DayItemMapping startAlert, DayItemMapping endAlert, Contact range, MoonMapping status) {
        this.title = title;
        this.start = start;
        this.end = end;
        this.startAlert = startAlert;
        this.endAlert = endAlert;
        this.range = range;
        this.status = status;
    }

    public DayItemMapping getDay() {
        return startAlert;
    }

    public String getEpochDate() {
        return title;
    }

    public TempMapping getMaxTemp() {
        return end;
    }

    public TempMapping getMinTemp() {
        return start;
    }

    public MoonMapping getMoonRealm() {
        return status;
    }

    public DayItemMapping getNight() {
        return endAlert;
    }

    public Contact getSunRealm() {
        return range;
    }

}
