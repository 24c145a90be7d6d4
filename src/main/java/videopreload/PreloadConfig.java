package videopreload;

/** Settings of the video preloader. */
public class PreloadConfig {
}
