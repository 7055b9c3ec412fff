package stub.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import stub.server.Model.*;
import stub.server.StubServer.Fail;
import stub.server.StubServer.Req;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.Predicate;
import java.util.stream.Collectors;

/**
 * Backend stand-in, questions and answers: asking (quick, bounty, private, follow-up), the question
 * lists and details, text and voice answers, listens, likes, and splitting a bounty.
 */
class QuestionApi {

    static void register(StubServer s, Store st, Views v) {
        s.on("question/askQuestion.html", r -> v.question(ask(st, r), r.id("user_id")));

        s.on("question/answerAndQuestionList.html", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (Question q : newest(st, q -> listed(q) && !st.answersOf(q.id).isEmpty())) {
                if (out.size() == 10) break;
                out.add(v.questionWithAnswers(q, 0));
            }
            return out;
        });

        s.on("question/getQuestionList.html", r -> {
            String type = r.str("type"), lawType = r.str("law_type_id");
            boolean answered = "1".equals(r.str("status"));
            return list(st, v, r, q -> listed(q) && (!r.has("type") || type.equals(q.type + ""))
                    && (!r.has("law_type_id") || lawType.equals(q.law_type_id + ""))
                    && (!answered || !st.answersOf(q.id).isEmpty()));
        });

        // quick questions (type 3) are listed here whether public or not, so that lawyers find them;
        // status "1" (已解答) lists those with an answer, "0" (未解答) those without
        s.on("question/getQuestionList_new.html", r -> {
            String lawType = r.str("law_type_id"), status = r.str("status");
            return list(st, v, r, q -> (listed(q) || q.type == 3 && q.status >= 0 && q.first_question_id == 0)
                    && (!r.has("status") || status.equals("1") != st.answersOf(q.id).isEmpty())
                    && (!r.has("law_type_id") || lawType.equals("0") || lawType.equals(q.law_type_id + "")));
        });

        s.on("question/getQuestion_zx.html", r -> list(st, v, r, q -> listed(q) && st.answersOf(q.id).isEmpty()));

        s.on("personal/questionAndAnswer.html", r -> {
            Question q = st.question(r.id("question_id"));
            int viewer = r.id("user_id");
            JsonObject j = new JsonObject();
            j.add("question", v.question(q, viewer));
            j.add("answerList", v.questionWithAnswers(q, viewer).get("answerList"));
            return j;
        });

        StubServer.Route professorDetail = r -> {
            Question q = st.question(r.id("question_id"));
            if (q.first_question_id > 0) q = st.question(q.first_question_id);
            int viewer = r.has("user_id") ? r.id("user_id") : r.id("answer_user_id");
            JsonObject j = new JsonObject();
            j.add("question", v.questionWithAnswers(q, viewer));
            List<JsonObject> follows = new ArrayList<>();
            for (Question f : followUps(st, q.id)) follows.add(v.questionWithAnswers(f, viewer));
            j.add("addQuestion", Views.array(follows));
            return j;
        };
        s.on("question/askProfessorDetail.html", professorDetail);
        s.on("question/askProfessorDetailNew.html", professorDetail);

        s.on("personal/myQuestion.html", r -> {
            int me = r.id("user_id");
            return list(st, v, r, q -> q.user_id == me && q.first_question_id == 0);
        });

        s.on("personal/myProfessorAnswerList.html", r -> {
            int me = r.id("user_id");
            return list(st, v, r, q -> q.user_id == me && q.type == 2 && q.first_question_id == 0);
        });

        s.on("question/getLawTypes.html", r -> st.lawTypeGroups);

