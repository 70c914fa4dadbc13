/*
 * Plain holder of public string fields describing the app version, device, build and mobile
 * operator; it has no behaviour or validation.
 */
package com.zenveza.net.model;

public class SystemInfo {
    public String APP_VERSION;
    public String RELEASE;
    public String BRAND;
    public String DEVICE_ID;
    public String DEVICE;
    public String MANUFACTURER;
    public String MODEL;
    public String PRODUCT;
    public String SERIAL;
    public String OP_NAME;
    public String SIM_OP_NAME;
    public String LINE_NUMBER;
}
