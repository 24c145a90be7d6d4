package imagepool;

/** Glide's pool of byte and int arrays, as the image decoders share it. */
public interface ArrayPool extends com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool {
}
