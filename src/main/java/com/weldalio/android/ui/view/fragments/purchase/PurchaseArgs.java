package com.weldalio.android.ui.view.fragments.purchase;

import android.os.Bundle;

import androidx.navigation.NavArgs;

/** The purchase screen's arguments: where it was opened from ("type" of its analytics). */
public final class PurchaseArgs implements NavArgs {
    public final String type;

    public PurchaseArgs(String type) {
        this.type = type;
    }

    public static PurchaseArgs fromBundle(Bundle bundle) {
        bundle.setClassLoader(PurchaseArgs.class.getClassLoader());
        if (!bundle.containsKey("type")) {
            throw new IllegalArgumentException("Required argument \"type\" is missing and does not have an android:defaultValue");
        }
        return new PurchaseArgs(bundle.getString("type"));
    }
}
