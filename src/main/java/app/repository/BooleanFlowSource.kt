package app.repository

import app.resource.Resource

interface BooleanFlowSource {
    fun observePrimary(isLoggedIn: Boolean): Resource<*>?
    fun observeSecondary(isLoggedIn: Boolean): Resource<*>?
}
