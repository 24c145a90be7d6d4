/*
 * A single callback that reports whether the user agreed (true) or declined (false).
 */
package com.dream.common.adn

interface OnPrivacyResultListener {
    fun onPrivacyResult(agreed: Boolean)
}
