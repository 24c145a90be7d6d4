// Stand-in for the crash SDK's uncompressed body stream (closed SDK internals).
package com.ralnevan.insight.upload;

import java.io.FilterOutputStream;
import java.io.OutputStream;

public final class PlainStream extends FilterOutputStream {
    public PlainStream(OutputStream out) {
        super(out);
    }
}
