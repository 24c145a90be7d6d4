/*
 * Supplies an InputStream for an image, chosen by mode: from a File, a FileDescriptor, or a
 * content Uri opened through the view's Context. A failed open returns null rather than throwing.
 */
package renneLix;

import android.net.Uri;

import java.io.File;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;

public final class ImageStreamSource implements StreamProvider {
    // 0: File, 1: FileDescriptor, otherwise a content Uri
    public final int mode;
    public final TouchBaseImageView view;
    public final Object source;

    public ImageStreamSource(TouchBaseImageView touchBaseImageView, Object obj, int mode) {
        this.mode = mode;
        this.view = touchBaseImageView;
        this.source = obj;
    }

    @Override // renneLix.StreamProvider
    public final void release() {
    }

    @Override // renneLix.StreamProvider
    public final InputStream openStream() {
        int mode = this.mode;
        InputStream inputStream = null;
        Object source = this.source;
        switch (mode) {
            case 0:
                try {
                    // A missing file prints the stack trace and yields null, so callers must
                    // handle a null stream.
                    inputStream = new FileInputStream((File) source);
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                }
                return inputStream;
            case 1:
                // Wrapping a FileDescriptor declares no FileNotFoundException, so this branch
                // needs no catch.
                return new FileInputStream((FileDescriptor) source);
            default:
                try {
                    // Any mode other than 0 or 1 casts source to Uri; a wrong source type throws
                    // ClassCastException.
                    inputStream = this.view.getContext().getContentResolver().openInputStream((Uri) source);
                } catch (FileNotFoundException e2) {
                    e2.printStackTrace();
                }
                return inputStream;
        }
    }
}
