package app.interactors

import app.bridge.ResourceProvider
import app.di2.RetrofitClientProvider
import app.mapper2.WeldaLioApiMapperImpl
import app.remote.api.WeldalioApi
import app.repository2.StoreRepository
import app.resource.ResultStatus
import app.resource.ResourceErrorHandler
import backend.BackendRedirect
import backend.BackendServer
import com.weldalio.android.models.domain.ProductContentItem
import com.weldalio.android.models.domain.RecommendedProductType
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** A store category's products come from the backend replacement's store file, through the app's HTTP client. */
@RunWith(RobolectricTestRunner::class)
class ProductRepositoryHolderTest {
    private val server = BackendServer()
    private lateinit var products: ProductRepositoryHolder

    @Before
    fun setUp() {
        System.setProperty(BackendRedirect.PROPERTY, server.start(0))
        val context = RuntimeEnvironment.getApplication()
        val api = RetrofitClientProvider.Holder.INSTANCE.get() as WeldalioApi
        val resources = ResourceProvider(context)
        products = ProductRepositoryHolder(StoreRepository(WeldaLioApiMapperImpl(api, context, resources), ResourceErrorHandler(resources)))
    }

    @After
    fun tearDown() {
        server.stop()
        System.clearProperty(BackendRedirect.PROPERTY)
    }

    @Test
    fun aCategoryListsItsProducts() = runBlocking {
        val toys = products(RecommendedProductType.TOYS_TYPE)
        assertEquals(ResultStatus.SUCCESS, toys.status)
        val items = (toys.data as List<*>).filterIsInstance<ProductContentItem>().single().productsList
        assertEquals(listOf("Toys 1", "Toys 2"), items.map { it.title })
        assertEquals(ResultStatus.ERROR, products(RecommendedProductType.BARKBOX).status)
    }
}
