/*
 * A suspending supplier of ad slots, which a lambda can implement because it is a fun interface.
 */
package com.dream.common.manager

import com.dream.common.api.model.AdLocationResponse

fun interface AdLocationFetcher {
    suspend fun invoke(): AdLocationResponse
}
