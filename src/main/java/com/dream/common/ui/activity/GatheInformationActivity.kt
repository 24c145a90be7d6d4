/*
 * Puts one string resource into the content view; the list itself lives in that resource, not in
 * code.
 */
package com.dream.common.ui.activity

import com.dream.baselib.base.BaseActivity
import com.dream.common.R
import com.dream.common.databinding.ActivityGatheInformationBinding

/** The list of personal information that the app collects. */
class GatheInformationActivity : BaseActivity<ActivityGatheInformationBinding>() {
    override fun initView() {
        binding.content.setText(R.string.gathe_information_content)
    }
}
