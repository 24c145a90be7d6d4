/*
 * Plain data classes for the config, ad slot and policy link answers; every field is nullable or
 * defaulted, so absent values stay null.
 */
package com.dream.common.api.model

/** The app config: ad and feature switches (op keys) and extra values by name. */
data class AdConfigResponse(
    val adOpVos: List<AdOpVo>? = null,
    val extInfo: Map<String, String>? = null,
)

/** One switch: [opStatus] "1" is on; [a] is the ad slot code where the switch is an ad. */
data class AdOpVo(val op: String, val opStatus: String, val a: String? = null)

/**
 * Holds one slot code per placement kind; fetchConfig hands AdController an all-null instance when
 * the slot request fails.
 */
data class AdLocationResponse(
    val banner: String? = null,
    val openScreen: String? = null,
    val hotOpenScreen: String? = null,
    val video: String? = null,
    val startHalfScreen: String? = null,
    val tabHalfScreen: String? = null,
    val pageHalfScreen: String? = null,
    val infoStream: String? = null,
)

data class PolicyLinksResponse(val privacyPolicy: String? = null, val userAgreement: String? = null)
