// Stand-in for Firebase Remote Config's component registrar (not served): its factory builds the
// Remote Config component (lm/p_2) over the Context that the component container holds. The
// qualified blocking executor is taken but not needed, as the stand-in fetches nothing.
package com.google.firebase.remoteconfig

import android.content.Context
import com.google.firebase.components.ComponentContainer
import com.google.firebase.components.Qualified
import lm.p_2

object RemoteConfigRegistrar {
    @JvmStatic
    fun a(blockingExecutor: Qualified<*>, container: ComponentContainer): p_2 =
        p_2(container.get(Context::class.java))
}
