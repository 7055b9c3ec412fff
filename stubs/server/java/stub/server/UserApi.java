package stub.server;

import com.google.gson.JsonObject;
import stub.server.Model.*;
import stub.server.StubServer.Fail;
import stub.server.StubServer.Req;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.UUID;
import java.util.stream.Collectors;

/**
 * Backend stand-in, users: SMS codes (the stand-in SMS gateway prints them), login, profile,
 * WeChat binding and WeChat's OAuth code exchange, authentication, follows, feedback, lawyer lists.
 */
class UserApi {

    static void register(StubServer s, Store st, Views v) {
        s.on("user/getTelephoneCode.html", r -> {
            String phone = r.str("telephone");
            if (phone == null || !phone.matches("1\\d{10}")) throw new Fail("请输入正确的手机号");
            String code = st.code();
            st.smsCodes.put(phone, code);
            StubServer.log("SMS to " + phone + ": 您的验证码是 " + code);
            return "验证码已发送";
        });

        s.on("user/doLogin.html", r -> {
            String phone = r.need("userName", "请输入手机号");
            String pass = r.need("passWord", "密码或者验证码不能为空");
            User u = st.userByPhone(phone);
            if (r.num("type", 0) == 1) {
                checkCode(st, phone, pass);
                if (u == null) u = newUser(st, phone);
            } else {
                if (u == null) throw new Fail("用户不存在");
                if (!pass.equals(u.passWord)) throw new Fail("密码错误");
            }
            if (r.has("openid")) bindWx(st, u, r);
            if (r.has("address")) {
                u.address = r.str("address");
                u.area_type = r.num("area_type", -1);
            }
            return v.user(u, u.id);
        });

        s.on("user/updateUser.html", r -> {
            User u = st.needUser(r.id("user_id"));
            if (r.file("face_imgUrl") != null) u.face_imgUrl = st.save(r.file("face_imgUrl"));
            if (r.has("passWord")) u.passWord = r.str("passWord");
            if (r.has("nickName")) u.nickName = r.str("nickName");
            if (r.has("birthday")) u.birthday = r.str("birthday");
            u.education_id = r.num("education_id", u.education_id);
            u.profession_id = r.num("profession_id", u.profession_id);
            u.vocation_id = r.num("vocation_id", u.vocation_id);
            // the profile form sends sex 0 男 / 1 女; the password forms send 0 with a password, not a sex
            if (!r.has("passWord")) u.sex = r.num("sex", u.sex);
            return v.user(u, u.id);
        });

        s.on("user/updateTelephone.html", r -> {
            User u = st.needUser(r.id("user_id"));
            String phone = r.need("telephone", "请输入正确的手机号");
            checkCode(st, phone, r.str("passWord"));
            User other = st.userByPhone(phone);
            if (other != null && other != u) throw new Fail("该手机号已注册");
            u.userName = phone;
            return "修改成功";
        });

        s.on("user/getUserInfo.html", r -> v.user(st.needUser(r.id("id")), r.id("user_id")));

        s.on("user/getUserAboutList.html", r -> {
            JsonObject j = new JsonObject();
            j.add("educations", StubServer.GSON.toJsonTree(st.educations));
            j.add("vocations", Views.array(st.vocations.stream().map(v::vocation).collect(Collectors.toList())));
            return j;
        });

        // by openid (is this WeChat account bound?) or by user_id (isWeixinUser -1 when unbound)
        s.on("user/getWeixin_user.html", r -> {
            if (r.has("openid")) {
                for (User u : st.users) if (r.str("openid").equals(u.openid)) return v.user(u, u.id);
                throw new Fail("该微信未绑定账号");
            }
            return v.user(st.needUser(r.id("user_id")), r.id("user_id"));
        });

        s.on("user/unionWeixin_user.html", r -> {
            User u = st.needUser(r.id("user_id"));
            bindWx(st, u, r);
            return v.user(u, u.id);
        });

        // WeChat's OAuth exchange (sns/oauth2/access_token), answered in WeChat's own format.
        // Accepted codes are those the WeChat SDK stand-in issues: "wxcode-<account>".
        s.on("sns/oauth2/access_token", r -> {
            // Unlike WeChat's real sns/oauth2/access_token, which also needs appid, secret and
            // grant_type=authorization_code and rejects a wrong appid or secret with its own
            // errcode, this stub reads none of those parameters and judges only the code: a
            // missing code, one without the "wxcode-" prefix or one that is just the prefix gets
            // errcode 40029.
            JsonObject j = new JsonObject();
            String code = r.str("code");
            if (code == null || !code.startsWith("wxcode-") || code.length() == 7) {
                j.addProperty("errcode", 40029);
                j.addProperty("errmsg", "invalid code");
                return StubServer.json(j);
            }
            // WeChat accepts a real code only once and lets it expire after about five minutes,
            // while here the same code can be exchanged any number of times, each time giving a
            // fresh token for the same openid; that openid is built from the code's text, not
            // issued per user and app as WeChat does.
            String token = "wxtoken-" + UUID.randomUUID(), openid = "wxopenid-" + code.substring(7);
            st.wxTokens.put(token, openid);
            j.addProperty("access_token", token);
            j.addProperty("expires_in", 7200);
            j.addProperty("refresh_token", "wxrefresh-" + UUID.randomUUID());
            j.addProperty("openid", openid);
            j.addProperty("scope", "snsapi_userinfo");
            return StubServer.json(j);
        });

        s.on("personal/addAuthentication.html", r -> {
            Auth a = st.auth(st.needUser(r.id("user_id")).id);
            if (a == null) throw new Fail("请先认证");
            if (r.has("price")) a.price = r.str("price");
            a.isFreeMoreQuestion = r.num("isFreeMoreQuestion", a.isFreeMoreQuestion);
            a.isFreeHeared = r.num("isFreeHeared", a.isFreeHeared);
            a.isKnowledgeOpen = r.num("isKnowledgeOpen", a.isKnowledgeOpen);
            return v.auth(a);
        });

        // the authentication forms (multipart): stored for review (authStatus 0)
        s.on("personal/addAuthenticationNew.html", r -> {
            User u = st.needUser(r.id("user_id"));
            r.need("realName", "请填写真实姓名");
            Auth old = st.auth(u.id);
            JsonObject j = old == null ? new JsonObject() : Views.tree(old);
            r.params.forEach((k, val) -> { if (isAuthField(k) && !k.equals("id") && !val.isEmpty()) j.addProperty(k, val); });
            String[] imageFields = {"img_url", "idcard_fristurl", "idcard_secondurl"};
            int next = 0;
            for (StubServer.Upload f : r.files) {
                String field = isAuthField(f.name) ? f.name : next < imageFields.length ? imageFields[next++] : null;
                if (field != null) j.addProperty(field, st.save(f));
            }
            Auth a = StubServer.GSON.fromJson(j, Auth.class);
            a.user_id = u.id;
            if (old == null) a.id = st.newId();
            else st.auths.remove(old);
            st.auths.add(a);
            u.authStatus = 0;
            return null;
        });

        s.on("personal/getIdentityList.html", r -> st.identities);

        s.on("personal/addFocus.html", r -> {
            User me = st.needUser(r.id("user_id"));
            User lawyer = st.needUser(r.id("lawyer_user_id"));
            if (me == lawyer) throw new Fail("不能关注自己");
            if (r.num("status", 0) == -1) {
                st.focuses.removeIf(f -> f.focus_user_id == me.id && f.focused_user_id == lawyer.id);
                return "已取消关注";
            }
            if (st.focuses.stream().noneMatch(f -> f.focus_user_id == me.id && f.focused_user_id == lawyer.id)) {
                Focus f = new Focus();
                f.id = st.newId();
                f.focus_user_id = me.id;
                f.focused_user_id = lawyer.id;
                f.addTime = Store.now();
                st.focuses.add(f);
                st.message(lawyer.id, 6, me.id, nameOf(me) + "关注了您");
            }
            return "关注成功";
        });

        s.on("personal/myFocus.html", r -> {
            int me = r.id("user_id");
            List<Focus> mine = st.focuses.stream().filter(f -> f.focus_user_id == me).collect(Collectors.toList());
            java.util.Collections.reverse(mine);
            List<JsonObject> out = new ArrayList<>();
            for (Focus f : Views.page(mine, r)) {
                JsonObject j = Views.tree(f);
                JsonObject followed = v.user(st.user(f.focused_user_id), me);
                j.add("focus_user", v.user(st.user(me), me));
                j.add("focused_user", followed);
                j.add("focusNum", followed.get("focusNum"));
                Auth a = st.auth(f.focused_user_id);
                if (a != null) j.addProperty("address", a.address);
                st.answers.stream().filter(a2 -> a2.user_id == f.focused_user_id).reduce((x, y) -> y)
                        .ifPresent(last -> j.addProperty("newestAnswerTime", last.addTime));
                out.add(j);
            }
            return out;
        });

        s.on("personal/addFeedBack.html", r -> {
            Feedback f = new Feedback();
            f.content = r.need("content", "请输入反馈内容");
            f.tel = r.str("tel");
            f.user_id = r.id("user_id");
            f.addTime = Store.now();
            st.feedbacks.add(f);
            return "感谢您的反馈";
        });

        // the platform's own expert for "ask a professor" (the first certified expert, role 2)
        s.on("question/askMyProfessor.html", r -> {
            for (User u : st.lawyers()) if (u.role == 2) return v.user(u, 0);
            throw new Fail("暂无专家");
        });

        StubServer.Route lawyerList = r -> {
            List<JsonObject> out = new ArrayList<>();
            for (User u : Views.page(filtered(st, r.str("law_type_id"), r.str("address")), r)) out.add(v.professor(u, null));
            return out;
        };
        s.on("question/askProfessorList.html", lawyerList);
        s.on("user/getMasterAndLawyer.html", lawyerList);

        s.on("personal/getRecommendMasterList.html", r -> {
            List<User> all = st.lawyers();
            all.sort(Comparator.comparingLong((User u) -> st.answers.stream().filter(a -> a.user_id == u.id).count()).reversed());
            return all.stream().limit(4).map(u -> v.professor(u, null)).collect(Collectors.toList());
        });

        s.on("personal/getMaster.html", r -> filtered(st, r.str("law_type_id"), null).stream().limit(4)
                .map(u -> v.professor(u, null)).collect(Collectors.toList()));
    }

