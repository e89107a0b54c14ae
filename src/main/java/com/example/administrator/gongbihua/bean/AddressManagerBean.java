/*
 * Holds the parsed address list answer. Only getters exist, so each address is read-only once
 * parsed, and the result code has no getter at all. Each address carries its province, city and
 * area twice, as names for display and as ids.
 */
package com.example.administrator.gongbihua.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Answer of URL.MEMBERSADDRESS: the member's addresses. A DataBean is handed to the edit screen in
 * a bundle, hence Serializable.
 */
public class AddressManagerBean {
    private int code;
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * Only this nested class is Serializable, and all its fields are ints and Strings, so a single
     * address can go into a bundle while the outer answer cannot.
     */
    public static class DataBean implements Serializable {
        private int id;
        private String receiverName;
        private String receiverPhone;
        private String zipCode;
        private String addrProvince;
        private String addrCity;
        private String addrArea;
        private int addrProvinceId;
        private int addrCityId;
        private int addrAreaId;
        private String addrDetail;
        private int isDefault;

        public int getId() {
            return id;
        }

        public String getReceiverName() {
            return receiverName;
        }

        public String getReceiverPhone() {
            return receiverPhone;
        }

        public String getZipCode() {
            return zipCode;
        }

        public String getAddrProvince() {
            return addrProvince;
        }

        public String getAddrCity() {
            return addrCity;
        }

        public String getAddrArea() {
            return addrArea;
        }

        public int getAddrProvinceId() {
            return addrProvinceId;
        }

        public int getAddrCityId() {
            return addrCityId;
        }

        public int getAddrAreaId() {
            return addrAreaId;
        }

        public String getAddrDetail() {
            return addrDetail;
        }

        public int getIsDefault() {
            return isDefault;
        }
    }
}
