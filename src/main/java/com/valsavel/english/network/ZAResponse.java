package com.valsavel.english.network;

/**
 * The server's answer envelope: {isError, errorCode, errorMessage, data}.
 */
public class ZAResponse<T> {
    public boolean isError;
    public String errorCode;
    public String errorMessage;
    public T data;

    /**
     * The payload of the answers that carry nothing.
     */
    public static class Data {
    }
}
