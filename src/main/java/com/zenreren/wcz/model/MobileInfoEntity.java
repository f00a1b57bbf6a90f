/*
 * Holds one snapshot of device, network and SIM details as plain fields, each with a getter and
 * setter, plus a toString that prints every field. Nothing here gathers or checks the values:
 * callers fill them in through the setters. Any field never set reads back as null, or as 0 for
 * the root flag. The installed-app list is kept as one string rather than as a collection.
 */
package com.zenreren.wcz.model;

/**
 * 手机客户端信息
 */
public class MobileInfoEntity {

    /**
     * As a primitive int this defaults to 0, so an entity whose flag was never set reads as not
     * rooted rather than unknown. The setter accepts any int without checking it against 0 or 1.
     */
    private int mobileIsRoot;//是否root 0：未Root 1：已经Root
    private String mobileBtMacAddress;//手机蓝牙Mac地址
    private String mobileBtName;//手机蓝牙名称
    private String mobileWifiMacAddress;//手机wifi mac地址
    private String mobileWifiIpAddress;//手机wifi ip地址
    private String mobileWifiSSID;//手机wifi ssid
    private String mobileWifiBSSID;//手机wifi bssid

    /**
     * CPU model and frequency are plain text, so no unit or number format is enforced, and a
     * frequency is stored exactly as the caller passes it.
     */
    private String mobileCPUModel;//手机CPU类型
    private String mobileCPUFrequency;//手机CPU频率

    /**
     * Free text; no set of allowed network type strings is enforced here.
     */
    private String mobileNetworkType;//网络连接类型 wifi 以太网 3G 2G
    private String mobileProduct;//产品名称
    private String mobileBrand;//品牌
    private String mobileModel;//型号
    /**
     * Device, subscriber and line number are all kept as strings, so leading zeros and non-digit
     * characters survive unchanged.
     */
    private String mobileDeviceId;//设备号（IMEI）
    private String mobileSubscriberId; //用户号（IMSI）
    private String mobileLineNumber;//电话号码
    private String simOperatorName;//运营商

    /**
     * A single string, not a list; how the app names are joined or encoded is left to whoever
     * calls the setter.
     */
    private String mobileInstallAppList;//手机安装应用列表

    public int getMobileIsRoot() {
        return mobileIsRoot;
    }

    /**
     * Stores the value as given; for example, setMobileIsRoot(2) is kept and later printed as
     * mobileIsRoot=2.
     */
    public void setMobileIsRoot(int mobileIsRoot) {
        this.mobileIsRoot = mobileIsRoot;
    }

    public String getMobileBtMacAddress() {
        return mobileBtMacAddress;
    }

    public void setMobileBtMacAddress(String mobileBtMacAddress) {
        this.mobileBtMacAddress = mobileBtMacAddress;
    }

    public String getMobileBtName() {
        return mobileBtName;
    }

    public void setMobileBtName(String mobileBtName) {
        this.mobileBtName = mobileBtName;
    }

    public String getMobileWifiMacAddress() {
        return mobileWifiMacAddress;
    }

    public void setMobileWifiMacAddress(String mobileWifiMacAddress) {
        this.mobileWifiMacAddress = mobileWifiMacAddress;
    }

    public String getMobileWifiIpAddress() {
        return mobileWifiIpAddress;
    }

    public void setMobileWifiIpAddress(String mobileWifiIpAddress) {
        this.mobileWifiIpAddress = mobileWifiIpAddress;
    }

    public String getMobileWifiSSID() {
        return mobileWifiSSID;
    }

    public void setMobileWifiSSID(String mobileWifiSSID) {
        this.mobileWifiSSID = mobileWifiSSID;
    }

    public String getMobileWifiBSSID() {
        return mobileWifiBSSID;
    }

    public void setMobileWifiBSSID(String mobileWifiBSSID) {
        this.mobileWifiBSSID = mobileWifiBSSID;
    }

    public String getMobileCPUModel() {
        return mobileCPUModel;
    }

