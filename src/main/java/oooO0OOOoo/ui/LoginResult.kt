/*
 * LoginResult holds a type and an optional code and phone. The sealed LoginResultBase limits the
 * nested outcomes to success, failure and cancel. Each outcome passes its loginType up as type, so
 * type is filled in every case.
 */
package oooO0OOOoo.ui

/**
 * What a login attempt on the login screen gives. A plain LoginResult is a phone-code attempt
 * ([type] 4, the [code] and the [phone]); the nested kinds are the outcomes LoginFlow handles.
 */
open class LoginResult(val type: Int, val code: String? = null, val phone: String? = null) {

    /**
     * Sealed, so its subclasses are known at compile time and a when over them can leave out else.
     */
    sealed class LoginResultBase(type: Int) : LoginResult(type)

    /** [accessToken] is the provider's token (the phone number for a code login), [extra] the id the server keys the account by (the code for a code login). */
    class LoginSuccess(
        val loginType: Int,
        val accessToken: String,
        val imageUrl: String? = null,
        val openId: String? = null,
        val extra: String? = null,
        val state: String? = null,
    ) : LoginResultBase(loginType)

    /**
     * The message is non-null, so a failure always has text to show.
     */
    class LoginFailed(val loginType: Int, val message: String) : LoginResultBase(loginType)

    class LoginCanceled(val loginType: Int) : LoginResultBase(loginType)
}
