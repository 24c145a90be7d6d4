package auth.manager

/** How a token refresh or device login ended. */
sealed class TokenResult

/** The request failed; [msg] says why. */
data class TokenError(val msg: String) : TokenResult()

/** The refresh token was refused and the account login is gone: the user is logged out. */
object NotAuthorized : TokenResult()

/** Posted when a refused refresh logs the user out. */
data class LogoutEvent(val reason: Any?)
