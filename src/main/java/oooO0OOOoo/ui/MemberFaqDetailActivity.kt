/*
 * Shows the answer to one member FAQ question, received as the "QUESTION" intent extra. The
 * question is used as the title and matched by exact string equality against a fixed set of
 * questions to pick the body text. Two of the questions also set an illustration image. Any other
 * question gets a placeholder body.
 */
package oooO0OOOoo.ui

import android.view.ViewGroup
import app.garlenor.databinding.ActivityMemberFaqDetailBinding
import com.dream.baselib.base.BaseActivity

class MemberFaqDetailActivity : BaseActivity<ActivityMemberFaqDetailBinding>() {
    override val rootLayout: ViewGroup
        get() = binding.main

    override fun initView() {}
    override fun initListener() {}
    override fun initData() {
        // A missing extra becomes an empty string, which matches no case and ends in the
        // placeholder branch.
        val question: String = intent.getStringExtra("QUESTION") ?: ""
        val tvContent = binding.tvContent
        // The title is set before matching, so even an unmatched question still appears as the
        // heading.
        binding.tvTitle.setText(question)
        val img = binding.img
        // Matching is exact, character for character. The sender passes a label's displayed text,
        // so any edit to a label's wording or punctuation must be made here too, or the
        // placeholder shows.
        when (question) {
            "会员专属功能有什么？" -> {
                // trimIndent strips the shared leading indentation of the raw string, so each
                // numbered paragraph starts at the left edge with blank lines between paragraphs.
                tvContent.setText(
                    """
                    1.会员专属功能属于会员权益/服务的一部分即我们提供给会员的专门服务。
                    
                    2.会员专属功能包括: 会员内容
                    
                    3.我们有权基于自身运营策略变更全部或部分会员权益，以及适用的用户设备终端。就前述权益调整，我们将在相应服务页面或以其他合理方式进行通知，您也可通过我们的官方渠道查询最新的会员权益内容。
                    """.trimIndent()
                )
            }

            "开通会员后还有广告吗？" -> {
                tvContent.setText(
                    """
                    1.在您使用会员服务的过程中，仍然会看到我们投放的商业性广告。开通会员后，我们会屏蔽对您影响比较大的广告，例如激励视频广告、插屏广告等，具体以应用实际提供为准。
                    
                    2.如有任何疑问您可以通我们的官方渠道联系我们。
                    """.trimIndent()
                )
            }

            "提交投诉及反馈多久能有回复？" -> {
                tvContent.setText(
                    """
                    1.官方投诉路径为：进入APP点击"我的"一在页面点击"会员客服"一在该页面内点击官方投诉下的"我要投诉"
                    
                    2.意见反馈路径为：进入进入APP点击“我的”一在页面点击“意见反馈”一填写完毕后点击“提交”
                    
                    3.提交问题后客服会在3-5个工作日内进行处理。
                    """.trimIndent()
                )
            }

            "什么是插屏广告？" -> {
                tvContent.setText(
                    """
                    1.插屏广告是一种在使用应用的过程中以全屏或者半屏展示的一种广告形式。插屏广告是目前国内广告中主要的广告形式之一。具有一定的冲击效果在应用退出、启动、暂时时以全屏或半屏的形式弹出，利用用户访问碎片时间达到高曝光率。一般情况下插屏广告会出现在用户第一次切换模块时弹出，显示需要提示的具体产品内容。
                    """.trimIndent()
                )
                // Only this branch and the rewarded-video branch set the image background; every
                // other answer leaves the image as the layout defines it.
                img.setBackgroundResource(2131231909)
            }

            "什么是激励视频广告？" -> {
                tvContent.setText(
                    """
                    1.激励视频植入原生APP的应用的视频广告，一般是由落地页加全屏视频的广告形式用户主动点击触发， 通过观看 15S-30S 左右的视频广告获取APP内奖励的一种广告形式。激励视频广告在游戏类APP便用较多、主要场景涉及：获取积分/体力值奖励、通关失败后复活、通关成功后奖励翻倍、解锁关卡人装备/背景/皮肤等环节：而 非游戏类 APP， 激励视频广告适用于可提供奖励的场景，比如可以为：获取书籍/漫画阅读特权（阅读类APP）、获取视频/音频/音乐免费观看或收听特权（视频类、音频类、音乐类APP）、获取更多图片美化特权（拍照类、获取空间奖励（网盘类APP）、 获取图片下载特权（图片类 APP)、修图类APP）等等（多为各类APP 高级或付费功能的免费获取)。
                    """.trimIndent()
                )
                img.setBackgroundResource(2131231910)
            }

            "会员如何在多设备登录？" -> {
                tvContent.setText(
                    """
                    1.会员支持在多台设备使用，使用方法为：在新设备上点击会员支付一一跳转支付宝一自动授权您的支付宝账号一即可在新设备上使用您的会员权益。
                    
                    2.新设备与旧设备可同时使用您的会员权益。
                    """.trimIndent()
                )
            }

            else -> {
                // Fallback for empty or unrecognised questions.
                tvContent.setText("暂无相关内容")
            }
        }
    }

    override fun initRequest() {}
    override fun initEvent() {}
}
