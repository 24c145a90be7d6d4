// Stand-in for the closed Pangle ad SDK's bridge value set: typed reads by integer key.
package com.bykv.vk.openvk.api.proto

interface ValueSet {
    fun intValue(key: Int, defaultValue: Int): Int
}
