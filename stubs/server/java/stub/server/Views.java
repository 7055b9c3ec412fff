/*
 * Builds the JSON the app reads from the store's Model records. Each method turns a record into a
 * Gson tree, drops the fields the app must not see, and adds nested objects and counts found by
 * scanning the store's lists. The viewer id passed through decides per-viewer flags such as
 * isFocused, isCanLove, isInClassroom, isCananswer and vedioType, and whether a question shows its
 * asker. The methods nest in one another: answer embeds its question, a question embeds user
 * views, and order and message embed questions. page cuts any list into pages of pageSize,
 * counting pageIndex from 0.
 */
package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import stub.server.Model.*;

import java.util.ArrayList;
import java.util.List;

/**
 * How the backend stand-in writes its records as the app's beans: the stored fields plus what is
 * derived from the store (counts, nested users, flags that depend on who is looking).
 */
class Views {
    private final Store st;

    Views(Store st) { this.st = st; }

    static JsonObject tree(Object o, String... drop) {
        JsonObject j = StubServer.GSON.toJsonTree(o).getAsJsonObject();
        for (String d : drop) j.remove(d);
        return j;
    }

    static JsonArray array(List<? extends JsonElement> items) {
        JsonArray a = new JsonArray();
        items.forEach(a::add);
        return a;
    }

    /** One page of a list: pageIndex from 0, pageSize 10 unless sent. */
    static <T> List<T> page(List<T> all, StubServer.Req r) {
        int size = Math.max(1, r.num("pageSize", 10)), from = r.num("pageIndex", 0) * size;
        return from >= all.size() ? new ArrayList<>() : new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }

    JsonObject user(User u, int viewer) {
        if (u == null) return null;
        JsonObject j = tree(u, "passWord", "openid", "area_type");
        Auth a = st.auth(u.id);
        j.addProperty("isSetPwd", u.passWord == null || u.passWord.isEmpty() ? 0 : 1);
        j.addProperty("isWeixinUser", u.openid == null ? -1 : 1);
        for (Education e : st.educations) if (e.id == u.education_id) j.add("education", tree(e));
        for (Profession p : st.professions) if (p.id == u.profession_id) j.add("profession", tree(p));
        for (Vocation v : st.vocations) if (v.id == u.vocation_id) j.add("vocation", vocation(v));
        if (a != null) {
            j.add("authentication", auth(a));
            j.addProperty("law_office_name", a.law_office_name);
            if (u.realName == null) j.addProperty("realName", a.realName);
            List<JsonObject> lawTypes = new ArrayList<>();
            for (LawType t : lawTypesOf(a)) {
                JsonObject ut = new JsonObject();
                ut.add("lawType", tree(t));
                lawTypes.add(ut);
            }
            j.add("lawTypes", array(lawTypes));
        } else {
            j.add("lawTypes", new JsonArray()); // the profile screens read the list without a null check
        }
        j.addProperty("focusNum", st.focuses.stream().filter(f -> f.focused_user_id == u.id).count());
        j.addProperty("isFocused", st.focuses.stream().anyMatch(f -> f.focused_user_id == u.id && f.focus_user_id == viewer) ? 1 : 0);
        j.addProperty("myAnswerCount", st.answers.stream().filter(x -> x.user_id == u.id).count());
        // the profile's tabs: the questions they answered, the classes they teach
        j.addProperty("myClassroomCount", st.classrooms.stream().filter(c -> c.user_id == u.id).count());
        j.addProperty("suwenCount", st.questions.stream().filter(q -> st.answersOf(q.id).stream().anyMatch(x -> x.user_id == u.id)).count());
        j.addProperty("spiderfileCount", st.contracts.stream().filter(c -> c.user_id == u.id).count());
        return j;
    }

    /** A lawyer in the lists (ProfessorAskBean): the user plus price and address. */
    JsonObject professor(User u, String highlight) {
        JsonObject j = user(u, 0);
        Auth a = st.auth(u.id);
        j.addProperty("price", a.price);
        j.addProperty("address", a.address);
        String name = j.has("realName") && !j.get("realName").isJsonNull() ? j.get("realName").getAsString() : null;
        if (highlight != null && name != null && name.contains(highlight)) {
            j.addProperty("realName", name.replace(highlight, "<em style='color:red'>" + highlight + "</em>"));
        }
        return j;
    }

    JsonObject vocation(Vocation v) {
        JsonObject j = tree(v);
        for (Profession p : st.professions) if (p.id == v.profession_id) j.add("profession", tree(p));
        return j;
    }

