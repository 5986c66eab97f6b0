// Stand-in for Play services' LifecycleActivity (internal name): the activity that callbacks
// are tied to.
package apiclient

import androidx.fragment.app.FragmentActivity

class ActivityWrapper(val activity: FragmentActivity)
