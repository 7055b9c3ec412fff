/*
 * Lets a user write a reward question, attach up to three images, pick one of four price tiers and
 * pay through WeChat. initData loads the tiers from the server and wires the text watcher and the
 * tier group, and onClick dispatches the bound taps. Submitting uploads the compressed image files
 * with the form fields. The reply arrives on addHandler, and on success addOrder creates an order
 * and hands its signed fields to the WeChat API before closing the screen. The chosen price, the
 * image lists and the public and anonymous flags are fields shared by these steps.
 */
package com.syroro.app.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.syroro.app.AppContext;
import com.syroro.app.FtxApplication;
import com.syroro.app.R;
import com.syroro.app.api.AppLinkApi;
import com.syroro.app.base.BaseActivity;
import com.syroro.app.bean.QaskRespons;
import com.syroro.app.bean.order.OrderBean;
import com.syroro.app.bean.question.PriceListBean;
import com.syroro.app.bean.question.QuestionBean;
import com.syroro.app.ui.account.AccountHelper;
import com.syroro.app.utils.SPUtils;
import com.syroro.app.utils.StringUtils;
import com.syroro.app.utils.ToastUtils;
import com.syroro.app.utils.imageutil.Luban;
import com.syroro.app.utils.imageutil.OnCompressListener;
import com.syroro.app.view.MyFrontTextView;
import com.syroro.app.view.dialog.AppDialog;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.listener.HttpOnNextListener;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import me.nereo.multi_image_selector.MultiImageSelector;

public class RewardAskActivity<T> extends BaseActivity {
    @Bind(R.id.img_hint)
    MyFrontTextView mImgHint;
    @Bind(R.id.add_img_lr)
    LinearLayout mAddImgLr;
    @Bind(R.id.add_img)
    ImageView mAddImg;
    @Bind(R.id.select_open_iv)
    ImageView mSelectOpenIv;
    @Bind(R.id.ten_money)
    RadioButton mTenMoney;
    @Bind(R.id.fifty_money)
    RadioButton mFiftyMoney;
    @Bind(R.id.nigthty_money)
    RadioButton mNigthtyMoney;
    @Bind(R.id.one_five_night_money)
    RadioButton mOneFiveNightMoney;
    @Bind(R.id.money_rg)
    RadioGroup mMoneyRg;
    @Bind(R.id.reward_rule)
    MyFrontTextView mRewardRule;
    @Bind(R.id.ask_context_et)
    EditText mAskContextEt;
    @Bind(R.id.ask_count_tv)
    MyFrontTextView mAskCountTv;
    @Bind(R.id.select_hide_iv)
    ImageView mSelectHideIv;
    @Bind(R.id.push_ask_tv)
    TextView mPushAskTv;
    @Bind(R.id.open_ask_iv)
    ImageView mOpenAskIv;
    @Bind(R.id.open_hint_tv)
    TextView mOpenHintTv;
    private int isPublic = 0;//是否公开 0 私密1 公开
    private int type = 1;
    /**
     * Sent as isAnonymity. It starts at 1, and selectHide sets it to 0 or 1.
     */
    private int isAnonymity = 1;
    private int openHint = 0;
    /**
     * orderType and amount are passed to addOrder unchanged.
     */
    String orderType = "4";