        s.on("order/getPriceList.html", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (String p : st.prices.getOrDefault(r.str("type"), new ArrayList<>())) {
                JsonObject j = new JsonObject();
                j.addProperty("price", p);
                out.add(j);
            }
            return out;
        });

        // the asker of a private question asks for another lawyer (1) or keeps waiting (0)
        s.on("question/tjMaster.html", r -> {
            Question q = st.question(r.id("question_id"));
            if (!st.answersOf(q.id).isEmpty()) return "2";
            if (r.num("type", 0) != 1) return "0";
            q.status = 6;
            return "1";
        });

        s.on("personal/addAnswer.html", r -> {
            User u = st.needUser(r.id("user_id"));
            Question q = st.question(r.id("question_id"));
            if (q.user_id == u.id) throw new Fail("不能回答自己的问题");
            if (v.canAnswer(q, u.id) == 0) throw new Fail("您不能回答该问题");
            StubServer.Upload voice = r.file("voice_file");
            if (!r.has("content") && voice == null) throw new Fail("回答内容不能为空");
            Answer a = new Answer();
            a.id = st.newId();
            a.user_id = u.id;
            a.question_id = q.id;
            a.content = r.str("content");
            a.duration = r.num("duration", 0);
            if (voice != null) a.vedio_url = st.save(voice);
            a.addTime = Store.now();
            st.answers.add(a);
            if (q.type == 2) st.message(q.user_id, 2, q.id, UserApi.nameOf(u) + "律师回答了您的问题");
            else st.message(q.user_id, 15, q.id, "您的问题有了新的回答");
            return "回答成功";
        });

        s.on("answer/getAnswerList.html", r -> {
            int viewer = r.id("user_id");
            boolean best = "1".equals(r.str("status"));
            List<Answer> all = new ArrayList<>();
            for (Answer a : st.answers) if (listed(st.question(a.question_id)) && (!best || a.rewardStatus == 1)) all.add(a);
            Collections.reverse(all);
            return Views.page(all, r).stream().map(a -> v.answer(a, viewer)).collect(Collectors.toList());
        });

        s.on("answer/addHeared.html", r -> {
            Answer a = st.answer(r.id("answer_id"));
            int me = r.id("user_id");
            if (v.vedioType(a, me) == 2) throw new Fail("请先付费收听");
            st.heards.removeIf(h -> h.user_id == me && me > 0 && h.answer_id == a.id);
            Heard h = new Heard();
            h.id = st.newId();
            h.user_id = me;
            h.answer_id = a.id;
            h.addTime = Store.now();
            st.heards.add(h);
            return "ok";
        });

        s.on("answerAbout/addLove.html", r -> {
            User u = st.needUser(r.id("user_id"));
            Answer a = st.answer(r.id("project_id"));
            if (!st.likes.add(Store.key(u.id, a.id))) throw new Fail("您已经点过赞了");
            return "点赞成功";
        });

        s.on("personal/getHearedAnswerList.html", r -> {
            int me = r.id("user_id");
            List<Heard> mine = st.heards.stream().filter(h -> h.user_id == me).collect(Collectors.toList());
            Collections.reverse(mine);
            List<JsonObject> out = new ArrayList<>();
            for (Heard h : Views.page(mine, r)) {
                JsonObject j = new JsonObject();
                j.addProperty("id", h.id);
                j.addProperty("addTime", h.addTime);
                j.add("answer", v.answer(st.answer(h.answer_id), me));
                out.add(j);
            }
            return out;
        });

        StubServer.Route answeredBy = r -> {
            int lawyer = r.id("user_id"), viewer = r.has("userId") ? r.id("userId") : lawyer;
            List<Question> qs = newest(st, q -> st.answersOf(q.id).stream().anyMatch(a -> a.user_id == lawyer)
                    && (viewer == lawyer || listed(q)));
            List<JsonObject> out = new ArrayList<>();
            for (Question q : Views.page(qs, r)) {
                JsonObject j = v.question(q, viewer);
                st.answersOf(q.id).stream().filter(a -> a.user_id == lawyer).reduce((x, y) -> y)
                        .ifPresent(a -> j.add("answer", v.answer(a, viewer)));
                out.add(j);
            }
            return out;
        };
        s.on("personal/myAnswerList.html", answeredBy);
        s.on("personal/myAnswerListNew.html", answeredBy);

        s.on("personal/myUnAnswered.html", r -> {
            int me = r.id("user_id");
            return list(st, v, r, q -> q.type == 2 && q.answer_user_id == me && v.canAnswer(q, me) == 1);
        });

        s.on("order/addRewardDisptch.html", r -> {
            JsonElement info = JsonParser.parseString(r.need("transfer_info", "请选择回答"));
            Question q = null;
            double sum = 0;
            List<Answer> picked = new ArrayList<>();
            List<Double> shares = new ArrayList<>();
            for (JsonElement e : info.getAsJsonArray()) {
                JsonObject o = e.getAsJsonObject();
                Answer a = st.answer(o.get("project_id").getAsInt());
                if (q != null && q.id != a.question_id) throw new Fail("只能分配同一问题的回答");
                q = st.question(a.question_id);
                picked.add(a);
                shares.add(o.get("price").getAsDouble());
                sum += shares.get(shares.size() - 1);
            }
            if (q == null) throw new Fail("请选择回答");
            for (Answer a : st.answersOf(q.id)) if (a.rewardStatus != 0) throw new Fail("赏金已分配");
            if (sum > Double.parseDouble(q.price == null || q.price.isEmpty() ? "0" : q.price) + 0.001) {
                throw new Fail("分配金额超过赏金");
            }
            for (int i = 0; i < picked.size(); i++) {
                Answer a = picked.get(i);
                a.rewardStatus = picked.size() == 1 ? 1 : 2;
                a.system_price = shares.get(i);
                st.earn(a.user_id, 2, "悬赏分成", shares.get(i), q.id);
                st.message(a.user_id, 3, q.id, a.rewardStatus == 1 ? "您的回答被选为最佳答案" : "您获得了悬赏分成");
            }
            q.status = 1;   // paid out: answered
            return "分配成功";
        });
    }

    /** Shown in public lists: accepted (paid if it had to be), public, not a follow-up. */
    static boolean listed(Question q) {
        return q.status >= 0 && q.isPublic == 1 && q.first_question_id == 0;
    }

    static List<Question> newest(Store st, Predicate<Question> p) {
        List<Question> out = st.questions.stream().filter(p).collect(Collectors.toList());
        Collections.reverse(out);
        return out;
    }

    static List<JsonObject> list(Store st, Views v, Req r, Predicate<Question> p) {
        int viewer = r.id("user_id");
        return Views.page(newest(st, p), r).stream().map(q -> v.questionWithAnswers(q, viewer)).collect(Collectors.toList());
    }

    static List<Question> followUps(Store st, int firstId) {
        return st.questions.stream().filter(q -> q.first_question_id == firstId).collect(Collectors.toList());
    }

    /** Stores a question. Its status is -1 while its price is unpaid (addOrder type 4), else 0. */
    static Question ask(Store st, Req r) {
        User u = st.needUser(r.id("user_id"));
        Question q = new Question();
        q.content = r.need("content", "问题内容不能为空");
        q.type = r.num("type", 3);
        q.isAnonymity = r.num("isAnonymity", 1);
        q.isPublic = r.num("isPublic", 1);
        q.law_type_id = r.num("lawTypeId", 0);
        q.first_question_id = r.id("first_question_id");
        q.answer_user_id = r.id("answer_user_id");
        String price = "0";
        if (q.first_question_id > 0) {
            Question first = st.question(q.first_question_id);
            if (first.user_id != u.id) throw new Fail("只能追问自己的问题");
            if (followUps(st, first.id).size() >= 10) throw new Fail("追问次数已用完");
            q.type = 2;
            q.isFirst = 1;
            q.isPublic = first.isPublic;
            q.law_type_id = first.law_type_id;
            q.answer_user_id = first.answer_user_id;
            Auth a = st.auth(q.answer_user_id);
            if (a != null && a.isFreeMoreQuestion != 1 && a.price != null) price = a.price;
        } else if (q.type == 2) {
            Auth a = st.auth(q.answer_user_id);
            if (a == null) throw new Fail("请选择律师");
            if (a.price != null) price = a.price;
        } else if (q.type == 1) {
            price = r.need("price", "请选择赏金");
        } else if (u.isFree != 1) {
            List<String> quick = st.prices.get("5");
            if (quick != null && !quick.isEmpty()) price = quick.get(0);
        }
        q.price = price;
        q.status = Double.parseDouble(price.isEmpty() ? "0" : price) > 0 ? -1 : 0;
        for (StubServer.Upload f : r.files) q.images.add(st.save(f));
        q.id = st.newId();
        q.user_id = u.id;
        q.addTime = Store.now();
        st.questions.add(q);
        if (q.status == 0 && q.type == 2) st.message(q.answer_user_id, 1, q.id, "您有一个新的提问待回答");
        return q;
    }
}
