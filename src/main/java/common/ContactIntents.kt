/*
 * Stateless helpers that check network connectivity and start dial, SMS, email and chat intents
 * from an activity.
 */
package common

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.Uri
import network.NetworkRetryCallback

object ContactIntents {
    fun checkConnection(context: Context?, callback: NetworkRetryCallback) {
        // A null context or a missing service gives a null manager, and that counts as offline and
        // calls onFailure. onRetry is not called here.
        val manager = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
        if (manager?.activeNetworkInfo?.isConnected == true) callback.onSuccess() else callback.onFailure()
    }

    /**
     * matches needs the whole string to fit: ten digits, the first from 6 to 9. So "9876543210"
     * passes, while "5876543210" and "+919876543210" fail.
     */
    fun isValidPhoneNumber(phoneNumber: String) = phoneNumber.matches(Regex("[6-9][0-9]{9}"))

    fun call(activity: Activity, phone: String) =
        activity.startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phone")))

    fun sendSms(activity: Activity, phone: String, message: String?) =
        activity.startActivity(Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:$phone")).putExtra("sms_body", message))

    fun sendEmail(activity: Activity, email: String) =
        activity.startActivity(Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:$email")))

    fun openWhatsAppChat(activity: Activity, phone: String, message: String?) = activity.startActivity(
        Intent(Intent.ACTION_VIEW, Uri.parse("https://api.whatsapp.com/send?phone=91$phone&text=${Uri.encode(message)}"))
    )
}
