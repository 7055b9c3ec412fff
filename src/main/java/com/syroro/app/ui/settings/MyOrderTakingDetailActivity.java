/*
 * Shows one contract order's details: its progress stage with a time, the assigned lawyer, and the
 * customer's name, phone and price. It also offers actions to open online support, call the
 * customer, or open an order-taking dialog. initData reads the heTongId extra and the current user
 * id and requests the order through AppLinkApi, then showDate fills the bound views from the
 * returned OrderBean. The call path runs from the contact dialog into checkPhonePermission, which
 * either dials or asks for CALL_PHONE through EasyPermissions. onRequestPermissionsResult forwards
 * the answer back so that the annotated method runs again once the permission is granted.
 */
package com.syroro.app.ui.settings;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.OnClick;

import com.syroro.app.AppContext;
import com.syroro.app.R;
import com.syroro.app.api.AppLinkApi;
import com.syroro.app.base.BaseActivity;
import com.syroro.app.bean.order.OrderBean;
import com.syroro.app.ui.HtmlActivity;
import com.syroro.app.ui.account.AccountHelper;
import com.syroro.app.utils.StringUtils;
import com.syroro.app.utils.ToastUtils;
import com.syroro.app.view.MyFrontTextView;
import com.syroro.app.view.dialog.AppDialog;
import com.syroro.app.view.dialog.MalertDialog;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.listener.HttpOnNextListener;

import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;
import pub.devrel.easypermissions.AfterPermissionGranted;

public class MyOrderTakingDetailActivity extends BaseActivity implements EasyPermissions.PermissionCallbacks {
    @Bind(R.id.order_title_tv)
    MyFrontTextView mOrderTitleTv;
    @Bind(R.id.order_num_tv)
    MyFrontTextView mOrderNumTv;
    @Bind(R.id.order_time_tv)
    MyFrontTextView mOrderTimeTv;
    @Bind(R.id.order_smoney_tv)
    MyFrontTextView mOrderSmoneyTv;
    @Bind(R.id.order_tmoney_tv)
    MyFrontTextView mOrderTmoneyTv;
    @Bind(R.id.order_paytype_tv)
    MyFrontTextView mOrderPaytypeTv;
    @Bind(R.id.order_hetong_type_tv)
    MyFrontTextView mOrderHetongTypeTv;
    @Bind(R.id.order_need_tv)
    MyFrontTextView mOrderNeedTv;
    @Bind(R.id.order_protype_tv)
    MyFrontTextView mOrderProtypeTv;
    @Bind(R.id.order_true_time_tv)
    MyFrontTextView mOrderTrueTimeTv;
    @Bind(R.id.order_pro_mgs_tv)
    MyFrontTextView mOrderProMgsTv;
    @Bind(R.id.type_hetong_lr)
    LinearLayout mTypeHetongLr;
    @Bind(R.id.order_custom_tv)
    MyFrontTextView mOrderCustomTv;
    @Bind(R.id.order_professor_tv)
    MyFrontTextView mOrderProfessorTv;
    @Bind(R.id.order_downlod_tv)
    MyFrontTextView mOrderDownlodTv;
    @Bind(R.id.ly_button)
    LinearLayout mLyButton;
    @Bind(R.id.phone_text_lr)
    LinearLayout mPhoneTextLr;
    @Bind(R.id.order_user_name_tv)
    MyFrontTextView mOrderUserNameTv;
    @Bind(R.id.order_user_phone_tv)
    MyFrontTextView mOrderUserPhoneTv;
    @Bind(R.id.order_address_tv)
    MyFrontTextView mOrderAddressTv;
    @Bind(R.id.order_content_tv)
    MyFrontTextView mOrderContentTv;
    @Bind(R.id.question_lr)
    LinearLayout mQuestionLr;
    @Bind(R.id.btn_lr)
    LinearLayout mBtnLr;
    @Bind(R.id.perforess_hint_tv)
    MyFrontTextView mPerforessHintTv;
    @Bind(R.id.perforess_tv)
    MyFrontTextView mPerforessTv;
    @Bind(R.id.adjust_tv)
    Button mAdjustTv;
    @Bind(R.id.wait_tv)
    Button mWaitTv;
    @Bind(R.id.contract_li)
    LinearLayout mContractLi;
    @Bind(R.id.contract_v)
    View mContractV;
    @Bind(R.id.address_li)
    LinearLayout mAddressLi;
    @Bind(R.id.question_li)
    LinearLayout mQuestionLi;
    @Bind(R.id.address_v)
    View mAddressV;
    @Bind(R.id.question_v)
    View mQuestionV;

