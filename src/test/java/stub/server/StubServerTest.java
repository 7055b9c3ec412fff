package stub.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.io.ByteArrayOutputStream;
import java.net.URI;
import java.net.URLEncoder;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;

import static org.junit.Assert.assertEquals;

/** Rules of the backend stand-in that the app's jobs rest on. */
public class StubServerTest {
    private StubServer server;
    private final HttpClient http = HttpClient.newHttpClient();

    @Before
    public void start() { server = StubServer.startLocal(); }

    @After
    public void stop() { server.stop(); }

    private JsonObject send(String path, String contentType, byte[] body) throws Exception {
        HttpRequest req = HttpRequest.newBuilder(URI.create(server.url() + path)).header("Content-Type", contentType)
                .POST(HttpRequest.BodyPublishers.ofByteArray(body)).build();
        return JsonParser.parseString(http.send(req, HttpResponse.BodyHandlers.ofString()).body()).getAsJsonObject();
    }

    private JsonObject post(String path, String... kv) throws Exception {
        StringBuilder form = new StringBuilder();
        for (int i = 0; i < kv.length; i += 2) {
            form.append(i == 0 ? "" : "&").append(kv[i]).append('=').append(URLEncoder.encode(kv[i + 1], StandardCharsets.UTF_8));
        }
        return send(path, "application/x-www-form-urlencoded", form.toString().getBytes(StandardCharsets.UTF_8));
    }

    /** A multipart post whose last part is the file "voice_file". */
    private JsonObject upload(String path, String... kv) throws Exception {
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        for (int i = 0; i < kv.length; i += 2) {
            b.write(("--X\r\nContent-Disposition: form-data; name=\"" + kv[i] + "\"\r\n\r\n" + kv[i + 1] + "\r\n").getBytes(StandardCharsets.UTF_8));
        }
        b.write("--X\r\nContent-Disposition: form-data; name=\"voice_file\"; filename=\"a.wav\"\r\n\r\nRIFF\r\n--X--\r\n".getBytes(StandardCharsets.UTF_8));
        return send(path, "multipart/form-data; boundary=X", b.toByteArray());
    }

    private static int ret(JsonObject env) { return env.get("ret").getAsInt(); }

    private static JsonObject data(JsonObject env) {
        assertEquals(env.toString(), 1, ret(env));
        return env.getAsJsonObject("data");
    }

    private int loginByCode(String phone) throws Exception {
        post("user/getTelephoneCode.html", "telephone", phone);
        String code = server.store().smsCode(phone);
        return data(post("user/doLogin.html", "userName", phone, "passWord", code, "type", "1")).get("id").getAsInt();
    }

    @Test
    public void smsLoginNeedsTheSentCodeAndPasswordLoginTheRightPassword() throws Exception {
        post("user/getTelephoneCode.html", "telephone", "13712345678");
        JsonObject wrong = post("user/doLogin.html", "userName", "13712345678", "passWord", "000000x", "type", "1");
        assertEquals(0, ret(wrong));
        assertEquals("验证码错误", wrong.get("msg").getAsString());

        String code = server.store().smsCode("13712345678");
        JsonObject user = data(post("user/doLogin.html", "userName", "13712345678", "passWord", code, "type", "1"));
        assertEquals(0, user.get("isSetPwd").getAsInt());
        assertEquals(-1, user.get("isWeixinUser").getAsInt());

        assertEquals(0, ret(post("user/doLogin.html", "userName", "13800000001", "passWord", "bad", "type", "0")));
        assertEquals(1, ret(post("user/doLogin.html", "userName", "13800000001", "passWord", "123456", "type", "0")));
    }

