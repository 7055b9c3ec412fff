/*
 * Robolectric tests of the Me tab: personal lists, wallet and recharge, orders with their detail
 * actions, contracts with QR upload, three kinds of authentication, price options, profile editing
 * and settings. Each test first sets up data through HTTP calls to the stub server (`call` or
 * `post`) acting as other users. Then a fresh MainActivity is opened on the Me tab as the
 * logged-in user, rows are tapped, and results are checked on screen and on the server. Seeded
 * lawyers are logged in through `lawyer`, which binds WeChat first because the Me tab asks for it.
 * The `page` helper forces pager fragments into existence, and `call` asserts that the server
 * accepted each request.
 */
package com.syroro.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.acker.simplezxing.activity.CaptureActivity;
import com.google.gson.JsonObject;
import com.syroro.app.base.BaseRecyclerAdapter;
import com.syroro.app.service.DownloadService;
import com.syroro.app.ui.*;
import com.syroro.app.ui.account.*;
import com.syroro.app.ui.classroom.ClassRoomDetailV2Activity;
import com.syroro.app.ui.settings.*;
import com.syroro.app.wxapi.WXPayEntryActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import javax.imageio.ImageIO;


/** The Me tab's jobs: my lists, wallet, orders, contracts, authentication, profile, settings. */
public class MeJobsTest extends AppTestSupport {

    @Test
    public void myListsOpenTheirDetails() throws Exception {
        // Setup as user 5: a quick question, a question to lawyer 2 that is answered and then
        // listened to, a follow of lawyer 1, and a type 2 order for project 1, which the
        // my-classes list shows.
        loginAs("13900000005");
        userAsks("公司拖欠工资三个月怎么办", "3", "0");
        call("answer/addHeared.html", "user_id", "5", "answer_id", answer(userAsks("离婚后孩子抚养权归谁", "2", "2"), "2"));
        call("personal/addFocus.html", "user_id", "5", "lawyer_user_id", "1");
        call("order/addOrder.html", "user_id", "5", "type", "2", "project_id", "1");
        View me = me();

        row(me, R.id.my_ask_pi);
        MyAskActivityV2 ask = open(MyAskActivityV2.class);
        // Page 0 of the ask screen lists quick questions and page 1 lists questions to lawyers;
        // `page` creates both fragments even though only one is current.
        RecyclerView quick = page(ask, R.id.view_pager, 0), professor = page(ask, R.id.view_pager, 1);
        waitFor(() -> rows(quick).contains("公司拖欠工资三个月怎么办") && rows(professor).contains("离婚后孩子抚养权归谁"));
        // Clicking a quick question opens the question detail, while a lawyer question opens the
        // lawyer-answer detail.
        clickRow(quick, 0);
        nextStarted(QuestionDetailActivityV2.class);
        clickRow(professor, 0);
        nextStarted(ProfessorAnswerDetailActivity.class);

        opens(me, R.id.professor_answer_pi, MyAskProfessorAnswerActivity.class, "离婚后孩子抚养权归谁", ProfessorAnswerDetailActivity.class);
        opens(me, R.id.heard_answer_pi, MyHearedAnswerActivity.class, "离婚后孩子抚养权归谁", QuestionDetailActivityV2.class);
        // The follow list opens the followed lawyer's profile keyed by `userId`.
        assertEquals(1, opens(me, R.id.focus_pi, MyFocusActivity.class, "王建国", PersonalActivityV2.class).getIntExtra("userId", 0));
        opens(me, R.id.my_class_pi, MyClassRoomActivity.class, "劳动合同十讲", ClassRoomDetailV2Activity.class);
    }

    @Test
    public void myAnswersListAnsweredAndUnansweredAndOpenTheirDetails() throws Exception {
        // Lawyer 2 gets one answered and one open question; logging in as lawyer 2 afterwards
        // shows both on the two pages of the answers screen.
        String done = userAsks("房东不退押金怎么办", "2", "2");
        answer(done, "2");
        userAsks("加班费怎么计算", "2", "2");
        lawyer("13800000002", 2);
        row(me(), R.id.my_answer_pi);
        MyAnswerActivityV2 answers = open(MyAnswerActivityV2.class);
        RecyclerView answered = page(answers, R.id.view_pager, 0), open = page(answers, R.id.view_pager, 1);
        waitFor(() -> rows(answered).contains("房东不退押金怎么办") && rows(open).contains("加班费怎么计算"));
        clickRow(answered, 0);
        // The answered row passes its question id under the extra key `quesstionId`, spelled as
        // the app reads it.
        assertEquals(done, nextStarted(MyAnswerDetailActivity.class).getStringExtra("quesstionId"));
        clickRow(open, 0);
        nextStarted(MyAnswerDetailActivity.class);
    }

