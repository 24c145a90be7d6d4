/*
 * A mutable holder whose three string fields all start null until filled.
 */
package LoginRequest

/** The answer of the Alipay client: its status code, the signed result and the note. */
class AlipayRawResult {
    var resultStatus: String? = null
    var result: String? = null
    var memo: String? = null
}
