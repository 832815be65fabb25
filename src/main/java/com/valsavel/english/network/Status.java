/*
 * Lists the three outcomes a network call can end in.
 */
package com.valsavel.english.network;

public enum Status {
    SUCCESS,
    BUSINESS_ERROR,
    NETWORK_ERROR;
}
