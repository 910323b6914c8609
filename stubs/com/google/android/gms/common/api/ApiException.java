// Stand-in for Play Services' API exception, under the callers' shrunk name `common.api.b_2` (no
// line names it in full): b() gives the status code.
package com.google.android.gms.common.api;

public class b_2 extends Exception {
    private final int statusCode;

    public b_2(int statusCode, String message) {
        super(statusCode + ": " + message);
        this.statusCode = statusCode;
    }

    public int b() {
        return statusCode;
    }
}
