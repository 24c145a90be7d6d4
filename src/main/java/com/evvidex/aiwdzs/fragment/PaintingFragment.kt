/*
 * Shows a fixed set of sample painting prompts in a two-column staggered grid and lets the user
 * open the painting creation screen prefilled from a chosen sample. initData builds the adapter,
 * attaches it with its layout manager and spacing, loads paintingList into it and registers a
 * child-click listener. That listener reads the tapped row back out of the adapter and hands its
 * fields to CreatePaintingActivity.show. A separate tap on imgPainting only triggers an
 * interstitial ad.
 */
package com.evvidex.aiwdzs.fragment

import android.view.View
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.dream.baselib.base.BaseFragment
import com.dream.common.adn.AdManager
import com.evvidex.aiwdzs.R
import com.evvidex.aiwdzs.activity.CreatePaintingActivity
import com.evvidex.aiwdzs.adapter.PaintingEShowAdapter
import com.evvidex.aiwdzs.databinding.FragmentPaintingBinding
import com.evvidex.aiwdzs.entry.PaintingBean
import com.evvidex.aiwdzs.utils.HorizontalSpaceItemDecoration

class PaintingFragment : BaseFragment<FragmentPaintingBinding>() {

    /**
     * Assigned only in initData; reading it before that call throws
     * UninitializedPropertyAccessException.
     */
    lateinit var paintingShowAdapter: PaintingEShowAdapter

    //数据源
    val paintingList=listOf<PaintingBean>(
        PaintingBean(0,"湖畔风景如花，盛开的花朵洁白如绣球，柳树轻拂湖面，五彩花朵点缀，营造出宁静而色彩斑斓的世界", "写实","4:3", R.drawable.ic_paint1),
        PaintingBean(id=0, paintContent="一个女孩，蓝发，长发双尾，蓝眼，刘海，看观众，衬衫裙子，裸肩，发饰，高跟鞋，分离袖，领带，无袖宽袖，漂浮发，耳机，阴天，天空云，极端美学，超高分辨率，透视构图，视觉冲击。","二次元","9:16",R.drawable.ic_paint2),
        PaintingBean(id=0, paintContent="古风少女，她们面容柔美，眉眼纤细，常着汉服等传统服饰，气质温婉典雅，兼具古典美与现代活力。","国风","3:4",R.drawable.ic_paint3),
        PaintingBean(id=0, paintContent="赤红机甲融合唐铠元素，黑长直束高马尾，面覆半透玉质面罩，背负电磁连弩，足踏悬浮机甲靴，背景是霓虹交织的古式城楼。","赛博朋克","3:4",R.drawable.ic_paint4),
        PaintingBean(id=0, paintContent="1个女孩，盲盒，汉服，灯笼，全身，黄衣，长发，衣服上的莲花","国风","1:1",R.drawable.ic_paint5),
        PaintingBean(id=0, paintContent="傍晚，金色颜料的壁画风格，水乡风光，徽派建筑，树木，房屋，山峦，云彩，月光，河流，倒影，拱桥，台阶，亭子，苔藓，岩石，云雾、","水彩","16:9",R.drawable.ic_paint6),
        PaintingBean(id=0, paintContent="阳光灿烂的海滩上，湛蓝天空与大海相映，海浪轻拍沙滩，一位乌黑长发的女子。身着蓝绿色抹胸长裙。层叠裙摆如海浪翻涌，白色薄纱边缘似浪花，他赤足走在沙滩上。裙摆随风舞动，与大海融为一体。","写实","9:16",R.drawable.ic_paint7),
        PaintingBean(id=0, paintContent="一位红发凌乱的火法师悬浮于燃烧的天空，身着猩红火焰刺绣长袍，融金色的瞳孔闪耀炽热光芒，双手操控螺旋烈焰。身旁的巨型地狱鲸通体由熔岩与烈火构成，皮肤裂痕透出金光，挥动火焰之翼，掀起漫天火雨。背景是翻滚的赤红云雾，无数火精灵如萤火般环绕飞舞，整体画面以炽热的橙红渐变为主。长袍与火焰，动态模拟丝绸与液态金属质感，火焰飞溅，热浪扭曲空气，营造出梦幻而震撼的燃烧史诗。","水彩","3:4",R.drawable.ic_paint9),
        PaintingBean(id=0, paintContent="在特写镜头中捕捉到女性面部的眼睛水平镜头。这个女人的眼睛是异瞳，刺眼的蓝色与琉璃黄，她的眉毛是较深的棕色，嘴唇是浅粉色，嘴唇上带着微笑，头发是深黑色，带着一对悬垂的耳环，背景模糊，女方的头上覆盖着一层水滴，为场景增添了一丝深度。","二次元3D","1:1",R.drawable.ic_paint8),
        PaintingBean(id=0, paintContent="这是一张具有民族风情的立体海报，描绘了一幅宁静祥和的中国传统山水，一位身穿绿白相间传统旗袍的年轻女子坐在一艘木船上，她手上拿着一个粽子。郁郁葱葱的绿色植物和粉红色的莲花，环绕着宁静的水面。","国风","3:4",R.drawable.ic_paint10),
    )

    override fun getRootView(): View = binding.root

    override fun initView() {}

    override fun initListener() {
        // The handler calls showInterstitialAd and nothing else, so this tap does not open the
        // creation screen.
        ClickUtils.setOnClick(binding.imgPainting) {
            showInterstitialAd()
        }
    }

    override fun initExtra() {}

    override fun showInterstitialAd() {
        // requireActivity throws IllegalStateException if the fragment is not attached to an
        // activity when the tap arrives.
        AdManager.showHalfScreenAd("interstitial_ad_on_tab_3",requireActivity(), null)
    }

    override fun initData() {
        // A fresh adapter is created on every initData call, replacing any earlier one.
        paintingShowAdapter= PaintingEShowAdapter()
        // Two columns scrolling vertically; in a staggered grid each column fills independently,
        // so rows need not share a height.
        binding.rvPainting.layoutManager=StaggeredGridLayoutManager(2,StaggeredGridLayoutManager.VERTICAL)
        //设置间距
        binding.rvPainting.addItemDecoration(HorizontalSpaceItemDecoration(10))
        // addItemDecoration above adds to existing decorations rather than replacing them, so
        // running initData twice on the same RecyclerView would apply the 10 spacing twice.
        binding.rvPainting.adapter=paintingShowAdapter
        //填充数据
        paintingShowAdapter.setList(paintingList)
        //添加item监听事件
        paintingShowAdapter.setOnItemChildClickListener { adapter, view, position ->
           val item=adapter.data[position] as PaintingBean
            // The item is read from the adapter's current data, not from paintingList, and the cast
            // assumes every row is a PaintingBean. The arguments go in the order image, style,
            // scale, content.
            CreatePaintingActivity.show(this@PaintingFragment,
                item.paintUrl,
                item.paintType,
                item.paintSize,
                item.paintContent)
        }
    }

   companion object{
       const val defaultIndex = 0
   }
}
