/*
 * Lets a user write a question to one lawyer or to a recommended lawyer, attach up to three
 * images, choose public or private, and submit it. Typing updates a character counter and the
 * submit button's colour. Submitting uploads the text and image files, and the reply arrives on
 * addHandler. A status of -1 in that reply creates an order and starts a WeChat payment through
 * addOrder. A status of 0 opens the success screen. Image picking first passes a permission check,
 * then returns through onActivityResult, which rebuilds the files list sent with the question.
 */
package com.syroro.app.ui.account;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.syroro.app.bean.question.QuestionBean;
import com.syroro.app.ui.PhotoViewActivity;
import com.syroro.app.ui.UIHelper;
import com.syroro.app.utils.SPUtils;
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

import pub.devrel.easypermissions.EasyPermissions;

public class AskPersonalActivity extends BaseActivity implements EasyPermissions.PermissionCallbacks {

    @Bind(R.id.ask_to_et)
    EditText mAskToEt;
    @Bind(R.id.ask_count_tv)
    MyFrontTextView mAskCountTv;
    @Bind(R.id.img_hint)
    MyFrontTextView mImgHint;

    @Bind(R.id.add_img_lr)
    LinearLayout mAddImgLr;
    @Bind(R.id.add_img)
    ImageView mAddImg;
    @Bind(R.id.ask_cou8nt_tv1)
    MyFrontTextView mAskCou8ntTv1;
    @Bind(R.id.select_hide_iv)
    ImageView mSelectHideIv;
    @Bind(R.id.ask_cou8nt_t3v1)
    MyFrontTextView mAskCou8ntT3v1;
    @Bind(R.id.push_ask_tv)
    TextView mPushAskTv;
    @Bind(R.id.ly_ask)
    LinearLayout mLyAsk;

