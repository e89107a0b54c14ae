package com.example.administrator.gongbihua.bean;

/**
 * Alipay order string of an order (URL.ORDERSSTATUSPAY, payType 4).
 */
public class AliPayBean {
    private int code;
    private String data;

    public String getData() {
        return data;
    }
}
