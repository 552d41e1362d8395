/*
 * Reports whether any string becomes empty after trimming characters at or below space.
 * anyNullOrBlank adds a null check before that test.
 */
package app.util

object StringChecks {

    fun anyBlank(vararg string: String): Boolean {
        if (NullChecks.anyNull(string)) return true

        for (str in string) {
            str.trim { it <= ' ' }.let { if (it.isEmpty()) return true }
        }
        return false
    }

    fun anyNullOrBlank(vararg string: String): Boolean {
        return (NullChecks.anyNull(string) || anyBlank(*string))
    }

}
