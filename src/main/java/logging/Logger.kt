/*
 * Sends every log call to android.util.Log under one tag. log, debug and d share Log.d, and error,
 * e, logError and the top-level logError share Log.e.
 */
package logging

import android.util.Log

object Logger {
    private const val TAG = "telvitra"
    /**
     * toString on a null String? gives the text "null", so a null message is still logged.
     */
    fun log(message: String?) { Log.d(TAG, message.toString()) }
    fun debug(message: String?) = log(message)
    fun d(message: String?) = log(message)
    fun info(message: String?) { Log.i(TAG, message.toString()) }
    fun warning(message: String?) { Log.w(TAG, message.toString()) }
    fun error(message: String?, e: Throwable? = null) { Log.e(TAG, message.toString(), e) }
    fun e(message: String?) = error(message)
    fun logError(message: String?) = error(message)
    fun exception(e: Throwable) = error(e.message, e)
}

fun logError(message: String?) = Logger.error(message)
fun logFunction(message: String?) = Logger.log(message)
