package com.ralnevan.insight.upload;

import java.io.IOException;
import java.io.OutputStream;
import java.util.zip.GZIPOutputStream;

// close() and finish() do nothing so callers cannot end the stream early;
// realClose() and realFinish() do the actual work.
public final class GzipStream extends GZIPOutputStream {
    public GzipStream(OutputStream stream) throws IOException {
        super(stream);
    }

    @Override
    public final void close() {
    }

    @Override
    public final void finish() {
    }

    /**
     * Also closes the wrapped output stream.
     */
    public final void realClose() throws IOException {
        super.close();
    }

    /**
     * Writes the remaining compressed data and the gzip trailer. The buffer holds a complete gzip
     * body only after this.
     */
    public final void realFinish() throws IOException {
        super.finish();
    }
}
