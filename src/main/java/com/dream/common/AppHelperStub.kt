package com.dream.common

/** Helper handed to AppConfigUtils on ROMs that need one; [delegate] may be null. */
class AppHelperStub(val delegate: Any?)
