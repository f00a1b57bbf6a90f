/*
 * Gson model holding a single umengShareId string read from the JSON key of the same name. The
 * field has no initial value, so it stays null when the key is absent.
 */
package com.zenreren.wcz.net.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SharePackageFirstResponseEntity implements Serializable {
    @SerializedName("umengShareId")
    private String umengShareId;

    public String getUmengShareId() {
        return umengShareId;
    }

    public void setUmengShareId(String umengShareId) {
        this.umengShareId = umengShareId;
    }
}
