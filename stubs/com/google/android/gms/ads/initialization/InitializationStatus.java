// Stand-in for Google Mobile Ads' InitializationStatus, passed to the completion listener.
package com.google.android.gms.ads.initialization;

public class InitializationStatus {
}
