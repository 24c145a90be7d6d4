/*
 * Shows a fixed set of video templates in a two-column staggered grid and opens a detail screen
 * for the tapped item. The list is built once per fragment instance, from seven hard-coded entries
 * that each point to a bundled asset video. The adapter is created and filled only in
 * initRecyclerView, so it must run before anything reads videoShowAdapter. The click handler uses
 * the adapter position to index the same videoList directly.
 */
package com.evvidex.aiwdzs.fragment

import android.view.View
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.dream.baselib.base.BaseFragment
import com.evvidex.aiwdzs.adapter.VideoEShowAdapter
import com.evvidex.aiwdzs.databinding.FragmentVideoBinding
import com.evvidex.aiwdzs.entry.VideoBean
import com.evvidex.aiwdzs.utils.HorizontalSpaceItemDecoration
import extensions._setOnClickListener

/*  视频模板 */
class VideoFragment : BaseFragment<FragmentVideoBinding>() {

    /*适配器*/
    lateinit var videoShowAdapter: VideoEShowAdapter

    val videoList = listOf(
        VideoBean("冰雪城坐落在皑皑白雪覆盖的山谷之中，仿佛一座从童话中走出的幻境。高耸的城墙由晶莹剔透的冰块砌成，在阳光下折射出璀璨的光芒，仿佛镶嵌了无数颗钻石。城门上方悬挂着巨大的冰雕徽章，细腻的雕刻纹路清晰可见，彰显着这座城市的威严与神秘。走进城内，街道两旁是错落有致的冰屋，屋顶上覆盖着厚厚的积雪，烟囱里飘出缕缕炊烟。商铺的橱窗里摆满了精美的冰雕艺术品，从栩栩如生的动物到精致的花朵，每一件都堪称鬼斧神工。[推进,上升]", "二次元", "3:4", "3s","file:///android_asset/icon_video_1.mp4"),
        VideoBean("神仙下凡游历，遇见一贫苦书生。见其善良且才华横溢，神仙便赠予他一支仙笔，书生从此文采飞扬，科举高中，改变了命运。", "国风", "4:3", "3s","file:///android_asset/icon_video_3.mp4"),
        VideoBean("地球资源枯竭，人类不得不寻找新能源。一位年轻科学家在深海中发现了一种神秘能量石，能无限提供清洁能源。然而，这种石头却隐藏着改变人类命运的秘密。", "赛博朋克", "9:16", "5s","file:///android_asset/icon_video_4.mp4"),
        VideoBean("镜头从飞船破损处[右移,推进]，以[右摇,推进]俯视的角度展现远处外星球的全貌，美丽却遥不可及，[上升,左摇]飞船驾驶舱的玻璃内宇航员们在飞船内忙碌却又透着无助[拉远]。 我们远离家园，孤立无援，在这茫茫宇宙中，只能依靠自己。 警报声减弱、微弱的呼吸声、安静氛围音，夹杂着一丝绝望的叹息。", "写实", "1:1", "3s","file:///android_asset/icon_video_2.mp4"),
        VideoBean("小猫在工地上干活，穿着橘黄色工人的衣服，戴着头盔，衣服脏兮兮很破烂，扛着钢筋，杂乱工地，落魄的神情，穷困潦倒，天空下着雨，十分疲惫", "插画", "4:3", "3s","file:///android_asset/icon_video_6.mp4"),
        VideoBean("**皮卡丘的晨间体操** 清晨的阳光洒满宝可梦广场，微风轻拂，带来丝丝青草香气。皮卡丘揉揉惺忪的睡眼，抖了抖金灿灿的皮毛，一个鲤鱼打挺跳上树桩，开始了每日的皮卡式体操！ 它先踮起脚尖，小短手高高举起，左右摇摆——皮、皮、皮卡～（这是伸展运动）；接着扭动圆滚滚的腰，尾巴像节拍器一样甩来甩去，电流在脸颊的红色电气袋里噼啪轻响（热身完毕！）。突然，它后空翻落地，短腿哒哒哒原地高抬腿，活像一颗跳动的金色毛球，连影子都模糊成了残影。", "二次元3D", "16:9", "5s","file:///android_asset/icon_video_5.mp4"),
        VideoBean("漂亮的小姐姐在跳舞","二次元","3:4","3s","file:///android_asset/icon_video_7.mp4")
    )


    override fun initData() {

    }

    override fun onCreateView(): View {
        // The !! throws if the binding has not been inflated yet, so this must only be called once
        // the base class has set up the binding.
        return binding!!.root
    }

    override fun setupImageClick() {
        binding!!.imgVideo._setOnClickListener {

        }
    }

    override fun onLazyLoad() {

    }

    /**
     * 显示半屏插屏广告
     */
    override fun showInterstitialAd() {
        val adManager = com.dream.common.adn.AdManager
        // The placement key selects which ad slot is shown. requireActivity throws if the fragment
        // is not attached.
        adManager.showHalfScreenAd("interstitial_ad_on_tab_2", requireActivity(), null)
    }

    /**
     * 初始化模板列表
     */
    override fun initRecyclerView() {
        videoShowAdapter = VideoEShowAdapter()
        binding!!.rvVideo.run {
            // Two spans laid out vertically let items of different heights stack unevenly in each
            // column.
            layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
            addItemDecoration(HorizontalSpaceItemDecoration(10))
            adapter = videoShowAdapter
        }
        // The adapter receives the same list the click handler indexes, so positions in the two
        // always match.
        videoShowAdapter.setList(videoList)
        videoShowAdapter.setOnItemChildClickListener { adapter, view, position ->
            val intent = android.content.Intent(requireContext(), com.evvidex.aiwdzs.activity.VideoShowActivity::class.java)
            // Passing the bean as an extra requires VideoBean to be Serializable or Parcelable.
            // VideoShowActivity reads it back under the "video_data" key.
            intent.putExtra("video_data", videoList[position])
            requireActivity().startActivity(intent)
        }

    }

    companion object {
        /**
         * Exposed as a compile-time constant, so other classes can read it without an instance.
         */
        const val defaultIndex = 0
    }
}
