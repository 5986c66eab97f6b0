/*
 * Holds a map from string keys to integer values read from the JSON key experiments, with
 * equality, hash and text form all delegated to that map.
 */
package com.weldalio.android.models.data;

import com.google.gson.annotations.SerializedName;

import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public final class ExperimentsList {

    @SerializedName("experiments")
    private final Map<String, Integer> experiments;

    public ExperimentsList(Map<String, Integer> experiments) {
        Intrinsics.checkNotNullParameter(experiments, "experiments");
        // The map is kept by reference, so changes made through it or by the caller show in later
        // reads.
        this.experiments = experiments;
    }

    public final Map<String, Integer> getExperiments() {
        return experiments;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ExperimentsList)) {
            return false;
        }

        ExperimentsList that = (ExperimentsList) o;

        // Map equality ignores entry order; only matching key and value pairs count.
        return Intrinsics.areEqual(experiments, that.experiments);
    }

    public int hashCode() {
        return experiments.hashCode();
    }

    public String toString() {
        return "ExperimentsList(experiments=" + experiments + ')';
    }
}
