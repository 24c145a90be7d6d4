/*
 * Builds the profile tab and its header. onStart picks the logged-in or login-prompt header from
 * saved user data, or hides both in review mode. startLogin runs the aggregated login flow only
 * while the prompt is visible, then fetches user info and goods. refreshVipState combines
 * goodsInfo with the countdown state to show either the expiry date or a price with an optional
 * deduction. formatCountdown supplies the text MineCountdownObserver writes into tvLimit, and
 * countdownObserver is held so onDestroy can detach it.
 */
package com.evvidex.aiwdzs.fragment

import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.dream.baselib.base.BaseFragment
import com.dream.common.adn.AdManager
import com.dream.common.utils.IdUtils
import com.evvidex.aiwdzs.R
import com.evvidex.aiwdzs.databinding.FragmentMineBinding
import com.evvidex.aiwdzs.service.CountdownPaused
import com.evvidex.aiwdzs.service.CountdownRunning
import com.evvidex.aiwdzs.service.CountdownService
import app.AggregationLoginManager
import oooO0OOOoo.data.GoodsInfo
import app.diagnostics.DeviceInfo
import app.diagnostics.DiagnosticUtils
import com.dream.common.ui.activity.ContactUsActivity
import app.login.util.LoginHelper
import com.manager.PayManager
import kotlinx.coroutines.launch
import logging.Logger
import views.bindClick
import views.hide
import views.show

class MineFragment : BaseFragment<FragmentMineBinding>() {

    companion object {
        const val MSG_ID = 0
        const val STATE_NONE = 0
    }

    /**
     * refreshVipState reads only the entry at index 2; when this is null or shorter, the VIP bar
     * is hidden.
     */
    internal var goodsInfo: GoodsInfo? = null

    internal var countdownObserver: MineCountdownObserver? = null

    override fun setupClickListeners() {
        // 创作记录
        binding.llCreation.bindClick(MineActionHandler(this, 0))
        // 绘画记录
        binding.llPainting.bindClick(MineActionHandler(this, 2))
        //联系客服
        binding.rlContact.setOnClickListener { ServiceChat.launchAiChatActivity(requireContext()) }
        //意见反馈
        binding.rlOpinion.setOnClickListener { startActivity(android.content.Intent(requireContext(), ContactUsActivity::class.java)) }
        //隐私政策
        binding.rlPrivacy.setOnClickListener(MineClickListener(this, 3))
        //版本更新
        binding.rlVersion.setOnClickListener(MineClickListener(this, 4))
        //点击头像
        binding.cvAvatar.bindClick { startLogin() }
        //点击登录
        binding.llLogin.bindClick { startLogin() }
        //个人管理
        binding.rlManager.bindClick(MineActionHandler(this, 5))
        //视频会员
        binding.llVideo.bindClick(MineActionHandler(this, 6))
        //放入收藏
        binding.rlPut.bindClick {
            // The favorite row shows a banner ad in llMine only in review mode or for a logged-in
            // user; otherwise the tap does nothing.
            if (AdManager.isReviewMode()||
                AggregationLoginManager.isLogin("MineFragment","收藏点击")){
                AdManager.showMediationBannerAd("interstitial_ad_id_on_favorite",binding.llMine,"left")
            }
        }
    }
    private fun startLogin(){
        // Taps on the avatar or login row do nothing once tvLogin is hidden, whether by a
        // logged-in header or by review mode in onStart.
        if( binding.tvLogin.isVisible){
            AggregationLoginManager.goLogin(
                forceRefresh = false,
                showErrorToast = false,
                callback = object : AggregationLoginManager.LoginCallback {
                    override fun onLoginSuccess(
                        loginType: String,
                        loginData: Map<String, String>
                    ) {
                        DiagnosticUtils.showToast("登录成功")
                        binding.tvLogin.hide()
                        binding.rlManager.show()
                        // The header switches as soon as login succeeds. The VIP bar is shown, the
                        // result passed to MineLoginListener and goods requested only once user
                        // info loads, and the goods callback is empty.
                        PayManager.getUserInfoByWallAndDevice {
                            onSuccess = { userData ->
                                // API调用成功
                                binding.shimm.visibility = View.VISIBLE
                                MineLoginListener(binding, this@MineFragment).onResult(com.manager.LoginSuccess(loginType, loginData))
                                PayManager.getGoods(requireActivity(), successCalblock = { dataList ->
                                })
                            }
                        }
                    }
                    override fun onLoginCancelled(loginType: String) {}
                }
            )
        }

    }

    override fun loadData() {
    }

    /**
     * 显示广告
     */
    override fun showTabAd() {
        AdManager.showHalfScreenAd("interstitial_ad_on_tab_5", requireActivity(), null)
    }

    override fun refreshData() {
    }

