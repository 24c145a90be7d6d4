package oooO0OOOoo.data

import androidx.annotation.Keep

/** One-click (carrier) login: the carrier's [token], the device code and the encoded client key. */
@Keep
data class FastLoginRequest(val token: String, val uniCode: String, val data: String)

/** SMS-code login; the phone number travels as loginId beside it. */
@Keep
data class PhoneNumberRequest(val uniCode: String, val code: String, val data: String)

/** A complaint about an order. */
@Keep
data class ComplaintRequest(
    val amount: Double,
    val complaintType: String,
    val complaintContent: String,
    val contactInfo: String,
    val time: String,
    val orderId: String,
)
