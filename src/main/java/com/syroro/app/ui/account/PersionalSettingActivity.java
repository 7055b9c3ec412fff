/*
 * Lets the signed-in user edit their profile: avatar, nickname, sex, birthday, education and
 * profession. initData fills the rows from the cached user object and loads the education and
 * profession choice lists. Each row's tap opens a picker, a sub-screen or the image selector, and
 * the choices are held in the text views plus the id fields. A new avatar is selected, cropped to
 * a square and, from 1 MiB up, compressed before it is kept in mFile. The save button uploads
 * mFile if it exists and then sends the other fields; on success the returned user is saved and an
 * event is posted.
 */
package com.syroro.app.ui.account;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.MultipartBody;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.syroro.app.AppContext;
import com.syroro.app.R;
import com.syroro.app.api.AppLinkApi;
import com.syroro.app.base.BaseActivity;
import com.syroro.app.bean.user.EducationBean;
import com.syroro.app.bean.user.UserAboutBean;
import com.syroro.app.bean.user.UserInfoBean;
import com.syroro.app.bean.user.VocationBean;
import com.syroro.app.cache.CacheManager;
import com.syroro.app.event.MessageEvent;
import com.syroro.app.utils.ImageLoadUtils;
import com.syroro.app.utils.ImageUtils;
import com.syroro.app.utils.ToastUtils;
import com.syroro.app.utils.imageutil.Luban;
import com.syroro.app.utils.imageutil.OnCompressListener;
import com.syroro.app.view.CircleImageView;
import com.syroro.app.view.MyFrontTextView;
import com.syroro.app.view.picker.DataPickerDialog;
import com.syroro.app.view.picker.DatePickerDialog;
import com.syroro.app.view.picker.DateUtil;
import com.google.gson.reflect.TypeToken;
import com.google.gson.Gson;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.Api.BaseResultEntity;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.listener.HttpOnNextListener;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import me.nereo.multi_image_selector.MultiImageSelector;

import org.greenrobot.eventbus.EventBus;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * The permission callbacks are implemented so EasyPermissions can report results, but the picker
 * is actually reopened through the annotated checkLocation.
 */
