/*
 * Serializable snapshot of an OkHttp response for logging: protocol, status, headers, round-trip
 * time and, when readable, the decoded body text. The body is buffered in full from the response's
 * source and only clones or copies of that buffer are read, so the bytes stay available to whoever
 * consumes the body afterwards; gzip bodies are decompressed from a clone.
 */
package com.valsavel.english.framework.network.log;

import java.io.IOException;
import java.io.Serializable;
import java.nio.charset.Charset;
import java.util.HashMap;

import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.internal.http.HttpHeaders;

import okio.Buffer;
import okio.BufferedSource;
import okio.GzipSource;

public class LogResponse implements Serializable {
    public String protocol;
    public int code;
    public String message;
    public LogHeader header;
    public LogBody body;
    public long duration;

    public LogResponse(Response response) {
        // A null response leaves every field at its default, with code and duration 0.
        if (response != null) {
            protocol = response.protocol().toString();
            code = response.code();
            message = response.message();
            header = new LogHeader(response.headers());

            body = new LogBody(response);
            // Milliseconds between sending the request and receiving the response, e.g. sent at
            // 1000 and received at 1250 gives 250.
            duration = body.responseTime - body.requestTime;
        }
    }

    public static class LogHeader extends HashMap<String, String> {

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

        public long requestTime;
        public long responseTime;

        public Long contentLength;
        public String contentType;
        public Long gzippedLength;
        public String content;

        public LogBody(Response response) {
            requestTime = response.sentRequestAtMillis();
            responseTime = response.receivedResponseAtMillis();
            Headers headers = response.headers();
            ResponseBody responseBody = response.body();
            if (responseBody != null) {
                long length = responseBody.contentLength();
                // -1 marks an unknown length and leaves contentLength null.
                if (length != -1) {
                    contentLength = length;
                }
                MediaType mediaType = responseBody.contentType();
                if (mediaType != null) {
                    contentType = mediaType.toString();
                }

                // No body is read for responses that cannot carry one or that use a
                // Content-Encoding other than identity or gzip.
                if (!HttpHeaders.hasBody(response) || LogUtils.isEncodedBody(response.headers())) {
                } else {
                    BufferedSource source = responseBody.source();
                    try {
                        source.request(Long.MAX_VALUE); // Buffer the entire body.
                        // This is the source's own buffer, so it is only cloned or copied below,
                        // never consumed.
                        Buffer buffer = source.buffer();

                        String encoding = headers.get("Content-Encoding");
                        if ("gzip".equalsIgnoreCase(encoding)) {
                            // Records the compressed size before decompressing; the clone keeps
                            // the source's bytes, and buffer then holds the inflated data.
                            gzippedLength = buffer.size();
                            GzipSource gzippedResponseBody = null;
                            try {
                                gzippedResponseBody = new GzipSource(buffer.clone());
                                buffer = new Buffer();
                                buffer.writeAll(gzippedResponseBody);
                            } finally {
                                if (gzippedResponseBody != null) {
                                    gzippedResponseBody.close();
                                }
                            }
                        }

                        Charset charset = utf8Charset;
                        MediaType contentType = responseBody.contentType();
                        if (contentType != null) {
                            charset = contentType.charset(charset);
                        }

                        if (LogUtils.isPrintableBody(buffer)) {
                            // Reads a clone because LogUtils only copies the prefix and the buffer
                            // may be the source's own.
                            content = buffer.clone().readString(charset);
                            // Falls back to the character count when the header length is missing
                            // or zero; for non-ASCII text this differs from the byte count, e.g.
                            // "é" is 1 character but 2 UTF-8 bytes.
                            if ((contentLength == null || contentLength == 0) && content.length() > 0) {
                                contentLength = (long) content.length();
                            }
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }
}
