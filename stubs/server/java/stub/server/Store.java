package stub.server;

import stub.server.Model.*;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

/**
 * The backend stand-in's in-memory store. The fields named like the keys of seed.json are what an
 * administrator would enter; the rest is what the app posts. Every list the server answers is
 * computed from here.
 */
public class Store {
    // seed data (seed.json)
    List<User> users = new ArrayList<>();
    List<Auth> auths = new ArrayList<>();
    List<LawTypeGroup> lawTypeGroups = new ArrayList<>();
    List<Identity> identities = new ArrayList<>();
    Map<String, List<String>> prices = new HashMap<>();
    List<Education> educations = new ArrayList<>();
    List<Profession> professions = new ArrayList<>();
    List<Vocation> vocations = new ArrayList<>();
    List<Theme> themes = new ArrayList<>();
    List<Classroom> classrooms = new ArrayList<>();
    List<ContractType> contractTypes = new ArrayList<>();
    List<Contract> contracts = new ArrayList<>();
    List<MessageType> messageTypes = new ArrayList<>();
    List<Article> articles = new ArrayList<>();
    List<Place> places = new ArrayList<>();
    AppInfo appInfo = new AppInfo();
    String robotCount = "0";
    int listenCoins = 100;                                        // law coins a paid listen costs
    Map<String, String> tips = new HashMap<>();                   // texts of the wealth and earnings screens

    // what the app posts
    final transient Map<String, String> smsCodes = new HashMap<>();
    final transient Map<String, String> wxTokens = new HashMap<>();   // access_token -> openid
    final transient Map<String, Integer> qrCodes = new HashMap<>();   // scanned web-login code -> user id
    final transient List<Focus> focuses = new ArrayList<>();
    final transient List<Feedback> feedbacks = new ArrayList<>();
    final transient List<Question> questions = new ArrayList<>();
    final transient List<Answer> answers = new ArrayList<>();
    final transient Set<String> likes = new HashSet<>();               // "user:answer"
    final transient Set<String> unlocks = new HashSet<>();             // "user:answer", paid listens
    final transient List<Heard> heards = new ArrayList<>();
    final transient Set<String> members = new HashSet<>();            // "user:classroom"
    final transient Map<String, Integer> gifts = new HashMap<>();      // "user:classroom" -> gift places left
    final transient List<ClassQuestion> classQuestions = new ArrayList<>();
    final transient List<ClassComment> classComments = new ArrayList<>();
    final transient List<Order> orders = new ArrayList<>();
    final transient List<TelShortcut> telShortcuts = new ArrayList<>();
    final transient List<Coin> coins = new ArrayList<>();
    final transient List<Earning> earnings = new ArrayList<>();
    final transient List<Message> messages = new ArrayList<>();
    final transient List<HotWord> hotWords = new ArrayList<>();
    final transient List<String> mails = new ArrayList<>();
    final transient Map<String, byte[]> uploads = new HashMap<>();

    private transient int nextId = 1000;
    private final transient Random random = new Random();

