// Stand-in for the closed ad download SDK's settings model ("bda_download_settings_android").
package com.ss.android.paidownloadlib.settings

class PAIConfigHolder
