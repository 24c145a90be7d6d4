/*
 * Holds the seven string fields of a manifest and converts them to the generated message type used
 * in native requests.
 */
package com.bytedance.ttcnpa

data class TtCnpaManifest(
    private val label: String,

    private val contentProducer: String,

    private val produceId: String,

    private val reservedCode1: String,

    private val contentPropagator: String,

    private val propagateId: String,

    private val reservedCode2: String,
) {

    /**
     * Fields are passed by position in declaration order, so reordering either side silently swaps
     * values.
     */
    fun toRaw(): com.bytedance.sdk.pai.proguard.proto.TtCnpaManifest2 = com.bytedance.sdk.pai.proguard.proto.TtCnpaManifest2(
        this.label,
        this.contentProducer,
        this.produceId,
        this.reservedCode1,
        this.contentPropagator,
        this.propagateId,
        this.reservedCode2,
    )
}
