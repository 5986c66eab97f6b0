package app.bridge

import android.app.Activity

/** Holds the activity that MainActivityTracker keeps current. */
interface ActivityHolder {
    var activity: Activity
}
