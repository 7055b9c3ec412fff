/*
 * Lets a user fill in, or edit, a lawyer certification profile and submit it as a multipart
 * request. initData reads the category and type extras, loads cached identity and law-type lists,
 * and in edit mode fetches the saved profile and copies it into the form. Chosen tags build up in
 * mSb (titles) and mSb_id (ids), limited by count and psionList. The avatar and certificate images
 * come from the image selector through onActivityResult; the avatar is cropped and may be
 * compressed into mFile. The top-bar submit button calls updateAuthent, which checks the fields,
 * uploads the avatar as its own request, and posts the form with the certificate files, sending
 * the reply to addHandler.
 */
package com.syroro.app.ui.account;

import okhttp3.RequestBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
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
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.OnClick;

import com.syroro.app.AppContext;
import com.syroro.app.R;
import com.syroro.app.api.AppLinkApi;
import com.syroro.app.base.BaseActivity;
import com.syroro.app.bean.QaskRespons;
import com.syroro.app.bean.question.LawTypeBean;
import com.syroro.app.bean.user.ProfessTypeBean;
import com.syroro.app.bean.user.UserInfoBean;
import com.syroro.app.cache.AppCacheUtils;
import com.syroro.app.event.MessageEvent;
import com.syroro.app.ui.UIHelper;
import com.syroro.app.utils.ImageLoadUtils;
import com.syroro.app.utils.ToastUtils;
import com.syroro.app.utils.imageutil.Luban;
import com.syroro.app.utils.imageutil.OnCompressListener;
import com.syroro.app.view.CircleImageView;
import com.syroro.app.view.MyFrontTextView;
import com.syroro.app.view.ToggleButton;
import com.syroro.app.view.dialog.AppDialog;
import com.syroro.app.view.laybeLayout.LaybelLayout;
import com.syroro.app.view.picker.DataPickerDialog;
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

/**
 * Implements PermissionCallbacks so EasyPermissions can report results from the storage and camera
 * request made in checkLocation.
 */
public class AuthentActivity extends BaseActivity implements EasyPermissions.PermissionCallbacks {

