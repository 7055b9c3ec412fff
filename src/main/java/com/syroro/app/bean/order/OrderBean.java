/*
 * Order record that also serves for coin-transaction entries. It carries optional links to
 * whatever the order concerns: a question, a Spiderfile, a phone consultation booking, or a
 * contract order with its file and load record. prepayid, noncestr, timestamp and sign are the
 * payment parameters a client-side payment request needs. Every field is read-only. Prices,
 * amounts and counts arrive as strings, so callers must parse them before doing arithmetic. The
 * three nested classes hold only the few fields read from each linked object.
 */
package com.syroro.app.bean.order;

import com.syroro.app.bean.BaseBean;
import com.syroro.app.bean.question.QuestionBean;
import com.syroro.app.bean.user.TelShortcutBean;
import com.syroro.app.bean.user.UserInfoBean;

/**
 * 订单（也用于律币流水）；prepayid、noncestr、timestamp、sign 为微信支付参数
 */
public class OrderBean extends BaseBean {
    private static final long serialVersionUID = geneSerUID("OrderBean");

    private String order_num;
    private int type;
    private int status;
    private String price;
    /**
     * Amount as text, for example "12.50"; parse before comparing or summing.
     */
    private String amount;
    private String product;
    private String addTime;
    private String totalCount;
    /**
     * These four values are passed on to the payment request as received and are not built on the
     * device.
     */
    private String prepayid;
    private String noncestr;
    private String timestamp;
    private String sign;
    private QuestionBean question;
    private Spiderfile spiderfile;
    private TelShortcutBean telShortcut;
    private String contract_type;
    /**
     * A field separate from product; both are exposed as given and neither is derived from the
     * other.
     */
    private String produce;
    private ContractOrder contractOrder;
    private ContractOrderFileBean contractOrderFile;
    private ContractLoad contractLoad;
    /**
     * Receiving user, distinct from userInfo, the user attached to the order.
     */
    private UserInfoBean receive_user;
    private UserInfoBean userInfo;
    private String telphone;

    public String getOrder_num() {
        return order_num;
    }

    public int getType() {
        return type;
    }

    public int getStatus() {
        return status;
    }

    public String getPrice() {
        return price;
    }

    public String getAmount() {
        return amount;
    }

    public String getProduct() {
        return product;
    }

    public String getAddTime() {
        return addTime;
    }

    public String getTotalCount() {
        return totalCount;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getSign() {
        return sign;
    }

    public QuestionBean getQuestion() {
        return question;
    }

    public Spiderfile getSpiderfile() {
        return spiderfile;
    }

    public TelShortcutBean getTelShortcut() {
        return telShortcut;
    }

    public String getContract_type() {
        return contract_type;
    }

    public String getProduce() {
        return produce;
    }

    public ContractOrder getContractOrder() {
        return contractOrder;
    }

    public ContractOrderFileBean getContractOrderFile() {
        return contractOrderFile;
    }

    public ContractLoad getContractLoad() {
        return contractLoad;
    }

    public UserInfoBean getReceive_user() {
        return receive_user;
    }

    public UserInfoBean getUserInfo() {
        return userInfo;
    }

    public String getTelphone() {
        return telphone;
    }

    /**
     * Linked Spiderfile, giving only its title and directory path.
     */
    public static class Spiderfile extends BaseBean {
        private String title;
        private String dirPath;

        public String getTitle() {
            return title;
        }

        public String getDirPath() {
            return dirPath;
        }
    }

    /**
     * Contract order state: an integer status and the receive time, kept as text.
     */
    public static class ContractOrder extends BaseBean {
        private int status;
        private String receivetime;

        public int getStatus() {
            return status;
        }

        public String getReceivetime() {
            return receivetime;
        }
    }

    /**
     * Load record of a contract, holding only its time as text.
     */
    public static class ContractLoad extends BaseBean {
        private String addtime;

        public String getAddtime() {
            return addtime;
        }
    }
}
