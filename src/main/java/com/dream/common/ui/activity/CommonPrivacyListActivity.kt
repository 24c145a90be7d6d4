/*
 * BaseActivity runs initView before initListener, so the switch shows the stored value before its
 * listener exists and that first setting writes nothing back. The rows open the agreement pages
 * through AgreementPages or start the two list screens.
 */
package com.dream.common.ui.activity

import android.content.Intent
import com.bumptech.glide.AgreementPages
import com.dream.baselib.base.BaseActivity
import com.dream.baselib.utils.AppKeyValueStore
import com.dream.common.databinding.ActivityCommonPrivacyListBinding

/** Privacy settings: the agreement pages, the collected-information and SDK lists, and the personalization switch. */
class CommonPrivacyListActivity : BaseActivity<ActivityCommonPrivacyListBinding>() {
    override fun initView() {
        // Reads true when the user has never toggled the switch.
        binding.switchPersonalization.isChecked = AppKeyValueStore.getBoolean(KEY_PERSONALIZATION, true)
    }

    override fun initListener() {
        binding.layoutUserAgreement.setOnClickListener { AgreementPages.openUserAgreement(this) }
        binding.layoutPrivacyPolicy.setOnClickListener { AgreementPages.openPrivacyPolicy(this) }
        binding.layoutCollectedInfo.setOnClickListener { startActivity(Intent(this, GatheInformationActivity::class.java)) }
        binding.layoutSdkSharing.setOnClickListener { startActivity(Intent(this, SdkListActivity::class.java)) }
        binding.switchPersonalization.setOnCheckedChangeListener { _, checked ->
            AppKeyValueStore.putBoolean(checked, KEY_PERSONALIZATION)
        }
    }

    companion object {
        const val KEY_PERSONALIZATION = "personalization_enabled"
    }
}
