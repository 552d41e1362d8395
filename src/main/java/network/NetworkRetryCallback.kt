/*
 * Reports a connectivity check: checkConnection calls onSuccess or onFailure.
 */
package network

interface NetworkRetryCallback {
    fun onSuccess()
    fun onFailure()
    fun onRetry()
}
