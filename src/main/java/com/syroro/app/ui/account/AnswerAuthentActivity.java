/*
 * Runs a form that applies for, or edits, answerer certification. It collects real name, office,
 * city, registration number, email, introduction and price, plus three on/off switches, up to four
 * law-type specialties, an avatar, one practice certificate image and two ID card images. initView
 * and initData read the intent extras "type" and "category"; with type 1 the stored profile is
 * fetched and written into the form by setProfessData. Image taps set cameraType and go through
 * checkLocation for permissions before a picker opens, and onActivityResult files the picks into
 * mFile, proveFiles or codeFiles. The top-right upload button runs updateAuthent, which validates,
 * fills params and uploads, and addHandler receives the outcome.
 */
package com.syroro.app.ui.account;

import okhttp3.RequestBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.OnClick;

import com.syroro.app.AppContext;
import com.syroro.app.R;
import com.syroro.app.api.AppLinkApi;
import com.syroro.app.base.BaseActivity;
import com.syroro.app.bean.QaskRespons;
import com.syroro.app.bean.question.LawTypeBean;
import com.syroro.app.bean.user.UserInfoBean;
import com.syroro.app.cache.AppCacheUtils;
import com.syroro.app.event.MessageEvent;
import com.syroro.app.ui.PhotoViewActivity;
import com.syroro.app.ui.UIHelper;
import com.syroro.app.utils.ImageLoadUtils;
import com.syroro.app.utils.ToastUtils;
import com.syroro.app.utils.imageutil.Luban;
import com.syroro.app.utils.imageutil.OnCompressListener;
import com.syroro.app.view.CircleImageView;
import com.syroro.app.view.MyFrontTextView;
import com.syroro.app.view.RoundRectImageView;
import com.syroro.app.view.ToggleButton;
import com.syroro.app.view.dialog.AppDialog;
import com.syroro.app.view.laybeLayout.LaybelLayout;
import com.syroro.app.view.selectAddress.ChangeAddressPopwindow;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.listener.HttpOnNextListener;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import me.nereo.multi_image_selector.MultiImageSelector;

import org.greenrobot.eventbus.EventBus;

import pub.devrel.easypermissions.EasyPermissions;

public class AnswerAuthentActivity extends BaseActivity implements EasyPermissions.PermissionCallbacks {

    @Bind(R.id.avatar_iv)
    CircleImageView mAvatarIv;
    @Bind(R.id.rel_name_et)
    EditText mRelNameEt;
    @Bind(R.id.profession_et)
    EditText mProfessionEt;
    @Bind(R.id.city_et)
    MyFrontTextView mCityEt;
    @Bind(R.id.law_regnumber_et)
    EditText mLawRegnumberEt;
    @Bind(R.id.phone_num_tv)
    MyFrontTextView mPhoneNumTv;
    @Bind(R.id.eml_et)
    EditText mEmlEt;
    @Bind(R.id.introduce_et)
    EditText mIntroduceEt;
    @Bind(R.id.specialty_tv)
    MyFrontTextView mSpecialtyTv;
    @Bind(R.id.del_iv)
    ImageView mDelIv;
    @Bind(R.id.laybel_layout)
    LaybelLayout mLaybelLayout;
    @Bind(R.id.money_et)
    EditText mMoneyEt;
    @Bind(R.id.ask_more_tv)
    MyFrontTextView mAskMoreTv;
    @Bind(R.id.if_ask_more_bt)
    ToggleButton mIfAskMoreBt;
    @Bind(R.id.dill_rule_tv)
    MyFrontTextView mDillRuleTv;
    @Bind(R.id.if_free_bt)
    ToggleButton mIfFreeBt;
    @Bind(R.id.open_rule_tv)
    MyFrontTextView mOpenRuleTv;
    @Bind(R.id.if_open_bt)
    ToggleButton mIfOpenBt;
    @Bind(R.id.img_profess)
    ImageView mImgProfess;
    @Bind(R.id.add_img_lr)
    LinearLayout mAddImgLr;
    /**
     * Selects which picker checkLocation opens: 0 is the avatar (single pick, then crop), 1 is the
     * practice certificate, 2 is the ID cards. onClick sets it just before calling checkLocation.
     */
    private int cameraType;//相机类型
    /**
     * Request code for the permission request and the key of AfterPermissionGranted on
     * checkLocation, so EasyPermissions reruns checkLocation once both permissions are granted.
     */
    private static final int CAMERA = 0x101;
    @Bind(R.id.add_img)
    ImageView mAddImg;
    protected AppContext mAppContext;
    /**
     * Filled in initData from AccountHelper. It is sent as user_id on submit and used for both ids
     * in the profile fetch.
     */
    private int user_id = 0;
    /**
     * Number of specialties currently joined in mSb and mSb_id. At 0 the next pick is appended
     * without a separator, and at 4 setOnclick refuses further picks.
     */
    private int count = 0;
    /**
     * The three switch states as sent to the server, 1 for on and 0 for off. They start at 1 to
     * match setToggleOn in initData, and the toggle listeners and setProfessData keep them in step
     * with the buttons.
     */
    private int mIfAskMoreBt_bo = 1;
    private int mIfFreeBt_bo = 1;
    private int mIfOpenBt_bo = 1;
    /**
     * 1 when opened for editing. It decides the title, whether the profile is loaded, and whether
     * submit uses authentType 2 or 1.
     */
    private int mType = 0;

