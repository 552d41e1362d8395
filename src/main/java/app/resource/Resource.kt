/*
 * Pairs a load state with optional data and a message. The companion builds each state; data is
 * another name for success, and only error sets a message.
 */
package app.resource

data class Resource<out T>(val status: ResourceState, val data: T?, val message: String?) {
    val state get() = status

    companion object Success {
        fun <T> success(data: T?) = Resource(ResourceState.SUCCESS, data, null)
        fun <T> data(data: T?) = success(data)
        fun <T> error(message: String?, data: T?) = Resource(ResourceState.ERROR, data, message)
        fun <T> loading(data: T?) = Resource(ResourceState.LOADING, data, null)
    }
}

enum class ResourceState { SUCCESS, ERROR, LOADING }
