/*
 * Error carries a code and a message; Cancel carries only the code.
 */
package app.impl.login.qq

/** What a QQ or WeChat sign-in gives: loginapi.LoginSuccess, an Error or a Cancel; [code] is the login type. */
abstract class LoginResult {
    class Error(val code: Int, val msg: String) : LoginResult()

    class Cancel(val code: Int) : LoginResult()
}