    /**
     * Taken from the "category" extra with default 1 and sent unchanged on submit.
     */
    private int category = 1;
    /**
     * Display text of the chosen specialties, titles joined by "、". mSb_id holds their ids joined
     * by "," in the same order and is sent as law_type_id. Picking titles A then B with ids 3 and
     * 7 gives "A、B" and "3,7".
     */
    StringBuffer mSb = new StringBuffer();
    StringBuffer mSb_id = new StringBuffer();
    /**
     * Reused across submits; each put overwrites the value from a previous attempt under the same
     * key.
     */
    private HashMap<String, String> params = new HashMap<>();
    List<File> files = new ArrayList<>();//上传的图片
    List<File> codeFiles = new ArrayList<>();//上传的身份证
    List<File> proveFiles = new ArrayList<>();//上传的执业证明图片
    /**
     * Local paths of the ID card images currently shown. As long as the picker returns at most two
     * paths, the branches in onActivityResult keep this list at two entries or fewer.
     */
    List<String> mImgUrls = new ArrayList<>();//从本地获取的上传的身份证路径

    /**
     * Titles in the same order as mlawTypeList, so a tag position indexes both lists. psionList
     * holds the positions already chosen, as strings, to reject duplicate picks.
     */
    private List<String> list = new ArrayList<>();
    private List<String> psionList = new ArrayList<>();
    private List<LawTypeBean> mlawTypeList = new ArrayList<>();

