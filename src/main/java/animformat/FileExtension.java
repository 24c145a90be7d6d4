/*
 * Each constant carries the dot-prefixed suffix that NetworkCache appends to cache file names.
 */
package animformat;

/** The formats of a downloaded animation, with their file extensions. */
public enum FileExtension {
    Json(".json"), Zip(".zip");

    public final String extension;

    FileExtension(String extension) {
        this.extension = extension;
    }
}
