/*
 * Holds the bank-card list response: a result code and message plus the list of bound cards.
 */
package com.ixleto.juyouim.bean.wallet;

import java.io.Serializable;
import java.util.List;

public class BankListBean {
    private int resultCode;
    private String resultMsg;
    private List<Data> data;

    public int getResultCode() {
        return resultCode;
    }

    public String getResultMsg() {
        return resultMsg;
    }

    public List<Data> getData() {
        return data;
    }

    /**
     * Serializable, so a card can travel in an Intent extra, as it does inside CardInfoBean when
     * MyCardActivity hands a chosen card back.
     */
    public static class Data implements Serializable {
        private String name;
        private String bankCard;
        private String bankInfoId;

        public String getName() {
            return name;
        }

        public String getBankCard() {
            return bankCard;
        }

        public String getBankInfoId() {
            return bankInfoId;
        }
    }
}
