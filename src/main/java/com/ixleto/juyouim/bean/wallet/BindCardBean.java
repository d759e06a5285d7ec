/*
 * Holds the card-binding response, which carries only a result code and a message.
 */
package com.ixleto.juyouim.bean.wallet;

public class BindCardBean {
    private int resultCode;
    private String resultMsg;

    public int getResultCode() {
        return resultCode;
    }

    public String getResultMsg() {
        return resultMsg;
    }
}