    private int lawType;//法律问题分类ID
    /**
     * Reused across submits. pushAsk writes the same nine keys on every attempt, so no value from
     * an earlier attempt is left over.
     */
    private HashMap<String, String> params = new HashMap<>();
    private static final int REQUEST_IMAGE = 2;
    /**
     * mImgUrls holds the selected image paths and files holds the matching compressed files, in
     * the same order. Both are rebuilt together whenever the selection changes.
     */
    List<String> mImgUrls = new ArrayList<>();
    List<File> files = new ArrayList<>();
    private String content;
    /**
     * Both toggles start false and flip after each tap on their icon. The flag value a tap sets
     * depends on the state before the flip.
     */
    private boolean isOpen;
    private boolean isHide;
    private String user_id;
    private IWXAPI api;
    List<PriceListBean> mPriceList;
    /**
     * The price sent with both the question and the order. It stays unset until the price list
     * arrives, and pushAsk refuses to submit while StringUtils.isEmpty reports it empty.
     */
    private String privce;
    String amount = "1";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_reward_ask;
    }

    @Override
    public void initView() {
        setTopbarIsShow(true);
        setTitleText("悬赏提问");
        isHide = false;
        api = FtxApplication.getWxApi();
        mTopbarLayout.setBackgroundColor(getResources().getColor(R.color.white));
        setTopLeftButtOn(R.mipmap.sw_btn_return, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        mBtn_topRight.setVisibility(View.GONE);
        // The submit button starts gray. doChanged turns it blue once the text reaches 10
        // characters.
        mPushAskTv.setBackgroundColor(getResources().getColor(R.color.ask_gray));
    }

    @Override
    public void initData() {
        // Read once here and reused for both the question and the order.
        user_id = String.valueOf(AccountHelper.getUserId(this));
        getPriceList(1);
        mAskContextEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                doChanged();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        mMoneyRg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                setPrice(checkedId);
            }
        });
    }

    private void getPriceList(int page) {
        AppLinkApi.getPriceList(page, this, new HttpOnNextListener<List<PriceListBean>>() {
            @Override
            public void onNext(List<PriceListBean> data) {

                // The four buttons need the first four entries, and any further entries are
                // ignored. A null or shorter list shows an error and leaves mPriceList null, so
                // setPrice selects nothing and pushAsk has no price to send.
                if (data != null && (data.size() >= 4)) {
                    mPriceList = data;
                    mTenMoney.setText(mPriceList.get(0).getPrice()+"元");
                    // The first tier is marked selected and its price stored, so a user who never
                    // taps a tier submits the first price.
                    mTenMoney.setSelected(true);
                    mFiftyMoney.setText(mPriceList.get(1).getPrice()+"元");
                    mNigthtyMoney.setText(mPriceList.get(2).getPrice()+"元");
                    mOneFiveNightMoney.setText(mPriceList.get(3).getPrice()+"元");
                    privce=mPriceList.get(0).getPrice();
                }
                else {
                    ToastUtils.show("后台设置价格错误！");
                }
            }

            @Override
            public void onError(Throwable e) {
                // A failed request shows the error text and leaves mPriceList and privce unset.
                super.onError(e);
                ToastUtils.show(e.getMessage());
            }
        });
    }

    /**
     * Resets all four tier buttons to gray and unselected. setPrice calls this first, so only the
     * checked tier ends up highlighted.
     */
    public void setPriceNorStatus() {
        mFiftyMoney.setTextColor(getResources().getColorStateList(R.color.ask_gray));
        mFiftyMoney.setSelected(false);
        mNigthtyMoney.setTextColor(getResources().getColorStateList(R.color.ask_gray));
        mNigthtyMoney.setSelected(false);
        mOneFiveNightMoney.setTextColor(getResources().getColorStateList(R.color.ask_gray));
        mOneFiveNightMoney.setSelected(false);
        mTenMoney.setTextColor(getResources().getColorStateList(R.color.ask_gray));
        mTenMoney.setSelected(false);
    }

    /**
     * Maps a checked radio id to tier index 0 to 3. An id that matches none still resets every
     * button but leaves privce unchanged. Before the price list has arrived no tier can be chosen.
     */
    private void setPrice(int checkedId) {
        setPriceNorStatus();
        if (mPriceList == null) {
            return;
        }
        if (checkedId == R.id.ten_money) {
            mTenMoney.setTextColor(getResources().getColorStateList(R.color.white));
            mTenMoney.setSelected(true);
            privce=mPriceList.get(0).getPrice();
        }
        if (checkedId == R.id.fifty_money) {
            mFiftyMoney.setTextColor(getResources().getColorStateList(R.color.white));
            mFiftyMoney.setSelected(true);
            privce=mPriceList.get(1).getPrice();

        }
        if (checkedId == R.id.nigthty_money) {
            mNigthtyMoney.setTextColor(getResources().getColorStateList(R.color.white));
            mNigthtyMoney.setSelected(true);
            privce=mPriceList.get(2).getPrice();

        }
        if (checkedId == R.id.one_five_night_money) {
            mOneFiveNightMoney.setTextColor(getResources().getColorStateList(R.color.white));
            mOneFiveNightMoney.setSelected(true);
            privce=mPriceList.get(3).getPrice();
        }
    }

    private void doChanged() {
        // At 300 characters or more a toast appears on every further change. The text is not cut
        // here.
        if (mAskContextEt.getText().length() >= 300) {
            ToastUtils.show("输入框限制字数够了哦！");
        }
        // Example: 9 characters keep the button gray. Typing the 10th turns it blue, and the
        // counter then reads 10/300.
        if (mAskContextEt.getText().length() >= 10) {
            mPushAskTv.setBackgroundColor(getResources().getColor(R.color.ask_blue));
        } else {
            mPushAskTv.setBackgroundColor(getResources().getColor(R.color.ask_gray));
        }
        // Runs from the text watcher on every edit, so the counter follows the text as it is
        // typed.
        mAskCountTv.setText(mAskContextEt.getText().length() + "/300");
    }

    @OnClick({R.id.add_img, R.id.select_hide_iv, R.id.push_ask_tv, R.id.open_ask_iv, R.id.select_open_iv,R.id.reward_rule, R.id.money_rg})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.add_img:
                showSelector();
                break;
            case R.id.select_hide_iv:
                selectHide();
                break;
            case R.id.push_ask_tv:
                // Lengths of 10 and up submit. Lengths 1 to 9 get the minimum-length toast, and 0
                // gets the empty-question toast.
                if (mAskContextEt.getText().length() >= 10) {
                    pushAsk();
                } else if (mAskContextEt.getText().length() > 0 && mAskContextEt.getText().length() < 10) {
                    ToastUtils.show("请输入不少于10字的内容");
                } else {
                    ToastUtils.show("还没有输入问题勒！");
                }
                break;
            case R.id.open_ask_iv:
                AppDialog.showRuleDialog(this, "提问可选公开或私密，公开提问的回答可以被偷听，每偷听一次，您分成0.5元。", "规则");
                break;
            case R.id.select_open_iv:
                selectOpen();
                break;
            case R.id.reward_rule:
                AppDialog.showRewardRuleDialog(this);
                break;
            default:
                break;
        }
    }

    private void selectHide() {
        // From the starting state isHide false, the first tap sets isAnonymity to 0 with the plain
        // icon and sets isHide true. The next tap sets isAnonymity to 1 with the anonymous icon,
        // and so on alternately.
        if (isHide) {
            isAnonymity = 1;
            mSelectHideIv.setBackground(getResources().getDrawable(R.mipmap.sw_icon_anonymous));
        } else {
            isAnonymity = 0;
            mSelectHideIv.setBackground(getResources().getDrawable(R.mipmap.sw_icon_anonymous_nor));
        }
        isHide = !isHide;
    }

    private void selectOpen() {
        // Same two-step toggle as selectHide. Starting from isOpen false, the first tap sets
        // isPublic to 0 and the second tap sets it to 1.
        if (isOpen) {
            isPublic = 1;
            mSelectOpenIv.setBackground(getResources().getDrawable(R.mipmap.sw_icon_anonymous));
        } else {
            isPublic = 0;
            mSelectOpenIv.setBackground(getResources().getDrawable(R.mipmap.sw_icon_anonymous_nor));
        }
        isOpen = !isOpen;
    }

    private void showSelector() {
        // Opens the picker with the camera shown and multi-select on, allowing at most 3 images.
        // The result returns to onActivityResult under REQUEST_IMAGE.
        MultiImageSelector.create(this)
                .showCamera(true)
                .count(3)
                .multi()
                .start(this, REQUEST_IMAGE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_IMAGE && resultCode == RESULT_OK) {
            final List<String> path = data.getStringArrayListExtra("select_result");
            // The returned list replaces any earlier selection in both mImgUrls and files.
            mImgUrls.clear();
            mImgUrls.addAll(path);
            files.clear();
            if (path.size() > 0) {
                // Old thumbnails are removed only when the new selection is not empty. An empty
                // result shows the hint and leaves the old thumbnails in place, even though
                // mImgUrls and files were just cleared.
                mAddImgLr.removeAllViews();
                for (int i = 0; i < path.size(); i++) {
                    Log.d("TAG", "path=" + path.get(i));
                    final RelativeLayout mLayout = (RelativeLayout) LayoutInflater.from(this).inflate(R.layout.activity_image_delet_item, null);
                    ImageView pageImg = (ImageView) mLayout.findViewById(R.id.img_pag);
                    ImageView deleteImg = (ImageView) mLayout.findViewById(R.id.delet_img);
                    // The cell was inflated with a null parent, so any layout params from its XML
                    // are dropped. Explicit 160 by 160 pixel params are set instead.
                    RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(160, 160);
                    mLayout.setLayoutParams(lp);
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    // Decodes a downscaled bitmap for the thumbnail instead of the full image,
                    // which keeps memory low for large photos.
                    options.inSampleSize = 10;
                    Bitmap bm = BitmapFactory.decodeFile(path.get(i), options);
                    pageImg.setImageBitmap(bm);
                    final String imgPath = path.get(i);
                    // The preview opens at the image's current position in path, and the delete
                    // button stores the path. Both work by value even after earlier deletes have
                    // shifted positions.
                    pageImg.setTag(i);
                    pageImg.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            int index = path.indexOf(imgPath);
                            PhotoViewActivity.setFromServer(false);
                            PhotoViewActivity.openPhotoViewActivity(RewardAskActivity.this, index, path);
                        }
                    });
                    deleteImg.setTag(imgPath);
                    deleteImg.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // A delete removes the cell and its path, then rebuilds mImgUrls and
                            // files from the paths that remain. Every remaining image is
                            // compressed again.
                            mAddImgLr.removeView(mLayout);
                            String tag = (String) view.getTag();
                            // The path is removed by its string value, so if the same path appears
                            // twice only the first match goes.
                            path.remove(tag);
                            mImgUrls.clear();
                            mImgUrls.addAll(path);
                            files.clear();
                            if (mImgUrls.size() > 0) {
                                for (int i = 0; i < mImgUrls.size(); i++) {
                                    File file = new File(mImgUrls.get(i));
                                    File mfile = compressImg(file);
                                    files.add(mfile);
                                }
                            }
                        }
                    });
                    mAddImgLr.addView(mLayout);
                }
                // files gets one entry per path, in selection order.
                if (mImgUrls.size() > 0) {
                    for (int i = 0; i < mImgUrls.size(); i++) {
                        File file = new File(mImgUrls.get(i));
                        File mfile = compressImg(file);
                        files.add(mfile);
                    }
                }
            } else {
                mImgHint.setVisibility(View.VISIBLE);
            }
        }
    }

    private void pushAsk() {
        if (StringUtils.isEmpty(privce)) {
            ToastUtils.show("请选择悬赏金额!");
        } else {
            showWaitDialog();
            // Stays disabled until addHandler gets a message, so the question cannot be sent twice
            // during the upload.
            mPushAskTv.setEnabled(false);
        content = mAskContextEt.getText().toString();
        params.put("user_id", user_id);
        params.put("content", content);
        params.put("price", privce);
        params.put("isAnonymity", "" + isAnonymity);
        params.put("type", "" + type);
        params.put("isPublic", "" + isPublic);
        // These three keys are sent as empty strings rather than left out of the request.
        params.put("lawType", "");
        params.put("answer_user_id", "");
        params.put("first_question_id", "");
        // Sends files with params to the question endpoint. The parsed QaskRespons is delivered to
        // addHandler.
        AppLinkApi.upImgs(files, params, "question/askQuestion.html", addHandler,QaskRespons.class);
        }
    }

    /**
     * Every message re-enables submit and hides the wait dialog, whatever its what value is. Only
     * what 1 is read further.
     */
    private Handler addHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            mPushAskTv.setEnabled(true);
            hideWaitDialog();
            switch (msg.what) {
                case 1:
                    QaskRespons bean = (QaskRespons) msg.obj;
                    int ret = bean.getRet();
                    // ret 1 with data goes on to payment, and ret 0 shows the server's message.
                    // Any other ret, or ret 1 without data, does nothing more.
                    if (ret == 1) {
                        if (bean.getData() != null) {
                            QuestionBean data=bean.getData();
                            addOrder(data);
                        }
                    } else if (ret == 0) {
                        ToastUtils.show(bean.getMsg());
                    }
                    break;
            }
        }
    };

    /*添加订单*/
    private void addOrder(QuestionBean data) {
        // The order carries the same privce as the question, amount "1" and the new question's id,
        // which ties the payment to the question just created.
        AppLinkApi.addOrder(orderType, "" + user_id, privce, amount, ""+data.getId(), this, new HttpOnNextListener<OrderBean>() {
            @Override
            public void onNext(OrderBean bean) {
            if(bean!=null){
                int wx_type = 8;
                SPUtils.put(AppContext.getInstance(), "type_pay", wx_type);
                PayReq req = new PayReq();
                req.appId = "YOUR_WECHAT_APP_ID";
                req.partnerId = "YOUR_WECHAT_PARTNER_ID";
                // prepayId, nonceStr, timeStamp and sign are taken from the server's order as
                // received, because the WeChat signature covers these fields.
                req.prepayId = bean.getPrepayid();
                req.nonceStr = bean.getNoncestr();
                req.timeStamp = bean.getTimestamp();
                req.packageValue = "Sign=WXPay";
                req.sign = bean.getSign();
                api.sendReq(req);
                // The screen closes as soon as the request is handed to WeChat, without waiting
                // for the payment outcome. A null order leaves the screen open and shows nothing.
                finish();
            }


            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                ToastUtils.show(e.getMessage());
            }
        });
    }

    //压缩图片
    private File compressImg(File file) {
        // A one-element array lets the listener callback write its result back into this method.
        final File[] mfile = {file};
        // Files smaller than 80 * 1024 = 81920 bytes are returned unchanged.
        if (file.length() >= 80 * 1024) {
            // 压缩
            Luban.get(this)
                    .load(file)
                    .putGear(3)
                    .setCompressListener(new OnCompressListener() {
                        @Override
                        public void onStart() {

                        }

                        @Override
                        public void onSuccess(File file) {
                            mfile[0] = file;
                            Log.d("TAG", "压缩后图片的大小为：" + file.length() / 1024 + "kb");
                        }

                        // A failed compression leaves mfile[0] holding the original file.
                        @Override
                        public void onError(Throwable e) {

                        }
                    }).launch();
            // Returns mfile[0] as it stands when launch returns. That is the compressed file if
            // onSuccess has already run, and otherwise the original file.
            file = mfile[0];
        }
        return file;
    }
}