    List<LawType> lawTypesOf(Auth a) {
        List<LawType> out = new ArrayList<>();
        if (a.law_type_id != null) {
            for (String id : a.law_type_id.split(",")) {
                LawType t = id.trim().matches("\\d+") ? st.lawType(Integer.parseInt(id.trim())) : null;
                if (t != null) out.add(t);
            }
        }
        return out;
    }

    JsonObject auth(Auth a) {
        JsonObject j = tree(a);
        for (Identity i : st.identities) if (i.id == a.identity_id) j.add("identity", tree(i));
        List<JsonObject> types = new ArrayList<>();
        for (LawType t : lawTypesOf(a)) types.add(tree(t));
        j.add("lawTypes", array(types));
        return j;
    }

    /** Whether this viewer may answer: a certified lawyer, not the asker, not yet answered. */
    int canAnswer(Question q, int viewer) {
        User v = st.user(viewer);
        boolean answered = st.answers.stream().anyMatch(a -> a.question_id == q.id && a.user_id == viewer);
        boolean lawyer = v != null && st.lawyers().contains(v);
        boolean mine = q.type != 2 || q.answer_user_id == viewer;
        return lawyer && mine && q.user_id != viewer && !answered && q.status == 0 ? 1 : 0;
    }

    JsonObject question(Question q, int viewer) {
        JsonObject j = tree(q, "images");
        List<JsonObject> imgs = new ArrayList<>();
        for (String p : q.images) {
            JsonObject i = new JsonObject();
            i.addProperty("img_url", p);
            imgs.add(i);
        }
        j.add("questionImgList", array(imgs));
        LawType t = st.lawType(q.law_type_id);
        if (t != null) j.add("lawType", tree(t));
        if (q.isAnonymity == 0 && viewer != q.user_id) {
            JsonObject anon = new JsonObject();
            anon.addProperty("nickName", "匿名用户");
            j.add("userInfo", anon);
        } else {
            j.add("userInfo", user(st.user(q.user_id), viewer));
        }
        if (q.answer_user_id > 0) j.add("answer_userInfo", user(st.user(q.answer_user_id), viewer));
        List<Answer> as = st.answersOf(q.id);
        j.addProperty("answered_count", as.size());
        j.addProperty("askTime", q.addTime);
        j.addProperty("overtime", Store.hoursSince(q.addTime) >= 24 ? 1 : 0);   // a question is open 24 hours
        // a private question its lawyer left unanswered that long waits on the asker (5): adjust or wait (tjMaster)
        if (q.type == 2 && q.status == 0 && as.isEmpty() && Store.hoursSince(q.addTime) >= 24) j.addProperty("status", 5);
        j.addProperty("isAnswered", as.stream().anyMatch(a -> a.rewardStatus != 0) ? 1 : 0);
        j.addProperty("fpjj", as.stream().anyMatch(a -> a.rewardStatus != 0) ? 1 : 0);   // bounty shared out
        j.addProperty("isCananswer", canAnswer(q, viewer));
        return j;
    }

    /** A question with its answers (answerList, and the newest as answer). */
    JsonObject questionWithAnswers(Question q, int viewer) {
        JsonObject j = question(q, viewer);
        List<JsonObject> as = new ArrayList<>();
        for (Answer a : st.answersOf(q.id)) as.add(answer(a, viewer));
        j.add("answerList", array(as));
        j.add("addAnswerList", array(as));
        if (!as.isEmpty()) j.add("answer", as.get(as.size() - 1));
        return j;
    }

    /** 0 free, 1 free for a limited time, 2 must be paid by this viewer first. */
    int vedioType(Answer a, int viewer) {
        Question q = st.question(a.question_id);
        Auth au = st.auth(a.user_id);
        if (a.vedio_url == null || viewer == a.user_id || viewer == q.user_id) return 0;
        if (st.unlocks.contains(Store.key(viewer, a.id)) || au == null || au.isKnowledgeOpen != 1) return 0;
        return au.isFreeHeared == 1 ? 1 : 2;
    }

    JsonObject answer(Answer a, int viewer) {
        JsonObject j = tree(a);
        j.add("userInfo", user(st.user(a.user_id), viewer));
        j.addProperty("vedioType", vedioType(a, viewer));
        long heard = st.heards.stream().filter(h -> h.answer_id == a.id).count();
        j.addProperty("heared_num", heard);
        j.addProperty("answerHearedCount", heard);
        j.addProperty("loveCount", st.likes.stream().filter(k -> k.endsWith(":" + a.id)).count());
        j.addProperty("isCanLove", st.likes.contains(Store.key(viewer, a.id)) ? 1 : 0);
        j.add("question", question(st.question(a.question_id), viewer));
        return j;
    }

