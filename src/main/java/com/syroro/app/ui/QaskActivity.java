/*
 * Screen for composing a quick question: the user types up to 300 characters, attaches up to three
 * photos, can mark the question anonymous, and then publishes. initView and initData set up the
 * top bar and listeners and fetch the price, which getPriceList stores in privce. Picked photos
 * flow through onActivityResult into mImgUrls and, after compressImg, into files. pushAsk uploads
 * files with the form fields, and the reply arrives in addHandler. When the server reports an
 * unpaid question (status -1), addOrder creates an order and hands a WeChat payment request to the
 * SDK before closing the screen.
 */
package com.syroro.app.ui;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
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
import com.syroro.app.utils.ToastUtils;
import com.syroro.app.utils.imageutil.Luban;
import com.syroro.app.utils.imageutil.OnCompressListener;
import com.syroro.app.view.MyFrontTextView;
import com.syroro.app.view.RoundRectImageView;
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

public class QaskActivity extends BaseActivity implements EasyPermissions.PermissionCallbacks{
    /**
     * Request code for the image selector; onActivityResult only reacts to this code together with
     * RESULT_OK.
     */
    private static final int REQUEST_IMAGE = 2;
    @Bind(R.id.ask_context_et)
    EditText mAskContextEt;
    @Bind(R.id.ask_count_tv)
    MyFrontTextView mAskCountTv;
    @Bind(R.id.wx_pay_tv)
    MyFrontTextView mWxPayTv;
    @Bind(R.id.succed_tv)
    MyFrontTextView mSuccedTv;
    @Bind(R.id.ask_type_tv)
    MyFrontTextView mAskTypeTv;
    @Bind(R.id.select_hide_tv)
    MyFrontTextView mSelectHideTv;
    @Bind(R.id.title_ly)
    LinearLayout mTitleLy;
    @Bind(R.id.add_img_lr)
    LinearLayout mAddImgLr;
    @Bind(R.id.add_img)
    ImageView mAddImg;
    @Bind(R.id.tv_set)
    MyFrontTextView mTvSet;
    /**
     * Form fields for the upload. The map is reused across publishes, so each key is overwritten
     * rather than accumulated.
     */
    private HashMap<String, String> params = new HashMap<>();
    protected AppContext mAppContext;
    /**
     * Paths of the attached photos in selection order. files holds their possibly compressed
     * counterparts and is rebuilt whenever this list changes.
     */
    List<String> mImgUrls = new ArrayList<>();
    List<File> files = new ArrayList<>();
    private IWXAPI api;
    /**
     * Anonymity toggle state. It starts false while isAnonymity starts at 1, and selectHide flips
     * both together.
     */
    private boolean isHide;
    private int lawType = 1;
    private int isPublic = 0;
    private String privce;
    /**
     * Sent unchanged with every question, as is isPublic.
     */
    private int type = 3;
    private String title;
    private int isAnonymity = 1;
    private String content;
    private String user_id;
    /**
     * amount and orderType are sent unchanged with every payment order.
     */
    String amount = "1";
    String orderType = "4";
    /**
     * Permission request code shared by requestPermissions and the AfterPermissionGranted
     * annotation; EasyPermissions matches on this code to rerun checkLocation.
     */
    private static final int CAMERA = 257;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ask_speed_context;
    }

    @Override
    public void initView() {
        setTopbarIsShow(true);
        title = getIntent().getStringExtra("title");
        // mUpdata acts as the publish button; its click handler is set in initData.
        mUpdata.setVisibility(View.VISIBLE);
        mUpdata.setTextColor(getResources().getColor(R.color.white));
        mUpdata.setBackground(getResources().getDrawable(R.drawable.bg_qask_send));
        isHide = false;
        api = FtxApplication.getWxApi();
        mAppContext = (AppContext) getApplication();
        mBtn_topRight.setVisibility(View.GONE);
        mTopbarLayout.setBackgroundColor(getResources().getColor(R.color.white));
        setTopLeftButtOn(R.mipmap.sw_btn_return, new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        });
        setTopRightButtOn(R.mipmap.sw_icon_help, new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                AppDialog.showRuleDialog(QaskActivity.this);
            }
        });
        // Free users (flag 1) lose the title row; everyone else loses mLine instead.
        if (AccountHelper.getIsFree()==1) {
            mTitleLy.setVisibility(View.GONE);
        } else {
          mLine.setVisibility(View.GONE);
        }
    }

    @Override
    public void initData() {
        // Defaults to 1 when the launching intent omits the extra, and the value is also stored
        // app-wide under law_type.
        lawType = getIntent().getIntExtra("lawType",1);
        AppContext.set("law_type", lawType);
        // title was read in initView, so this relies on initView having run first; a missing extra
        // shows as #null# through string concatenation.
        mAskTypeTv.setText("#"+title+"#");
        // Asks for price list category 5; the reply sets the publish label and privce
        // asynchronously.
        getPriceList(5);
        user_id = AccountHelper.getUserId(this)+"";
        // Only onTextChanged does any work, recomputing the counter and the button state on every
        // edit.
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
        Drawable drawableLeft = getResources().getDrawable(R.mipmap.icon_flow_arrow);//获取资源图片
        // setCompoundDrawables draws a drawable only if its bounds are set, hence each setBounds
        // to the minimum size.
        drawableLeft.setBounds(0, 0, drawableLeft.getMinimumWidth(), drawableLeft.getMinimumHeight());
        Drawable drawableup = getResources().getDrawable(R.mipmap.icon_flow_3);//获取资源图片
        drawableup.setBounds(0, 0, drawableup.getMinimumWidth(), drawableup.getMinimumHeight());
        Drawable drawabledown = getResources().getDrawable(R.mipmap.icon_flow_4);//获取资源图片
        drawabledown.setBounds(0, 0, drawabledown.getMinimumWidth(), drawabledown.getMinimumHeight());
        mWxPayTv.setCompoundDrawables(null, drawableup, drawableLeft, null);//设置图片，常规是左，上，右，下标记四个数字
        mSuccedTv.setCompoundDrawables(null, drawabledown, null, null);
        mWxPayTv.setTextColor(getResources().getColor(R.color.main_gray));
        mSuccedTv.setTextColor(getResources().getColor(R.color.main_gray));
        mUpdata.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Publishing needs at least 10 characters. Empty text and 1 to 9 characters each
                // show a different toast, and nothing is sent.
                if(mAskContextEt.getText().length()>=10){
                    pushAsk();
                }else if(mAskContextEt.getText().length()>0&&mAskContextEt.getText().length()<10){
                    ToastUtils.show("请输入不少于10字的内容");
                }else{
                    ToastUtils.show("还没有输入问题勒！");
                }
            }
        });
    }

    private void getPriceList(int type){
        AppLinkApi.getPriceList(type,this, new HttpOnNextListener<List<PriceListBean>>() {
            @Override
            public void onNext(List<PriceListBean> priceListBeen) {
                // A null list leaves the label and privce untouched. A non-empty list is required,
                // because index 0 supplies the price.
                int mIsFree = AccountHelper.getIsFree();
                if(priceListBeen!=null){
                    if (mIsFree==1) {
                        mUpdata.setText("发布");
                        mBtn_topRight.setVisibility(View.GONE);
                        mAskContextEt.setHint(R.string.free_ask_hint);
                    } else {
                        // A stored isFirstQuickQuestion of 0, which is also the default, puts the
                        // price in the label: a price of "9.9" gives "9.9元发布". Any other value
                        // shows the plain label.
                        if(AppContext.get("isFirstQuickQuestion",0)==0){
                            mUpdata.setText(priceListBeen.get(0).getPrice()+"元发布");
                        }else {
                            mUpdata.setText("发布");
                        }
                    }
                    // pushAsk and addOrder later send this value; until this reply arrives it is
                    // null.
                    privce = priceListBeen.get(0).getPrice();
                }
            }
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                ToastUtils.show(e.getMessage());
            }
        });
    }

    private void doChanged() {
        // Remaining count: 295 typed characters gives 5. At 300 or more the counter turns red, and
        // the toast repeats on every further change.
        int number=300- mAskContextEt.getText().length();
        if(mAskContextEt.getText().length()>=300){
            mAskCountTv.setTextColor(getResources().getColor(R.color.hint_red));
            ToastUtils.show("输入框限制字数够了哦！");
        }else{
            mAskCountTv.setTextColor(getResources().getColor(R.color.main_gray_999));
        }
        // The text colour is white either way. Only the selected state marks the button ready at
        // 10 characters, matching the check in the click handler.
        if(mAskContextEt.getText().length()>=10){
            mUpdata.setTextColor(getResources().getColor(R.color.white));
            mUpdata.setSelected(true);
        }else{
            mUpdata.setTextColor(getResources().getColor(R.color.white));
            mUpdata.setSelected(false);
        }
        mAskCountTv.setText("您还可以输入"+number+"字");
    }

    @OnClick({R.id.add_img, R.id.select_hide_tv})
    @Override
    public void onClick(View v) {
        // ButterKnife dispatches here for the two IDs in the annotation; any other ID falls
        // through.
        switch (v.getId()){
            case R.id.add_img:
                checkLocation();
                break;
            case R.id.select_hide_tv:
                selectHide();
                break;
        }
    }

    @pub.devrel.easypermissions.AfterPermissionGranted(CAMERA)
    @SuppressLint("InlinedApi")
    private void checkLocation() {
        // Both storage and camera are needed because the selector offers a camera tile. If either
        // is missing, a request is made, and EasyPermissions calls this method again after a full
        // grant, which then opens the selector.
        String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
        if (!EasyPermissions.hasPermissions(this, perms)) {
            EasyPermissions.requestPermissions(this, "请求获取系统相册和拍照权限",
                    CAMERA, perms);
        }else{
            showSelector();
        }
    }

    @Override
    public void onPermissionsGranted(int i, List<String> list) {

    }

    @Override
    public void onPermissionsDenied(int i, List<String> list) {

    }

    /**
     * 调用加载框架，展示
     */
    private void showSelector() {
        // Multiple selection is capped at 3 and includes a camera tile; the result returns to
        // onActivityResult under REQUEST_IMAGE.
        MultiImageSelector.create(this).showCamera(true).count(3).multi().start(this,REQUEST_IMAGE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_IMAGE && resultCode == RESULT_OK) {
            final List<String> path = data.getStringArrayListExtra("select_result");
            // files is rebuilt from scratch below from the merged path list.
            files.clear();
            // Merges the new pick with earlier ones. With 0 or 3 attached, the pick replaces
            // everything. With 1 attached, a 3-photo pick replaces, otherwise it is appended
            // (1+2=3). With 2 attached, a 2- or 3-photo pick replaces, otherwise the single photo
            // is appended. Replacing clears the old thumbnails; appending keeps them.
            if(mImgUrls.size()==0 || mImgUrls.size()==3) {
                mImgUrls.clear();
                mImgUrls.addAll(path);
                mAddImgLr.removeAllViews();
            }else if(mImgUrls.size()==1){
                if(path.size()==3){
                    mImgUrls.clear();
                    mImgUrls.addAll(path);
                    mAddImgLr.removeAllViews();
                }else{
                    mImgUrls.addAll(path);
                }
            }else if(mImgUrls.size()==2){
                if(path.size()==2||path.size()==3){
                    mImgUrls.clear();
                    mImgUrls.addAll(path);
                    mAddImgLr.removeAllViews();
                }else{
                    mImgUrls.addAll(path);
                }
            }
            // Adds one thumbnail item per newly picked path, each with a preview tap and a delete
            // button.
            if (path.size() > 0) {
                for(int i=0;i<path.size();i++) {
                    final int index = i;
                    Log.d("TAG", "path="+path.get(index));
                    final RelativeLayout mLayout= (RelativeLayout) LayoutInflater.from(this).inflate(R.layout.activity_image_delet_item, null);
                    RoundRectImageView imageView = (RoundRectImageView) mLayout.findViewById(R.id.img_pag);
                    final ImageView deletImg = (ImageView) mLayout.findViewById(R.id.delet_img);
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    // Decodes a reduced-size bitmap for the thumbnail instead of the full image,
                    // which keeps memory use low.
                    options.inSampleSize=10;
                    imageView.setImageBitmap(BitmapFactory.decodeFile(path.get(index), options));
                    final String image = path.get(index);
                    // The tag is the index within this pick, so the preview opens the path list of
                    // this pick, not the merged list, at that position.
                    imageView.setTag(index);
                    imageView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            int vTag = (int) v.getTag();
                            PhotoViewActivity.setFromServer(false);
                            PhotoViewActivity.openPhotoViewActivity(QaskActivity.this, vTag, path);
                        }
                    });
                    // Delete removes by path string, so the tag carries the path. Afterwards files
                    // is recomputed by compressing every remaining path.
                    deletImg.setTag(image);
                    deletImg.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mAddImgLr.removeView(mLayout);
                            String tag1 = (String) v.getTag();
                            mImgUrls.remove(tag1);
                            files.clear();
                            if (mImgUrls.size() > 0) {
                                for (int i = 0; i < mImgUrls.size(); i++) {
                                    File imgFile = new File(mImgUrls.get(i));
                                    File newFile = compressImg(imgFile);
                                    files.add(newFile);
                                }
                            }
                        }
                    });
                    mAddImgLr.addView(mLayout);

                }
                // Compresses every attached path, earlier ones included, so files ends up matching
                // mImgUrls one to one.
                if (mImgUrls.size() > 0) {
                    for (int i=0;i<mImgUrls.size();i++) {
                        File imgFile = new File(mImgUrls.get(i));
                        File newFile = compressImg(imgFile);
                        files.add(newFile);
                    }
                }
            }
        }
    }
    /**
     * Files under 80 KB are returned as they are, and larger ones go to Luban at gear 3. The
     * one-element array lets the listener replace the result. The method returns whatever mfile[0]
     * holds when launch() returns: the compressed file if onSuccess has already run, otherwise the
     * original, which onError also leaves in place.
     */
    private File compressImg(File file){  //判断图片的大小，如果不小于80kb 则进行压缩上传
        final File[] mfile = new File[1];
        mfile[0] = file;
        if(file.length()>=80*1024){
            Luban.get(this)
                    .load(file)
                    .putGear(3)
                    .setCompressListener(new OnCompressListener() {
                        @Override
                        public void onStart() {

                        }

                        @Override
                        public void onSuccess(File file) {
                            mfile[0] =file;
                            Log.d("TAG","压缩后图片的大小为："+file.length()/1024+"kb");
                        }

                        @Override
                        public void onError(Throwable e) {
                        }
                    }).launch();
            return mfile[0];
        }else {
            return file;
        }
    }

    private void selectHide() {
        // Alternates between two states: the plain icon with isAnonymity 1, and the selected icon
        // with isAnonymity 0. The padding keeps the icon spaced from the text.
        if (isHide) {
            isAnonymity = 1;
            Drawable drawable = getResources().getDrawable(R.mipmap.icon_anonymous);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            mSelectHideTv.setCompoundDrawables(drawable, null, null, null);
            mSelectHideTv.setCompoundDrawablePadding(15);
        } else {
            isAnonymity = 0;
            Drawable drawable = getResources().getDrawable(R.mipmap.icon_anonymous_sel);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            mSelectHideTv.setCompoundDrawables(drawable, null, null, null);
            mSelectHideTv.setCompoundDrawablePadding(15);
        }
        isHide = !isHide;
    }

    private void pushAsk() {
        content = mAskContextEt.getText().toString();
        // The button stays disabled and the wait dialog stays shown until addHandler receives the
        // upload's message.
        mUpdata.setEnabled(false);
        showWaitDialog();
        content = mAskContextEt.getText().toString();
        params.put("user_id",user_id);
        params.put("content",content);
        params.put("price",privce);
        params.put("isAnonymity",isAnonymity+"");
        params.put("type",type+"");
        params.put("isPublic",isPublic+"");
        params.put("lawTypeId",lawType+"");
        params.put("answer_user_id","");
        params.put("first_question_id","");
        // Uploads the files with the form fields; the reply is delivered to addHandler as a
        // Message.
        AppLinkApi.upImgs(files, params, "question/askQuestion.html", addHandler, QaskRespons.class);
    }

    private Handler addHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            // Runs for every message, so any outcome re-enables the button and hides the dialog;
            // only what 1 carries a parsed QaskRespons.
            mUpdata.setEnabled(true);
            hideWaitDialog();
            switch (msg.what) {
                case 1:
                    QaskRespons res = (QaskRespons) msg.obj;
                    int ret = res.getRet();
                    // ret 0 shows the server's message, and ret 1 means accepted. Any other ret
                    // does nothing further.
                    switch (ret){
                        case 0:
                            ToastUtils.show(res.getMsg());
                            break;
                        case 1:
                            if(res.getData()!=null){
                                final com.syroro.app.bean.question.QuestionBean questionBean = res.getData();
                                AppContext.set("isFirstQuickQuestion", 0);
                                int payStatus = questionBean.getStatus();
                                // Status -1 means payment is still due and starts an order, while
                                // status 0 goes straight to the success screen. Any other status
                                // leaves the screen open.
                                switch (payStatus){
                                    case -1:
                                        addOrder(questionBean);
                                        break;
                                    case 0:
                                        UIHelper.openQaskSucced(QaskActivity.this,0);
                                        QaskActivity.this.finish();
                                        break;
                                }
                            }else{
                                ToastUtils.show("微信支付订单生成失败");
                            }
                            break;
                    }
                    break;
            }
        }
    };

    private void addOrder(com.syroro.app.bean.question.QuestionBean questionBean){
        // Creates the order for the new question's id, using the fixed orderType and amount and
        // the fetched price.
        AppLinkApi.addOrder(orderType, user_id + "", privce, amount, questionBean.getId() + "", this, new HttpOnNextListener<OrderBean>() {
            @Override
            public void onNext(OrderBean orderBean) {
                if (orderBean != null) {
                    // Records 4 under type_pay before payment is launched.
                    SPUtils.put(AppContext.getInstance(), "type_pay", 4); //快速提问->微信支付
                    // Fills the request from the order's prepay id, nonce, timestamp and
                    // signature. The WeChat app handles the payment, and this screen finishes
                    // right after sending.
                    final PayReq req = new PayReq();
                    req.appId = "YOUR_WX_APP_ID";
                    req.partnerId = "YOUR_WX_PARTNER_ID";
                    req.prepayId = orderBean.getPrepayid();
                    req.nonceStr = orderBean.getNoncestr();
                    req.timeStamp = orderBean.getTimestamp();
                    req.packageValue = "Sign=WXPay";  //订单默认是WXpay封装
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

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Forwards the results so EasyPermissions can invoke the callbacks and the
        // AfterPermissionGranted method.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }
}
