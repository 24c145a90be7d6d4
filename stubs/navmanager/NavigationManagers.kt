// Stand-in for the Amap/Huawei navigation modules (closed, not served here): neither module is
// in this build, so there is nothing to start.
package navmanager

object NavigationManagers {
    fun initAmapNavigation() {}

    fun initHuaweiNavigation() {}
}
