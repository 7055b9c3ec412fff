/*
 * Pairs a contract title with an integer contract type code; both pass through unchanged, and a
 * new bean holds a null title and type 0.
 */
package com.syroro.app.bean.user;

import com.syroro.app.bean.BaseBean;

public class ContractTypeBean extends BaseBean{
    private static final long serialVersionUID = geneSerUID("ContractTypeBean");

    public String getContract_title() {
        return contract_title;
    }

    public void setContract_title(String contract_title) {
        this.contract_title = contract_title;
    }

    public int getContract_type() {
        return contract_type;
    }

    public void setContract_type(int contract_type) {
        this.contract_type = contract_type;
    }

    private String contract_title;
    private int contract_type;

}
