/*
 * Formats amounts with two decimals, flooring rather than rounding, and shows null as 0.00.
 */
package app.util

import java.math.BigDecimal
import java.text.DecimalFormat
import kotlin.math.floor

object MoneyFormatter {
    private val decimalFormat = DecimalFormat("##,##,##,##0.00")

    fun format(money: Double?): String {
        val safeValue = money ?: 0.0
        val truncatedValue = convertToMoney(safeValue)
        return decimalFormat.format(truncatedValue)
    }

    private fun convertToMoney(value: Double): Double {
        // Scaling through the decimal string avoids binary error. For example, 1.15 scales to
        // 115.0 rather than 114.99999999999999, so floor keeps it as 1.15.
        val scaled = if (value.isFinite()) BigDecimal(value.toString()).movePointRight(2).toDouble() else value * 100
        return floor(scaled) / 100
    }
}
