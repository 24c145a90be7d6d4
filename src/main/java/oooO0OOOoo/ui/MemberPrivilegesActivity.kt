/*
 * Wires the member privileges page to its follow-up screens. The complaint row opens the
 * complaints page. Each of six FAQ labels opens the FAQ detail page, using its own on-screen text
 * as the question.
 */
package oooO0OOOoo.ui

import android.content.Intent
import android.view.ViewGroup
import app.garlenor.databinding.ActivityMemberPrivilegesBinding
import com.dream.baselib.base.BaseActivity
import ext.setOnClick

class MemberPrivilegesActivity : BaseActivity<ActivityMemberPrivilegesBinding>() {
    override val rootLayout: ViewGroup
        get() = binding.main

    override fun initView() {}
    override fun initListener() {
        val viewBinding = binding
        val llComplaint = viewBinding.llComplaint
        llComplaint.setOnClick {
            startActivity(Intent(this@MemberPrivilegesActivity, ComplaintsActivity::class.java))
        }
        // The text is read when the click happens, not when the listener is set up. The detail
        // page then shows whatever string it receives, or its placeholder if no case matches.
        viewBinding.tvAdFaq1.setOnClickListener { openFaqDetail(viewBinding.tvAdFaq1.text.toString()) }
        viewBinding.tvAdFaq2.setOnClickListener { openFaqDetail(viewBinding.tvAdFaq2.text.toString()) }
        viewBinding.tvAdFaq3.setOnClickListener { openFaqDetail(viewBinding.tvAdFaq3.text.toString()) }
        viewBinding.tvMemberFaq1.setOnClickListener { openFaqDetail(viewBinding.tvMemberFaq1.text.toString()) }
        viewBinding.tvMemberFaq2.setOnClickListener { openFaqDetail(viewBinding.tvMemberFaq2.text.toString()) }
        viewBinding.tvMemberFaq3.setOnClickListener { openFaqDetail(viewBinding.tvMemberFaq3.text.toString()) }
    }

    override fun initData() {}
    override fun initRequest() {}
    override fun initEvent() {}
    /**
     * Passes the question under the same "QUESTION" key that MemberFaqDetailActivity reads. A
     * question that doesn't exactly match one of its cases shows its "no content" text.
     */
    fun openFaqDetail(question: String) {
        val intent = Intent(this, MemberFaqDetailActivity::class.java)
        intent.putExtra("QUESTION", question)
        startActivity(intent)
    }

    companion object {
        const val INITIAL_INDEX: Int = 0
    }
}
