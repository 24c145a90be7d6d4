/*
 * Five ad formats; each ordinal follows declaration order, BANNER being 0.
 */
package ads

enum class AdType { BANNER, SPLASH, VIDEO, HALF, INFOSTREAM }
