// Stand-in for the closed Pangle ad SDK's bridged ad object (opaque to the app).
package com.bytedance.sdk.openadsdk.common.bridge.api.model.data

open class AdObject
