/*
 * Registers the search, message, nearby-place, app-info and home-page routes on the StubServer
 * against the shared Store. getSearchResultList counts its key in st.hotWords, adding the word the
 * first time, and searchHotWordList returns the ten highest counts. The search helpers match by
 * substring; lawyers match on their Auth text as well as their nickname. getNearbyInfo keeps
 * places whose haversine distance, on a 6371000-metre radius, is within the requested radius.
 * article writes source_url onto the stored Article itself, so every listing that passes through
 * it leaves that field set. The home page lists answers to listed questions, newest first.
 */
package stub.server;

import com.google.gson.JsonObject;
import stub.server.Model.*;
import stub.server.StubServer.Fail;
import stub.server.StubServer.Req;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

/**
 * Backend stand-in, search (hot words counted from what is searched), messages, and the home page
 * and app info (articles, robot count, version, nearby places).
 */
class HomeApi {

    static void register(StubServer s, Store st, Views v) {
        s.on("search/searchHotWordList.html", r -> {
            List<HotWord> all = new ArrayList<>(st.hotWords);
            all.sort(Comparator.comparingInt((HotWord h) -> h.search_count).reversed());
            return all.stream().limit(10).collect(Collectors.toList());
        });

        s.on("search/getSearchResultList.html", r -> {
            String key = key(r);
            HotWord h = st.hotWords.stream().filter(x -> x.search_word.equals(key)).findFirst().orElse(null);
            if (h == null) {
                h = new HotWord();
                h.id = st.newId();
                h.search_word = key;
                st.hotWords.add(h);
            }
            h.search_count++;
            JsonObject j = new JsonObject();
            j.add("classrooms", Views.array(classes(st, key).stream().limit(3).map(c -> v.classroom(c, 0, false)).collect(Collectors.toList())));
            j.add("questions", Views.array(questions(st, key).stream().limit(3).map(q -> v.questionWithAnswers(q, 0)).collect(Collectors.toList())));
            j.add("users", Views.array(lawyers(st, key).stream().limit(3).map(u -> v.user(u, 0)).collect(Collectors.toList())));
            return j;
        });

        s.on("search/searchQuestionList.html", r ->
                Views.page(questions(st, key(r)), r).stream().map(q -> v.questionWithAnswers(q, 0)).collect(Collectors.toList()));
        s.on("search/searchUserList.html", r ->
                Views.page(lawyers(st, key(r)), r).stream().map(u -> v.professor(u, key(r))).collect(Collectors.toList()));
        s.on("search/searchClassroomList.html", r ->
                Views.page(classes(st, key(r)), r).stream().map(c -> v.classroom(c, 0, false)).collect(Collectors.toList()));

        // places within radius metres of coord "lng,lat"
        s.on("getNearbyInfo.html", r -> {
            String[] c = r.need("coord", "缺少坐标").split(",");
            double lng = Double.parseDouble(c[0]), lat = Double.parseDouble(c[1]);
            int radius = r.num("radius", 1000);
            List<JsonObject> out = new ArrayList<>();
            for (Place p : st.places) if (distance(lng, lat, p.lng, p.lat) <= radius) out.add(Views.tree(p, "lng", "lat"));
            return out;
        });

        s.on("user/getMessages.html", r -> {
            int me = r.id("user_id");
            List<Message> mine = st.messages.stream().filter(m -> m.user_id == me
                    && (!r.has("type_id") || r.str("type_id").equals(m.type_id + ""))
                    && (!r.has("about_id") || r.str("about_id").equals(m.about_id + ""))
                    && (!r.has("status") || r.str("status").equals(m.status + ""))).collect(Collectors.toList());
            long unread = st.messages.stream().filter(m -> m.user_id == me && m.status == 0).count();
            Collections.reverse(mine);
            return Views.page(mine, r).stream().map(m -> v.message(m, unread)).collect(Collectors.toList());
        });

        s.on("user/updateMessage", r -> {
            int id = r.id("message_id");
            Message m = st.messages.stream().filter(x -> x.id == id).findFirst().orElseThrow(() -> new Fail("消息不存在"));
            m.status = r.num("status", 1);
            return "ok";
        });

        s.on("personal/getAppInfo.html", r -> {
            JsonObject j = new JsonObject();
            j.addProperty("version_number", st.appInfo.version_number);
            j.addProperty("download_url", r.base + st.appInfo.download_path);
            j.addProperty("version_content", st.appInfo.version_content);
            return j;
        });

        s.on("personal/getRobotCount", r -> st.robotCount);

        s.on("homePage/getArticleList.html", r -> {
            List<Article> all = new ArrayList<>(st.articles);
            Collections.reverse(all);
            return Views.page(all, r).stream().map(a -> article(a, r)).collect(Collectors.toList());
        });

        // an article's page (its source_url)
        s.on("homePage/article.html", r -> {
            int id = r.id("id");
            Article a = st.articles.stream().filter(x -> x.id == id).findFirst().orElseThrow(() -> new Fail("文章不存在"));
            return StubServer.html("<h3>" + a.title + "</h3><p>" + a.author + " " + a.addTime + "</p><p>" + a.content + "</p>");
        });

        s.on("homePage/getBanner.html", r -> st.articles.stream().limit(3).map(a -> {
            JsonObject j = new JsonObject();
            j.addProperty("id", a.id);
            j.addProperty("title", a.title);
            j.addProperty("img_url", a.pricter_url);
            j.addProperty("source_url", article(a, r).source_url);
            return j;
        }).collect(Collectors.toList()));

        s.on("homePage/getHomePageList.html", r -> {
            int viewer = r.id("user_id");
            List<Answer> all = new ArrayList<>(st.answers);
            all.removeIf(a -> !QuestionApi.listed(st.question(a.question_id)));
            Collections.reverse(all);
            JsonObject j = new JsonObject();
            j.add("headLines", StubServer.GSON.toJsonTree(st.articles.stream().limit(5).map(a -> article(a, r)).collect(Collectors.toList())));
            j.add("themes", StubServer.GSON.toJsonTree(st.themes));
            j.add("common_answers", Views.array(all.stream().limit(10).map(a -> v.answer(a, viewer)).collect(Collectors.toList())));
            j.add("wonderful_answers", Views.array(all.stream().filter(a -> a.rewardStatus == 1).limit(10).map(a -> v.answer(a, viewer)).collect(Collectors.toList())));
            return j;
        });
    }

    static Article article(Article a, Req r) {
        a.source_url = r.base + "homePage/article.html?id=" + a.id;
        return a;
    }

    static String key(Req r) { return r.need("search_key", "请输入搜索内容"); }

    static List<Question> questions(Store st, String key) {
        return QuestionApi.newest(st, q -> QuestionApi.listed(q) && q.content.contains(key));
    }

    static List<User> lawyers(Store st, String key) {
        List<User> out = new ArrayList<>();
        for (User u : st.lawyers()) {
            Auth a = st.auth(u.id);
            String text = a.realName + " " + u.nickName + " " + a.law_office_name + " " + a.introduce + " " + a.address;
            if (text.contains(key)) out.add(u);
        }
        return out;
    }

    static List<Classroom> classes(Store st, String key) {
        return ClassroomApi.newest(st).stream().filter(c -> c.title.contains(key)
                || (c.introduce != null && c.introduce.contains(key))).collect(Collectors.toList());
    }

    /** Metres between two points (haversine). */
    static double distance(double lng1, double lat1, double lng2, double lat2) {
        double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double a = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLng / 2), 2);
        return 6371000 * 2 * Math.asin(Math.sqrt(a));
    }
}
