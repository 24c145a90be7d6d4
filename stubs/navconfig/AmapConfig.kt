// Stand-in for the Amap navigation module's config (closed, not served here).
package navconfig

class AmapConfig(val key: String)
