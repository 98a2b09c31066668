/* Stand-in for the Facebook ads SDK's error: a code and a message. See README. */
package com.facebook.ads;

/**
 * Why an ad failed.
 */
public class AdError {

    public final int code;
    public final String message;

    public AdError(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
