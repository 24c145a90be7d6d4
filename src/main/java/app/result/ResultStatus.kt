/*
 * Maps SDK result codes to statuses and their memo text.
 */
package app.result

/** Result codes of a pay or login SDK call, with their memo text. */
enum class ResultStatus(val code: Int, val memo: String) {
    SUCCEEDED(9000, "处理成功"),
    FAILED(4000, "系统繁忙，请稍后再试"),
    CANCELED(6001, "用户取消"),
    NETWORK_ERROR(6002, "网络连接异常");

    /**
     * fromCode scans the values in order: 6001 gives CANCELED, and an unlisted code such as 1234
     * gives FAILED.
     */
    companion object {
        /** The status with [code]; FAILED for an unknown code. */
        fun fromCode(code: Int): ResultStatus = values().firstOrNull { it.code == code } ?: FAILED
    }
}
