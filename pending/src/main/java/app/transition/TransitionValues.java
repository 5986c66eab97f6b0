package app.transition;

import android.annotation.SuppressLint;
import android.view.View;

import app.common.PathUtils;

import solver.TextBuilder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Set;

/**
 * This class holds information about a View and its captured transition values.
 */
public final class TransitionValues {
    /**
     * View that these transition values are associated with. Views are matched by instance equality.
     */
    public @SuppressLint("UnknownNullness") View view;

    /**
     * The captured values, keyed by name.
     */
    public final HashMap values = new HashMap<>();

    /** The transitions that targeted this view. */
    public final ArrayList<Transition> targets = new ArrayList<>();

    @Deprecated
    public TransitionValues() {}

    public TransitionValues(View view) {
        this.view = view;
    }

    /**
     * An overridden method to give a sane output string.
     *
     * @return String A string version of this TransitionValues object.
     */
    @Override
    public String toString() {
        // Builds the header and view line first. Values are then appended one per line.
        String returnValue = PathUtils.section(TextBuilder.begin("TransitionValues@"
                + Integer.toHexString(hashCode())
                + ":\n", "    view = ")
                .append(view).append("\n").toString(), "    values:");
        // Keys are cast to String, so a non-String key throws ClassCastException. HashMap
        // iteration order is unspecified, so line order can differ between runs.
        for (String s : (Set<String>) values.keySet()) {
            returnValue += "    " + s + ": " + values.get(s) + "\n";
        }
        return returnValue;
    }

    @Override
    public boolean equals(Object obj) {
        // Also returns false for null.
        if (!(obj instanceof TransitionValues)) {
            return false;
        }
        TransitionValues that = (TransitionValues) obj;
        // Targets are not compared
        return (view == that.view && values.equals(that.values));
    }

    @Override
    public int hashCode() {
        // Requires view to be non-null, and the no-argument constructor leaves it null. Targets
        // are left out so the hash stays consistent with equals.
        int hashCode = view.hashCode() * 31;
        return values.hashCode() + hashCode;
    }
}
