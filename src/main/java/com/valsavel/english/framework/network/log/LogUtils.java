/*
 * Helpers that decide whether a logged HTTP body can be shown as text: by Content-Encoding, by
 * content type, and by sampling its first characters.
 */
package com.valsavel.english.framework.network.log;

import java.io.EOFException;

import okhttp3.Headers;

import okio.Buffer;

public class LogUtils {

    static boolean isEncodedBody(Headers headers) {
        if (headers == null) {
            return false;
        }
        String encoding = headers.get("Content-Encoding");
        // True only for an encoding other than identity or gzip, e.g. "br"; a missing header or
        // gzip counts as readable.
        return encoding != null && !encoding.equalsIgnoreCase("identity") && !encoding.equalsIgnoreCase("gzip");
    }

    /**
     * Checks whether the first code points of the buffer look like readable text.
     */
    static boolean isPrintableBody(Buffer buffer) {
        try {
            Buffer prefix = new Buffer();
            // Copies at most 64 bytes, leaving the caller's buffer unread.
            long byteCount = buffer.size() < 64 ? buffer.size() : 64;
            buffer.copyTo(prefix, 0, byteCount);
            // Sixteen code points of at most four UTF-8 bytes each fit in the 64-byte prefix, so
            // only a body that itself ends mid-character hits EOFException.
            for (int i = 0; i < 16; i++) {
                if (prefix.exhausted()) {
                    return true;
                }
                int codePoint = prefix.readUtf8CodePoint();
                if (Character.isISOControl(codePoint) && !Character.isWhitespace(codePoint)) {
                    return false;
                }
            }
            return true;
        } catch (EOFException e) {
            return false;
        }
    }

    static boolean isTextType(String contentType) {
        // Prefix match, so parameters such as "application/json; charset=utf-8" still pass; the
        // match is case-sensitive.
        return contentType != null &&
                (contentType.startsWith("text/")
                        || contentType.startsWith("application/x-javascript")
                        || contentType.startsWith("application/javascript")
                        || contentType.startsWith("application/json")
                        || contentType.startsWith("application/xml")
                        || contentType.startsWith("application/xhtml+xml")
                        || contentType.startsWith("application/x-www-form-urlencoded")
                );
    }
}
