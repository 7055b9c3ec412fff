package stub.server;

import com.google.gson.JsonObject;
import stub.server.Model.*;
import stub.server.StubServer.Fail;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.UUID;
import java.util.stream.Collectors;

/**
 * Backend stand-in, orders and money: orders of every type (created unpaid; WeChat Pay is an
 * outside service, so nothing the app calls marks one paid), phone consultations, law coins
 * (paying a listen with them is refused when the balance is short), earnings, and contracts.
 */
class OrderApi {
    /** Order-list tabs: 1 enterprise service, 2 consultation, 3 classroom, 4 phone. */
    static final List<List<Integer>> TABS = Arrays.asList(Arrays.asList(6, 7, 8, 9, 10, 12), Arrays.asList(4, 5),
            Arrays.asList(2, -2), Arrays.asList(11));

    static void register(StubServer s, Store st, Views v) {
        s.on("order/addOrder.html", r -> {
            User u = st.needUser(r.id("user_id"));
            int type = r.num("type", 0);
            Order o = newOrder(st, u, type, r.id("project_id"));
            switch (type) {
                case 1:
                    o.price = money(r.need("price", "请选择金额"));
                    o.product = "律币充值";
                    break;
                case 2: case -2: {
                    Classroom c = st.classroom(o.project_id);
                    if (type == 2 && st.isMember(u.id, c.id)) throw new Fail("您已加入该课程");
                    if (type == -2 && c.isFree == 1) throw new Fail("免费课程无需赠送");
                    int n = type == 2 ? 1 : Math.max(1, r.num("amount", 1));
                    o.amount = n + "";
                    o.price = c.isFree == 1 ? "0" : money(Double.parseDouble(c.inActivty == 1 ? c.cur_price : c.price) * n + "");
                    o.product = (type == 2 ? "" : "赠送：") + c.title;
                    break;
                }
                case 4: {
                    Question q = st.question(o.project_id);
                    if (q.user_id != u.id || q.status != -1) throw new Fail("该问题无需支付");
                    o.price = q.price;
                    o.receive_user_id = q.answer_user_id;
                    o.product = q.type == 2 ? "律师问答" : q.type == 1 ? "悬赏提问" : "快速提问";
                    break;
                }
                case 5: {
                    Answer a = st.answer(o.project_id);
                    o.price = money(st.listenCoins / 100.0 + "");   // 100 law coins are 1 yuan
                    o.product = "偷听：" + st.question(a.question_id).content;
                    break;
                }
                case 11: {
                    TelShortcut t = st.telShortcut(o.project_id);
                    o.price = t.price;
                    o.receive_user_id = t.master_id;
                    o.product = "电话咨询：" + UserApi.nameOf(st.user(t.master_id));
                    break;
                }
                default:
                    throw new Fail("不支持的订单类型");
            }
            return place(st, v, o);
        });

        s.on("order/getOrder.html", r -> {
            Order o = st.order(r.id("id"));
            int me = r.id("user_id");
            if (o.user_id != me && o.receive_user_id != me) throw new Fail("订单不存在");
            return v.order(o);
        });

        s.on("order/getOrderList.html", r -> {
            int me = r.id("user_id"), tab = r.num("type", -1);
            List<Order> mine = newest(st, o -> o.user_id == me && (tab < 1 || tab > 4 || TABS.get(tab - 1).contains(o.type)));
            return Views.page(mine, r).stream().map(v::order).collect(Collectors.toList());
        });

        s.on("question/addTelShortcut.html", r -> {
            User me = st.needUser(r.id("user_id"));
            Auth a = st.auth(r.id("master_id"));
            if (a == null || a.isTel != 1) throw new Fail("该律师未开通电话咨询");
            TelShortcut t = new TelShortcut();
            t.id = st.newId();
            t.master_id = a.user_id;
            t.user_id = me.id;
            t.userName = r.need("user_name", "请填写联系人");
            t.phone = r.need("phone", "请填写联系电话");
            t.address = r.str("address");
            t.content = r.need("content", "请填写咨询内容");
            t.price = a.telPrice == null ? "0" : a.telPrice;
            st.telShortcuts.add(t);
            return t;
        });

        s.on("pay/useLvbiHeard.html", r -> {
            User u = st.needUser(r.id("user_id"));
            Answer a = st.answer(r.id("answer_id"));
            int amount = st.listenCoins; // the app sends the price it shows; the server holds it
            if (r.num("amount", amount) != amount) throw new Fail("金额不正确");
            if (st.unlocks.contains(Store.key(u.id, a.id))) throw new Fail("您已购买过该回答");
            if (u.user_law_money < amount) throw new Fail("律币数量不足,请充值");
            st.coin(u, -amount, 3, "偷听回答");
            st.unlocks.add(Store.key(u.id, a.id));
            st.earn(a.user_id, 3, "偷听分成", amount / 100.0, a.question_id);
            return "支付成功";
        });

        s.on("personal/myLvBiRecordList.html", r -> {
            int me = r.id("user_id");
            List<Coin> mine = st.coins.stream().filter(c -> c.user_id == me).collect(Collectors.toList());
            Collections.reverse(mine);
            List<JsonObject> out = new ArrayList<>();
            for (Coin c : Views.page(mine, r)) {
                JsonObject j = Views.tree(c, "balance", "amount");
                j.addProperty("amount", c.amount + "");
                j.addProperty("price", c.amount + "");
                j.addProperty("totalCount", c.balance + "");
                out.add(j);
            }
            return out;
        });

        StubServer.Route earningsList = r -> {
            int me = r.id("user_id");
            List<Earning> mine = st.earnings.stream().filter(e -> e.user_id == me).collect(Collectors.toList());
            double out = sum(mine, 0), in = mine.stream().filter(e -> e.earningsType != 0).mapToDouble(e -> Double.parseDouble(e.price)).sum();
            Collections.reverse(mine);
            JsonObject j = new JsonObject();
            j.add("profitRecordList", StubServer.GSON.toJsonTree(Views.page(mine, r)));
            j.addProperty("tips", st.tips.get("tips"));
            j.addProperty("ye", in - out);
            j.addProperty("txje", out);
            j.addProperty("syje", in);
            return j;
        };
        s.on("order/getOnesEarn.html", earningsList);
        s.on("order/getOnesEarns.html", earningsList);

        s.on("order/getOneSumEarn.html", r -> {
            User u = st.needUser(r.id("user_id"));
            List<Earning> mine = st.earnings.stream().filter(e -> e.user_id == u.id).collect(Collectors.toList());
            JsonObject j = new JsonObject();
            j.addProperty("lvbi_tips", st.tips.get("lvbi_tips"));
            j.addProperty("earn_tips", st.tips.get("earn_tips"));
            j.addProperty("sum_transfer_earn", String.format("%.2f", sum(mine, 3)));
            j.addProperty("sum_dispatch_earn", String.format("%.2f", sum(mine, 2)));
            j.addProperty("user_law_money", u.user_law_money + "");
            return j;
        });

        // ---- contracts ----

        s.on("contract/getMySpiderfileList.html", r -> {
            int owner = r.id("user_id");
            List<JsonObject> out = new ArrayList<>();
            for (Contract c : Views.page(st.contracts.stream().filter(c -> c.user_id == owner).collect(Collectors.toList()), r)) {
                JsonObject j = Views.tree(c, "contract_type_id", "dirPath");
                j.addProperty("url", r.base + "contract/detail.html?id=" + c.id);
                for (ContractType t : st.contractTypes) if (t.id == c.contract_type_id) j.add("contractType", Views.tree(t));
                out.add(j);
            }
            return out;
        });

        // the contract's H5 page (opened in the app's WebView)
        s.on("contract/detail.html", r -> {
            Contract c = st.contract(r.id("id"));
            if (c == null) throw new Fail("合同不存在");
            return StubServer.html("<h3>" + c.title + "</h3><p>价格：" + c.price + "元</p>");
        });

        // contract review (7), drafting (8), lawyer letter (12), ordered from the H5 pages; the page's
        // AndroidWebView.addOrder_checkContract(json, title, price, qid) arrives (HtmlActivity → AppLinkApi)
        // as type=json, contractType=title, produce=price, price=qid
        s.on("contract/addOrder_checkContract", r -> {
            User u = st.needUser(r.id("user_id"));
            int type = r.num("type", 7);
            Order o = newOrder(st, u, Arrays.asList(7, 8, 12).contains(type) ? type : 7, 0);
            o.price = money(r.str("produce"));
            o.contract_type = r.str("contractType");
            o.produce = r.str("type");
            o.product = o.type == 12 ? "律师函" : o.type == 8 ? "代写文书" : "合同审查";
            return place(st, v, o);
        });

        // buying a contract file (template 9) from its H5 page; the page's
        // AndroidWebView.addContractOrder(json, title, money, email) arrives (HtmlActivity → AppLinkApi)
        // as type=money, price=json, project_id=title
        s.on("contract/addOrder_spiderfile", r -> {
            User u = st.needUser(r.id("user_id"));
            Contract c = st.contracts.stream().filter(x -> x.title.equals(r.str("project_id"))).findFirst().orElse(null);
            Order o = newOrder(st, u, 9, c == null ? 0 : c.id);
            o.price = money(c != null ? c.price : r.str("type"));
            o.product = c != null ? c.title : "合同下载";
            o.produce = r.str("price");
            return place(st, v, o);
        });

        StubServer.Route mail = r -> {
            String email = r.need("email", "请输入邮箱");
            if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw new Fail("邮箱格式不正确");
            int me = r.id("user_id");
            Order o = st.orders.stream().filter(x -> x.order_num.equals(r.str("order_num"))).findFirst().orElseThrow(() -> new Fail("订单不存在"));
            if (o.user_id != me && o.receive_user_id != me) throw new Fail("订单不存在");
            if (o.status != 11) throw new Fail("订单未支付成功，请重新下单！");
            st.mails.add(email + " " + o.order_num);
            StubServer.log("MAIL to " + email + ": 订单 " + o.order_num + " 的合同 " + o.product);
            return "已发送至邮箱";
        };
        s.on("contract/sendContractMail.html", mail);
        s.on("contract/sendMail.html", mail);

        s.on("contract/getMyOrderList.html", r -> {
            int me = r.id("user_id"), type = r.num("type", -1);
            List<Order> taken = newest(st, o -> o.receive_user_id == me && o.status == 11 && (type <= 0 || o.type == type));
            return Views.page(taken, r).stream().map(v::order).collect(Collectors.toList());
        });

        // web login by QR code: the scanned code now belongs to this user's web session
        s.on("user/getAppQrcode.html", r -> {
            User u = st.needUser(r.id("user_id"));
            String code = r.need("stringExtra", "二维码无效");
            Integer owner = st.qrCodes.get(code);
            if (owner != null && owner != u.id) throw new Fail("二维码已失效");
            st.qrCodes.put(code, u.id);
            return 1;
        });
    }

