/*
 * Hosts the main screen: a bottom navigation bar bound to a NavController, plus the services and
 * SDK this screen needs. initViews picks one of two navigation graphs and a listener mode from an
 * AdManager flag. initSdks attaches a countdown service, and onDestroy cancels and releases it, so
 * the two must stay paired. initObservers and addLayoutListener hook a LiveEventBus channel and
 * layout changes into this activity.
 */
package com.evvidex.aiwdzs.splash

import androidx.core.view.inputmethod.TaggedDispatchListener
import androidx.core.view.ViewCompat
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.NavigationUI
import androidx.navigation.ui.setupWithNavController
import com.bytedance.sdk.pai.PAISdk
import com.bytedance.sdk.pai.PAISdkConfig
import com.dream.baselib.utils.AppKeyValueStore
import com.dream.common.AppLog
import com.dream.baselib.base.BaseActivity
import com.dream.common.adn.AdManager
import com.evvidex.aiwdzs.R
import com.evvidex.aiwdzs.databinding.ActivityHomeBinding
import com.evvidex.aiwdzs.fragment.HomeStateObserver
import com.evvidex.aiwdzs.fragment.KeyboardLayoutListener
import com.evvidex.aiwdzs.service.CountdownController
import com.jeremyliao.liveeventbus.LiveEventBus

class HomeActivity : BaseActivity<ActivityHomeBinding>() {


    companion object {
        const val DEFAULT_CODE = 0
    }

    /**
     * Null until initViews runs; both branches assign it from the NavHostFragment, and later code
     * reaches it with !!.
     */
    var navController: NavController? = null

    override fun initViews() {
        // Both branches do the same wiring and differ only in the graph inflated (nav_app or
        // nav_graph_app) and the mode (0 or 1) passed to NavItemSelectedListener.
        if (AdManager.isReviewMode()) {
            //设置底部导航的菜单
            binding.bottomNavigation.apply {
                menu.clear() // 清除任何可能的旧菜单
                inflateMenu(R.menu.menu_bottom_nav)
                // A null tint list makes the menu icons draw in their own colours instead of the
                // theme tint.
                itemIconTintList = null
                // 再设置导航控制器
                val navHostFragment =
                    supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
                // The cast needs nav_host_fragment to hold a NavHostFragment; if it is missing,
                // the cast throws.
                navController = navHostFragment.navController
                val graph = navController!!.navInflater.inflate(R.navigation.nav_app)
                // Setting the graph navigates to its start destination.
                navController!!.graph = graph
                // 重新绑定导航控制器
                NavigationUI.setupWithNavController(binding.bottomNavigation, navController!!)
                // setupWithNavController installs its own item-selected listener, and the
                // setOnItemSelectedListener call below replaces it, so NavItemSelectedListener
                // handles taps while destination changes still mark the checked item.
                binding.bottomNavigation.setupWithNavController(navController!!)
                itemIconTintList = null
                // 监听底部导航切换
                setOnItemSelectedListener(
                    NavItemSelectedListener(this@HomeActivity,
                        0
                    )
                )
            }
        }else{
            //设置底部导航的菜单
             binding.bottomNavigation.apply {
                menu.clear() // 清除任何可能的旧菜单

                inflateMenu(R.menu.menu_bottom_nav)
                itemIconTintList = null
                // 再设置导航控制器
                val navHostFragment =
                    supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
                navController = navHostFragment.navController
                val graph = navController!!.navInflater.inflate(R.navigation.nav_graph_app)
                navController!!.graph = graph
                // 重新绑定导航控制器
                NavigationUI.setupWithNavController(binding.bottomNavigation, navController!!)
                binding.bottomNavigation.setupWithNavController(navController!!)
                itemIconTintList = null
                // 监听底部导航切换
                setOnItemSelectedListener(
                    NavItemSelectedListener(this@HomeActivity,
                        1
                    )
                )
            }
        }
    }


    override fun initSdks() {
        //开启倒计时服务
        CountdownController.attachService(applicationContext)  // 传入应用上下文
        PAISdk.init(applicationContext, AppKeyValueStore.getEmuiVersion(this, "PAI_APP_ID"),
            PAISdkConfig.Builder().debug(AppLog.isDebug).build())
        PAISdk.start(PaiStartListener(0))
    }

    override fun initCallbacks() {

    }

    override fun initObservers() {
        // Events posted to fragment_go reach HomeStateObserver only while this activity's
        // lifecycle is active.
        LiveEventBus.get<Any>("fragment_go").observe(this,
            HomeStateObserver(
                this,
                1
            )
        )

    }

    override fun addLayoutListener() {
        val root = binding.root
        // Above the bottom navigation the content needs no bottom inset.
        ViewCompat.setOnApplyWindowInsetsListener(root, TaggedDispatchListener(root, 15))
        // This runs on every global layout pass, so KeyboardLayoutListener sees each resize, such
        // as the soft keyboard opening.
        root.viewTreeObserver.addOnGlobalLayoutListener(
            KeyboardLayoutListener(
                1,
                root,
                this
            )
        )
    }
    override fun onDestroy() {
        super.onDestroy()
        // The countdown is stopped before the service is detached; the isBound check lets
        // unbindService run at most once, and clearing the flag makes later calls skip it.
        CountdownController.cancelCountdown()
        CountdownController.detachService()
        if(CountdownController.isBound)
        {
            CountdownController.serviceConnector.unbindService()
            CountdownController.isBound = false
        }
    }
}
