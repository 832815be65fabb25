package com.valsavel.english.network;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum Status {
    SUCCESS,
    BUSINESS_ERROR,
    NETWORK_ERROR;

    /**
     * Built once at class load from values(), in declaration order: SUCCESS, BUSINESS_ERROR,
     * NETWORK_ERROR.
     */
    private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<Status> getEntries() {
        return ENTRIES;
    }
}
