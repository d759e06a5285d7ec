package com.ixleto.juyouim.bean.wallet;

import java.io.Serializable;

/**
 * A card handed between screens under the extra "cardInfo".
 */
public class CardInfoBean implements Serializable {
    /**
     * BankListBean.Data is Serializable, so the whole bean fits in an Intent.
     */
    public BankListBean.Data data;
}
