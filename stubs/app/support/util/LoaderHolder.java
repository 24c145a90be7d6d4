package app.support.util;

/** The video engine's data loader under the name this package gives it (stand-in, see DataLoaderHelper). */
public final class LoaderHolder extends engine.DataLoaderHelper {
}
