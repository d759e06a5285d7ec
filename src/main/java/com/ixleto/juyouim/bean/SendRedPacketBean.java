/*
 * Holds a parsed red-packet summary response: a result code and a data block with the packet list
 * and the count and money totals. It has getters only, so app code can read it but not change it.
 */
package com.ixleto.juyouim.bean;

import java.util.List;

public class SendRedPacketBean {
    private int resultCode;
    private Data data;

    public int getResultCode() {
        return resultCode;
    }

    public Data getData() {
        return data;
    }

    /**
     * Counts are ints while amounts stay strings, so callers show amounts without numeric
     * conversion.
     */
    public static class Data {
        private List<RedPocketList> redPocketList;
        private int totalCount;
        private String totalMoney;
        private int subCount;
        private String subMoney;

        public List<RedPocketList> getRedPocketList() {
            return redPocketList;
        }

        public int getTotalCount() {
            return totalCount;
        }

        public String getTotalMoney() {
            return totalMoney;
        }

        public int getSubCount() {
            return subCount;
        }

        public String getSubMoney() {
            return subMoney;
        }
    }

    /**
     * One sent red packet: its amount and its send time in epoch seconds.
     */
    public static class RedPocketList {
        private String money;
        private long sendTime;

        public String getMoney() {
            return money;
        }

        public long getSendTime() {
            return sendTime;
        }
    }
}
