package app.interactors

import app.repository2.StoreRepository

/**
 * Exposes the store repository publicly and adds no behavior of its own.
 */
class ProductRepositoryHolder(
    val productRepository: StoreRepository,
)
