package loader;

/** Options of one resource load. */
public class LoadOptions {
}
