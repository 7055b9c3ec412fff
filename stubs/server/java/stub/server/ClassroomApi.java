/*
 * Registers the classroom routes on the StubServer, each a lambda that reads the request through
 * r, works on the shared Store and shapes records through Views. Classroom listings go through
 * newest, which copies and reverses st.classrooms so that later-added entries come first, and then
 * through Views.page. Class questions are reversed the same way and carry the comments that
 * comments collects for them. Adding a question or comment needs a user who isMember of that
 * classroom. Giving a gift needs a positive count under Store.key(user, classroom) in st.gifts.
 * Each failed check throws Fail with a message.
 */
package stub.server;

import com.google.gson.JsonObject;
import stub.server.Model.*;
import stub.server.StubServer.Fail;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

/**
 * Backend stand-in, classrooms: themes, lists, detail with sections, video and document,
 * membership, the classroom's questions and comments, gift places and the gift page.
 */
class ClassroomApi {

    static void register(StubServer s, Store st, Views v) {
        s.on("classroom/classroomHomepage.html", r -> {
            JsonObject j = new JsonObject();
            j.add("themeList", StubServer.GSON.toJsonTree(st.themes));
            j.add("classroomList", Views.array(newest(st).stream().limit(10).map(c -> v.classroom(c, 0, false)).collect(Collectors.toList())));
            j.add("goodclassroomList", Views.array(newest(st).stream().filter(c -> c.good).map(c -> v.classroom(c, 0, false)).collect(Collectors.toList())));
            return j;
        });

        s.on("classroom/getClassroomList.html", r -> {
            int lecturer = r.id("law_user_id"), theme = r.id("theme_id"), lawType = r.id("law_type_id");
            List<Classroom> all = newest(st).stream().filter(c -> (lecturer == 0 || c.user_id == lecturer)
                    && (theme == 0 || c.theme_id == theme) && (lawType == 0 || c.law_type_id == lawType)).collect(Collectors.toList());
            return Views.page(all, r).stream().map(c -> v.classroom(c, r.id("user_id"), false)).collect(Collectors.toList());
        });

        s.on("classroom/getInClassroomList.html", r -> {
            int me = r.id("user_id");
            List<Classroom> mine = newest(st).stream().filter(c -> st.isMember(me, c.id)).collect(Collectors.toList());
            return Views.page(mine, r).stream().map(c -> v.classroom(c, me, false)).collect(Collectors.toList());
        });

        s.on("classroom/getClassroomInfo.html", r -> v.classroom(st.classroom(r.id("id")), r.id("user_id"), true));

        s.on("classroom/getThemeList.html", r -> Views.page(st.themes, r));

        s.on("classroom/getVideoByClassroomId.html", r -> {
            Classroom c = st.classroom(r.id("classroom_id"));
            if (c.video == null) throw new Fail("该课程暂无视频");
            return c.video;
        });

        s.on("classroom/getDocumentByClassroomId.html", r -> {
            Classroom c = st.classroom(r.id("classroom_id"));
            if (c.doc == null) throw new Fail("该课程暂无文档");
            JsonObject j = Views.tree(c.doc);
            j.addProperty("classroom_id", c.id);
            j.addProperty("user_id", c.user_id);
            return j;
        });

        s.on("classroomAbout/getClassQuestionList.html", r -> {
            int classId = r.id("classroom_id"), viewer = r.id("user_id");
            List<ClassQuestion> all = st.classQuestions.stream().filter(q -> q.classroom_id == classId).collect(Collectors.toList());
            Collections.reverse(all);
            return Views.page(all, r).stream().map(q -> v.classQuestion(q, comments(st, q.id), viewer)).collect(Collectors.toList());
        });

        s.on("classroomAbout/getClassQuestionDetails.html", r -> {
            ClassQuestion q = classQuestion(st, r.id("class_question_id"));
            return v.classQuestion(q, Views.page(comments(st, q.id), r), r.id("user_id"));
        });

        s.on("classroomAbout/addClassQuestion.html", r -> {
            User u = st.needUser(r.id("user_id"));
            Classroom c = st.classroom(r.id("classroom_id"));
            if (!st.isMember(u.id, c.id)) throw new Fail("请您先购买课程");
            ClassQuestion q = new ClassQuestion();
            q.id = st.newId();
            q.classroom_id = c.id;
            q.user_id = u.id;
            q.question_title = r.need("question_title", "请输入内容");
            q.addTime = Store.now();
            st.classQuestions.add(q);
            return v.classQuestion(q, new ArrayList<>(), u.id);
        });

        s.on("classroomAbout/addComment.html", r -> {
            User u = st.needUser(r.id("user_id"));
            ClassQuestion q = classQuestion(st, r.id("class_question_id"));
            if (!st.isMember(u.id, q.classroom_id)) throw new Fail("请您先购买课程");
            ClassComment c = new ClassComment();
            c.id = st.newId();
            c.class_question_id = q.id;
            c.user_id = u.id;
            c.content = r.need("content", "请输入内容");
            c.addTime = Store.now();
            st.classComments.add(c);
            return "评论成功";
        });

        s.on("classroomAbout/addPresent.html", r -> {
            User u = st.needUser(r.id("user_id"));
            Classroom c = st.classroom(r.id("classroom_id"));
            if (st.gifts.getOrDefault(Store.key(u.id, c.id), 0) <= 0) throw new Fail("您还没有可赠送的名额");
            JsonObject j = new JsonObject();
            j.addProperty("Url", r.base + "classroomAbout/gotoPresent.html?user_id=" + u.id + "&classroom_id=" + c.id);
            return j;
        });

        // the page a friend opens from a gift link
        s.on("classroomAbout/gotoPresent.html", r -> {
            User u = st.needUser(r.id("user_id"));
            Classroom c = st.classroom(r.id("classroom_id"));
            int left = st.gifts.getOrDefault(Store.key(u.id, c.id), 0);
            return StubServer.html("<h3>" + UserApi.nameOf(u) + " 送您一门微课</h3><p>" + c.title + "</p><p>剩余名额：" + left + "</p>");
        });

        s.on("classroomAbout/getPresentList.html", r -> {
            int me = r.id("user_id");
            List<Classroom> mine = newest(st).stream().filter(c -> st.gifts.getOrDefault(Store.key(me, c.id), 0) > 0).collect(Collectors.toList());
            return Views.page(mine, r).stream().map(c -> v.classroom(c, me, false)).collect(Collectors.toList());
        });
    }

    static List<Classroom> newest(Store st) {
        List<Classroom> all = new ArrayList<>(st.classrooms);
        Collections.reverse(all);
        return all;
    }

    static ClassQuestion classQuestion(Store st, int id) {
        return st.classQuestions.stream().filter(x -> x.id == id).findFirst().orElseThrow(() -> new Fail("该提问不存在"));
    }

    static List<ClassComment> comments(Store st, int classQuestionId) {
        return st.classComments.stream().filter(c -> c.class_question_id == classQuestionId).collect(Collectors.toList());
    }
}
