/*
 * Contract file with a title, a file URL, a price held as a string and a ContractTypeBean
 * describing its kind. All four fields are read-only.
 */
package com.syroro.app.bean.user;

import com.syroro.app.bean.BaseBean;

/**
 * 合同文件
 */
public class ContractBean extends BaseBean {
    private static final long serialVersionUID = geneSerUID("ContractBean");

    private String title;
    private String url;
    private String price;
    private ContractTypeBean contractType;

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public String getPrice() {
        return price;
    }

    public ContractTypeBean getContractType() {
        return contractType;
    }
}
