package app.repository

import app.resource.Resource

interface FlagFlowSource {
    fun observeFlag(value: Boolean): Resource<*>
}
