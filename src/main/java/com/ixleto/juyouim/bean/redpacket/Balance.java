/*
 * Holds a single balance amount as a double, with a getter only.
 */
package com.ixleto.juyouim.bean.redpacket;

public class Balance {
    private double balance;

    public double getBalance() {
        return balance;
    }
}