    JsonObject classroom(Classroom c, int viewer, boolean withChapters) {
        JsonObject j = tree(c, "chapters", "video", "doc", "good");
        for (Theme t : st.themes) if (t.id == c.theme_id) j.add("theme", tree(t));
        LawType t = st.lawType(c.law_type_id);
        if (t != null) j.add("lawType", tree(t));
        j.add("userInfo", user(st.user(c.user_id), viewer));
        Auth a = st.auth(c.user_id);
        if (a != null) j.addProperty("law_office_name", a.law_office_name);
        j.addProperty("inclass_count", st.members.stream().filter(m -> m.endsWith(":" + c.id)).count() + "");
        j.addProperty("isInClassroom", st.isMember(viewer, c.id) ? 1 : 0);
        j.addProperty("plus_amount", st.gifts.getOrDefault(Store.key(viewer, c.id), 0));
        if (withChapters) {
            List<JsonObject> chapters = new ArrayList<>();
            for (Chapter ch : c.chapters) {
                JsonObject cj = tree(ch, "child_chapters");
                cj.addProperty("classroom_id", c.id);
                List<JsonObject> sections = new ArrayList<>();
                for (Section s : ch.child_chapters) {
                    JsonObject sj = tree(s);
                    if (st.isMember(viewer, c.id)) sj.addProperty("isfree", 1); // members hear every section
                    sj.addProperty("classroom_id", c.id + "");
                    sj.addProperty("parent_id", ch.id);
                    sections.add(sj);
                }
                cj.add("child_chapters", array(sections));
                chapters.add(cj);
            }
            j.add("chapters", array(chapters));
        }
        return j;
    }

    /** A classroom question (ClassCommentBean) with one page of its comments, oldest first. */
    JsonObject classQuestion(ClassQuestion cq, List<ClassComment> comments, int viewer) {
        JsonObject j = tree(cq);
        j.add("userInfo", user(st.user(cq.user_id), viewer));
        j.add("classroom", classroom(st.classroom(cq.classroom_id), viewer, false));
        List<JsonObject> cs = new ArrayList<>();
        for (ClassComment c : comments) {
            JsonObject cj = tree(c);
            cj.add("userInfo", user(st.user(c.user_id), viewer));
            cs.add(cj);
        }
        j.add("comments", array(cs));
        j.addProperty("totalSize", st.classQuestions.stream().filter(x -> x.classroom_id == cq.classroom_id).count());
        return j;
    }

    JsonObject order(Order o) {
        JsonObject j = tree(o, "receive_user_id");
        User u = st.user(o.user_id);
        j.add("userInfo", user(u, o.user_id));
        j.addProperty("telphone", u.userName);
        if (o.receive_user_id > 0) j.add("receive_user", user(st.user(o.receive_user_id), o.user_id));
        if (o.type == 4) j.add("question", question(st.question(o.project_id), o.user_id));
        if (o.type == 11) j.add("telShortcut", tree(st.telShortcut(o.project_id)));
        Contract c = st.contract(o.project_id);
        if ((o.type == 6 || o.type == 9 || o.type == 10) && c != null) {
            JsonObject f = new JsonObject();
            f.addProperty("title", c.title);
            f.addProperty("dirPath", c.dirPath);
            j.add("spiderfile", f);
        }
        if (o.type == 7 || o.type == 8 || o.type == 12) {
            JsonObject co = new JsonObject();
            co.addProperty("status", o.receive_user_id > 0 ? 1 : 0);
            j.add("contractOrder", co);
        }
        return j;
    }

    JsonObject message(Message m, long unread) {
        JsonObject j = tree(m);
        for (MessageType t : st.messageTypes) if (t.id == m.type_id) j.add("messageType", tree(t));
        if (m.type_id == 61) {
            JsonObject about = new JsonObject();
            about.addProperty("id", m.about_id);
            about.addProperty("order_id", m.about_id + "");
            about.addProperty("content", m.content);   // the row's title (MsgListAdapter)
            j.add("about_bean", about);
        } else if (m.type_id != 6 && m.type_id != 8) {
            j.add("about_bean", question(st.question(m.about_id), m.user_id));
        }
        j.addProperty("haveUnreadedMessage", unread);
        return j;
    }
}
