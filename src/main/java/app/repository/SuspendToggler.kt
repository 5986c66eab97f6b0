package app.repository

import app.resource.Resource
import com.weldalio.android.models.domain.TrickItem

interface SuspendToggler {
    suspend fun setEnabledState(enabled: Boolean): Resource<List<TrickItem>>
}
