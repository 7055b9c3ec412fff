/*
 * Plain public-field records, one nested static class per kind, that the backend routes keep in
 * memory and turn into JSON. Nothing here checks or derives a value: ids and flags are ints, many
 * prices and times are strings, and list fields start empty rather than null so that routes can
 * add to them directly. LawTypeGroup extends LawType with its child types. A Classroom owns its
 * chapters, each holding its sections, plus at most one video and one document.
 */
package stub.server;

import java.util.ArrayList;
import java.util.List;

/**
 * The records of the backend stand-in's in-memory store. Field names are the JSON keys the app
 * reads, so Gson can write most of them as they are; Views adds what is derived per viewer.
 */
public class Model {

    public static class User {
        public int id, sex, role, status, isFree, education_id, profession_id, vocation_id, authStatus,
                isFirstQuickQuestion, user_law_money, area_type;
        public String userName, passWord, realName, nickName, face_imgUrl, birthday, address, addTime;
        public String openid; // bound WeChat account, null when unbound
    }

    public static class Auth {
        public int id, user_id, identity_id, isTel, isFreeMoreQuestion, isFreeHeared, isKnowledgeOpen;
        public String realName, id_card, category, mail, law_type_id, phone_num, law_office_name, address,
                job_start_time, job, certification_num, img_url, introduce, price, telPrice, law_name,
                idcard_fristurl, idcard_secondurl;
    }

    public static class LawType {
        public int id;
        public String title, img_url;
    }

    public static class LawTypeGroup extends LawType {
        public List<LawType> lawTypeBeans = new ArrayList<>();
    }

    public static class Identity {
        public int id;
        public String identity_name, introduce;
    }

    public static class Education {
        public int id;
        public String education_name;
    }

    public static class Profession {
        public int id;
        public String profession_name;
    }

    public static class Vocation {
        public int id, profession_id;
        public String vocation_name;
    }

    public static class Focus {
        public int id, focus_user_id, focused_user_id;
        public String addTime;
    }

    public static class Feedback {
        public int user_id;
        public String content, tel, addTime;
    }

    public static class Question {
        public int id, user_id, type, isAnonymity, isPublic, law_type_id, answer_user_id, first_question_id,
                isFirst, status;
        public String content, price, addTime;
        public List<String> images = new ArrayList<>();
    }

    public static class Answer {
        public int id, user_id, question_id, duration, rewardStatus;
        public double system_price;
        public String content, vedio_url, addTime;
    }

    /** A listen: who heard which answer, and when. */
    public static class Heard {
        public int id, user_id, answer_id;
        public String addTime;
    }

    public static class Theme {
        public int id;
        public String title, introduce, img_url, smallImgUrl;
    }

    public static class Section {
        public int id, isfree;
        public long duration;
        public String title, voice_url;
    }

    public static class Chapter {
        public int id, duration;
        public String title, voice_url;
        public List<Section> child_chapters = new ArrayList<>();
    }

    public static class Video {
        public String video_title, video_url;
        public int video_duration;
    }

    public static class Doc {
        public int id;
        public String document_title, document_url, document_img;
    }

    public static class Classroom {
        public int id, isFree, theme_id, user_id, law_type_id, inActivty;
        public boolean good; // on the recommended list
        public String title, introduce, img_url, smallImgUrl, price, cur_price, addTime, newestTime;
        public List<Chapter> chapters = new ArrayList<>();
        public Video video;
        public Doc doc;
    }

    /** A question asked under a classroom; comments answer it. */
    public static class ClassQuestion {
        public int id, classroom_id, user_id;
        public String question_title, addTime;
    }

    public static class ClassComment {
        public int id, class_question_id, user_id;
        public String content, addTime;
    }

    public static class Order {
        public int id, user_id, type, status, project_id, receive_user_id;
        public String order_num, price, amount, product, addTime, prepayid, noncestr, timestamp, sign,
                contract_type, produce;
    }

    public static class TelShortcut {
        public int id, master_id, user_id;
        public String userName, phone, address, content, price;
    }

    /** One law-coin movement; status is its kind (0 bought, 1 gift, 2 transfer in, 3 listen, 4 refund). */
    public static class Coin {
        public int id, user_id, status, amount, balance;
        public String product, addTime;
    }

    /** One earning (type 2 bounty share, 3 listen share, 11 phone consult) or withdrawal (type 0). */
    public static class Earning {
        public int id, user_id, earningsType;
        public String earningsTitle, price, project_id, resTime;
    }

    public static class ContractType {
        public int id, contract_type;
        public String contract_title;
    }

    /** A contract file a lawyer offers (an H5 page). */
    public static class Contract {
        public int id, user_id, contract_type_id;
        public String title, price, dirPath;
    }

    public static class Message {
        public int id, user_id, type_id, about_id, status;
        public String content, addTime;
    }

    public static class MessageType {
        public int id;
        public String title, msg_image;
    }

    public static class Article {
        public int id;
        public String addTime, author, content, introduce, pricter_url, source_url, title;
    }

    public static class Place {
        public String name, summary;
        public double lng, lat;
    }

    public static class HotWord {
        public int id, search_count;
        public String search_word;
    }

    public static class AppInfo {
        public String version_number, download_path, version_content;
    }
}
