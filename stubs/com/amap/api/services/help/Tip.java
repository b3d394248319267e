/*
 * Stand-in for the AMap search SDK (com.amap.api.services.help.Tip): one input suggestion, its
 * name, district and address.
 */
package com.amap.api.services.help;

public class Tip {
    /**
     * Never set here: each getter returns null.
     */
    private String name;
    private String district;
    private String address;

    public String getName() {
        return name;
    }

    public String getDistrict() {
        return district;
    }

    public String getAddress() {
        return address;
    }
}
