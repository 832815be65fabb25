/*
 * Holds the advert settings from the advert endpoint: one switch for adverts, one for pay, and a
 * version name. Until a setter or the deserializer assigns them, the getters return 0, 0 and an
 * empty string.
 */
package com.valsavel.english.advert.entity;

import com.valsavel.english.framework.network.entity.BaseEntity;

public final class AdvertEntity extends BaseEntity {
    private Integer openAdvert = 0;
    private Integer openPay = 0;
    private String versionName = "";


    public final Integer getOpenAdvert() {
        return openAdvert;
    }

    public final Integer getOpenPay() {
        return openPay;
    }

    public final String getVersionName() {
        return versionName;
    }


    public final void setOpenAdvert(Integer openAdvert) {
        this.openAdvert = openAdvert;
    }

    public final void setOpenPay(Integer openPay) {
        this.openPay = openPay;
    }

    public final void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    @Override
    public String[] uniqueKey() {
        // An empty array, so no field is declared as the identity of this entity.
        return new String[0];
    }
}
