/* Stand-in for the Google services' access scope: a parcelable holding one scope URI. See README. */
package com.google.android.gms.common.api;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * An access scope, identified by its URI.
 */
public class Scope implements Parcelable {

    /** Reads a scope back from a parcel. */
    public static final Parcelable.Creator<Scope> CREATOR = new Parcelable.Creator<Scope>() {
        @Override
        public Scope createFromParcel(Parcel in) {
            return new Scope(in.readString());
        }

        @Override
        public Scope[] newArray(int size) {
            return new Scope[size];
        }
    };

    public final String scopeUri;

    public Scope(String scopeUri) {
        // No check here; the Google services' Scope throws on a null or empty URI.
        this.scopeUri = scopeUri;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(scopeUri);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Scope)) {
            return false;
        }
        String otherUri = ((Scope) other).scopeUri;
        return scopeUri == null ? otherUri == null : scopeUri.equals(otherUri);
    }

    @Override
    public int hashCode() {
        return scopeUri == null ? 0 : scopeUri.hashCode();
    }

    @Override
    public String toString() {
        return scopeUri;
    }
}
