package com.example.administrator.gongbihua.bean;

/**
 * A new order (POST URL.ORDERS): data is its order id.
 */
public class GenerateOrdersBean {
    private int code;
    private String data;

    public String getData() {
        return data;
    }
}
