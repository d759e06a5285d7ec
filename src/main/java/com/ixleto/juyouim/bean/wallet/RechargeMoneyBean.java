package com.ixleto.juyouim.bean.wallet;

/**
 * A recharge amount: money is its label, payMoney the amount sent to the server.
 */
public class RechargeMoneyBean {
    private int id;
    /**
     * Marks the selected amount; RechargeMoneyAdapter draws it white on blue and the rest dark on
     * grey.
     */
    private boolean check;
    private String money;
    private String payMoney;

    public void setId(int id) {
        this.id = id;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getPayMoney() {
        return payMoney;
    }

    public void setPayMoney(String payMoney) {
        this.payMoney = payMoney;
    }
}
