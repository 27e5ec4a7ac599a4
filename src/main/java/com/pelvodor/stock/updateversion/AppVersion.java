/*
 * Serializable pair of a download url string and a VersionInfo, reachable both as public fields
 * and through plain getters and setters.
 */
package com.pelvodor.stock.updateversion;

import java.io.Serializable;

public class AppVersion implements Serializable {
    private static final long serialVersionUID = 2627496854200488615L;
    public String url;
    public VersionInfo version;

    public String getUrl() {
        return url;
    }

    public VersionInfo getVersion() {
        return version;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setVersion(VersionInfo version) {
        this.version = version;
    }


}
