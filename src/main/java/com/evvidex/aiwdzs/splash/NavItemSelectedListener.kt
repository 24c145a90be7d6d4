/*
 * Routes a bottom navigation tap to the NavController: the tapped menu item goes to NavigationUI,
 * which navigates to the destination whose id matches the item.
 */
package com.evvidex.aiwdzs.splash

import android.view.MenuItem
import androidx.navigation.ui.NavigationUI
import com.google.android.material.navigation.NavigationBarView

/** Opens the tab of the selected bottom item (graph nav_app for kind 0, nav_graph_app for 1). */
class NavItemSelectedListener(private val activity: HomeActivity, private val kind: Int) :
    NavigationBarView.OnItemSelectedListener {
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        // Until HomeActivity has a navController, returns false, so the bar does not mark the item
        // as selected.
        val navController = activity.navController ?: return false
        return NavigationUI.onNavDestinationSelected(item, navController)
    }
}
