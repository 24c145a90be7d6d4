/*
 * Fills the content view from a single string resource; nothing is loaded or computed at run time.
 */
package com.dream.common.ui.activity

import com.dream.baselib.base.BaseActivity
import com.dream.common.R
import com.dream.common.databinding.ActivitySdkListBinding

/** The third-party SDK sharing list. */
class SdkListActivity : BaseActivity<ActivitySdkListBinding>() {
    override fun initView() {
        binding.content.setText(R.string.sdk_list_content)
    }
}
