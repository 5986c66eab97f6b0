/*
 * Dispatches on arity to one of two unrelated actions. Arity 0 turns on the breed-search alert
 * flag in the onboarding view model's state; every other arity builds an in-memory image cache
 * from a loader builder's context. The size share starts at 0.2 and drops to 0.15 on a low-RAM
 * device. The size factory built from that share decides whether the strong layer is bounded or
 * disabled, and both layers share one weak cache.
 */
package app.onboarding.breed

import android.app.ActivityManager
import images.LoaderSetup
import kotlinx.coroutines.flow.update
import memory.BoundedStrongCache
import memory.DisabledStrongCache
import memory.LayeredMemoryCache
import memory.MemoryCacheSetup
import memory.PercentSizeFactory
import memory.StrongValueCache
import memory.WeakValueCache

class CacheFactoryLambda2(val arity: Int, val target: Any) : Function0<Any> {
    override fun invoke(): Any {
        return when (this.arity) {
            0 -> {
                val viewModel = this.target as OnboardingNSeventhViewModel
                viewModel.uiState.update { state -> state.copy(searchBreedAlertShowed = true) }
                Unit
            }

            else -> {
                val loaderBuilder = this.target as LoaderSetup.Builder
                val cacheBuilder = MemoryCacheSetup.Builder()
                val context = loaderBuilder.context
                var percent = 0.2
                try {
                    // The !! turns a missing service into an exception that the catch below
                    // absorbs, leaving percent at 0.2.
                    val activityManager = context.getSystemService(ActivityManager::class.java)!!
                    if (activityManager.isLowRamDevice) {
                        percent = 0.15
                    }
                } catch (e: Exception) {
                    // Keep the default share when the memory class cannot be read.
                }
                // The comparisons are written negated, so a NaN percent also fails the range
                // check.
                if (!(0.0 <= percent) || !(percent <= 1.0)) {
                    throw IllegalArgumentException("percent must be in the range [0.0, 1.0].")
                }
                cacheBuilder.maxSizeBytesFactory = PercentSizeFactory(percent, context)
                val weakCache = WeakValueCache()
                val sizeFactory = cacheBuilder.maxSizeBytesFactory
                    ?: throw IllegalStateException("maxSizeBytesFactory == null")
                // A computed size of 0 or below selects DisabledStrongCache over the same weak
                // cache; any positive size becomes the bound of BoundedStrongCache.
                val maxSize = (sizeFactory.invoke() as Number).toLong()
                val strongCache: StrongValueCache =
                    if (maxSize > 0L) BoundedStrongCache(maxSize, weakCache) else DisabledStrongCache(weakCache)
                LayeredMemoryCache(strongCache, weakCache)
            }
        }
    }
}
