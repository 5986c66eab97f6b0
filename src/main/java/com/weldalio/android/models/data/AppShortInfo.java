/*
 * Immutable value holding three required strings that Gson maps to the JSON keys appId, version
 * and userId. Equality, hashing and the text form all use these three fields in that order. Two
 * instances with equal strings are therefore interchangeable as map keys.
 */
package com.weldalio.android.models.data;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class AppShortInfo {
    @SerializedName("appId")
    private final String appId;
    @SerializedName("version")
    private final String version;
    @SerializedName("userId")
    private final String userId;

    public AppShortInfo(String appId, String version, String userId) {
        Intrinsics.checkNotNullParameter(appId, "appId");
        Intrinsics.checkNotNullParameter(version, "version");
        Intrinsics.checkNotNullParameter(userId, "userId");
        this.appId = appId;
        this.version = version;
        this.userId = userId;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof AppShortInfo)) {
            return false;
        } else {
            AppShortInfo that = (AppShortInfo) other;
            // Fields are compared in declaration order, and the first mismatch ends the check.
            if (!Intrinsics.areEqual(this.appId, that.appId)) {
                return false;
            } else if (!Intrinsics.areEqual(this.version, that.version)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.userId, that.userId);
            }
        }
    }

    public int hashCode() {
        // Folds the fields with the factor 31: (appId hash * 31 + version hash) * 31 + userId
        // hash.
        int result = this.appId.hashCode();
        result = result * 31 + this.version.hashCode();
        return result * 31 + this.userId.hashCode();
    }

    public String toString() {
        return "AppShortInfo(appId=" + this.appId + ", version=" + this.version + ", userId=" + this.userId + ')';
    }
}
