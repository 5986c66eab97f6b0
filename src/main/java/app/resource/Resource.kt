/*
 * Holds a result status with optional data and message, compared by value.
 */
package app.resource

class Resource<out T>(
    val status: ResultStatus,
    val data: T?,
    val message: String?
) {
    /**
     * Two resources are equal only when status, data and message all match.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Resource<*>) return false

        if (status != other.status) return false
        if (data != other.data) return false
        if (message != other.message) return false

        return true
    }

    /**
     * Combines the three fields with multiplier 31; a null data or message contributes 0.
     */
    override fun hashCode(): Int {
        var result = status.hashCode()
        result = 31 * result + (data?.hashCode() ?: 0)
        result = 31 * result + (message?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "Resource(status=${status}, data=$data, message=${message})"
    }

}
