package com.example.administrator.gongbihua.bean;

import java.util.List;

/**
 * Answer of URL.EXPRESS for a shipped order: the carrier, the waybill number (nu) and the trace,
 * newest step first.
 */
public class LogisticBean {
    private int code;
    private DataBeanX data;

    public DataBeanX getData() {
        return data;
    }

    public static class DataBeanX {
        private String companyName;
        private String nu;
        private List<DataBean> data;

        public String getCompanyName() {
            return companyName;
        }

        public String getNu() {
            return nu;
        }

        public List<DataBean> getData() {
            return data;
        }

        public static class DataBean {
            private String context;
            private String time;

            public String getContext() {
                return context;
            }

            public String getTime() {
                return time;
            }
        }
    }
}
