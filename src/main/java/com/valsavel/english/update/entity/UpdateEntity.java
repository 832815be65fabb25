/*
 * Holds the server's answer to an update check, read from the response body into private fields.
 * Callers reach those fields only through the getters and setters. getMustbeUpdate tells whether
 * the update is required, getDownloadUrl gives the package location, and getUpdateVersionToast
 * gives the text to show.
 */
package com.valsavel.english.update.entity;

import com.valsavel.english.framework.network.entity.BaseEntity;

public final class UpdateEntity extends BaseEntity {

    private String lastVersion;
    private boolean mustbeUpdate;
    private String updateVersionToast;
    private String downloadUrl;
    private long size;

    /**
     * Returns an empty array, so no field is declared as this entity's unique key.
     */
    @Override
    public String[] uniqueKey() {
        return new String[0];
    }

    public final String getDownloadUrl() {
        return this.downloadUrl;
    }

    public final String getLastVersion() {
        return this.lastVersion;
    }

    public final boolean getMustbeUpdate() {
        return this.mustbeUpdate;
    }

    public final long getSize() {
        return this.size;
    }

    public final String getUpdateVersionToast() {
        return this.updateVersionToast;
    }

    public final void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public final void setLastVersion(String lastVersion) {
        this.lastVersion = lastVersion;
    }

    public final void setMustbeUpdate(boolean mustbeUpdate) {
        this.mustbeUpdate = mustbeUpdate;
    }

    public final void setSize(long size) {
        this.size = size;
    }

    public final void setUpdateVersionToast(String updateVersionToast) {
        this.updateVersionToast = updateVersionToast;
    }
}