    @Test
    public void weChatBindingTakesOnlyTokensFromTheCodeExchange() throws Exception {
        int id = loginByCode("13712340000");
        HttpRequest bad = HttpRequest.newBuilder(URI.create(server.url() + "sns/oauth2/access_token?code=abc")).build();
        assertEquals(40029, JsonParser.parseString(http.send(bad, HttpResponse.BodyHandlers.ofString()).body())
                .getAsJsonObject().get("errcode").getAsInt());
        assertEquals(0, ret(post("user/unionWeixin_user.html", "user_id", "" + id, "access_token", "forged", "openid", "wxopenid-x")));

        HttpRequest good = HttpRequest.newBuilder(URI.create(server.url() + "sns/oauth2/access_token?code=wxcode-me")).build();
        JsonObject token = JsonParser.parseString(http.send(good, HttpResponse.BodyHandlers.ofString()).body()).getAsJsonObject();
        JsonObject user = data(post("user/unionWeixin_user.html", "user_id", "" + id,
                "access_token", token.get("access_token").getAsString(), "openid", token.get("openid").getAsString()));
        assertEquals(1, user.get("isWeixinUser").getAsInt());
    }

    @Test
    public void paidQuestionWaitsForPaymentBeforeItIsListed() throws Exception {
        int id = loginByCode("13712341111");
        JsonObject q = data(upload("question/askQuestion.html", "user_id", "" + id, "content", "公司拖欠工资三个月怎么办",
                "type", "3", "isPublic", "1", "lawTypeId", "11"));
        assertEquals(-1, q.get("status").getAsInt());
        assertEquals(0, post("question/getQuestionList_new.html", "pageIndex", "0", "pageSize", "10").getAsJsonArray("data").size());

        JsonObject order = data(post("order/addOrder.html", "type", "4", "user_id", "" + id, "price", "9.9", "amount", "1",
                "project_id", q.get("id").getAsString()));
        JsonElement mine = post("order/getOrderList.html", "pageIndex", "0", "pageSize", "10", "user_id", "" + id, "type", "2")
                .getAsJsonArray("data").get(0);
        assertEquals(0, mine.getAsJsonObject().get("status").getAsInt());

        server.store().payOrder(order.get("order_num").getAsString());
        assertEquals(1, post("question/getQuestionList_new.html", "pageIndex", "0", "pageSize", "10").getAsJsonArray("data").size());
    }

    @Test
    public void lawCoinListenIsRefusedWhenTheBalanceIsShort() throws Exception {
        int asker = loginByCode("13712342222");
        JsonObject q = data(upload("question/askQuestion.html", "user_id", "" + asker, "content", "试用期被辞退有补偿吗",
                "type", "2", "answer_user_id", "2", "isPublic", "1"));
        assertEquals(0, q.get("status").getAsInt());
        assertEquals(1, ret(upload("personal/addAnswer.html", "user_id", "2", "question_id", q.get("id").getAsString(),
                "content", "", "duration", "20")));
        String answerId = post("personal/questionAndAnswer.html", "question_id", q.get("id").getAsString(), "user_id", "0")
                .getAsJsonObject("data").getAsJsonArray("answerList").get(0).getAsJsonObject().get("id").getAsString();

        int poor = loginByCode("13712343333");
        JsonObject refused = post("pay/useLvbiHeard.html", "user_id", "" + poor, "question_id", q.get("id").getAsString(),
                "answer_id", answerId, "amount", "100");
        assertEquals(0, ret(refused));
        assertEquals(1, ret(post("pay/useLvbiHeard.html", "user_id", "5", "question_id", q.get("id").getAsString(),
                "answer_id", answerId, "amount", "100")));
        assertEquals("400", post("personal/myLvBiRecordList.html", "pageIndex", "0", "pageSize", "10", "user_id", "5")
                .getAsJsonArray("data").get(0).getAsJsonObject().get("totalCount").getAsString());
    }

    @Test
    public void freeClassIsJoinedAtOnceAndOnlyMembersComment() throws Exception {
        int id = loginByCode("13712344444");
        assertEquals(0, ret(post("classroomAbout/addClassQuestion.html", "user_id", "" + id, "classroom_id", "2", "question_title", "hi")));
        data(post("order/addOrder.html", "type", "2", "user_id", "" + id, "price", "0", "amount", "1", "project_id", "1"));
        assertEquals(1, data(post("classroom/getClassroomInfo.html", "id", "1", "user_id", "" + id)).get("isInClassroom").getAsInt());
        assertEquals(1, ret(post("classroomAbout/addClassQuestion.html", "user_id", "" + id, "classroom_id", "1", "question_title", "试用期多久")));
    }
}