    static boolean isAuthField(String name) {
        try {
            return name != null && Auth.class.getField(name) != null;
        } catch (NoSuchFieldException e) {
            return false;
        }
    }

    /** Lawyers in a law type and place, most followed first. */
    static List<User> filtered(Store st, String lawTypeId, String address) {
        List<User> out = new ArrayList<>();
        for (User u : st.lawyers()) {
            Auth a = st.auth(u.id);
            boolean type = lawTypeId == null || lawTypeId.isEmpty() || lawTypeId.equals("0")
                    || (a.law_type_id != null && ("," + a.law_type_id + ",").contains("," + lawTypeId + ","));
            // the app sends province + city as its picker names them ("北京朝阳区"); "省"/"市" are not compared
            boolean place = address == null || address.isEmpty()
                    || (a.address != null && a.address.replaceAll("[省市]", "").contains(address.replaceAll("[省市]", "")));
            if (type && place) out.add(u);
        }
        out.sort(Comparator.comparingLong((User u) -> st.focuses.stream().filter(f -> f.focused_user_id == u.id).count()).reversed());
        return out;
    }

    static String nameOf(User u) {
        return u.realName != null ? u.realName : u.nickName != null ? u.nickName : u.userName;
    }

    static void checkCode(Store st, String phone, String code) {
        if (code == null || !code.equals(st.smsCodes.get(phone))) throw new Fail("验证码错误");
        st.smsCodes.remove(phone);
    }

    static User newUser(Store st, String phone) {
        User u = new User();
        u.id = st.newId();
        u.userName = phone;
        u.nickName = "用户" + phone.substring(phone.length() - 4);
        u.addTime = Store.now();
        st.users.add(u);
        return u;
    }

    /** Binds the WeChat account of a token this server issued (sns/oauth2/access_token). */
    static void bindWx(Store st, User u, Req r) {
        String openid = r.str("openid");
        if (!openid.equals(st.wxTokens.get(r.str("access_token")))) throw new Fail("微信授权已失效，请重新授权");
        for (User other : st.users) {
            if (other != u && openid.equals(other.openid)) throw new Fail("该微信已绑定其他账号");
        }
        u.openid = openid;
    }
}
