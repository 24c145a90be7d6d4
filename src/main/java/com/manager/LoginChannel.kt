package com.manager

/** The account channel of a login type: WeChat and device, QQ, or phone. */
enum class LoginChannel { DEFAULT, SECONDARY, TERTIARY }
