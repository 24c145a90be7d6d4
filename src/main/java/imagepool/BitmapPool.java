package imagepool;

/** Glide's bitmap pool, as the image transcoders share it. */
public interface BitmapPool extends com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool {
}
