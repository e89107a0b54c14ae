package com.example.administrator.gongbihua.bean;

import java.util.List;

/**
 * Answer of URL.UPLOAD: the stored files' paths under BASEURL, in the order they were sent.
 */
public class UpLoadBean {
    private int code;
    private List<String> data;

    public List<String> getData() {
        return data;
    }
}
