package app.repository

import app.resource.Resource

interface FlowSource {
    fun observeAll(): Resource<*>
}