    /**
     * Set from mType only at the moment the upload button is clicked. Type 1 demands a certificate
     * and both ID images; type 2 also accepts submitting none.
     */
    private int authentType;//类型(1-待认证，2-编辑界面里面的修改申请)
    private static final int REQUEST_IMAGE = 2;//请求照相返回码
    private static final int PROFESS_IMAGE = 3;//请求照相返回码
    private static final int CODE_IMAGE = 4;//请求照相返回码
    private static final int CROP_PICTURE = 1;
    /**
     * Fixed file on external storage where the crop activity writes the avatar. The CROP_PICTURE
     * result reads the image back from imageUri.
     */
    private static final String IMAGE_FILE_LOCATION = "file:///" + Environment.getExternalStorageDirectory().getPath() + "/ftxHeaderView.jpg";// 拍照供选择头像URI
    private Uri imageUri = Uri.parse(IMAGE_FILE_LOCATION);
    /**
     * Compressed cropped avatar. When it is non-null and exists, updateAuthent uploads it in a
     * separate request.
     */
    File mFile;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_answer_authent;
    }

    @Override
    public void initView() {
        setTopbarIsShow(true);
        setTitleText("答主认证");
        //设置背景色
        mTopbarLayout.setBackgroundColor(getResources().getColor(R.color.white));
        setTopLeftButtOn(R.mipmap.sw_btn_return, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mBtn_topRight.setVisibility(View.GONE);
        mUpdata.setVisibility(View.VISIBLE);
        //判断是编辑界面跳转过来的还是不是
        mType = (int) getIntent().getExtras().getInt("type", 0);

        // authentType is decided at click time from mType, so the same button submits either a new
        // application (1) or an edit request (2).
        mUpdata.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mType == 1) {
                    authentType = 2;
                    updateAuthent();
                } else {
                    authentType = 1;
                    updateAuthent();
                }
            }
        });

        setOnclick();
    }

    /**
     * Installs the tag click handler that builds the specialty text. A click is refused once four
     * are chosen, or when its position is already in psionList. Otherwise the position is
     * recorded, the clear icon is shown, and the title and id are appended, with separators only
     * after the first pick.
     */
    private void setOnclick() {
        /**
         * 法律类别标签点击事件
         */
        mLaybelLayout.setOnItemClickListener(new LaybelLayout.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                if (count >= 4) {
                    ToastUtils.show("最多可选4个");
                } else {
                    if (psionList.size() > 0) {
                        for (int j = 0; j < psionList.size(); j++) {
                            if (psionList.get(j).equals(String.valueOf(position))) {
                                ToastUtils.show("不可重复选择");
                                return;
                            }
                        }
                    }
                    // Worked example: with count 0, picking position 2 gives mSb "T2" and mSb_id
                    // "id2". Picking position 5 next gives "T2、T5" and "id2,id5", and count
                    // becomes 2.
                    psionList.add("" + position);
                    mDelIv.setVisibility(View.VISIBLE);
                    if (count == 0) {
                        mSb.append(list.get(position));
                        mSb_id.append(mlawTypeList.get(position).getId());
                    } else {
                        mSb.append("、" + list.get(position));
                        mSb_id.append("," + mlawTypeList.get(position).getId());
                    }
                    count++;
                    mSpecialtyTv.setText(mSb);
                }
            }
        });
    }

    /**
     * Reads the logged-in user's id and name. For type 1 it starts the profile fetch, and only
     * then sets the defaults: price 10 and all three switches on. setProfessData overwrites these
     * defaults when the profile response is delivered.
     */
    @Override
    public void initData() {
        mAppContext = (AppContext) getApplication();
        user_id = AccountHelper.getUserId(AppContext.getInstance());
        String userName = AccountHelper.getUserName(AppContext.getInstance());
        // The same "type" extra is read again here, so initData does not depend on the value
        // initView stored.
        category = (int) getIntent().getExtras().getInt("category", 1);
        mType = (int) getIntent().getExtras().getInt("type", 0);
        if (mType == 1) {
            setTitleText("修改信息");
            getAuthentInfo();
        }
        mPhoneNumTv.setText(userName);
        mMoneyEt.setText("10");
        mIfAskMoreBt.setToggleOn();
        mIfFreeBt.setToggleOn();
        mIfOpenBt.setToggleOn();
        getLawType();
    }

    private void getAuthentInfo() {
        // Asks for the profile of user_id, passed as both ids, and hands the result to
        // setProfessData. There is no onError override here.
        AppLinkApi.getUserInfo(this, new HttpOnNextListener<UserInfoBean>() {

            @Override
            public void onNext(UserInfoBean userInfoBean) {
                setProfessData(userInfoBean);
            }
        }, user_id, user_id);
    }

    /**
     * 回显各个字段值
     *
     * @param userInfoBean
     */
    private void setProfessData(UserInfoBean userInfoBean) {
        // The form is filled only when the profile carries authentication data; otherwise it keeps
        // the defaults set in initData.
        if (userInfoBean.getAuthentication() != null) {
            //头像
            ImageLoadUtils.getInstance().setImageFromNet(AppContext.getInstance(), mAvatarIv, "http://cdn.example/" + userInfoBean.getFace_imgUrl());
            //执业证附件
            ImageLoadUtils.getInstance().setImageFromNet(AppContext.getInstance(), mImgProfess, "http://cdn.example/" + userInfoBean.getAuthentication().getImg_url());
            addIdCardView(userInfoBean.getAuthentication().getIdcard_fristurl(), userInfoBean.getAuthentication().getIdcard_secondurl());
            mRelNameEt.setText(userInfoBean.getRealName());
            mLawRegnumberEt.setText(userInfoBean.getAuthentication().getId_card());
            mProfessionEt.setText(userInfoBean.getAuthentication().getLaw_office_name());
            mCityEt.setText(userInfoBean.getAuthentication().getAddress());
            mPhoneNumTv.setText(userInfoBean.getUserName());
            // In edit mode the phone field is locked and greyed, so the submitted phone_num is the
            // stored user name.
            mPhoneNumTv.setEnabled(false);
            mPhoneNumTv.setTextColor(getResources().getColor(R.color.ask_gray));
            mEmlEt.setText(userInfoBean.getAuthentication().getMail());
            mIntroduceEt.setText(userInfoBean.getAuthentication().getIntroduce());
            //价格
            mMoneyEt.setText(userInfoBean.getAuthentication().getPrice());

            // A 0 from the server switches the button off, and any other value leaves it on. The
            // int field holds the server value, and that value is sent back on submit unless the
            // user toggles the switch.
            mIfAskMoreBt_bo = userInfoBean.getAuthentication().getIsFreeMoreQuestion();
            if (mIfAskMoreBt_bo == 0) {
                mIfAskMoreBt.setToggleOff();
            }
            mIfFreeBt_bo = userInfoBean.getAuthentication().getIsFreeHeared();
            if (mIfFreeBt_bo == 0) {
                mIfFreeBt.setToggleOff();
            }
            mIfOpenBt_bo = userInfoBean.getAuthentication().getIsKnowledgeOpen();
            if (mIfOpenBt_bo == 0) {
                mIfOpenBt.setToggleOff();
            }
            //专长
            if (userInfoBean.getLawTypes() != null) {
                mDelIv.setVisibility(View.VISIBLE);
                //计算出count
                count = userInfoBean.getLawTypes().size();
                //专长类型标签的字符串的拼接
                for (int i = 0; i < userInfoBean.getLawTypes().size(); i++) {
                    String loadedId = String.valueOf(userInfoBean.getLawTypes().get(i).getLawType().getId());
                    // Maps each loaded id back to its index in mlawTypeList, so a tag click on an
                    // already chosen type is rejected as a duplicate. An id not present in
                    // mlawTypeList adds no index.
                    for (int j = 0; j < mlawTypeList.size(); j++) {
                        if (String.valueOf(mlawTypeList.get(j).getId()).equals(loadedId)) {
                            psionList.add("" + j);
                            break;
                        }
                    }
                    if (i == 0) {
                        mSb.append(userInfoBean.getLawTypes().get(i).getLawType().getTitle());
                        mSb_id.append(userInfoBean.getLawTypes().get(i).getLawType().getId());
                    } else {
                        mSb.append("、" + userInfoBean.getLawTypes().get(i).getLawType().getTitle());
                        mSb_id.append("," + userInfoBean.getLawTypes().get(i).getLawType().getId());
                    }
                    // Runs on each iteration; the text from the last iteration is the full joined
                    // string.
                    mSpecialtyTv.setText(mSb);
                }
            }
        }

    }

    /**
     * 获取当前证件的正反面图片展示出来
     *
     * @param imgUrl
     * @param imgUrl2
     */
    private void addIdCardView(String imgUrl, String imgUrl2) {
        // Shows the two stored ID card images as thumbnail rows, replacing whatever mAddImgLr
        // held. Each thumbnail opens PhotoViewActivity at its own index over codePath. Each delete
        // icon removes its row from the layout and its URL from codePath.
        List<String> codePath = new ArrayList<>();
        codePath.add("http://cdn.example/" + imgUrl);
        codePath.add("http://cdn.example/" + imgUrl2);
        //如果要上传的照片或者拍摄的照片的张数大于0张才去执行
        if (codePath.size() > 0) {
            mAddImgLr.removeAllViews();
            for (int i = 0; i < codePath.size(); i++) { //循环布局
                Log.d("TAG", "path=" + codePath.get(i));
                final RelativeLayout mLayout = (RelativeLayout) LayoutInflater.from(AnswerAuthentActivity.this).inflate(R.layout.activity_image_delet_item, null);
                RoundRectImageView pageView = (RoundRectImageView) mLayout.findViewById(R.id.img_pag);
                pageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                final ImageView deleteView = (ImageView) mLayout.findViewById(R.id.delet_img);
                if (i == 0) {
                    ImageLoadUtils.getInstance().setImageFromNet(AppContext.getInstance(), pageView, "http://cdn.example/" + imgUrl);
                } else {
                    ImageLoadUtils.getInstance().setImageFromNet(AppContext.getInstance(), pageView, "http://cdn.example/" + imgUrl2);
                }
                final String path = codePath.get(i);
                //对于每一个图片View设置一个监听事件（切记不能共享）
                pageView.setTag(i);
                pageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int postion = (int) v.getTag();
                        PhotoViewActivity.setFromServer(false);
                        PhotoViewActivity.openPhotoViewActivity(AnswerAuthentActivity.this, postion, codePath);

                    }
                });
                // The delete icon is tagged with its URL, so removal from codePath is by value
                // rather than by position.
                deleteView.setTag(path);
                deleteView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mAddImgLr.removeView(mLayout);
                        String cc = (String) v.getTag();
                        codePath.remove(cc);
                    }
                });
                mAddImgLr.addView(mLayout);
            }

        }
    }

    /**
     * 点击事件监听
     */
    @Override
    public void addListener() {
        super.addListener();
        /**
         * 是否允许追问
         */
        mIfAskMoreBt.setOnToggleChanged(new ToggleButton.OnToggleChanged() {
            @Override
            public void onToggle(boolean on) {
                if (on) {
                    mIfAskMoreBt_bo = 1;
                } else {
                    mIfAskMoreBt_bo = 0;
                }
            }
        });
        mIfFreeBt.setOnToggleChanged(new ToggleButton.OnToggleChanged() {
            @Override
            public void onToggle(boolean on) {
                if (on) {
                    mIfFreeBt_bo = 1;
                } else {
                    mIfFreeBt_bo = 0;
                }
            }
        });
        mIfOpenBt.setOnToggleChanged(new ToggleButton.OnToggleChanged() {
            @Override
            public void onToggle(boolean on) {
                if (on) {
                    mIfOpenBt_bo = 1;
                } else {
                    mIfOpenBt_bo = 0;
                }
            }
        });
    }

    /**
     * 获取法律类别
     */
    private void getLawType() {
        // Loads the cached law types and appends their titles to list in the same order, so an
        // adapter position indexes both lists. Clearing mlawTypeList first prevents it from
        // doubling on a second call.
        mlawTypeList.clear();
        mlawTypeList.addAll(AppCacheUtils.getLawTypeList(this));
        for (int i = 0; i < mlawTypeList.size(); i++) {
            list.add(mlawTypeList.get(i).getTitle());
        }

        mLaybelLayout.setAdapter(new LaybelLayout.Adapter(list));
    }

    /**
     * 点击选择地区
     */
    private void showSelectAddres() {
        // Opens the region popup with a default region preset. On confirm, province, city and
        // district are joined and trimmed; the preset district is a single space, which trim
        // removes when it falls at the end.
        ChangeAddressPopwindow mChangeAddressPopwindow = new ChangeAddressPopwindow(this);
        mChangeAddressPopwindow.setAddress("北京", "东城区", " ");
        mChangeAddressPopwindow.showAtLocation(mCityEt, Gravity.BOTTOM, 0, 0);
        mChangeAddressPopwindow.setAddresskListener(new ChangeAddressPopwindow.OnAddressCListener() {

            @Override
            public void onClick(String province, String city, String district) {
                String address = (province + city + district).trim().toString();
                mCityEt.setText(address);
            }

            @Override
            public void onCancelClick() {

            }
        });
    }

    @Override
    @OnClick({R.id.avatar_iv, R.id.city_et, R.id.add_img, R.id.img_profess, R.id.del_iv, R.id.ask_more_tv, R.id.if_ask_more_bt, R.id.dill_rule_tv, R.id.if_free_bt, R.id.open_rule_tv, R.id.if_open_bt})
    public void onClick(View view) {
        // Routes every bound click by view id. The three image targets only record cameraType and
        // defer to checkLocation. del_iv clears the specialties, the rule labels open explanation
        // dialogs, and switch taps call toggle on their button.
        switch (view.getId()) {
            case R.id.avatar_iv:
                cameraType = 0;
                checkLocation();
                break;
            case R.id.city_et:
                showSelectAddres();
                break;
            case R.id.add_img:
                cameraType = 2;
                checkLocation();
                break;
            case R.id.img_profess:
                cameraType = 1;
                checkLocation();
                break;
            case R.id.del_iv:
                delDate();
                break;
            case R.id.ask_more_tv:
                AppDialog.showAskMoreRuleDialog(this);
                break;
            case R.id.if_ask_more_bt:
                mIfAskMoreBt.toggle();
                break;
            case R.id.dill_rule_tv:
                AppDialog.showFreeRuleDialog(this);
                break;
            case R.id.if_free_bt:
                mIfFreeBt.toggle();
                break;
            case R.id.open_rule_tv:
                AppDialog.showOpenRuleDialog(this);
                break;
            case R.id.if_open_bt:
                mIfOpenBt.toggle();
                break;
        }
    }

    /**
     * 清空数据
     */
    private void delDate() {
        // Resets all specialty state together: indices, count, both buffers, the text and the
        // clear icon. With count back at 0, the next pick is appended without a leading separator.
        psionList.clear();
        count = 0;
        mSb.setLength(0);
        mSb_id.setLength(0);
        mSpecialtyTv.setText("");
        mDelIv.setVisibility(View.GONE);
    }

    /**
     * 显示选择界面
     */
    private void showSelector() {
        // Avatar picker in single mode with the camera tile shown. Its single path comes back as
        // REQUEST_IMAGE and is then cropped.
        MultiImageSelector.create(this)
                .showCamera(true)
                .count(9)
                .single()
                .start(this, REQUEST_IMAGE);
    }

    /**
     * ID card picker in multi mode, limited to two images, returning as CODE_IMAGE.
     */
    private void showCodeSelector() {
        MultiImageSelector.create(this)
                .showCamera(true)
                .count(2)
                .multi()
                .start(this, CODE_IMAGE);
    }

    /**
     * 显示选择界面
     */
    private void showImgSelector() {
        // Certificate picker in single mode, returning as PROFESS_IMAGE.
        MultiImageSelector.create(this)
                .showCamera(true)
                .count(9)
                .single()
                .start(this, PROFESS_IMAGE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results are handled; a cancelled picker or crop leaves all state
        // untouched.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // 裁剪完成后
                case 1:
                    // CROP_PICTURE result: the crop wrote to imageUri. The file is compressed,
                    // shown in the avatar view and kept in mFile for upload on submit.
                    mFile = new File(imageUri.getPath());
                    mFile = compressImg(mFile);
                    Bitmap bitmap = getLoacalBitmap(mFile.getAbsolutePath());//从本地取图片
                    mAvatarIv.setImageBitmap(bitmap); //设置Bitmap
                    break;
                // 选择头像图片后
                case REQUEST_IMAGE:
                    // The first selected path is sent to the crop activity; the avatar is taken
                    // from the crop result rather than from this pick.
                    ArrayList<String> path = data.getStringArrayListExtra("select_result");
                    //调用剪切功能
                    startPhotoZoom(Uri.fromFile(new File(path.get(0))));
                    break;
                case PROFESS_IMAGE:
                    ArrayList<String> imglist = data.getStringArrayListExtra("select_result");
                    // The preview loads from the local path. proveFiles is rebuilt from this pick,
                    // so the single picker leaves exactly one file, which authentType 1 requires.
                    ImageLoadUtils.getInstance().setImageFromNet(AppContext.getInstance(), mImgProfess, imglist.get(0));
                    proveFiles.clear();
                    if (imglist.size() > 0) { //循环布局
                        for (int i = 0; i < imglist.size(); i++) {
                            //获取图片存放的路径
                            File imgUrl = new File(imglist.get(i));
                            proveFiles.add(imgUrl);
                        }
                    }
                    break;
                case CODE_IMAGE://身份证
                    ArrayList<String> codePath = data.getStringArrayListExtra("select_result");

                    codeFiles.clear();
                    /**
                     * 改变图片的ImageView
                     */
                    if (mImgUrls.size() == 0 || mImgUrls.size() == 2) {
                        mImgUrls.clear();
                        mImgUrls.addAll(codePath);
                        //清除多余的view
                        mAddImgLr.removeAllViews();
                    } else if (mImgUrls.size() == 1) {
                        if (codePath.size() == 2) {
                            mImgUrls.clear();
                            mImgUrls.addAll(codePath);
                            //清除多余的view
                            mAddImgLr.removeAllViews();
                        } else {
                            mImgUrls.addAll(codePath);
                        }
                    }

                    if (codePath.size() > 0) { //循环布局
                        for (int i = 0; i < codePath.size(); i++) {
                            Log.d("TAG", "path=" + codePath.get(i));
                            final RelativeLayout mLayout = (RelativeLayout) LayoutInflater.from(this).inflate(R.layout.activity_image_delet_item, null);
                            RoundRectImageView pageView = (RoundRectImageView) mLayout.findViewById(R.id.img_pag);
                            final ImageView deleteView = (ImageView) mLayout.findViewById(R.id.delet_img);
                            BitmapFactory.Options options = new BitmapFactory.Options();
                            // The decoder rounds inSampleSize down to a power of two, so 10 acts
                            // as 8 and each side of the thumbnail is decoded at 1/8 size.
                            options.inSampleSize = 10;
                            pageView.setImageBitmap(BitmapFactory.decodeFile(codePath.get(i), options));    //加载
                            final String path3 = codePath.get(i);
                            //对于每一个图片View设置一个监听事件（切记不能共享）
                            pageView.setTag(i);
                            pageView.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    int postion = (int) v.getTag();
                                    PhotoViewActivity.setFromServer(false);
                                    // The viewer receives codePath from this pick, not the
                                    // combined mImgUrls.
                                    PhotoViewActivity.openPhotoViewActivity(AnswerAuthentActivity.this, postion, codePath);

                                }
                            });
                            deleteView.setTag(path3);
                            deleteView.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    mAddImgLr.removeView(mLayout);
                                    String cc = (String) v.getTag();
                                    mImgUrls.remove(cc);
                                    //按剩余的路径重建上传的codeFiles集合
                                    codeFiles.clear();
                                    if (mImgUrls.size() > 0) {
                                        for (int i = 0; i < mImgUrls.size(); i++) {
                                            Log.i("tag", mImgUrls.get(i));
                                            File cardFile = new File(mImgUrls.get(i));
                                            cardFile = compressImg(cardFile);
                                            codeFiles.add(cardFile);
                                        }
                                    }
                                }
                            });
                            mAddImgLr.addView(mLayout);
                        }
                        // codeFiles, cleared at the start of this case, is rebuilt from all of
                        // mImgUrls, passing each file through compressImg.
                        if (mImgUrls.size() > 0) {
                            for (int i = 0; i < mImgUrls.size(); i++) {
                                File cardFile = new File(mImgUrls.get(i));
                                cardFile = compressImg(cardFile);
                                codeFiles.add(cardFile);
                            }
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    }
    /**
     * Starts the system crop activity for a square 300x300 JPEG. With return-data false the image
     * is written to imageUri instead of being returned in extras, and the result arrives as
     * CROP_PICTURE.
     */
    public void startPhotoZoom(Uri uri) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        // crop为true是设置在开启的intent中设置显示的view可以剪裁
        intent.putExtra("crop", "true");
        intent.putExtra("scale", true);
        // aspectX aspectY 是宽高的比例，这里设置正方形
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        // outputX outputY 是裁剪图片宽高
        intent.putExtra("outputX", 300);
        intent.putExtra("outputY", 300);
        intent.putExtra("return-data", false);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        intent.putExtra("noFaceDetection", true); // no face detection
        startActivityForResult(intent, CROP_PICTURE);
    }


    /**
     * 将文件进行压缩
     */
    private File compressImg(final File imgUrl) {
        // A file under 1024 * 1024 bytes is returned as given: 1,048,575 bytes passes through,
        // 1,048,576 goes to compression. Larger files are handed to Luban at gear 3 behind a wait
        // dialog. The one-element array lets the listener replace the file the method returns;
        // otherwise the input file is returned.
        final File[] outFile = {imgUrl};
        if (imgUrl.length() >= 1024 * 1024) {
            showWaitDialog(R.string.img_loading);
            Luban.get(this)
                    .load(imgUrl)
                    .putGear(3)
                    .setCompressListener(new OnCompressListener() {

                        @Override
                        public void onStart() {
                        }

                        @Override
                        public void onSuccess(File file) {
                            hideWaitDialog();
                            outFile[0] = file;
                            Log.d("TAG", "压缩后图片的大小为：" + file.length() / 1024 + "kb");
                        }

                        @Override
                        public void onError(Throwable e) {
                            hideWaitDialog();
                        }

                    }).launch();
            return outFile[0];
        }
        return imgUrl;
    }

    /*
        * 从本地获取bitmap
        */
    public static Bitmap getLoacalBitmap(String fileurl) {
        // Decodes the whole file at full size and returns null when the file cannot be opened. The
        // stream is closed in finally on both paths.
        FileInputStream fis = null;
        try {
            fis = new FileInputStream(fileurl);
            return BitmapFactory.decodeStream(fis);  //把流转化为Bitmap图片
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return null;
        } finally {
            if (fis != null) {
                try {
                    fis.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }


    /**
     * 上传头像
     *
     * @param imgUrl
     */
    private void upDataImg(File imgUrl) {
        // Sends the avatar as a multipart part named face_imgUrl with type image/jpg. On success
        // it saves the returned user info and posts a MessageEvent "persionalSetting" on the
        // default EventBus; on error it shows the exception message.
        RequestBody requestFile =
                RequestBody.create(MediaType.parse("image/jpg"), imgUrl);
        MultipartBody.Part picFileBody = MultipartBody.Part.createFormData("face_imgUrl", imgUrl.getName(), requestFile);
        AppLinkApi.UpdateFaceImage(AnswerAuthentActivity.this, new HttpOnNextListener<UserInfoBean>() {

            @Override
            public void onNext(UserInfoBean userInfoBean) {
                AccountHelper.saveUserInfo(AnswerAuthentActivity.this, userInfoBean);
                EventBus.getDefault().post(new MessageEvent("persionalSetting"));
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                ToastUtils.show(e.getMessage());
            }
        }, user_id + "", picFileBody);
    }

    /**
     * 申请认证
     */
    private void updateAuthent() {
        // Checks run in order: image counts for the current authentType, then price, then name,
        // then office. The first failure shows a toast and returns before any request is made; the
        // other text fields may be empty.
        final String realName = mRelNameEt.getText().toString();
        String profession = mProfessionEt.getText().toString();
        String city = mCityEt.getText().toString();
        String lawRegnumber = mLawRegnumberEt.getText().toString();
        String introduce = mIntroduceEt.getText().toString();
        String email = mEmlEt.getText().toString();
        String phpneNum = mPhoneNumTv.getText().toString();
        //品览编辑界面时，认证图片就不一定存在了
        if (authentType == 1) {
            // Worked example: type 1 needs exactly 1 certificate file and 2 ID files. Type 2
            // accepts 0 of either, but a partial set, such as one ID image, is rejected.
            if (proveFiles.size() != 1) {
                ToastUtils.show("请上传执业证明证件");
                return;
            }
            if (codeFiles.size() != 2) {
                ToastUtils.show("请上传身份证件照正反面");
                return;
            }
        } else if (authentType == 2) {
            if (proveFiles.size() > 0 && proveFiles.size() != 1) {
                ToastUtils.show("请上传执业证明证件");
                return;
            }
            if (codeFiles.size() > 0 && codeFiles.size() != 2) {
                ToastUtils.show("请上传身份证件照正反面");
                return;
            }
        }
        // Rebuilt on every submit, with the certificate first and then the ID images.
        files.clear();
        files.addAll(proveFiles);
        files.addAll(codeFiles);

        if (TextUtils.isEmpty(mMoneyEt.getText().toString())) {
            ToastUtils.show("请填写价格");
            return;
        }
        final String money = mMoneyEt.getText().toString();

        if (TextUtils.isEmpty(realName)) {
            ToastUtils.show("请填写姓名");
            return;
        }
        if (TextUtils.isEmpty(profession)) {
            ToastUtils.show("请填写执业机构");
            return;
        }

        // The wait dialog is hidden again in addHandler.
        showWaitDialog();
        params.put("user_id", user_id + "");
        params.put("type", authentType + "");
        params.put("realName", realName);
        params.put("law_office_name", profession);
        params.put("address", city);
        params.put("id_card", lawRegnumber);
        params.put("introduce", introduce);
        params.put("price", money);
        params.put("phone_num", phpneNum);
        params.put("isFreeMoreQuestion", "" + mIfAskMoreBt_bo);
        params.put("isFreeHeared", "" + mIfFreeBt_bo);
        params.put("isKnowledgeOpen", "" + mIfOpenBt_bo);
        params.put("law_type_id", mSb_id.toString());
        params.put("mail", email);
        params.put("category", category + "");
        //编辑界面头像的更换
        if (mFile != null) {
            if (mFile.exists()) {
                upDataImg(mFile);
            }
        }
        //上传执业证和身份证的图片
        AppLinkApi.upImgs(files, params, "personal/addAuthenticationNew.html", addHandler, QaskRespons.class);
    }

    /**
     * Created from the activity's field initializer on the main thread, so messages are handled
     * there. what 1 carries a QaskRespons: ret 1 posts the refresh event, opens the success screen
     * and finishes; ret 0 shows the server message. Other what values only hide the dialog.
     */
    private Handler addHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            hideWaitDialog();
            if (msg.what == 1) {
                QaskRespons res = (QaskRespons) msg.obj;
                int ret = res.getRet();
                if (ret == 1) {
                    EventBus.getDefault().post(new MessageEvent("persionalSetting"));
                    UIHelper.openAuthentSuccedActivity(AnswerAuthentActivity.this);
                    AnswerAuthentActivity.this.finish();
                } else if (ret == 0) {
                    ToastUtils.show(res.getMsg());
                }
            }
        }
    };

    /**
     * Needs both storage write and camera permissions. Without them it asks, and EasyPermissions
     * calls this method again after both are granted. With them it opens the picker chosen by
     * cameraType; any other cameraType opens nothing.
     */
    @pub.devrel.easypermissions.AfterPermissionGranted(CAMERA)
    @SuppressLint("InlinedApi")
    private void checkLocation() {
        String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
        if (!EasyPermissions.hasPermissions(this, perms)) {
            EasyPermissions.requestPermissions(this, "请求获取系统相册和拍照权限", CAMERA, perms);
        } else {
            if (cameraType == 0) {
                showSelector();
            } else if (cameraType == 1) {
                showImgSelector();
            } else if (cameraType == 2) {
                showCodeSelector();
            }
        }
    }

    /**
     * Left empty, because AfterPermissionGranted on checkLocation already reopens the picker.
     */
    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

    }

    /**
     * On denial nothing happens and the form stays as it was.
     */
    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {

    }

    /**
     * Forwards the system result to EasyPermissions, which then calls the callbacks above and the
     * annotated checkLocation.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }
}
