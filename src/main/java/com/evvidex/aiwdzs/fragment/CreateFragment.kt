/*
 * Shows ten creation entries and wires each one in bindClickListeners to a CreateItemClick that
 * carries this fragment and that entry's index. When the base class calls showAdAndBindClean, it
 * shows a half-screen ad under this tab's placement key. initView shows the first entry only when
 * the stored ROM brand is exactly "oppo".
 */
package com.evvidex.aiwdzs.fragment

import android.view.View
import com.dream.baselib.base.BaseFragment
import com.dream.baselib.utils.AppKeyValueStore
import com.dream.common.adn.AdManager
import com.evvidex.aiwdzs.databinding.FragmentCreateBinding
import extensions.hide
import extensions.setClickListener
import extensions.show

class CreateFragment : BaseFragment<FragmentCreateBinding>() {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    override fun observeEvents() {

    }

    override fun getLayoutView(): View {
        return binding!!.root
    }

    override fun bindClickListeners() {
        binding!!.run {
            // Each index is DEFAULT_INDEX plus a fixed offset, so the entries map to 0 through 9
            // in this order. rlRbzb keeps index 0 even when initView hides it, so the other
            // entries never shift position.
            rlRbzb.setClickListener(CreateItemClick(this@CreateFragment, DEFAULT_INDEX))
            rlZmt.setClickListener(CreateItemClick(this@CreateFragment, DEFAULT_INDEX + 1))
            rlXhs.setClickListener(CreateItemClick(this@CreateFragment, DEFAULT_INDEX + 2))
            rlWxpyq.setClickListener(CreateItemClick(this@CreateFragment, DEFAULT_INDEX + 3))
            rlWb.setClickListener(CreateItemClick(this@CreateFragment, DEFAULT_INDEX + 4))
            rlSpch.setClickListener(CreateItemClick(this@CreateFragment, DEFAULT_INDEX + 5))
            rlJbcz.setClickListener(CreateItemClick(this@CreateFragment, DEFAULT_INDEX + 6))
            rlWzgx.setClickListener(CreateItemClick(this@CreateFragment, DEFAULT_INDEX + 7))
            rlJrzf.setClickListener(CreateItemClick(this@CreateFragment, DEFAULT_INDEX + 8))
            rlDczj.setClickListener(CreateItemClick(this@CreateFragment, DEFAULT_INDEX + 9))
        }
    }


    override fun initViewModel() {

    }

    override fun showAdAndBindClean() {
        AdManager.showHalfScreenAd("interstitial_ad_on_tab_4", requireActivity(), null)
    }

    override fun initView() {

        // The comparison is exact and case-sensitive, so any other brand string hides rlRbzb,
        // including the same word in different case.
        if (AppKeyValueStore.getRomBrand(requireContext()) == "oppo") {
            binding!!.rlRbzb.show()
        } else {
            binding!!.rlRbzb.hide()
        }

    }
}