    static Order newOrder(Store st, User u, int type, int projectId) {
        Order o = new Order();
        o.id = st.newId();
        o.user_id = u.id;
        o.type = type;
        o.project_id = projectId;
        o.amount = "1";
        o.addTime = Store.now();
        o.order_num = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + o.id;
        return o;
    }

    /** Stores an unpaid order with WeChat Pay's prepay fields; a free one is paid at once. */
    static JsonObject place(Store st, Views v, Order o) {
        o.prepayid = "wx" + o.order_num;
        o.noncestr = UUID.randomUUID().toString().replace("-", "");
        o.timestamp = System.currentTimeMillis() / 1000 + "";
        // The sign here is the uppercase hex of the String hashCode of the three joined fields,
        // whereas WeChat Pay computes it as an MD5 or HMAC-SHA256 digest over the sorted key=value
        // parameters and the merchant key, so a check done WeChat Pay's way would not match it.
        o.sign = Integer.toHexString((o.prepayid + o.noncestr + o.timestamp).hashCode()).toUpperCase();
        st.orders.add(o);
        if (Double.parseDouble(o.price) <= 0) st.paid(o);
        else st.message(o.user_id, 61, o.id, "订单" + o.order_num + "已提交，等待支付");
        return v.order(o);
    }

    static String money(String s) {
        try {
            double v = Double.parseDouble(s);
            if (v > 0) return String.format("%.2f", v);
        } catch (NumberFormatException | NullPointerException e) {
            // not a number: refused below
        }
        throw new Fail("金额不正确");
    }

    static double sum(List<Earning> list, int type) {
        return list.stream().filter(e -> e.earningsType == type).mapToDouble(e -> Double.parseDouble(e.price)).sum();
    }

    static List<Order> newest(Store st, java.util.function.Predicate<Order> p) {
        List<Order> out = st.orders.stream().filter(p).collect(Collectors.toList());
        Collections.reverse(out);
        return out;
    }
}
