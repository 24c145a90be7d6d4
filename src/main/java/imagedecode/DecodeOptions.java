package imagedecode;

/** Options of one image decode. */
public class DecodeOptions {
}