public class PersionalSettingActivity extends BaseActivity implements EasyPermissions.PermissionCallbacks {
    @Bind(R.id.header_iv)
    CircleImageView mHeaderIv;
    @Bind(R.id.nickname)
    MyFrontTextView mNickname;
    @Bind(R.id.nick_name_lr)
    LinearLayout mNickNameLr;
    @Bind(R.id.sex_tv)
    MyFrontTextView mSexTv;
    @Bind(R.id.sex_lr)
    LinearLayout mSexLr;
    @Bind(R.id.brithday_tv)
    MyFrontTextView mBrithdayTv;
    @Bind(R.id.brithday_lr)
    LinearLayout mBrithdayLr;
    @Bind(R.id.education_tv)
    MyFrontTextView mEducationTv;
    @Bind(R.id.education_lr)
    LinearLayout mEducationLr;
    @Bind(R.id.profession_tv)
    MyFrontTextView mProfessionTv;
    @Bind(R.id.profession_lr)
    LinearLayout mProfessionLr;
    /**
     * Dialogs are held in fields only so onDestroy can dismiss any that are still showing.
     */
    private Dialog professionDialog;
    private Dialog dateDialog;
    private Dialog educationDialog;
    private AlertDialog mAlertDialog;
    /**
     * Month is kept one-based here, as the date picker reports it, not zero-based as Calendar
     * returns it.
     */
    int mYear, mMonth, mDay;
    private int user_id;
    /**
     * 0 is shown as 男 and 1 as 女, both when reading the cache and in the sex dialog; it stays 0 if
     * the cache holds neither value.
     */
    private int user_sex;
    /**
     * Both ids default to 0 until the cache or a picker sets them, and are sent as strings on
     * save.
     */
    private int vocation_id;
    private  int education_id;
    UserInfoBean userInfoBean;
    /**
     * The avatar file to upload on save; set only after a crop is shown in the preview, either
     * directly or after compression succeeds.
     */
    File mFile;
    List<String> path;
    /**
     * 拍照用
     */
    private static final String IMAGE_FILE_LOCATION = "file:///" + Environment.getExternalStorageDirectory().getPath() + "/ftxHeaderView.jpg";//temp file
    /**
     * Request codes that onActivityResult uses to tell apart the selector, the crop screen and the
     * nickname screen.
     */
    private static final int CROP_PICTURE = 1;
    private static final int REQUEST_IMAGE = 2;
    private static final int REQUEST_NAME = 3;
    private static final int CAMERA = 0x101;
    /**
     * The crop screen writes its output to this URI, and onActivityResult reads the file back from
     * the same path, so both sides must use this one value.
     */
    private Uri imageUri = Uri.parse(IMAGE_FILE_LOCATION);
    /**
     * Reused buffer of display names for whichever picker opens next; its order matches the bean
     * list it was built from.
     */
    private List<String> list = new ArrayList<>();
    private List<EducationBean> EducationList=new ArrayList<>();
    private List<VocationBean> VocationList=new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_settinginfo;
    }

    @Override
    public void initView() {
        setTopbarIsShow(true);
        setTitleText("编辑资料");
        mTopbarLayout.setBackgroundColor(getResources().getColor(R.color.white));
        setTopLeftButtOn(R.mipmap.sw_btn_return, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mBtn_topRight.setVisibility(View.GONE);
        // mUpdata is used as the save button in the top bar, in place of the hidden right button.
        mUpdata.setVisibility(View.VISIBLE);
        mUpdata.setText("保存");
        mUpdata.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a new avatar only the text fields are sent; with one, the image upload
                // and the profile update run as two separate requests.
                if(mFile!=null&&mFile.exists()){
                    upDataImg(mFile);
                }
              upData();

            }
        });
    }

    /**
     * Sends the fields to the server from the displayed texts and the held ids; the nickname and
     * birthday are read from their text views, so an unchanged screen resends the cached values.
     */
    private void upData(){
        String nick_name = mNickname.getText().toString();
        String birthday = mBrithdayTv.getText().toString();
        AppLinkApi.updateUser(this, new HttpOnNextListener<UserInfoBean>() {
            @Override
            public void onNext(UserInfoBean userInfoBean1) {
                // Saving the returned user and posting the event lets other screens refresh before
                // this one closes.
                AccountHelper.saveUserInfo(PersionalSettingActivity.this,userInfoBean1);
                EventBus.getDefault().post(new MessageEvent("persionalSetting"));
                ToastUtils.show("修改成功");
                finish();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        },user_id+"",null,nick_name,education_id+"",null,vocation_id+"",user_sex,birthday);
    }

    @Override
    public void initData() {
        // user_id must be read before any save, since both uploads send it.
        user_id = AccountHelper.getUserId(this);
        // Runs asynchronously; the pickers stay empty until setData has filled the lists.
        getUserAbout();
        /******实例化时间*/
        Calendar calendar = Calendar.getInstance();
        mYear = calendar.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, so January 0 becomes 1 here.
        mMonth = calendar.get(Calendar.MONTH) + 1;
        mDay = calendar.get(Calendar.DATE);
/**
 * 从cache里读取数据
 */
        userInfoBean = (UserInfoBean) CacheManager.readObject(this, "userInfoBean");
        // With no cached user every row stays blank and the ids stay 0.
        if(userInfoBean!=null){
            mNickname.setText(userInfoBean.getNickName());
            if(userInfoBean.getSex()==0){
                mSexTv.setText("男");
                user_sex=0;
            }else if(userInfoBean.getSex()==1){
                mSexTv.setText("女");
                user_sex=1;
            }

            mBrithdayTv.setText(userInfoBean.getBirthday());
            if(userInfoBean.getEducation()!=null){
                mEducationTv.setText(userInfoBean.getEducation().getEducation_name());
                education_id=userInfoBean.getEducation().getId();
            }

            if(userInfoBean.getVocation()!=null){
                mProfessionTv.setText(userInfoBean.getVocation().getVocation_name());
                vocation_id=userInfoBean.getVocation().getId();
            }

            // The stored image path is joined to a fixed host prefix to form the avatar URL.
            ImageLoadUtils.getInstance().setImageFromNet(AppContext.getInstance(),mHeaderIv, "http://cdn.example/"+userInfoBean.getFace_imgUrl());
        }


    }
    /**
     * 获取学历和职业
     */
    private void getUserAbout(){
        AppLinkApi.getUserAboutList(this, new HttpOnNextListener<UserAboutBean>() {
            @Override
            public void onNext(UserAboutBean userAboutBean) {
               setData(userAboutBean);
            }
            // Cached JSON is parsed by hand into the same wrapper the network result uses; the
            // TypeToken keeps the generic UserAboutBean type, which a plain class literal would
            // lose.
            @Override
            public void onCacheNext(String jsondata) {
                super.onCacheNext(jsondata);
                Gson gson=new Gson();
                Type type=new TypeToken<BaseResultEntity<UserAboutBean>>() {}.getType();
                BaseResultEntity<UserAboutBean> entity=gson.fromJson(jsondata,type);
                UserAboutBean userAboutBean=entity.getData();
                setData(userAboutBean);
            }
        });

    }

    private void setData(UserAboutBean userAboutBean){
        // Clearing first means a cached result followed by a network result replaces the lists
        // instead of doubling them.
        EducationList.clear();
        VocationList.clear();
        EducationList.addAll(userAboutBean.getEducations());
        VocationList.addAll(userAboutBean.getVocations());
    }




    /**
     * Up to nine images may be picked with the camera offered, but onActivityResult uses only the
     * first path.
     */
    private void showSelector() {
        MultiImageSelector.create(this)
                .showCamera(true)
                .count(9)
                .multi() // 多选模式
                .start(this, REQUEST_IMAGE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled selector, crop or nickname screen leaves every field unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_IMAGE:
                    // Only the first selected image is passed to the crop screen.
                    List<String> urls = data.getStringArrayListExtra("select_result");
                    File file = new File(urls.get(0));
                    startPhotoZoom(Uri.fromFile(file));
                    break;
                case CROP_PICTURE:
                    // The crop result comes back through imageUri, not in data.
                    File file1 = new File(imageUri.getPath());
                    compressImg(file1);
                    break;
                case REQUEST_NAME:
                    Bundle bundle = data.getExtras();
                  String nick_name = bundle.getString("nick_name");
                    mNickname.setText(nick_name);
                    break;
            }
        }
    }
    /**
     * Asks the system crop screen for a 1:1 crop scaled to 300 by 300 pixels, written as JPEG to
     * imageUri.
     */
    public void startPhotoZoom(Uri uri) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");// 可裁剪
        // aspectX aspectY 是宽高的比例
        // outputX outputY 是裁剪图片宽高
        intent.putExtra("scale", true);
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", 300);
        intent.putExtra("outputY", 300);
        // With return-data false the bitmap is not put in the result intent; the cropped image is
        // read from the output file instead.
        intent.putExtra("return-data", false);

        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        intent.putExtra("noFaceDetection", true); // no face detection
        startActivityForResult(intent, CROP_PICTURE);

    }

    /**
     * Files below 1048576 bytes (1 MiB) are shown and kept as they are; a 500 KB crop is used
     * directly, while a 2 MB one goes through Luban first.
     */
    private void compressImg(final File mFiles) {
        long length = mFiles.length();
        if(length<1048576){
            Bitmap smallBitmap = ImageUtils.getBitmapByPath(mFiles.getAbsolutePath());
            mHeaderIv.setImageBitmap(smallBitmap);
            mFile =mFiles;
        }else {
            // The wait dialog is hidden on both success and error, so it cannot stay on screen
            // after compression ends.
            showWaitDialog(R.string.img_loading);
            Luban.get(this)
                    .load(mFiles)                     //传入要压缩的图片
                   .putGear(3)      //设定压缩档次为三挡
                    .setCompressListener(new OnCompressListener() {
                        @Override
                        public void onStart() {

                        }

                        @Override
                        public void onSuccess(File file) {
                            //  压缩成功后调用，返回压缩后的图片文件
                            hideWaitDialog();
                            // On error mFile keeps its earlier value, so save uploads the previous
                            // image or none.
                            mFile =file;
                           Bitmap smallBitmap = ImageUtils.getBitmapByPath(file.getAbsolutePath());
                           mHeaderIv.setImageBitmap(smallBitmap);
                            Log.d("TAG","压缩后图片的大小为："+(file.length()/1024)+"kb");
                        }

                        @Override
                        public void onError(Throwable e) {
                            // 当压缩过程出现问题时调用
                            hideWaitDialog();
                        }
                    }).launch();    //启动压缩
        }
    }

    /**
     * Sends the file as a multipart part named face_imgUrl with its own file name and an image/jpg
     * type.
     */
    private void upDataImg(File file){
        //创建RequestBody
        RequestBody requestBody = RequestBody.create(MediaType.parse("image/jpg"), file);
        //创建MultipartBody.Part
        MultipartBody.Part body = MultipartBody.Part.createFormData("face_imgUrl", file.getName(), requestBody);
        // Only user info is saved here; the toast and finish come from upData, which runs
        // alongside.
        AppLinkApi.UpdateFaceImage(this, new HttpOnNextListener<UserInfoBean>() {
            @Override
            public void onNext(final UserInfoBean userInfoBean) {
                AccountHelper.saveUserInfo(PersionalSettingActivity.this,userInfoBean);
                EventBus.getDefault().post(new MessageEvent("persionalSetting"));
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                ToastUtils.show(e.getMessage());
            }
        },user_id+"",body );

    }

    @Override
    @OnClick({R.id.header_iv, R.id.nick_name_lr, R.id.sex_lr, R.id.brithday_lr, R.id.education_lr, R.id.profession_lr})
    public void onClick(View view) {
        // Dispatches by view id; all six ids are bound to this method.
        switch (view.getId()) {
            case R.id.header_iv:
                checkLocation();
                break;
            // The new nickname returns through REQUEST_NAME under the key nick_name.
            case R.id.nick_name_lr:
                Intent intent = new Intent();
                intent.setClass(PersionalSettingActivity.this, ChangNickNameActivity.class);
                startActivityForResult(intent, REQUEST_NAME);
                break;
            case R.id.sex_lr:
                showDialog();
                break;
            case R.id.brithday_lr:
                // The date picker always opens preselected from this fixed date, not from the
                // stored birthday.
                showDateDialog(DateUtil.getDateForString("1990-01-01"));
                break;
            case R.id.education_lr:
                // Names are rebuilt in list order, so the position a picker reports is also an
                // index into EducationList; with an empty list the picker opens with no entries.
                list.clear();
                if(EducationList.size()>0){
                    for (int i=0;i<EducationList.size();i++){
                        list.add(EducationList.get(i).getEducation_name());
                    }
                }
                showEducationDialog(list);
                break;
            case R.id.profession_lr:
                list.clear();
                if(VocationList.size()>0){
                    for (int i=0;i<VocationList.size();i++){
                        list.add(VocationList.get(i).getVocation_name());
                    }
                }
                showProfessionDialog(list);
                break;
        }
    }

    /**
     * Builds a bottom sheet with two choices and a cancel button; each choice sets user_sex and
     * the label together so the two never disagree.
     */
    private void showDialog() {
        AlertDialog.Builder builder=new AlertDialog.Builder(this,R.style.dialog_bottom_full);
        View view=View.inflate(this,R.layout.dialog_sex_item,null);
        TextView mBobyTv = (TextView) view.findViewById(R.id.boby_tv);
        TextView girlTv = (TextView) view.findViewById(R.id.girl_tv);
        TextView cancelTv = (TextView) view.findViewById(R.id.cancel_tv);
        builder.setView(view);
        // A new dialog replaces the field each time; the field always points to the latest one,
        // which onDestroy dismisses.
        mAlertDialog = builder.create();
        mBobyTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
             user_sex=0;
                mSexTv.setText("男");
                mAlertDialog.dismiss();
            }
        });
        girlTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                user_sex=1;
                mSexTv.setText("女");
                mAlertDialog.dismiss();
            }
        });
        cancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mAlertDialog.dismiss();
            }
        });
        // Setting the content view, gravity and width on the window pins the dialog to the bottom
        // at full screen width.
        mAlertDialog.getWindow().setContentView(view);
        mAlertDialog.getWindow().setGravity(Gravity.BOTTOM);//可以设置显示的位置
        mAlertDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mAlertDialog.show();
    }


    /**
     * The selected year, month and day are set from the first three list entries, each minus one.
     */
    private void showDateDialog(final List<Integer> list) {
        DatePickerDialog.Builder builder = new DatePickerDialog.Builder(this).setOnDateSelectedListener(new DatePickerDialog.OnDateSelectedListener() {
            @Override
            public void onDateSelected(int[] date) {
                mYear = date[0];
                mMonth = date[1];
                mDay = date[2];
                // Parts are joined without zero padding: a pick of 1990, 3, 7 shows as 1990-3-7,
                // and this text is sent as the birthday.
                mBrithdayTv.setText(mYear + "-" + mMonth + "-" + mDay);
            }

            @Override
            public void onCancel() {

            }
        })
                .setSelectYear(list.get(0) - 1)
                .setSelectMonth(list.get(1) - 1)
                .setSelectDay(list.get(2) - 1);
        // The picker's upper bound is today's year, month and day, so a future birthday cannot be
        // chosen.
        builder.setMaxYear(DateUtil.getYear());
        builder.setMaxMonth(DateUtil.getDateForString(DateUtil.getToday()).get(1));
        builder.setMaxDay(DateUtil.getDateForString(DateUtil.getToday()).get(2));
        dateDialog = builder.create();
        dateDialog.show();
    }

    /**
     * 显示学历对话框
     *
     */
    private void showEducationDialog( final List<String> data) {
        // Opens with the second entry preselected.
        educationDialog = new DataPickerDialog.Builder(this)
                .setData(data)
                .setSelection(1)
                .setTitle("取消")
                .setOnDataSelectedListener(new DataPickerDialog.OnDataSelectedListener() {
                    @Override
                    public void onDataSelected(String result,int postion) {
                        mEducationTv.setText(result);
                        // postion indexes EducationList, valid because the names passed in were
                        // built from it in the same order.
                        education_id = EducationList.get(postion).getId();
                    }

                    @Override
                    public void onCancel() {

                    }
                })
                .create();
        educationDialog.show();
    }

    /**
     * 显示职业对话框
     */
    private void showProfessionDialog( final List<String> data) {
        professionDialog = new DataPickerDialog.Builder(this)
                .setData(data)
                .setSelection(1)
                .setTitle("取消")
                .setOnDataSelectedListener(new DataPickerDialog.OnDataSelectedListener() {
                    @Override
                    public void onDataSelected(String result,int postion) {
                        mProfessionTv.setText(result);
                        // Same position-to-list mapping as the education picker, using
                        // VocationList.
                        vocation_id = VocationList.get(postion).getId();
                    }

                    @Override
                    public void onCancel() {

                    }
                })
                .create();
        professionDialog.show();
    }

    /**
     * Any dialog still showing is dismissed and dropped so its window does not outlive the
     * destroyed activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (professionDialog != null) {
            professionDialog.dismiss();
            professionDialog = null;
        }
        if (dateDialog != null) {
            dateDialog.dismiss();
            dateDialog = null;
        }
        if (educationDialog != null) {
            educationDialog.dismiss();
            educationDialog = null;
        }
        if (mAlertDialog != null) {
            mAlertDialog.dismiss();
            mAlertDialog = null;
        }
    }
    /**
     * After the user grants both permissions for request code CAMERA, EasyPermissions calls this
     * method again, which then opens the selector.
     */
    @SuppressLint("InlinedApi")
    @AfterPermissionGranted(CAMERA)
    private void checkLocation() {
        String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
        // Storage and camera access are both needed; if either is missing, both are requested
        // together.
        if (!EasyPermissions.hasPermissions(this, perms)) {
            // Do not have permissions, request them now
            EasyPermissions.requestPermissions(this, "请求获取系统相册和拍照权限",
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

    /**
     * Passing the result to EasyPermissions is what fires the callbacks and the rerun of
     * checkLocation.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // EasyPermissions handles the request result.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }
}
