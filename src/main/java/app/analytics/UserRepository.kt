/*
 * Contract offering a suspending user load and a flow of unchecked element type.
 */
package app.analytics

import kotlinx.coroutines.flow.Flow as h0_2

interface UserRepository {
    suspend fun loadUser(): Any?
    fun getUserFlow(): h0_2<*>
}
