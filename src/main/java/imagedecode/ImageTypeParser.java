/*
 * Static overloads that forward to Glide's ImageHeaderParserUtils.getType for three input forms: a
 * ByteBuffer, an InputStream, or a rewinder around a ParcelFileDescriptor. Glide asks the parsers
 * in list order and returns the first answer that is not UNKNOWN, or UNKNOWN when no parser
 * recognises the header. The class keeps no state, and its private constructor leaves only the
 * static methods.
 */
package imagedecode;

import com.bumptech.glide.load.ImageHeaderParser;
import com.bumptech.glide.load.ImageHeaderParserUtils;
import com.bumptech.glide.load.data.ParcelFileDescriptorRewinder;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

import imagepool.ArrayPool;

/** The image type from its header, asked of each of Glide's header parsers in turn. */
public final class ImageTypeParser {
    private ImageTypeParser() {
    }

    public static ImageHeaderParser.ImageType getType(List<ImageHeaderParser> parsers, ByteBuffer buffer) throws IOException {
        return ImageHeaderParserUtils.getType(parsers, buffer);
    }

    /**
     * imagepool.ArrayPool extends Glide's ArrayPool, so the pool passes through unchanged. Glide
     * borrows byte arrays from it while it reads the stream's header.
     */
    public static ImageHeaderParser.ImageType getType(List<ImageHeaderParser> parsers, InputStream stream, ArrayPool pool) throws IOException {
        return ImageHeaderParserUtils.getType(parsers, stream, pool);
    }

    public static ImageHeaderParser.ImageType getType(List<ImageHeaderParser> parsers, ParcelFileDescriptorRewinder rewinder, ArrayPool pool) throws IOException {
        return ImageHeaderParserUtils.getType(parsers, rewinder, pool);
    }
}
