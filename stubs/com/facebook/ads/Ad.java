// Stand-in for Facebook Audience Network's Ad: what the listeners are handed.
package com.facebook.ads;

/**
 * Declares no methods, unlike the SDK's Ad, which declares ones such as destroy and
 * getPlacementId.
 */
public interface Ad {
}
