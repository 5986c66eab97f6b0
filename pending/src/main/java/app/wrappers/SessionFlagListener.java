/*
 * Holds two static composition helpers and a feature-manager callback. applySetters pushes an int
 * key and then content through the Compose Updater, on two composers that may differ. appendColor
 * writes a color description and then a suffix into a builder. onCompleted copies the completed
 * flag into AutoLogger's shared enabled flag.
 */
package app.wrappers;

import features.FeatureManager;

import graphics.ColorValue;

import node.NodeFactory;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Updater;

import tracking.AutoLogger;

import diagnostics.ErrorReporter;

public final class SessionFlagListener implements FeatureManager.Callback {
    public static void applySetters(int key, Composer composer, NodeFactory.Setters.KeySetter keySetter,
                                    Composer contentComposer, NodeFactory.Setters.ContentSetter contentSetter) {
        // The key setter is applied on composer first, then the content setter on contentComposer.
        Updater.updateInt(composer, key, keySetter);
        Updater.update(contentComposer, contentSetter);
    }

    public static void appendColor(long color, String suffix, StringBuilder builder) {
        // The color's description is appended first, then the suffix.
        builder.append((Object) ColorValue.describe(color));
        builder.append(suffix);
    }

    @Override
    public void onCompleted(boolean enabled) {
        // Both branches differ only in the value written, and both skip the write while
        // ErrorReporter already marks AutoLogger as reported.
        if (enabled) {
            AutoLogger logger = AutoLogger.INSTANCE;
            if (!ErrorReporter.isReported(AutoLogger.class)) {
                try {
                    AutoLogger.enabled.set(true);
                } catch (Throwable error) {
                    // A failed write is reported for AutoLogger and not rethrown to the feature
                    // manager.
                    ErrorReporter.report(error, AutoLogger.class);
                }
            }
        } else {
            AutoLogger logger = AutoLogger.INSTANCE;
            if (!ErrorReporter.isReported(AutoLogger.class)) {
                try {
                    AutoLogger.enabled.set(false);
                } catch (Throwable error) {
                    ErrorReporter.report(error, AutoLogger.class);
                }
            }
        }
    }
}
