/*
 * Holds the bind-code response. Besides the result code and message, its data block carries a
 * single key string sent back by the server.
 */
package com.ixleto.juyouim.bean.wallet;

public class BindCodeBean {
    private int resultCode;
    private String resultMsg;
    private Data data;

    public int getResultCode() {
        return resultCode;
    }

    public String getResultMsg() {
        return resultMsg;
    }

    public Data getData() {
        return data;
    }

    public static class Data {
        private String key;

        public String getKey() {
            return key;
        }
    }
}
