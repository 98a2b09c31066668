/* Stand-in for the Facebook ads SDK's common ad type: a marker interface. See README. */
package com.facebook.ads;

/**
 * Any Facebook ad.
 */
public interface Ad {
}
