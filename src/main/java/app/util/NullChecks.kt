/*
 * Reports whether any passed argument is null; it returns false when given no arguments.
 */
package app.util

object NullChecks {

    fun anyNull(vararg `object`: Any?): Boolean {
        `object`.forEach { objectValue ->
            if (objectValue == null) return true
        }
        return false
    }

}