    /**
     * Tracks the privacy icon's state: false matches isPublic 1 and true matches isPublic 0, and
     * selectHide flips both together.
     */
    private boolean isHide;
    private int user_id;
    private String privce;
    private int perfessor_type;
    private String userName;
    /**
     * 是否公开：1 公开，0 私有
     */
    private int isPublic = 1;
    private String content;
    /**
     * 类型 :2，私有
     */
    private int type = 2;
    private IWXAPI api;
    private int isAnonymity = 0;
    /**
     * Reused across submissions; pushAsk overwrites every key on each call, so no stale value is
     * sent.
     */
    private HashMap<String, String> params = new HashMap<>();
    private int mUserId;
    protected AppContext mAppContext;
    List<String> mImgUrls = new ArrayList<>();
    /**
     * Holds the files that are actually uploaded, one per entry in mImgUrls and in the same order.
     * It is rebuilt whenever the selection changes.
     */
    List<File> files = new ArrayList<File>();
    private static final int CAMERA = 0x101;
    private static final int REQUEST_IMAGE = 2; //多张图片上传的
    String amount = "1";
    String orderType = "4";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ask_personal;
    }

    @Override
    public void initView() {
        setTopbarIsShow(true);
        mUserId = AccountHelper.getUserId(this);
        // All four values come from the launching Intent's extras. A type of 0 means a question to
        // the named person, and privce is shown as the price and sent with both the question and
        // the order.
        user_id = getIntent().getExtras().getInt("user_id", 0);
        perfessor_type = getIntent().getExtras().getInt("type", 0);//0默认个人提问
        privce = getIntent().getExtras().getString("privce");
        userName = getIntent().getExtras().getString("userName");
        if (perfessor_type == 0) {
            setTitleText("向" + userName + "提问");
        } else {
            setTitleText("向推荐律师提问");
        }
        setTopLeftButtOn(R.mipmap.sw_btn_return, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        setTopRightButtOn(R.mipmap.sw_icon_help, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppDialog.showProfessRuleDialog(AskPersonalActivity.this);
            }
        });
        isHide = false;
        api = FtxApplication.getWxApi();
        mPushAskTv.setText("¥" + privce + "立即提问");
        mAppContext = (AppContext) getApplication();
        mLyAsk.setBackgroundColor(getResources().getColor(R.color.ask_gray));
    }


    @Override
    public void initData() {
        mAskToEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                doChanged();
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
    }

    private void doChanged() {
        // The counter is capped at 300 only by this toast. At 10 or more characters the button
        // turns blue, matching the length onClick requires to submit. For example, 12 characters
        // shows "12/300" on a blue button.
        if (mAskToEt.getText().length() >= 300) {
            ToastUtils.show("输入框限制字数够了哦！");
        }

        if (mAskToEt.getText().length() >= 10) {
            mLyAsk.setBackgroundColor(getResources().getColor(R.color.ask_blue));
        } else {
            mLyAsk.setBackgroundColor(getResources().getColor(R.color.ask_gray));
        }
        mAskCountTv.setText(mAskToEt.getText().length() + "/" + 300);
    }

    @Override
    @OnClick({R.id.add_img, R.id.select_hide_iv, R.id.ly_ask})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.add_img:
                checkLocation();
                break;
            case R.id.select_hide_iv:
                selectHide();
                break;
            case R.id.ly_ask:
                // Three cases on length: 10 or more submits, 1 to 9 asks for at least 10
                // characters, and 0 says no question was entered. pushAsk checks the length again.
                if (mAskToEt.getText().length() >= 10) {
                    pushAsk();
                } else if (mAskToEt.getText().length() > 0 && mAskToEt.getText().length() < 10) {
                    ToastUtils.show("请输入不少于10字的内容");
                } else {
                    ToastUtils.show("还没有输入问题勒！");
                }

                break;
        }
    }

    /**
     * 打开图片选择
     */
    private void showSelector() {
        // Lets the user pick up to three images with a camera option. The result comes back to
        // onActivityResult under REQUEST_IMAGE.
        MultiImageSelector.create(this)
                .showCamera(true) // show camera or not
                .count(3) // max select image amount
                .multi().start(this, REQUEST_IMAGE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_IMAGE && resultCode == RESULT_OK) {
            // The selection replaces any earlier one rather than adding to it. The same path list
            // is captured by the thumbnail listeners below, so a deletion edits it in place.
            final List<String> path = data.getStringArrayListExtra("select_result");
            //先清空再添加
            mImgUrls.clear();
            mImgUrls.addAll(path);
            files.clear();
            if (mImgUrls.size() > 0) {
                for (int i = 0; i < mImgUrls.size(); i++) {
                    File file = new File(mImgUrls.get(i));
                    files.add(compressImg(file));
                }
            }

            if (path.size() > 0) {
                mImgHint.setVisibility(View.GONE);
                mAddImgLr.removeAllViews();
                for (int i = 0; i < path.size(); i++) {
                    final RelativeLayout mLayout = (RelativeLayout) LayoutInflater.from(this).inflate(R.layout.activity_image_delet_item, null);
                    ImageView pageImage = (ImageView) mLayout.findViewById(R.id.img_pag);
                    ImageView deleteImage = (ImageView) mLayout.findViewById(R.id.delet_img);
                    // Each thumbnail cell is 160 by 160 pixels. inSampleSize 10 makes the decoder
                    // load a reduced bitmap; Android rounds it down to a power of two, so each
                    // side is read at 1/8.
                    mLayout.setLayoutParams(new RelativeLayout.LayoutParams(160, 160));
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    options.inSampleSize = 10;
                    pageImage.setImageBitmap(
                            BitmapFactory.decodeFile(path.get(i), options));
                    
                    final String imagePath = path.get(i);
                    pageImage.setTag(i);
                    pageImage.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Looks up the index by path at tap time rather than using the tag i,
                            // so the preview still opens the right image after earlier thumbnails
                            // were deleted.
                            int i1 = path.indexOf(imagePath);
                            PhotoViewActivity.setFromServer(false);
                            PhotoViewActivity.openPhotoViewActivity(AskPersonalActivity.this, i1, path);
                        }
                    });

                    deleteImage.setTag(imagePath);
                    deleteImage.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Removes the cell and its path, then rebuilds mImgUrls and files from
                            // what is left. This keeps the upload list equal to the visible
                            // thumbnails.
                            mAddImgLr.removeView(mLayout);
                            String s = (String) v.getTag();
                            path.remove(s);
                            mImgUrls.clear();
                            mImgUrls.addAll(path);
                            files.clear();
                            if (mImgUrls.size() > 0) {
                                for (int i = 0; i < mImgUrls.size(); i++) {
                                    File file = new File(mImgUrls.get(i));
                                    files.add(compressImg(file));
                                }
                            }
                        }
                    });
                    mAddImgLr.addView(mLayout);
                }
            } else {
                mImgHint.setVisibility(View.VISIBLE);
            }
        }
    }

    private File compressImg(File file) {
        // The one-element array lets the anonymous listener store the compressed file. Files under
        // 80 KB (81920 bytes) are returned as they are, and larger ones go to Luban at gear 3. The
        // method returns whatever files[0] holds once launch() returns.
        final File[] files = {file};
        if (file.length() >= (1024 * 80)) {
            Luban.get(this)
                    .load(file)
                    .putGear(3)
                    .setCompressListener(new OnCompressListener() {
                        @Override
                        public void onStart() {
                        }

                        @Override
                        public void onSuccess(File file1) {
                            files[0] = file1;
                            Log.d("TAG", "压缩后图片的大小为：" + (file1.length() / 1024) + "kb");
                        }

                        @Override
                        public void onError(Throwable e) {
                        }
                    }).launch();
            file = files[0];
        }
        return file;
    }

    //订单
    private void addOrder(QuestionBean questionBean) {
        // Creates an order of type "4" with amount "1" for the given question id and price. A
        // non-null OrderBean supplies the prepay id, nonce, timestamp and sign for the payment
        // request.
        AppLinkApi.addOrder(orderType, mUserId + "", privce, amount, questionBean.getId() + "",
                AskPersonalActivity.this, new HttpOnNextListener<OrderBean>() {
                    @Override
                    public void onNext(OrderBean orderBean) {
                        if (orderBean != null) {
                            // Stores pay type 9 in shared preferences before the payment request
                            // is sent to the WeChat API. The activity then finishes without
                            // waiting for the payment result.
                            SPUtils.put(AppContext.getInstance(), "type_pay", 9);
                            PayReq req = new PayReq();
                            req.appId = "YOUR_WX_APP_ID";
                            req.partnerId = "YOUR_WX_PARTNER_ID";
                            // 预支付码
                            req.prepayId = orderBean.getPrepayid();
                            req.nonceStr = orderBean.getNoncestr();
                            req.timeStamp = orderBean.getTimestamp();
                            req.packageValue = "Sign=WXPay";
                            req.sign = orderBean.getSign();
                            api.sendReq(req);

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


    private void selectHide() {
        // Each tap flips isHide. Starting from false, the first tap sets isPublic to 0 with the
        // not-selected icon, and the next tap restores 1.
        if (isHide) {
            isPublic = 1;
            mSelectHideIv.setBackground(getResources().getDrawable(R.mipmap.sw_icon_anonymous));
        } else {
            isPublic = 0;
            mSelectHideIv.setBackground(getResources().getDrawable(R.mipmap.sw_icon_anonymous_nor));
        }
        isHide = isHide ? false : true;
    }

    /**
     * 调用上传图片接口走异步通知
     */
    private void pushAsk() {
        if (mAskToEt.getText().toString().length() < 10) {
            ToastUtils.show("请输入提问问题！");
        } else {

            content = mAskToEt.getText().toString();
            // Disabling the submit view blocks a second upload while one is in flight. addHandler
            // re-enables it on any reply.
            mLyAsk.setEnabled(false);

            content = mAskToEt.getText().toString();
            params.put("user_id", mUserId + "");//用户ID
            params.put("content", content);//描述内容
            params.put("price", privce);//价格
            params.put("isAnonymity", "1");
            params.put("type", type + "");//类型
            params.put("isPublic", isPublic + "");//是否公开, 1是公开, 0是私有
            params.put("lawType", ""); //法律事务类型
            params.put("answer_user_id", user_id + "");//向某位推荐律师提问
            params.put("first_question_id", "");//向某个专家的某个问题追问的问题编号
            showWaitDialog();
            // Sends the files and form fields to the askQuestion endpoint. The parsed QaskRespons
            // comes back on addHandler as msg.obj, with what set to 1.
            AppLinkApi.upImgs(files, params, "question/askQuestion.html", addHandler, QaskRespons.class);
        }
    }

    private Handler addHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            // Re-enables the button and hides the dialog before checking the message, so any reply
            // unlocks the screen. ret 1 with status -1 goes to payment and status 0 to the success
            // page; ret 0 shows the server message.
            mLyAsk.setEnabled(true);
            hideWaitDialog();
            if (msg.what == 1) {
                QaskRespons qaskRespons = (QaskRespons) msg.obj;
                int ret = qaskRespons.getRet();
                if (ret == 1) {
                    QuestionBean objResult = qaskRespons.getData();
                    int status = objResult.getStatus();
                    if (status == -1) {
                        addOrder(objResult);
                    } else if (status == 0) {
                        UIHelper.openQaskSucced(AskPersonalActivity.this, 0);
                        finish();
                    }
                } else if (ret == 0) {
                    ToastUtils.show(qaskRespons.getMsg());
                }
            }
        }
    };

    @SuppressLint("InlinedApi")
    @pub.devrel.easypermissions.AfterPermissionGranted(CAMERA)
    private void checkLocation() {
        String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
        if (!EasyPermissions.hasPermissions(this, perms)) {
            EasyPermissions.requestPermissions(AskPersonalActivity.this, "请求获取系统相册和拍照权限",
                    CAMERA, perms);
        } else {
            showSelector();
        }
    }


    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        // Passes the system result to EasyPermissions, which calls the callbacks above and the
        // method annotated with AfterPermissionGranted(CAMERA).
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }


}
