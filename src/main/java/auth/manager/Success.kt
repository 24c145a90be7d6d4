/*
 * A successful TokenResult that carries the new access token.
 */
package auth.manager

data class Success(val token: String) : TokenResult()