    public void setMobileCPUModel(String mobileCPUModel) {
        this.mobileCPUModel = mobileCPUModel;
    }

    public String getMobileCPUFrequency() {
        return mobileCPUFrequency;
    }

    public void setMobileCPUFrequency(String mobileCPUFrequency) {
        this.mobileCPUFrequency = mobileCPUFrequency;
    }

    public String getMobileNetworkType() {
        return mobileNetworkType;
    }

    public void setMobileNetworkType(String mobileNetworkType) {
        this.mobileNetworkType = mobileNetworkType;
    }

    public String getMobileProduct() {
        return mobileProduct;
    }

    public void setMobileProduct(String mobileProduct) {
        this.mobileProduct = mobileProduct;
    }

    public String getMobileBrand() {
        return mobileBrand;
    }

    public void setMobileBrand(String mobileBrand) {
        this.mobileBrand = mobileBrand;
    }

    public String getMobileModel() {
        return mobileModel;
    }

    public void setMobileModel(String mobileModel) {
        this.mobileModel = mobileModel;
    }

    public String getMobileDeviceId() {
        return mobileDeviceId;
    }

    public void setMobileDeviceId(String mobileDeviceId) {
        this.mobileDeviceId = mobileDeviceId;
    }

    public String getMobileSubscriberId() {
        return mobileSubscriberId;
    }

    public void setMobileSubscriberId(String mobileSubscriberId) {
        this.mobileSubscriberId = mobileSubscriberId;
    }

    public String getMobileLineNumber() {
        return mobileLineNumber;
    }

    public void setMobileLineNumber(String mobileLineNumber) {
        this.mobileLineNumber = mobileLineNumber;
    }

    public String getSimOperatorName() {
        return simOperatorName;
    }

    public void setSimOperatorName(String simOperatorName) {
        this.simOperatorName = simOperatorName;
    }

    public String getMobileInstallAppList() {
        return mobileInstallAppList;
    }

    public void setMobileInstallAppList(String mobileInstallAppList) {
        this.mobileInstallAppList = mobileInstallAppList;
    }

    /**
     * Builds a one-line dump in field declaration order. The int root flag is printed bare, every
     * string field is wrapped in single quotes, and a null string prints as the text null inside
     * the quotes.
     */
    @Override
    public String toString() {
        // For example, an entity with only the root flag set to 1 and the brand set to X prints as
        // MobileInfoEntity{mobileIsRoot=1, mobileBtMacAddress='null', ... mobileBrand='X', ...},
        // with all seventeen string fields present whether set or not.
        return "MobileInfoEntity{" +
                "mobileIsRoot=" + mobileIsRoot +
                ", mobileBtMacAddress='" + mobileBtMacAddress + '\'' +
                ", mobileBtName='" + mobileBtName + '\'' +
                ", mobileWifiMacAddress='" + mobileWifiMacAddress + '\'' +
                ", mobileWifiIpAddress='" + mobileWifiIpAddress + '\'' +
                ", mobileWifiSSID='" + mobileWifiSSID + '\'' +
                ", mobileWifiBSSID='" + mobileWifiBSSID + '\'' +
                ", mobileCPUModel='" + mobileCPUModel + '\'' +
                ", mobileCPUFrequency='" + mobileCPUFrequency + '\'' +
                ", mobileNetworkType='" + mobileNetworkType + '\'' +
                ", mobileProduct='" + mobileProduct + '\'' +
                ", mobileBrand='" + mobileBrand + '\'' +
                ", mobileModel='" + mobileModel + '\'' +
                ", mobileDeviceId='" + mobileDeviceId + '\'' +
                ", mobileSubscriberId='" + mobileSubscriberId + '\'' +
                ", mobileLineNumber='" + mobileLineNumber + '\'' +
                ", simOperatorName='" + simOperatorName + '\'' +
                ", mobileInstallAppList='" + mobileInstallAppList + '\'' +
                '}';
    }

}
