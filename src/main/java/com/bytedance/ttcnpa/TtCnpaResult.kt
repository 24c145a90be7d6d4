/*
 * Carries a native call's error code, description, parsed manifest and raw JSON.
 */
package com.bytedance.ttcnpa

data class TtCnpaResult(
    val errorCode: Long,

    val errorDesc: String,

    val resultManifest: TtCnpaManifest,

    val rawJsonManifest: String,
)
