/*
 * Serializable snapshot of an OkHttp request for logging: it copies protocol, URL, method and
 * headers, and copies the body text only when the body declares a media type of a textual kind,
 * has no Content-Encoding other than identity or gzip, and looks printable. Every part is
 * optional, so fields stay null when the request, connection or body is absent or unreadable.
 */
package com.valsavel.english.framework.network.log;

import java.io.IOException;
import java.io.Serializable;
import java.nio.charset.Charset;
import java.util.HashMap;

import okhttp3.Connection;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;

import okio.Buffer;

public class LogRequest implements Serializable {
    public String protocol;
    public String url;
    public String method;
    public LogHeader header;
    public LogBody body;

    public LogRequest(Request request, Connection connection) {
        // Concatenation turns the protocol into its string form; without a connection it stays
        // null.
        protocol = connection != null ? connection.protocol() + "" : null;
        if (request != null) {
            url = request.url().toString();
            method = request.method();
            header = new LogHeader(request.headers());
            body = new LogBody(request.headers(), request.body());
        }
    }

    public static class LogHeader extends HashMap<String, String> {

        /**
         * A header name that repeats keeps only its last value.
         */
        public LogHeader(Headers headers) {
            if (headers != null) {
                int count = headers.size();
                for (int i = 0; i < count; i++) {
                    put(headers.name(i), headers.value(i));
                }
            }
        }
    }

    public static class LogBody implements Serializable {

        private static final Charset utf8Charset = Charset.forName("UTF-8");

        public Long contentLength;
        public String contentType;
        public String content;

        public LogBody(Headers headers, RequestBody requestBody) {
            if (requestBody != null) {
                try {
                    long length = requestBody.contentLength();
                    // -1 is OkHttp's value for an unknown length, which leaves contentLength null.
                    if (length != -1) {
                        contentLength = length;
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }

                MediaType mediaType = requestBody.contentType();
                if (mediaType != null) {
                    contentType = mediaType.toString();
                    if (!LogUtils.isEncodedBody(headers) && LogUtils.isTextType(contentType)) {
                        Buffer buffer = new Buffer();
                        try {
                            requestBody.writeTo(buffer);

                            // Charset comes from the media type's charset parameter, defaulting to
                            // UTF-8.
                            Charset charset = utf8Charset;
                            MediaType contentType = requestBody.contentType();
                            if (contentType != null) {
                                charset = contentType.charset(charset);
                            }

                            // Only the printable check decides; a binary or control-laden prefix
                            // leaves content null while the length and type are kept.
                            if (LogUtils.isPrintableBody(buffer)) {
                                content = buffer.readString(charset);
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }
    }
}
