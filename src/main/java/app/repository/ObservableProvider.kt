package app.repository

import app.resource.Resource
import com.weldalio.android.models.domain.StoreItem

interface ObservableProvider {
    fun getStores(): Resource<List<StoreItem>>
}
