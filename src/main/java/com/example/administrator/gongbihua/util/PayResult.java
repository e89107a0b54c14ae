package com.example.administrator.gongbihua.util;

import java.util.Map;

/**
 * The result of an Alipay payment (PayTask.payV2): the map's "resultStatus" and "result" entries.
 * resultStatus 9000 is paid, 4000 failed, 6001 cancelled.
 */
public class PayResult {
    private String resultStatus;
    private String result;

    public PayResult(Map<String, String> rawResult) {
        if (rawResult == null) {
            return;
        }
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }
}
