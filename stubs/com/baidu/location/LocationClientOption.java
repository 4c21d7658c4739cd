// Stand-in for the location SDK's LocationClientOption: the settings a LocationClient reads (GPS on
// or off, scan span in ms). Coordinate and address types are kept; fixes are always Android's.
package com.baidu.location;

public class LocationClientOption {
    boolean openGps;
    int scanSpan;
    String coorType;
    String addrType;

    public void setOpenGps(boolean openGps) {
        this.openGps = openGps;
    }

    public void setCoorType(String coorType) {
        this.coorType = coorType;
    }

    public void setScanSpan(int scanSpan) {
        this.scanSpan = scanSpan;
    }

    public void setAddrType(String addrType) {
        this.addrType = addrType;
    }
}
