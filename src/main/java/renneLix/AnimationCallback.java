/*
 * Declares hooks for an animation's start, each progress value, its end, and whether it is still
 * active.
 */
package renneLix;

public interface AnimationCallback {

  void onStart();

  void onProgress(float value);

  void onEnd();

  boolean isActive();
}
