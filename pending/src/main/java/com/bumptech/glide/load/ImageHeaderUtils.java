/*
 * Finds an image's type or orientation by asking each parser in list order and returning the first
 * definite answer. Every parser must read from the same starting point, so a stream is marked once
 * and reset after each parser, and a buffer is rewound after each parser. A null source gives the
 * "unknown" result right away, and so does an empty parser list.
 */
package com.bumptech.glide.load;

import static com.bumptech.glide.load.ImageHeaderParser.ImageType.UNKNOWN;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.ImageHeaderParser.ImageType;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

import util.ByteBufferUtils;

import pool.ByteArrayPool;

import text.selection.RewindableInputStream;

public final class ImageHeaderUtils {

    @NonNull
    public static ImageType getImageType(@NonNull List<ImageHeaderParser> parsers,
                                         InputStream is, @NonNull ByteArrayPool byteArrayPool) throws IOException {
        if (is == null) {
            return ImageType.UNKNOWN;
        }
        // Streams without mark support are wrapped, because the reset after each parser needs a
        // mark.
        if (!is.markSupported()) {
            is = new RewindableInputStream(is, byteArrayPool);
        }
        // 5 MB read limit
        is.mark(5242880);
        for (int i = 0, size = parsers.size(); i < size; i++) {
            ImageHeaderParser parser = parsers.get(i);
            ImageType type;
            try {
                type = parser.getType(is);
            } finally {
                // Reset runs in a finally block, so the stream is back at the mark even when a
                // parser throws and the exception propagates. If a parser reads past the mark
                // limit, reset may fail with an IOException.
                is.reset();
            }
            // For example, if parser A returns UNKNOWN and parser B returns JPEG, B reads from the
            // start of the stream and JPEG is returned.
            if (type != UNKNOWN) {
                return type;
            }
        }
        return UNKNOWN;
    }

    @NonNull
    public static ImageType getImageTypeFromBuffer(@NonNull List<ImageHeaderParser> parsers,
                                                   ByteBuffer byteBuffer) throws IOException {
        if (byteBuffer == null) {
            return ImageType.UNKNOWN;
        }
        for (int i = 0, size = parsers.size(); i < size; i++) {
            ImageHeaderParser parser = parsers.get(i);
            final ImageType type;
            try {
                type = parser.getType(byteBuffer);
            } finally {
                // Rewinding resets the position to zero, so the next parser sees the whole buffer.
                ByteBufferUtils.rewind(byteBuffer);
            }
            if (type != UNKNOWN) {
                return type;
            }
        }
        return UNKNOWN;
    }

    // Returns -1 when no parser can tell the orientation.
    public static int getOrientation(@NonNull List<ImageHeaderParser> parsers, InputStream is,
                                     @NonNull ByteArrayPool byteArrayPool) throws IOException {
        if (is == null) {
            return -1;
        }
        if (!is.markSupported()) {
            is = new RewindableInputStream(is, byteArrayPool);
        }
        // 5 MB read limit
        is.mark(5242880);
        for (int i = 0, size = parsers.size(); i < size; i++) {
            ImageHeaderParser parser = parsers.get(i);
            int orientation;
            try {
                orientation = parser.getOrientation(is, byteArrayPool);
            } finally {
                is.reset();
            }
            // A result of -1 means this parser could not tell, so the next parser is tried.
            if (orientation != -1) {
                return orientation;
            }
        }
        return -1;
    }


}