    override fun onStart() {
        super.onStart()
        Logger.logError("onStart    ")
        // Runs after the synchronous branch below: goods, sale banner, countdown and VIP state.
        lifecycleScope.launch {
                startCountdown()
        }
        if (AdManager.isReviewMode()){
            binding.tvLogin.hide()
            binding.rlManager.hide()
        }else{
            binding.rlManager.show()
            val userInfo = PayManager.getSavedUserInfo()
            Logger.logError("登录数据    $userInfo")
            // A saved user counts as logged in only when the stored login type is not DEVICE_NUM.
            // A device-number login falls to the else branch, which shows the prompt and the gray
            // default avatar.
            if (userInfo !=null&&LoginHelper.getTypeName(LoginHelper.storeType)!="DEVICE_NUM"){
                binding.tvUserName.text=userInfo.nickName
                Glide.with(requireContext()).load(userInfo.avatarUrl).into(binding.imgAvatar)
                binding.tvLogin.hide()
                binding.rlManager.show()
                binding.rlSale.hide()
            }else{
                binding.tvLogin.show()
                binding.imgAvatar.setImageResource(R.drawable.de_feng_gray)
                binding.tvUserName.text="点击登录"
                binding.rlManager.hide()
            }
        }
        binding.tvUser.text = "ID:" + IdUtils.getUserId(requireContext())
    }

    // 刷新会员状态
    internal fun refreshVipState(fragment: MineFragment = this) {
        val isLoggedIn = DeviceInfo.isLoggedIn()
        val expireTime = PayManager.getSavedUserExpireTime()
        //判断当前是否为vip
        // 情况1：VIP用户且未过期
        if (isLoggedIn && expireTime != null) {
            fragment.binding.shimm.visibility = View.VISIBLE
            fragment.binding.rlSale.hide()
            val savedExpireTime = PayManager.getSavedUserExpireTime()
            // Keeps the text before the first space; a string with no space is shown whole.
            val expireDate = savedExpireTime?.split(" ")?.first() ?: savedExpireTime
            Logger.logError("测试: " + savedExpireTime?.split(" "))
            fragment.binding.tvVipAfter.text = "到期日：" + expireDate
            fragment.binding.tvVipAfter.visibility = View.VISIBLE
            fragment.binding.tvVipBefore.visibility = View.INVISIBLE
            fragment.binding.rlVip.setOnClickListener(VipClickListener())
            fragment.binding.shimm.stopShimmerAnimation()
        } else {
            // 情况2：非VIP或已过期 - 显示价格
            val price = fragment.goodsInfo?.getOrNull(2) ?: run {
                fragment.binding.shimm.visibility = View.GONE
                return
            }
            val isDeductionEnabled = price.reducedSwitch ?: false
            // The deduction applies only while the countdown is running or paused and
            // reducedSwitch is true; a null switch counts as off.
            val isShowAnim = CountdownService.getCountdownState().let { it is CountdownRunning || it is CountdownPaused }
            val finalPrice = if (isShowAnim && isDeductionEnabled)price.realPrice - (price.reducedPrice as Double) else price.realPrice

            fragment.binding.shimm.visibility = View.VISIBLE
            // For example, realPrice 19900.0 and reducedPrice 2000.0 during a running countdown
            // give 17900.0, shown as ¥179.00/年起丨立即开通. With no countdown the same entry shows
            // ¥199.00.
            fragment.binding.tvVipBefore.text = "¥${"%.2f".format(finalPrice/100)}/年起丨立即开通"
            fragment.binding.shimm.startShimmerAnimation()
            fragment.binding.tvVipAfter.visibility = View.INVISIBLE
            fragment.binding.tvVipBefore.visibility = View.VISIBLE
            fragment.binding.rlVip.setOnClickListener(MineClickListener(fragment, 0))
        }
    }

    override fun onPause() {
        super.onPause()
    }

    override fun initView() {
    }

    /** The version row's check: the app config names no newer version, so it says there is none. */
    fun showUpgradeDialog() {
        DiagnosticUtils.showToast(requireContext(), 0, "暂无新版本")
    }

    /**
     * The fields are minutes, seconds and hundredths, not hours. For example, 3,723,450 ms gives
     * 3723 s, hence 62 min, 3 s and 45, printed as 62:03:45. Minutes are not capped, so 6,000,000
     * ms prints 100:00:00.
     */
    fun formatCountdown(milliseconds: Long): String {
        val totalSeconds = milliseconds / 1000
        val minutes = totalSeconds / 60
        val seconds = totalSeconds % 60
        val ms = (milliseconds % 1000) / 10 // 显示百分之一秒
        return String.format("%02d:%02d:%02d", minutes, seconds, ms)
    }

    override fun onDestroy() {
        super.onDestroy()
        // 移除观察者
        countdownObserver?.let {
            lifecycle.removeObserver(it)
        }
        countdownObserver = null
    }
}