    public static Store seeded() {
        InputStream in = Store.class.getResourceAsStream("seed.json");
        return StubServer.GSON.fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), Store.class);
    }

    int newId() { return ++nextId; }

    static String now() { return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()); }

    static long hoursSince(String time) {
        try {
            return (System.currentTimeMillis() - new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(time).getTime()) / 3600000L;
        } catch (java.text.ParseException e) {
            return 0;
        }
    }

    static String key(int a, int b) { return a + ":" + b; }

    // ---- in-process hooks for tests ----

    /** The last SMS code "sent" to this phone, or null. */
    public synchronized String smsCode(String phone) { return smsCodes.get(phone); }

    /** Stands in for time passing: the question now counts as asked at this "yyyy-MM-dd HH:mm:ss" time. */
    public synchronized void askedAt(int questionId, String time) { question(questionId).addTime = time; }

    /** Stands in for the operator publishing a newer app build (personal/getAppInfo.html). */
    public synchronized void releaseApp(String versionNumber) { appInfo.version_number = versionNumber; }

    /** The feedback texts received, oldest first. */
    public synchronized List<String> feedbackTexts() {
        List<String> out = new ArrayList<>();
        for (Model.Feedback f : feedbacks) out.add(f.content);
        return out;
    }

    /**
     * Stands in for WeChat Pay's notification to the backend: marks the order paid and applies it.
     * The app can't reach this; only code in the tests may call it.
     */
    public synchronized void payOrder(String orderNum) {
        for (Order o : orders) if (o.order_num.equals(orderNum) && o.status != 11) paid(o);
    }

    // ---- lookups ----

    User user(int id) {
        for (User u : users) if (u.id == id) return u;
        return null;
    }

    User needUser(int id) {
        User u = user(id);
        if (u == null) throw new StubServer.Fail(id == 0 ? "请先登录" : "用户不存在");
        return u;
    }

    User userByPhone(String phone) {
        for (User u : users) if (phone.equals(u.userName)) return u;
        return null;
    }

    Auth auth(int userId) {
        for (Auth a : auths) if (a.user_id == userId) return a;
        return null;
    }

    /** Certified lawyers and experts: the professionals the lists show. */
    List<User> lawyers() {
        List<User> out = new ArrayList<>();
        for (User u : users) if (u.role != 0 && u.authStatus == 1 && auth(u.id) != null) out.add(u);
        return out;
    }

    LawType lawType(int id) {
        for (LawTypeGroup g : lawTypeGroups) for (LawType t : g.lawTypeBeans) if (t.id == id) return t;
        return null;
    }

    Question question(int id) {
        for (Question q : questions) if (q.id == id) return q;
        throw new StubServer.Fail("问题不存在");
    }

    Answer answer(int id) {
        for (Answer a : answers) if (a.id == id) return a;
        throw new StubServer.Fail("回答不存在");
    }

    List<Answer> answersOf(int questionId) {
        List<Answer> out = new ArrayList<>();
        for (Answer a : answers) if (a.question_id == questionId) out.add(a);
        return out;
    }

    Classroom classroom(int id) {
        for (Classroom c : classrooms) if (c.id == id) return c;
        throw new StubServer.Fail("课程不存在");
    }

    Order order(int id) {
        for (Order o : orders) if (o.id == id) return o;
        throw new StubServer.Fail("订单不存在");
    }

    Contract contract(int id) {
        for (Contract c : contracts) if (c.id == id) return c;
        return null;
    }

    TelShortcut telShortcut(int id) {
        for (TelShortcut t : telShortcuts) if (t.id == id) return t;
        throw new StubServer.Fail("电话咨询信息不存在");
    }

    boolean isMember(int userId, int classroomId) { return members.contains(key(userId, classroomId)); }

    // ---- files: uploads, and the seeded media under stub/server/media ----

    String save(StubServer.Upload u) {
        String name = u.filename.replaceAll("[^A-Za-z0-9._-]", "_");
        String path = "upload/" + newId() + "-" + name;
        uploads.put(path, u.bytes);
        return path;
    }

    byte[] file(String path) {
        if (uploads.containsKey(path)) return uploads.get(path);
        if (!path.startsWith("media/") || path.contains("..")) return null;
        try (InputStream in = Store.class.getResourceAsStream(path)) {
            return in == null ? null : StubServer.readAll(in);
        } catch (IOException e) {
            return null;
        }
    }

    // ---- events ----

    String code() { return String.format("%06d", random.nextInt(1000000)); }

    void message(int userId, int typeId, int aboutId, String content) {
        Message m = new Message();
        m.id = newId();
        m.user_id = userId;
        m.type_id = typeId;
        m.about_id = aboutId;
        m.content = content;
        m.addTime = now();
        messages.add(m);
    }

    void coin(User u, int delta, int kind, String product) {
        u.user_law_money += delta;
        Coin c = new Coin();
        c.id = newId();
        c.user_id = u.id;
        c.status = kind;
        c.amount = delta;
        c.balance = u.user_law_money;
        c.product = product;
        c.addTime = now();
        coins.add(c);
        message(u.id, 8, c.id, product + "：" + (delta > 0 ? "+" : "") + delta + "律币");
    }

    void earn(int userId, int type, String title, double yuan, int projectId) {
        Earning e = new Earning();
        e.id = newId();
        e.user_id = userId;
        e.earningsType = type;
        e.earningsTitle = title;
        e.price = String.format("%.2f", yuan);
        e.project_id = projectId + "";
        e.resTime = now();
        earnings.add(e);
    }

    /** An order is paid: what it bought takes effect. */
    void paid(Order o) {
        o.status = 11;
        User u = user(o.user_id);
        double price = Double.parseDouble(o.price);
        switch (o.type) {
            case 1: coin(u, (int) Math.round(price * 100), 0, "充值"); break;
            case 2: members.add(key(o.user_id, o.project_id)); break;
            case -2: gifts.merge(key(o.user_id, o.project_id), Integer.parseInt(o.amount), Integer::sum); break;
            case 4: {
                Question q = question(o.project_id);
                q.status = 0;
                if (q.type == 2) message(q.answer_user_id, 1, q.id, "您有一个新的提问待回答");
                break;
            }
            case 5: unlocks.add(key(o.user_id, o.project_id)); break;
            case 11: earn(o.receive_user_id, 11, "电话咨询", price, o.id); break;
            case 7: case 8: case 12: // the platform dispatches a paid contract service to a certified lawyer
                for (User l : lawyers()) if (o.receive_user_id == 0 && "2".equals(auth(l.id).category)) o.receive_user_id = l.id;
                break;
            default: break;
        }
        message(o.user_id, 61, o.id, "订单" + o.order_num + "已支付");
    }
}