    private String order_num;
    private int user_id;
    private String userPhone;
    private int orderType;
    /**
     * The order id sent with the detail request. It stays 0 when the starting Intent has no
     * heTongId extra, and the request then carries "0".
     */
    private int heTongId = 0;
    /**
     * 拨打电话
     */
    private static final int PHONE = 0x108;
    /**
     * The number checkPhonePermission dials. It is copied from userPhone just before the check, so
     * a re-run after a permission grant still has it.
     */
    String mPhoneNum;
    protected AppContext mAppContext;
    private String htmlUrl;
    /**
     * Keeps the contact dialog so that a started call or onDestroy can dismiss it.
     */
    MalertDialog mDialog;
    private String title;
    private String question_id;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_order_detail;
    }

    /**
     * Shows the top bar, hides its right button and makes the back button finish the activity. The
     * Application cast to AppContext throws ClassCastException if the app runs with a different
     * application class.
     */
    @Override
    public void initView() {
        setTopbarIsShow(true);
        setTitleText("订单详情");
        mBtn_topRight.setVisibility(View.INVISIBLE);
        setTopLeftButtOn(R.mipmap.sw_btn_return, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               finish();
            }
        });
        mAppContext = (AppContext) getApplication();

    }

    /**
     * The two action labels are set before the request, so they show even when loading fails.
     * showDate runs only from the request's onNext.
     */
    @Override
    public void initData() {

        heTongId =getIntent().getIntExtra("heTongId", 0);
        user_id = AccountHelper.getUserId(this);
        mOrderProfessorTv.setText("联系用户");
        mOrderDownlodTv.setText("上传合同");

        getOrderDetail(heTongId);
    }

    /**
     * Both ids go to the API as strings built by concatenation; for example, id 12 and user 7
     * become "12" and "7". On failure the only response is a toast with the exception message, and
     * the views keep their layout contents.
     */
    private void getOrderDetail(int id) {
        AppLinkApi.getMyOrderDetail("" + id, "" + user_id, this, new HttpOnNextListener<OrderBean>() {
            @Override
            public void onNext(OrderBean o) {
                showDate(o);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                ToastUtils.show(e.getMessage());
            }

        });

    }

    /**
     * Resets the layout for a contract order. The contract, address and question rows and their
     * dividers are hidden, while the button row, the contract type row and the phone row are
     * shown. The contact view starts disabled until the phone check near the end of this method.
     */
    private void showDate(OrderBean o) {
        order_num = o.getOrder_num();
        orderType = o.getType();
        mOrderProfessorTv.setEnabled(false);
        mPhoneTextLr.setVisibility(View.VISIBLE);
        mContractLi.setVisibility(View.GONE);
        mContractV.setVisibility(View.GONE);
        mAddressLi.setVisibility(View.GONE);
        mQuestionLi.setVisibility(View.GONE);
        mAddressV.setVisibility(View.GONE);
        mQuestionV.setVisibility(View.GONE);
        //合同订单
            mLyButton.setVisibility(View.VISIBLE);
            mTypeHetongLr.setVisibility(View.VISIBLE);
            mOrderDownlodTv.setEnabled(true);
            mOrderTitleTv.setText(o.getProduct());
            mOrderHetongTypeTv.setText(o.getContract_type());
            mOrderNeedTv.setText(o.getProduce());
            // htmlUrl and title stay null when the order has no contract file.
            if (o.getContractOrderFile() != null) {
                htmlUrl = o.getContractOrderFile().getLawerHtmlUrl();
                title = o.getContractOrderFile().getLawerFileTitle();
            }
            if (o.getContractOrder() != null) {
                // The status picks the stage label and the time shown with it: 0 submitted (order
                // add time), 1 lawyer accepted (receive time), 4 user uploaded contract, 2 or 6
                // lawyer uploaded file, 3 or 7 user downloaded contract, 8 done. Any other status,
                // or a null contract order, leaves both views untouched. For 4, 2/6, 3/7 and 8 the
                // time also stays untouched when the needed file or load record is null.
                int status = o.getContractOrder().getStatus();
                if (status == 0 || status == 1 || status == 4) {
                    if (status == 0) {
                        mOrderProtypeTv.setText("提交订单");
                        mOrderTrueTimeTv.setText(o.getAddTime());
                    }
                    if (status == 1) {
                        mOrderProtypeTv.setText("律师接单");
                        mOrderTrueTimeTv.setText(o.getContractOrder().getReceivetime());
                    }

                    if (status == 4) {
                        mOrderProtypeTv.setText("用户上传合同");
                        if (o.getContractOrderFile() != null) {
                            mOrderTrueTimeTv.setText(o.getContractOrderFile().getUserAddtime());
                        }
                    }
                }
                if (status==2||status==6){
                    mOrderProtypeTv.setText("律师上传文件");
                    if (o.getContractOrderFile() != null) {
                        mOrderTrueTimeTv.setText(o.getContractOrderFile().getLawerAddtime());
                    }
                }
                if (status == 3||status==7) {
                    mOrderProtypeTv.setText("用户下载合同");
                    if (o.getContractLoad() != null) {
                        mOrderTrueTimeTv.setText(o.getContractLoad().getAddtime());
                    }
                }
                if (status == 8) {
                    mOrderProtypeTv.setText("完成");
                    if (o.getContractLoad() != null) {
                        mOrderTrueTimeTv.setText(o.getContractLoad().getAddtime());
                    }
                }
            }

        // The lawyer line needs both a receiving user and its authentication. The real name is
        // used unless empty, in which case the nickname is used; for example, an empty real name,
        // nickname "A" and office "B" give "A B". Without both, a waiting-for-lawyer message is
        // shown.
        if (o.getReceive_user() != null && o.getReceive_user().getAuthentication() != null) {
            String realname = o.getReceive_user().getRealName();
            String s = StringUtils.isEmpty(realname)?o.getReceive_user().getNickName():realname;
            mOrderProMgsTv.setText(s + " " + o.getReceive_user().getAuthentication().getLaw_office_name());
        } else {
            mOrderProMgsTv.setText("等待律师接单中！！！");
        }
        mOrderUserNameTv.setText(o.getUserInfo().getNickName());
        mOrderUserPhoneTv.setText(o.getTelphone());
        userPhone = o.getTelphone();
        // Decides the contact view's final enabled state. When StringUtils reports the phone as
        // empty, the view stays disabled as set at the top of showDate, so the call dialog cannot
        // be opened from it.
        if (StringUtils.isEmpty(userPhone)) {
            mOrderProfessorTv.setEnabled(false);
        } else {
            mOrderProfessorTv.setEnabled(true);
        }
        mOrderTitleTv.setText(o.getProduct());
        mOrderNumTv.setText(o.getOrder_num());
        mOrderTimeTv.setText(o.getAddTime());
        // Both price views show the same getPrice value, turned into text by concatenation with an
        // empty string. The payment type is a fixed label.
        mOrderSmoneyTv.setText("" + o.getPrice());
        mOrderTmoneyTv.setText("" + o.getPrice());
        mOrderPaytypeTv.setText("微信支付");

    }


    /**
     * The binder forwards clicks from five views here, but only three have cases. Clicks on
     * adjust_tv and wait_tv fall into default and do nothing.
     */
    @OnClick({2131755358, 2131755359, 2131755360, 2131755347, 2131755348})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.order_custom_tv:
                HtmlActivity.setTitle("在线客服");
                HtmlActivity.startHtml(MyOrderTakingDetailActivity.this, "https://helpdesk.example/kchat/00000?from=%E5%9C%A8%E7%BA%BF%E6%94%AF%E6%8C%81");
                break;
            case R.id.order_professor_tv:
                // The dialog shows userPhone. Only its confirm listener copies the number into
                // mPhoneNum and starts the permission check, so closing it any other way places no
                // call.
                mDialog = AppDialog.showCustomDialog(MyOrderTakingDetailActivity.this, userPhone, "联系律师", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mPhoneNum = userPhone;
                        checkPhonePermission();
                    }
                });
                break;
            case R.id.order_downlod_tv:
                AppDialog.showOrderTakingDialog(MyOrderTakingDetailActivity.this);
                break;
            default:
                break;
        }
    }

    /**
     * 检查电话权限
     */
    @AfterPermissionGranted(PHONE)
    @SuppressLint("InlinedApi")
    private void checkPhonePermission() {
        //设置权限
        String[] perms = {Manifest.permission.CALL_PHONE};
        //判断当前权限是否已经授予
        if (EasyPermissions.hasPermissions(this, perms)) {
            // Already have permission, do the thing
            Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + mPhoneNum));
            // ActivityCompat repeats the grant check. If it reports the permission as not granted,
            // the method returns before starting the call and leaves the dialog open.
            if (ActivityCompat.checkSelfPermission(this,
                    Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                return;
            }
            // ACTION_CALL dials at once without a confirm screen, which is why CALL_PHONE is
            // required. The dialog is closed only after the call intent has been started.
            startActivity(intent);
            if (mDialog != null) {
                mDialog.dismiss();
            }
        } else {
            // PHONE must match the @AfterPermissionGranted value so that EasyPermissions re-runs
            // this method after a grant, which then dials mPhoneNum.
            EasyPermissions.requestPermissions(this, "请求获取系统电话权限", PHONE, perms);
        }
    }


    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // Some permissions have been granted
    }

    /**
     * A denial leaves the contact dialog open and does nothing else.
     */
    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * Dismissing a dialog that is still showing here avoids a leaked-window error when the
     * activity is destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mDialog != null) {
            mDialog.dismiss();
        }
    }
}