    @Test
    public void walletShowsWealthAndCoinsAndRechargeStaysUnpaid() throws Exception {
        loginAs("13900000005");
        // Two paid listens of 100 coins each on answers by lawyer 2, set up before the wallet is
        // opened.
        call("pay/useLvbiHeard.html", "user_id", "5", "answer_id", answer(userAsks("试用期被辞退有补偿吗", "3", "0"), "2"), "amount", "100");
        call("pay/useLvbiHeard.html", "user_id", "5", "answer_id", answer(userAsks("年假没休完能折现吗", "3", "0"), "2"), "amount", "100");
        row(me(), R.id.wealth_pi);
        MyWealthActivity wealth = open(MyWealthActivity.class);
        // The wallet loads asynchronously; the test waits for the balance text rather than reading
        // it at once.
        waitFor(() -> texts(wealth.findViewById(R.id.ll_wealthlayout)).contains("300"));
        tap(wealth.findViewById(R.id.rl_myLb));
        MyLawBiActivity coins = open(MyLawBiActivity.class);
        // the balance is the newest row's, not the older row's bound after it
        waitFor(() -> items(list(coins)) == 2);
        settle();
        assertEquals("300", ((TextView) coins.findViewById(R.id.law_money_tv)).getText().toString());
        tap(coins.findViewById(R.id.by_lawbi_bt));
        ChargeActivity charge = open(ChargeActivity.class);
        // The recharge screen repeats the current balance loaded earlier.
        assertTrue(texts(charge.findViewById(R.id.money_tv)).contains("当前剩余300律币"));
        assertEquals("1000律币", ((TextView) charge.findViewById(R.id.ten_tv)).getText().toString());   // 10元 buys 1000
        tap(charge.findViewById(R.id.ten_iv));
        row(charge.getWindow().getDecorView(), R.id.wxchart_rl);
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        // The pay entry activity is built from the intent the recharge started; it reports the
        // payment as not made.
        Robolectric.buildActivity(WXPayEntryActivity.class, nextStarted(WXPayEntryActivity.class)).setup();
        // The newest order on the server is the recharge: type 1, price 10.00 and status 0
        // (unpaid), and the coin balance stays at 300.
        JsonObject order = call("order/getOrderList.html", "user_id", "5").getAsJsonArray("data").get(0).getAsJsonObject();
        assertEquals(1, order.get("type").getAsInt());
        assertEquals("10.00", order.get("price").getAsString());
        assertEquals(0, order.get("status").getAsInt());
        assertEquals(300, user(5).get("user_law_money").getAsInt());
    }

    @Test
    public void lawyerEarningsRowOpensTheQuestionItCameFrom() throws Exception {
        // A paid listen on lawyer 2's answer gives lawyer 2 an earnings row that links back to the
        // question.
        String q = userAsks("工伤认定要多久", "3", "0");
        call("pay/useLvbiHeard.html", "user_id", "5", "answer_id", answer(q, "2"), "amount", "100");
        lawyer("13800000002", 2);
        row(me(), R.id.wealth_pi);
        tap(open(MyWealthActivity.class).findViewById(R.id.rl_sumearnings));
        MyEarningsActivity earnings = open(MyEarningsActivity.class);
        RecyclerView rows = (RecyclerView) earnings.findViewById(R.id.recyclerView);
        waitFor(() -> rows(rows).contains("偷听分成"));
        // The earnings total shown is checked as text.
        assertTrue(texts(earnings.findViewById(R.id.tv_myearnings)).contains("¥1.0"));
        // The row at index 1 is the one expected to open the question; the started intent carries
        // that question id.
        clickRow(rows, 1);
        assertEquals(q, nextStarted(QuestionDetailActivityV2.class).getStringExtra("quesstionId"));
    }