    protected AppContext mAppContext;
    @Bind(R.id.avatar_iv)
    CircleImageView mAvatarIv;
    @Bind(R.id.rel_name_et)
    EditText mRelNameEt;
    @Bind(R.id.law_regnumber_et)
    EditText mLawRegnumberEt;
    @Bind(R.id.profession_et)
    EditText mProfessionEt;
    @Bind(R.id.city_et)
    MyFrontTextView mCityEt;
    @Bind(R.id.time_et)
    MyFrontTextView mTimeEt;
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
    @Bind(R.id.profess_type_tv)
    MyFrontTextView mProfessTypeTv;
    @Bind(R.id.profess_type_ly)
    LinearLayout mProfessTypeLy;
    @Bind(R.id.img_profess)
    ImageView mImgProfess;
    /**
     * Set in initData from the saved account. It is passed as both ids to getUserInfo and is sent
     * with both the avatar upload and the form.
     */
    private int user_id=0;
    /**
     * Number of tags currently chosen, including those loaded from the server. It is capped at 4
     * in the tag click handler and reset to 0 by delDate.
     */
    private int count=0;
    /**
     * The three switch flags use 1 for on and 0 for off, and are sent as strings. They start at 1
     * to match initData switching all three toggles on.
     */
    private int mIfAskMoreBt_bo = 1;
    private int mIfFreeBt_bo = 1;
    private int mIfOpenBt_bo = 1;
    private int category=2;  //1律所，2律师
    private int mType = 0;                  //类型 0 认证申请    1修改资料
    /**
     * mSb holds tag titles joined by "、", and mSb_id holds their ids joined by ",". For example,
     * choosing ids 3 and then 7 gives "3,7", which is sent as law_type_id.
     */
    StringBuffer mSb = new StringBuffer();
    StringBuffer mSb_id = new StringBuffer();
    /**
     * Identity names for the picker, rebuilt from professTypeList on each click so that a picker
     * index maps back to the same list entry.
     */
    private List<String> mlist = new ArrayList<>();
    /**
     * One map reused on every submit; each put replaces the previous value for its key.
     */
    private HashMap<String, String> params = new HashMap<String, String>();
    private Dialog educationDialog;
    /**
     * Stays 0 until an identity is picked or loaded. The value 1 makes the certification number
     * required in updateAuthent.
     */
    private int identity_id;
    private Dialog professionTimeDialog;
    /**
     * Tag positions chosen during this screen, kept as strings so a second click on the same
     * position can be refused.
     */
    private List<String> psionList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_authent;
    }
    @Override
    public void initView() {
        setTopbarIsShow(true);
        setTitleText("律师认证");
        mTopbarLayout.setBackgroundColor(getResources().getColor(R.color.white));
        setTopLeftButtOn(R.mipmap.sw_btn_return, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               AuthentActivity.this.finish();
            }
        });
        mBtn_topRight.setVisibility(View.GONE);
        // The visible submit control. The type sent to the server is 2 in edit mode (mType 1) and
        // 1 otherwise.
        mUpdata.setVisibility(View.VISIBLE);
        mUpdata.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mType == 1) {
                    // authentType has to be assigned before updateAuthent runs, because that
                    // method reads it into params.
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

    private void setOnclick() {
        // A tag click is refused when the limit is reached, when its position was already clicked,
        // or when its id is already in mSb_id. Otherwise the tag is appended to both buffers.
        mLaybelLayout.setOnItemClickListener(new LaybelLayout.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {

                // count also includes tags loaded by setProfessData, and those positions are not
                // added to psionList. The duplicate check below also compares ids in mSb_id, which
                // include the loaded tags.
                if (count >= 4) {
                    ToastUtils.show("最多可选4个");
                } else {
                    if (psionList.size() > 0) {
                        for (int i = 0; i < psionList.size(); i++) {
                            if (psionList.get(i).equals(String.valueOf(position))) {
                                ToastUtils.show("不可重复选择");
                                return;
                            }
                        }
                    }
                    // Looks up the id through the same position, which relies on mlawTypeList and
                    // list holding the tags in the same order.
                    String typeId = String.valueOf(mlawTypeList.get(position).getId());
                    for (String id : mSb_id.toString().split(",")) {
                        if (id.equals(typeId)) {
                            ToastUtils.show("不可重复选择");
                            return;
                        }
                    }

                        psionList.add(position + "");
                        mDelIv.setVisibility(View.VISIBLE);
                        // Only the first tag goes in without a separator. For example, titles A
                        // then B with ids 5 then 9 give "A、B" and "5,9".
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

    @Override
    public void initData() {
        // Runs in this order: read the extras, maybe fetch the profile, load the cached
        // identities, fill the defaults, then build the tag layout.
        mAppContext = (AppContext) getApplication();
        //获取用户数据
        user_id= AccountHelper.getUserId(AppContext.getInstance());
        String userName=AccountHelper.getUserName(AppContext.getInstance());
        // Expects the launching Intent to carry extras. A missing category key gives 1, which
        // replaces the field's starting value of 2.
        category=getIntent().getExtras().getInt("category",1);
        mType=getIntent().getExtras().getInt("type",0);
        // Edit mode starts an asynchronous fetch. Its reply can overwrite the defaults set further
        // down in this method.
        if(mType==1){
            setTitleText("修改信息");
            //获取认证信息
            getAuthentInfo();
        }
        //获取缓存的数据字典(专业)
        professTypeList=AppCacheUtils.getProfessTypeList(this);
        mPhoneNumTv.setText(userName);
        // Default price shown in a new application; setProfessData replaces it with the saved
        // price.
        mMoneyEt.setText("10");

        mIfAskMoreBt.setToggleOn();
        mIfFreeBt.setToggleOn();
        mIfOpenBt.setToggleOn();

        //获取擅长领域
        getLawType();

    }

    /*获取认证信息 证件信息*/
    private void getAuthentInfo() {

        // The reply goes to setProfessData on the listener's callback.
        AppLinkApi.getUserInfo(this, new HttpOnNextListener<UserInfoBean>() {
            @Override
            public void onNext(UserInfoBean data) {
                //设置认证信息
                setProfessData(data);

            }
        }, user_id, user_id);
    }

    /**
     * Does nothing unless the profile has an authentication record, so an uncertified account
     * keeps the form defaults.
     */
    private void setProfessData(UserInfoBean data) {

        if(null!=data.getAuthentication()){
            //显示图片
            ImageLoadUtils.getInstance().setImageFromNet(AppContext.getInstance(),mAvatarIv,"http://cdn.images.example/"+data.getFace_imgUrl());
            // Both images are loaded from a fixed host prefix joined to the relative paths the
            // server returns.
            ImageLoadUtils.getInstance().setImageFromNet(AppContext.getInstance(),mImgProfess,"http://cdn.images.example/"+data.getAuthentication().getImg_url());

            //获取律师身份
           if(null!=data.getAuthentication().getIdentity()){
               // Sets identity_id together with the label so that a later submit sends the saved
               // identity without the picker being opened.
               mProfessTypeTv.setText(data.getAuthentication().getIdentity().getIdentity_name());
               identity_id=data.getAuthentication().getIdentity().getId();
           }

            mRelNameEt.setText(data.getRealName());
            mLawRegnumberEt.setText(data.getAuthentication().getCertification_num());
            mProfessionEt.setText(data.getAuthentication().getLaw_office_name());
            mCityEt.setText(data.getAuthentication().getAddress());
            mTimeEt.setText(data.getAuthentication().getJob_start_time());
            mPhoneNumTv.setText(data.getUserName());
            // The phone number is made non-editable and greyed out once a saved profile is shown.
            mPhoneNumTv.setEnabled(false);
            mPhoneNumTv.setTextColor(getResources().getColor(R.color.ask_gray));
            mEmlEt.setText(data.getAuthentication().getMail());
            mIntroduceEt.setText(data.getAuthentication().getIntroduce());
            mMoneyEt.setText(data.getAuthentication().getPrice());
            //是否免费回答追问
            mIfAskMoreBt_bo = data.getAuthentication().getIsFreeMoreQuestion();
            if(mIfAskMoreBt_bo==0){
                mIfAskMoreBt.setToggleOff();
            }
            //是否提供免费语音
            mIfFreeBt_bo = data.getAuthentication().getIsFreeHeared();
            if(mIfFreeBt_bo==0){
                mIfFreeBt.setToggleOff();
            }
            //是否同意开放共享知识
            mIfOpenBt_bo = data.getAuthentication().getIsKnowledgeOpen();
            if(mIfOpenBt_bo==0){
                mIfOpenBt.setToggleOff();
            }

            //获取律师擅长标签
            if(data.getLawTypes()!=null){
                mDelIv.setVisibility(View.VISIBLE);
              // count takes the number of loaded tags so they count toward the limit of 4,
              // although their positions are not added to psionList.
              count=data.getLawTypes().size();
                for (int i=0;i<data.getLawTypes().size();i++) {
                    // Uses the same separators as the click handler, so loaded and newly picked
                    // tags can share the buffers.
                    if (i == 0) {
                        mSb.append(data.getLawTypes().get(i).getLawType().getTitle());
                        mSb_id.append(data.getLawTypes().get(i).getLawType().getId());
                    } else {
                        mSb.append("、" + data.getLawTypes().get(i).getLawType().getTitle());
                        mSb_id.append("," + data.getLawTypes().get(i).getLawType().getId());
                    }
                    mSpecialtyTv.setText(mSb);
                }

                }
        }
    }

    @Override
    public void addListener() {
        // Keeps the three flag fields in step with the toggles, giving 1 for on and 0 for off, so
        // updateAuthent sends the current switch states.
        super.addListener();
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
     * Cached tag records. The titles are copied into list in the same order, so a position in the
     * tag layout indexes both lists.
     */
    private List<LawTypeBean> mlawTypeList = new ArrayList<>();
    private void getLawType() {
        // Only mlawTypeList is cleared here. list is appended to, so each call adds the titles
        // again.
        mlawTypeList.clear();
        //更新列表
        mlawTypeList.addAll(AppCacheUtils.getLawTypeList(this));
        for (int i = 0; i < mlawTypeList.size(); i++) {
            list.add(mlawTypeList.get(i).getTitle());
        }
        mLaybelLayout.setAdapter(new LaybelLayout.Adapter(list));
    }


    /**
     * Opens the address picker at a default province and district. The chosen parts are joined and
     * trimmed, so a blank area adds nothing.
     */
    private void showSelectAddres(){
        ChangeAddressPopwindow mChangeAddressPopwindow = new ChangeAddressPopwindow(this);
        mChangeAddressPopwindow.setAddress("北京", "东城区"," ");
        mChangeAddressPopwindow.showAtLocation(mCityEt, Gravity.BOTTOM, 0, 0);

        mChangeAddressPopwindow.setAddresskListener(new ChangeAddressPopwindow.OnAddressCListener() {

            @Override
            public void onClick(String province, String city, String area) {
                String address = (province + city + area).trim().toString();
               mCityEt.setText(address);
            }

            @Override
            public void onCancelClick() {

            }
        });
    }


    /**
     * The ids listed here are the same ones the view binder wires to onClick.
     */
    @OnClick({R.id.avatar_iv, R.id.city_et, R.id.img_profess, R.id.del_iv, R.id.ask_more_tv, R.id.if_ask_more_bt, R.id.dill_rule_tv, R.id.if_free_bt, R.id.open_rule_tv, R.id.if_open_bt,R.id.profess_type_ly,R.id.time_et})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.avatar_iv:
                // cameraType records which image is wanted before the permission check, because
                // the selector may only open after an asynchronous grant.
                cameraType = 0;
                checkLocation();
                break;

            case R.id.city_et:
                showSelectAddres();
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
                // Tapping a switch flips its state; the flag field is changed only in the toggle
                // listener.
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

            case R.id.profess_type_ly:  //专业
                // Names are added in professTypeList order so that the picker's index selects the
                // same entry in showEducationDialog.
                mlist.clear();
                if(professTypeList.size()>0){
                    for(int i=0;i<professTypeList.size();i++){
                        mlist.add(professTypeList.get(i).getIdentity_name());
                    }
                }
                showEducationDialog(mlist);
                break;
            case R.id.time_et:
                addProfessionList();//执业年限
            break;
        }

    }

    /**
     * Builds 50 labels: "1年以下" (under one year), then "2年" up to "49年", then "50年及以上" (fifty years
     * or more).
     */
    private void addProfessionList() {
        professionList.clear();
        professionList.add("1年以下");
        for (int i = 2; i < 50; i++) {
            professionList.add(i + "年");
        }
        professionList.add("50年及以上");
        showProfessionTimeDialog(professionList);
    }

    /**
     * Opens with the second row selected. The chosen index is read back from professTypeList, not
     * from the list passed in.
     */
    private void showEducationDialog(List<String> list) {
        educationDialog = new DataPickerDialog.Builder(this)
                .setData(list)
                .setSelection(1)
                .setTitle("取消")
                .setOnDataSelectedListener(new DataPickerDialog.OnDataSelectedListener() {
                    @Override
                    public void onDataSelected(String selected, int index) {
                        mProfessTypeTv.setText(professTypeList.get(index).getIdentity_name());
                        identity_id=professTypeList.get(index).getId();
                    }

                    @Override
                    public void onCancel() {

                    }
                }).create();
        educationDialog.show();
    }

    /**
     * 裁剪输出的文件
     */

    private Uri imageUri=Uri.parse(IMAGE_FILE_LOCATION);

    /**
     * Clears all four pieces of tag state together so the next pick starts again with count 0 and
     * no leading separator.
     */
    private void delDate() {
        psionList.clear();
        count = 0;
        mSb.setLength(0);
        mSb_id.setLength(0);
        mSpecialtyTv.setText("");
        mDelIv.setVisibility(View.GONE);
    }


    /**
     * Being static, this is set when the class loads, so the instance field imageUri can read it
     * even though it is declared earlier. The crop result is written to this path.
     */
    private static final String IMAGE_FILE_LOCATION = "file:///"+Environment.getExternalStorageDirectory().getPath()+"/ftxHeaderView.jpg";//temp file   内存卡

    /**
     * The request codes tell onActivityResult which flow finished: avatar pick, crop, or
     * certificate pick.
     */
    private static final int REQUEST_IMAGE=2;   //相册裁剪图片
    private static final int CROP_PICTURE=1;           //裁剪头像
    private static final int PROFESS_IMAGE=3;           //律师证
    /**
     * The avatar path: its result arrives as REQUEST_IMAGE and then goes on to cropping.
     */
    private void showSelector() {
        MultiImageSelector.create(this)
                .showCamera(true)                                        // 是否显示拍照
                .count(9)                                           //最大选择数量
                .single()
                .start(this, REQUEST_IMAGE);
    }

    /**
     * The certificate path: its result arrives as PROFESS_IMAGE and fills files without cropping.
     */
    private void showImgSelector() {
        MultiImageSelector.create(this)
                .showCamera(true)                                        // 是否显示拍照
                .count(9)                                           //最大选择数量
                .single()
                .start(this, PROFESS_IMAGE);
    }


    /**
     * Set only by the submit button, to 1 for a new application or 2 for an edit, and sent as
     * "type".
     */
    private int authentType;
    private int cameraType; //  0头像  1 律师工作证

    /**
     * Results that are not RESULT_OK are ignored. The avatar goes through pick, then crop, then
     * compress; the certificate goes through pick, then preview and queue.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case CROP_PICTURE:
                     // The crop activity wrote to imageUri, so the file is rebuilt from that URI's
                     // path and not from the result Intent.
                     mFile = new File(imageUri.getPath());
                    compressImg(mFile);
                    break;

                case REQUEST_IMAGE: //头像
                    // Only the first selected path is cropped.
                    final List<String> selectedImg = data.getStringArrayListExtra("select_result");
                    startPhotoZoom(Uri.fromFile(new File(selectedImg.get(0))));//裁剪
                    break;

                case PROFESS_IMAGE:                   //律师证
                    final List<String> professImg = data.getStringArrayListExtra("select_result");
                    ImageLoadUtils.getInstance().setImageFromNet(AppContext.getInstance(),mImgProfess,professImg.get(0));
                    // files is replaced, not appended to, so only the latest certificate selection
                    // is uploaded.
                    files.clear();
                    //待上传图片
                    if(professImg.size()>0){
                        for(int i=0;i<professImg.size();i++){
                            File file = new File(professImg.get(i));
                            files.add(file);
                        }
                    }
                    break;

            }
        }
    }

    /**
     * Requests a square 1:1 crop of 300 by 300 pixels, written as a JPEG to imageUri and not
     * returned in the result Intent; the result comes back as CROP_PICTURE.
     */
    public void startPhotoZoom(Uri uri) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        // 设置裁剪
        intent.putExtra("crop", "true");
        // aspectX aspectY 是宽高的比例
        intent.putExtra("scale", true);//黑边
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        // outputX outputY 是裁剪图片宽高
        intent.putExtra("outputX", 300);
        intent.putExtra("outputY", 300);
        intent.putExtra("return-data", false);//是否返回的值
        //剪切的文件名
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        //输出格式
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        intent.putExtra("noFaceDetection", true); // no face detection
        startActivityForResult(intent, CROP_PICTURE);
    }

    /**
     * The avatar to upload. It holds the cropped file, and is replaced by the compressed file when
     * compression succeeds.
     */
    File mFile;
    /**
     * 压缩图片
     * @param sourceFile
     */
    private void compressImg(File sourceFile) {
        File[] imgs = new File[1];
        imgs[0] =sourceFile;
        /**
         * 压缩
         */
        if (sourceFile.length() < 1024*1024) {
            // Files under 1024*1024 = 1,048,576 bytes are shown and uploaded as they are. An 800
            // KB crop skips compression, while a 2 MB crop goes to Luban.
            Bitmap loacalBitmap = getLoacalBitmap(sourceFile.getAbsolutePath()); //将图片显示到ImageView中
            mAvatarIv.setImageBitmap(loacalBitmap);
        }else{
            //加载进度条
            showWaitDialog(R.string.img_loading);
            // Compression runs asynchronously. Both onSuccess and onError hide the wait dialog,
            // and after an error mFile keeps the uncompressed crop.
            Luban.get(this)
                    .load(sourceFile)                     //传人要压缩的图片
                    .putGear(3)  //设定压缩档次
                    .setCompressListener(new OnCompressListener() { //设置回调

                        @Override
                        public void onStart() {

                        }

                        @Override
                        public void onSuccess(File file) {
                            hideWaitDialog();
                            mFile=file;
                            Bitmap loacalBitmap = getLoacalBitmap(file.getAbsolutePath()); //将图片显示到ImageView中
                            mAvatarIv.setImageBitmap(loacalBitmap);

                            Log.d("TAG", "压缩后图片的大小为：" + file.length()/1024+"kb");

                        }

                        @Override
                        public void onError(Throwable e) {
                            hideWaitDialog();

                        }
                    }).launch();    //启动压缩
        }
    }

    /**
     * 加载本地图片
     * @param url
     * @return
     */
    public static Bitmap getLoacalBitmap(String url) {
        // Returns null when the file cannot be opened or decoded. The stream is closed in finally
        // whether or not decoding worked.
        Bitmap bitmap = null;
        FileInputStream fis = null;
        try {
            fis = new FileInputStream(url);
            bitmap = BitmapFactory.decodeStream(fis);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } finally {
            if (fis != null) {
                try {
                    fis.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return bitmap;
    }

    /**
     * 上传头像
     * @param
     */
    private void upDataImg(File mFile) {
        // The avatar is sent as one multipart part named face_imgUrl. On success the saved account
        // is updated and a "persionalSetting" event is posted.
        RequestBody requestFile = RequestBody.create(MediaType.parse("image/jpg"), mFile);
        final MultipartBody.Part part = MultipartBody.Part.createFormData("face_imgUrl", mFile.getName(), requestFile);

        AppLinkApi.UpdateFaceImage(this, new HttpOnNextListener<UserInfoBean>() {
            @Override
            public void onNext(UserInfoBean data) {
                AccountHelper.saveUserInfo(AuthentActivity.this,data);
                EventBus.getDefault().post(new MessageEvent("persionalSetting"));
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                ToastUtils.show(e.getMessage());
            }
        },user_id+"", part);

    }

    private void showProfessionTimeDialog(List<String> professionList) {
        professionTimeDialog = new DataPickerDialog.Builder(this)
                .setData(professionList)
                .setSelection(1)
                .setTitle("取消")
                .setOnDataSelectedListener(new DataPickerDialog.OnDataSelectedListener() {
                    @Override
                    public void onDataSelected(String selected, int index) {
                        // The chosen label text is shown as it is; no index or number is stored.
                        mTimeEt.setText(selected);
                    }

                    @Override
                    public void onCancel() {

                    }
                }).create();
        professionTimeDialog.show();
    }


    /*********************************************************************************************/

    private void updateAuthent() {
        // Checks run in order: the certification number only when identity_id is 1, then price,
        // name, and office. The first failure shows a toast and returns before the wait dialog
        // appears.
        String realName = mRelNameEt.getText().toString();
        String lawRegisternumber = mLawRegnumberEt.getText().toString();
        String lawOfficeName = mProfessionEt.getText().toString();
        String address = mCityEt.getText().toString();
        String introduce = mIntroduceEt.getText().toString();
        String jobStartTime = mTimeEt.getText().toString();
        String mail = mEmlEt.getText().toString();
        String phoneNumber = mPhoneNumTv.getText().toString();
        if(identity_id==1){
            if(TextUtils.isEmpty(mLawRegnumberEt.getText().toString())){
                ToastUtils.show("请填写律师资格证号");
                return;
            }
        }
        if (TextUtils.isEmpty(mMoneyEt.getText().toString())) {
            ToastUtils.show("请填写价格");
            return;
        }
        String price =mMoneyEt.getText().toString();
        if (TextUtils.isEmpty(realName)) {
            ToastUtils.show("请填写姓名");
            return;
        }
        if (TextUtils.isEmpty(lawOfficeName)) {
            ToastUtils.show("请填写执业机构");
            return;
        }

        // The wait dialog is hidden in addHandler once the form request replies.
        showWaitDialog();

        params.put("user_id", user_id + "");
        params.put("type", authentType + "");
        params.put("realName", realName);
        params.put("certification_num", lawRegisternumber);
        params.put("job_start_time", jobStartTime);
        params.put("law_office_name", lawOfficeName);
        params.put("address", address);
        params.put("introduce", introduce);
        params.put("price", price);
        params.put("phone_num", phoneNumber);
        params.put("isFreeMoreQuestion", mIfAskMoreBt_bo + "");
        params.put("isFreeHeared", mIfFreeBt_bo + "");
        params.put("isKnowledgeOpen", mIfOpenBt_bo + "");
        params.put("law_type_id", mSb_id.toString());
        params.put("identity_id", identity_id + "");
        params.put("mail", mail);
        params.put("category", category + "");

        // The avatar upload is a separate request. Its result does not affect the form reply
        // handled by addHandler.
        if (mFile != null && mFile.exists()) {
            upDataImg(mFile);	//上传头像
        }
        // files can be empty when no certificate was picked; the form fields are still sent.
        AppLinkApi.upImgs(files, params, "personal/addAuthenticationNew.html", addHandler, QaskRespons.class);


    }

    /**
     * 监听回调
     */
    private Handler addHandler = new Handler() {
        // A message with what 1 carries a QaskRespons. ret 1 posts the refresh event, opens the
        // success screen and finishes; ret 0 shows the server message; any other message only
        // hides the dialog.
        public void handleMessage(Message msg) {
            hideWaitDialog();
            if (msg.what == 1) {
                QaskRespons resultBeen = (QaskRespons) msg.obj;
                int ret = resultBeen.getRet();
                if (ret == 1) {
                    EventBus.getDefault().post(new MessageEvent("persionalSetting"));
                    UIHelper.openAuthentSuccedActivity(AuthentActivity.this);
                    finish();
                } else if (ret == 0) {
                    ToastUtils.show(resultBeen.getMsg());
                }
            }
        }
    };
    /**
     * Filled from the cache in initData and read by both the identity picker and its selection
     * callback.
     */
    List<ProfessTypeBean> professTypeList;  //专业


    private List<String> professionList = new ArrayList<>();
    private List<String> list = new ArrayList<>();
    /**
     * Certificate images waiting to be sent with the form, replaced on each certificate pick.
     */
    List<File> files = new ArrayList<>();


    /**
     * EasyPermissions calls this method again once both permissions are granted, so cameraType
     * must still hold the user's choice at that point.
     */
    @pub.devrel.easypermissions.AfterPermissionGranted(RC_CAMERA_VIDEO_PERM)
    @SuppressLint("InlinedApi")
    private void checkLocation() {

        String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA};
        if (!EasyPermissions.hasPermissions(this, perms)) {
            EasyPermissions.requestPermissions(this,
                    "请求获取系统相册和拍照权限",
                    RC_CAMERA_VIDEO_PERM, perms);
        } else {
            // A cameraType other than 0 or 1 opens nothing.
            if (cameraType == 0) {
                showSelector();
            } else if (cameraType == 1) {
                showImgSelector();
            }


        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Hands the system result to EasyPermissions, which calls the callbacks above and re-runs
        // the annotated checkLocation after a grant.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }
    /**
     * The same code is used for the permission request and the AfterPermissionGranted annotation,
     * linking the grant back to checkLocation.
     */
    private static final int RC_CAMERA_VIDEO_PERM = 0X101;


}