    @Test
    public void myOrdersByTypeDetailServiceCallAndDownloadOnlyWhenPaid() throws Exception {
        loginAs("13900000005");
        // Three orders for user 5: a contract download left unpaid, a contract check marked paid
        // on the server, and a type 4 order for a question to lawyer 2.
        String download = call("contract/addOrder_spiderfile", "user_id", "5", "type", "9.9", "price", "{}",
                "project_id", "标准劳动合同（全日制）").get("order_num").getAsString();
        server.store().payOrder(call("contract/addOrder_checkContract", "user_id", "5", "type", "审查条款", "price", "1",
                "contractType", "劳动合同", "produce", "99").get("order_num").getAsString());
        call("order/addOrder.html", "user_id", "5", "type", "4", "project_id", userAsks("合同违约金过高", "2", "1"));
        HtmlActivity html = enterpriseService();
        // The bridge's first method opens the order list and finishes the page; a second page
        // instance is opened for the V2 list.
        html.new WebAppInterface(html).startMyOrderActivity();
        open(MyOrderActivity.class);
        assertTrue(html.isFinishing());
        html = enterpriseService();
        html.new WebAppInterface(html).startMyOrderUi();
        MyOrderActivityV2 orders = open(MyOrderActivityV2.class);
        RecyclerView all = page(orders, R.id.id_viewpager, 0), enterprise = page(orders, R.id.id_viewpager, 1),
                consult = page(orders, R.id.id_viewpager, 2);
        // Pages 0, 1 and 2 are all orders, enterprise orders and consults; they hold 3, 2 and 1
        // items.
        waitFor(() -> items(all) == 3 && rows(enterprise).contains("标准劳动合同（全日制）") && rows(consult).contains("律师问答-问律师"));
        assertEquals(2, items(enterprise));
        assertEquals(1, items(consult));

        // The download order was created first and sits at index 2 of the all-orders list.
        clickRow(all, 2);
        MyOrderDetailActivity unpaid = open(MyOrderDetailActivity.class);
        waitFor(() -> texts(unpaid.findViewById(R.id.order_num_tv)).contains(download));
        // Download on an unpaid order is refused with a toast, and customer service reports it is
        // unavailable.
        tap(unpaid.findViewById(R.id.order_downlod_tv));
        assertEquals("订单未支付成功，请重新下单！", ShadowToast.getTextOfLatestToast());
        tap(unpaid.findViewById(R.id.order_custom_tv));
        assertEquals("在线客服暂不可用", ShadowToast.getTextOfLatestToast());

        // Index 1 is the paid contract check; its detail shows the lawyer who took it, and the
        // call button dials that lawyer.
        clickRow(all, 1);
        MyOrderDetailActivity paid = open(MyOrderDetailActivity.class);
        waitFor(() -> texts(paid.findViewById(R.id.order_pro_mgs_tv)).contains("王建国 金诚律师事务所"));
        tap(paid.findViewById(R.id.order_professor_tv));
        assertEquals("tel:13800000001", dialled());
        tap(paid.findViewById(R.id.order_downlod_tv));
        Dialog mail = ShadowDialog.getLatestDialog();
        ((EditText) find(mail.getWindow().getDecorView(), EditText.class)).setText("me@example.com");
        clickText(mail.getWindow().getDecorView(), "发送");
        waitFor(() -> "已发送到您的邮箱".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void unansweredPaidLawyerQuestionCanBeAdjustedFromItsOrder() throws Exception {
        loginAs("13900000005");
        // A question to lawyer 2 with a paid order; `askedAt` moves its asking time into the past
        // so the detail offers the adjust buttons.
        String q = userAsks("公司不签劳动合同", "2", "1");
        server.store().payOrder(call("order/addOrder.html", "user_id", "5", "type", "4", "project_id", q).get("order_num").getAsString());
        server.store().askedAt(Integer.parseInt(q), "2017-01-01 08:00:00");
        HtmlActivity html = enterpriseService();
        html.new WebAppInterface(html).startMyOrderUi();
        RecyclerView all = page(open(MyOrderActivityV2.class), R.id.id_viewpager, 0);
        waitFor(() -> items(all) == 1);
        clickRow(all, 0);
        MyOrderDetailActivity detail = open(MyOrderDetailActivity.class);
        // The button bar appears only after the order detail has loaded.
        waitFor(() -> detail.findViewById(R.id.btn_lr).isShown());
        tap(detail.findViewById(R.id.adjust_tv));
        waitFor(() -> "调剂成功请耐心等待！".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(texts(detail.findViewById(R.id.perforess_tv)).contains("后台正在调剂律师中，请稍等"));
        // After the adjustment the server holds the question with status 6, and the detail shows
        // the pending text.
        assertEquals(6, call("personal/questionAndAnswer.html", "question_id", q).getAsJsonObject("question").get("status").getAsInt());
    }

    @Test
    public void lawyerSeesTakenOrderAndItsButtons() throws Exception {
        // User 5 buys a contract-writing order that is marked paid; lawyer 1 then logs in and sees
        // it among taken orders.
        String order = call("contract/addOrder_checkContract", "user_id", "5", "type", "代写一份借款合同", "price", "2",
                "contractType", "借款合同", "produce", "199").get("order_num").getAsString();
        server.store().payOrder(order);
        lawyer("13800000001", 1);
        row(me(), R.id.taking_order_pi);
        RecyclerView taken = list(open(MyTakingOrderActivity.class));
        waitFor(() -> items(taken) == 1);
        clickRow(taken, 0);
        MyOrderTakingDetailActivity detail = open(MyOrderTakingDetailActivity.class);
        waitFor(() -> texts(detail.findViewById(R.id.order_num_tv)).contains(order));
        tap(detail.findViewById(R.id.order_custom_tv));
        // For the lawyer, customer service opens the helpdesk web page in HtmlActivity.
        assertTrue(nextStarted(HtmlActivity.class).getStringExtra(HtmlActivity.HTMLURL).startsWith("https://helpdesk.example/"));
        tap(detail.findViewById(R.id.order_downlod_tv));
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("下载资料"));
        tap(detail.findViewById(R.id.order_professor_tv));
        // The lawyer's call button dials the buyer, user 5.
        assertEquals("tel:13900000005", dialled());
    }

    @Test
    public void myContractsOpenInHtmlAndUploadFromPcByQrCode() throws Exception {
        // Lawyer 4 is logged in with WeChat bound; the contracts list comes from seed data.
        lawyer("13800000004", 4);
        row(me(), R.id.contract_pi);
        MyContractActivity contracts = open(MyContractActivity.class);
        waitFor(() -> rows(list(contracts)).contains("标准劳动合同（全日制）"));
        clickRow(list(contracts), 0);
        assertTrue(nextStarted(HtmlActivity.class).getStringExtra(HtmlActivity.HTMLURL).endsWith("contract/detail.html?id=1&type=1"));

        tap(contracts.findViewById(R.id.contract_tv));
        UpContractActivity up = open(UpContractActivity.class);
        tap(up.findViewById(R.id.code_tv));
        shadowOf(up).getNextStartedActivityForResult();   // the camera permission is asked first
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // The permission result is delivered by calling the callback directly with the request
        // code the screen last used; the scan screen starts only after it.
        up.onRequestPermissionsResult(shadowOf(up).getLastRequestedPermission().requestCode,
                new String[]{Manifest.permission.CAMERA}, new int[]{PackageManager.PERMISSION_GRANTED});
        Intent scan = shadowOf(up).getNextStartedActivityForResult().intent;
        // The scanner is built from the intent the upload screen started; the code is typed into
        // its text field instead of being read from the camera.
        CaptureActivity capture = Robolectric.buildActivity(CaptureActivity.class, scan).setup().get();
        ((EditText) find(capture.getWindow().getDecorView(), EditText.class)).setText("web-login-42");
        clickText(capture.getWindow().getDecorView(), "确定");
        // The scanner's result goes back to the upload screen, which sends the code and, on
        // success, finishes and starts the success screen.
        shadowOf(up).receiveResult(scan, Activity.RESULT_OK, shadowOf(capture).getResultIntent());
        waitFor(up::isFinishing);
        nextStarted(UpContractSuccedActivity.class);
        // Asking the server for the same code afterwards returns the expired message, showing the
        // app's request used it.
        JsonObject taken = post("user/getAppQrcode.html", "user_id", "1", "stringExtra", "web-login-42");
        assertEquals("二维码已失效", taken.get("msg").getAsString());
    }

    @Test
    public void lawyerAuthenticationChecksNameUploadsAndMeShowsIt() throws Exception {
        loginAs("13900000005");
        View me = me();
        row(me, R.id.lawyer_authent_pi);
        AuthentActivity a = open(AuthentActivity.class);
        // The firm name is filled but the real name is not, so the first submit must be refused
        // with the name toast.
        type(a, R.id.profession_et, "明理律师事务所");
        tap(a.findViewById(R.id.tv_topRight));
        assertEquals("请填写姓名", ShadowToast.getTextOfLatestToast());
        type(a, R.id.rel_name_et, "陈明");
        // A license picture is picked; the server then stores it under an `upload/` path with
        // category "2".
        pickPictures(a, R.id.img_profess, "licence.png");
        submits(a);
        JsonObject auth = user(5).getAsJsonObject("authentication");
        assertEquals("明理律师事务所", auth.get("law_office_name").getAsString());
        assertEquals("2", auth.get("category").getAsString());
        assertTrue(auth.get("img_url").getAsString().startsWith("upload/"));
        // The Me tab refreshes after the submit: the authenticated row appears and the apply
        // layout is hidden.
        waitFor(() -> me.findViewById(R.id.authent_pi).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, me.findViewById(R.id.authent_apply_ly).getVisibility());
    }

    @Test
    public void answererAndEnterpriseAuthenticationCheckTheirFieldsAndPictures() throws Exception {
        loginAs("13900000005");
        View me = me();
        row(me, R.id.enterprise_authent_pi);
        // Both forms are opened from the same Me view and stay alive side by side; each is then
        // filled and submitted in turn.
        EnterpriseAuthentActivity e = open(EnterpriseAuthentActivity.class);
        row(me, R.id.answer_authent_pi);
        AnswerAuthentActivity a = open(AnswerAuthentActivity.class);

        // The enterprise form checks its fields in order: registration number first, then legal
        // representative.
        tap(e.findViewById(R.id.tv_topRight));
        assertEquals("请填写营业执照注册号", ShadowToast.getTextOfLatestToast());
        type(e, R.id.law_regnumber_et, "91110000123456789X");
        tap(e.findViewById(R.id.tv_topRight));
        assertEquals("请填写法定代表人", ShadowToast.getTextOfLatestToast());
        // The `profession_et` field of this form carries the legal representative, which the
        // server stores as `law_name`.
        type(e, R.id.profession_et, "周总");
        type(e, R.id.rel_name_et, "星辰科技有限公司");
        type(e, R.id.user_name_et, "周海");
        submits(e);
        assertEquals("91110000123456789X", user(5).getAsJsonObject("authentication").get("certification_num").getAsString());
        waitFor(() -> me.findViewById(R.id.authent_pi).isShown());
        // Editing through the authenticated row reopens the enterprise form filled from the
        // server; resubmitting it unchanged keeps the stored values.
        row(me, R.id.authent_pi); // edit: the form comes back filled as it was sent
        EnterpriseAuthentActivity edit = open(EnterpriseAuthentActivity.class);
        waitFor(() -> texts(edit.findViewById(R.id.rel_name_et)).contains("星辰科技有限公司"));
        submits(edit);
        assertEquals("周总", user(5).getAsJsonObject("authentication").get("law_name").getAsString());

        type(a, R.id.rel_name_et, "陈明");
        type(a, R.id.profession_et, "政法大学");
        // The answerer form checks its pictures in order: first the proof of practice, then two
        // ID-card pictures.
        tap(a.findViewById(R.id.tv_topRight));
        assertEquals("请上传执业证明证件", ShadowToast.getTextOfLatestToast());
        pickPictures(a, R.id.img_profess, "prove.png");
        tap(a.findViewById(R.id.tv_topRight));
        assertEquals("请上传身份证件照正反面", ShadowToast.getTextOfLatestToast());
        pickPictures(a, R.id.add_img, "card1.png", "card2.png");
        submits(a);
        JsonObject auth = user(5).getAsJsonObject("authentication");
        // Answerer authentication is stored as category "1", with the second ID picture under an
        // `upload/` path.
        assertEquals("1", auth.get("category").getAsString());
        assertTrue(auth.get("idcard_secondurl").getAsString().startsWith("upload/"));
    }

    @Test
    public void certifiedUsersEditTheirAuthenticationWithoutNewPictures() throws Exception {
        lawyer("13800000001", 1);
        row(me(), R.id.authent_pi);
        AuthentActivity a = open(AuthentActivity.class);
        // A certified lawyer's form is filled from the server, and submitting it without new
        // pictures still succeeds.
        waitFor(() -> texts(a.findViewById(R.id.profession_et)).contains("金诚律师事务所"));
        type(a, R.id.profession_et, "金诚律师事务所上海分所");
        submits(a);
        JsonObject auth = user(1).getAsJsonObject("authentication");
        assertEquals("金诚律师事务所上海分所", auth.get("law_office_name").getAsString());
        // The lawyer's type ids are sent back unchanged with the edit.
        assertEquals("11,12", auth.get("law_type_id").getAsString());

        settle(); // the first Me tab refreshes user 1 after the edit; let it land before user 3 logs in
        lawyer("13800000003", 3);
        // For user 3 the same authenticated row opens the answerer form.
        row(me(), R.id.authent_pi);
        AnswerAuthentActivity e = open(AnswerAuthentActivity.class);
        waitFor(() -> texts(e.findViewById(R.id.profession_et)).contains("政法大学"));
        submits(e);
    }

    @Test
    public void lawyerSetsPriceAndFreeOptions() throws Exception {
        lawyer("13800000002", 2);
        row(me(), R.id.price_pi);
        StringPriceActivity price = open(StringPriceActivity.class);
        // The price is typed and one free-option button is tapped once; the server then holds
        // price 66, free listening off and free follow-up questions on.
        type(price, R.id.money_et, "66");
        tap(price.findViewById(R.id.if_free_bt));
        tap(price.findViewById(R.id.tv_topRight));
        waitFor(price::isFinishing);
        JsonObject auth = user(2).getAsJsonObject("authentication");
        assertEquals("66", auth.get("price").getAsString());
        assertEquals(0, auth.get("isFreeHeared").getAsInt());
        assertEquals(1, auth.get("isFreeMoreQuestion").getAsInt());
    }

    @Test
    public void profileSavesAvatarNicknameSexBirthdayEducationAndVocation() throws Exception {
        lawyer("13800000002", 2);
        row(me(), R.id.persional_setting_pi);
        PersionalSettingActivity p = open(PersionalSettingActivity.class);
        settle();
        assertTrue(texts(p.findViewById(R.id.sex_tv)).contains("女"));
        // The avatar picture leads to the system crop screen, taken here as the pending request
        // for a result.
        pickPictures(p, R.id.header_iv, "face.png");
        Intent crop = forResult(p); // the system's crop screen writes where it is told
        // A 30x30 JPEG is written at the path named in `EXTRA_OUTPUT`, as a crop screen would,
        // before RESULT_OK is delivered with no data.
        ImageIO.write(new BufferedImage(30, 30, BufferedImage.TYPE_INT_RGB), "jpg",
                new File(((Uri) crop.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath()));
        shadowOf(p).receiveResult(crop, Activity.RESULT_OK, null);

        tap(p.findViewById(R.id.nick_name_lr));
        Intent rename = forResult(p);
        // The nickname screen is built from the requested intent; an empty name is refused, and
        // the typed name comes back through the result.
        ChangNickNameActivity nick = Robolectric.buildActivity(ChangNickNameActivity.class, rename).setup().get();
        tap(nick.findViewById(R.id.tv_topRight));
        assertEquals("请输入昵称!", ShadowToast.getTextOfLatestToast());
        type(nick, R.id.name_et, "静律师");
        tap(nick.findViewById(R.id.tv_topRight));
        shadowOf(p).receiveResult(rename, shadowOf(nick).getResultCode(), shadowOf(nick).getResultIntent());

        tap(p.findViewById(R.id.sex_lr));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.boby_tv));
        // Each picker dialog is confirmed with its default choice; the birthday is read back from
        // the view so the check does not depend on the day the test runs.
        for (int picker : new int[]{R.id.brithday_lr, R.id.education_lr, R.id.profession_lr}) {
            tap(p.findViewById(picker));
            clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        }
        String birthday = ((TextView) p.findViewById(R.id.brithday_tv)).getText().toString();
        tap(p.findViewById(R.id.tv_topRight));
        waitFor(p::isFinishing);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        JsonObject u = user(2);
        assertEquals("静律师", u.get("nickName").getAsString());
        assertEquals(0, u.get("sex").getAsInt());
        assertEquals(birthday, u.get("birthday").getAsString());
        assertEquals("本科", u.getAsJsonObject("education").get("education_name").getAsString());
        assertEquals("互联网运营", u.getAsJsonObject("vocation").get("vocation_name").getAsString());
        // The avatar upload finishes after the save, so the test polls the server until the
        // picture path is set.
        waitFor(() -> user(2).get("face_imgUrl").getAsString().startsWith("upload/"));
    }

    @Test
    public void settingsChangePhoneFeedbackAboutRulesCacheAndUpdate() throws Exception {
        lawyer("13800000003", 3);
        row(me(), R.id.setting_pi);
        SettingActivity set = open(SettingActivity.class);
        View root = set.getWindow().getDecorView();

        row(root, R.id.change_phone_pi);
        ChangPhoneActivity phone = open(ChangPhoneActivity.class);
        // Changing the phone first checks the account password: "654321" fails and "123456" passes
        // for this seeded lawyer, which then shows the new-phone fields.
        type(phone, R.id.num_ture_et, "654321");
        tap(phone.findViewById(R.id.ture_bt));
        waitFor(() -> "验证失败，请重试".equals(ShadowToast.getTextOfLatestToast()));
        type(phone, R.id.num_ture_et, "123456");
        tap(phone.findViewById(R.id.ture_bt));
        waitFor(() -> phone.findViewById(R.id.phone_num_et).getVisibility() == View.VISIBLE);
        type(phone, R.id.phone_num_et, "13700000003");
        tap(phone.findViewById(R.id.get_code_bt));
        waitFor(() -> server.store().smsCode("13700000003") != null);
        type(phone, R.id.code_et, server.store().smsCode("13700000003"));
        tap(phone.findViewById(R.id.ture_bt));
        waitFor(phone::isFinishing);
        // The new phone verified by SMS code becomes the user's `userName` on the server.
        assertEquals("13700000003", user(3).get("userName").getAsString());

        row(root, R.id.user_feedback_pi);
        Activity feedback = open(UserFeedbackActivity.class);
        tap(feedback.findViewById(R.id.tv_topRight));
        assertEquals("请输入反馈内容！", ShadowToast.getTextOfLatestToast());
        type(feedback, R.id.feedback_context_et, "希望增加夜间模式");
        type(feedback, R.id.feedback_phone_et, "13700000003");
        tap(feedback.findViewById(R.id.tv_topRight));
        waitFor(feedback::isFinishing);
        // Feedback with empty content is refused; after sending, the server holds exactly the one
        // text.
        assertEquals(Arrays.asList("希望增加夜间模式"), server.store().feedbackTexts());

        row(root, R.id.about_pi);
        assertTrue(texts(open(AboutActivity.class).getWindow().getDecorView()).contains("V1.0"));
        row(root, R.id.rule_pi);
        row(open(UserRuleListActivity.class).getWindow().getDecorView(), R.id.profess_pi);
        // The rules list's profession row opens the rules screen with `fromType` 2.
        assertEquals(2, nextStarted(UserRuleActivity.class).getIntExtra("fromType", 0));
        row(root, R.id.clear_pi);
        // Clearing the cache finishes asynchronously; two seconds of main-looper time let the size
        // label update.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertTrue(texts(set.findViewById(R.id.clear_pi)).contains("0kb"));

        row(root, R.id.check_update_pi);
        waitFor(() -> "当前已经是最新版本！".equals(ShadowToast.getTextOfLatestToast()));
        // Publishing version "2" on the server turns the next update check from "already latest"
        // into an update dialog.
        server.store().releaseApp("2");
        row(root, R.id.check_update_pi);
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        Intent download = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        // The download service is built from the intent the dialog started; it queues the apk
        // download with DownloadManager, whose first request is checked.
        Robolectric.buildService(DownloadService.class, download).create().startCommand(0, 1);
        DownloadManager downloads = (DownloadManager) RuntimeEnvironment.getApplication().getSystemService(Context.DOWNLOAD_SERVICE);
        assertEquals(server.url() + "media/syroro.apk", shadowOf(shadowOf(downloads).getRequest(0)).getUri().toString());
    }

    // ---- helpers ----

    /** Opens MainActivity and its Me tab as the logged-in user; returns the tab's view. */
    private View me() {
        // Expects a logged-in user; the Me tab's fragment is read from `main_container` after
        // settling.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        tap(main.findViewById(R.id.nav_item_me));
        settle();
        return main.getSupportFragmentManager().findFragmentById(R.id.main_container).getView();
    }

    /** Taps the Me row, waits for the text in the list it opens and taps that list's first row. */
    private static Intent opens(View me, int row, Class<? extends Activity> screen, String text, Class<? extends Activity> detail) {
        // Opens the list screen from a Me row, waits for the text, then clicks row 0 rather than
        // the row with that text.
        row(me, row);
        RecyclerView rv = list(open(screen));
        waitFor(() -> rows(rv).contains(text));
        clickRow(rv, 0);
        return nextStarted(detail);
    }

    /** Home's enterprise-service page, whose JS bridge opens the order screens. */
    private static HtmlActivity enterpriseService() {
        // A fresh MainActivity is built each time; its enterprise-service entry opens HtmlActivity
        // with the order-screen bridge.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        tap(main.findViewById(R.id.ll_enterPrise));
        return open(HtmlActivity.class);
    }

    /** Binds a seeded lawyer's WeChat (the Me tab asks for it) and logs the lawyer in. */
    private void lawyer(String phone, int id) throws Exception {
        // WeChat is bound on the server before login, so the Me tab does not send the lawyer back
        // to login.
        bindWeChat(id);
        loginAs(phone);
    }

    /** Taps a PersionalItemGroup row (the click is taken on its inner layout). */
    private static void row(View root, int id) {
        // Item-group rows take clicks on their inner `rl_item_group` layout.
        tap(root.findViewById(id).findViewById(R.id.rl_item_group));
    }

    /** Submits an authentication form: the success screen follows. */
    private static void submits(Activity form) {
        // A valid form finishes itself and starts the success screen; the helper fails if either
        // step is missing.
        tap(form.findViewById(R.id.tv_topRight));
        waitFor(form::isFinishing);
        nextStarted(UpAuthentSuccedActivity.class);
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** Grants the call permission, confirms the call dialog and returns the number dialled. */
    private static String dialled() {
        // The call permission is granted before confirming, so the dialog's confirm starts the
        // call intent whose data, such as "tel:" plus the number, is returned.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getDataString();
    }

    /** The screen's pending request for a result (also taken off the started list). */
    private static Intent forResult(Activity a) {
        // A request for a result is also listed among the application's started activities; taking
        // it off there keeps later `nextStarted` checks in step.
        shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return shadowOf(a).getNextStartedActivityForResult().intent;
    }

    private static RecyclerView list(Activity a) {
        // The first RecyclerView under the screen's window.
        return (RecyclerView) find(a.getWindow().getDecorView(), RecyclerView.class);
    }

    /** The list on one page of a screen's pager. */
    private static RecyclerView page(FragmentActivity a, int pagerId, int index) {
        // `instantiateItem` with `finishUpdate` makes the pager create and attach the fragment for
        // `index` even when it is not the current page; settling on both sides lets it build its
        // view.
        settle();
        ViewPager pager = (ViewPager) a.findViewById(pagerId);
        Fragment f = (Fragment) pager.getAdapter().instantiateItem(pager, index);
        pager.getAdapter().finishUpdate(pager);
        settle();
        return (RecyclerView) find(f.getView(), RecyclerView.class);
    }

    private static int items(RecyclerView rv) {
        // Counts the adapter's items rather than laid-out child views, so rows off screen are
        // counted too.
        return ((BaseRecyclerAdapter<?>) rv.getAdapter()).getItems().size();
    }

    // ---- the server: set-up by other users, and checks of what it holds ----

    /** User 5 asks a question (type 3 quick, 2 to a lawyer); returns its id. */
    private String userAsks(String content, String type, String lawyer) throws Exception {
        // `type` "3" is a quick question and "2" a question to a lawyer; `answer_user_id` "0"
        // names no lawyer.
        return call("question/askQuestion.html", "user_id", "5", "content", content, "type", type,
                "answer_user_id", lawyer).get("id").getAsString();
    }

    /** The lawyer answers the question; returns the answer's id. */
    private String answer(String question, String lawyer) throws Exception {
        // Adds a text answer, then reads the question back and returns the id of its first answer.
        call("personal/addAnswer.html", "user_id", lawyer, "question_id", question, "content", "依法处理，可以协商或起诉");
        return call("personal/questionAndAnswer.html", "question_id", question).getAsJsonArray("answerList")
                .get(0).getAsJsonObject().get("id").getAsString();
    }

    private JsonObject user(int id) throws Exception {
        // Sends the id both as the user looked up and as the caller.
        return call("user/getUserInfo.html", "id", id + "", "user_id", id + "");
    }

    /** A call the server must accept: its data object, or the whole envelope when data is not one. */
    private JsonObject call(String path, String... kv) throws Exception {
        // Fails with the full reply as the message unless `ret` is 1. It returns `data` when that
        // is an object, for example an order with its `order_num`, and otherwise the whole reply,
        // so list replies are read from `data` by the caller.
        JsonObject env = post(path, kv);
        assertEquals(env.toString(), 1, env.get("ret").getAsInt());
        return env.get("data") != null && env.get("data").isJsonObject() ? env.getAsJsonObject("data") : env;
    }
}
