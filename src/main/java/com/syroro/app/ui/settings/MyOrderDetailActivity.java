/*
 * Shows one order's details. initData reads the order id from the launching Intent and the current
 * user id, then requests the order from the server. showDate fills the bound views and chooses
 * which sections appear from the order type. showDate also stores the order number, type, status,
 * file URL and title, and the lawyer's phone in fields that the click handler reads later, so a
 * click before the response arrives sees their defaults. Clicks open support chat, send a question
 * reassignment choice, open a dialog to call the lawyer behind the CALL_PHONE permission, or open
 * a contract dialog.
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
import com.syroro.app.bean.question.QuestionBean;
import com.syroro.app.ui.account.AccountHelper;
import com.syroro.app.utils.StringUtils;
import com.syroro.app.utils.ToastUtils;
import com.syroro.app.view.MyFrontTextView;
import com.syroro.app.view.dialog.AppDialog;
import com.syroro.app.view.dialog.ContractDialog;
import com.syroro.app.view.dialog.MalertDialog;
import com.qiyukf.unicorn.api.Unicorn;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.listener.HttpOnNextListener;

import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;
import pub.devrel.easypermissions.AfterPermissionGranted;

public class MyOrderDetailActivity extends BaseActivity implements EasyPermissions.PermissionCallbacks {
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

    /**
     * heTongId comes from the Intent extra and is 0 if the extra is absent. status and orderType
     * are copied from the loaded order in showDate and read by the download click. user_id is sent
     * with the detail request.
     */
    private int heTongId = 0, status, orderType, user_id;
    protected AppContext mAppContext;
    /**
     * question_id is set only for type 4 orders that carry a question, and perforessPhone only for
     * contract orders with a receiving user. htmlUrl and title come from the spider file or the
     * contract file. Until showDate sets them, all of these are null.
     */
    private String question_id, perforessPhone, order_num, htmlUrl,title;
    /**
     * The number checkPhonePermission dials. It is copied from perforessPhone when the dialog's
     * button is pressed, so the second run of checkPhonePermission after a permission grant still
     * has it.
     */
    String mPhoneNum;
    /**
     * The lawyer-call dialog. Each press of order_professor_tv replaces it, and it is dismissed
     * after the call starts or when the activity is destroyed.
     */
    MalertDialog mDialog;

    @Override
    protected int getLayoutId() {
        // This layout must contain every id the binder looks up; otherwise binding fails.
        return R.layout.activity_my_order_detail;
    }

    @Override
    public void initView() {
        // INVISIBLE hides the right-hand top button but keeps its space in the bar. The left
        // button closes the screen.
        setTopbarIsShow(true);
        setTitleText("订单详情");
        mBtn_topRight.setVisibility(View.INVISIBLE);
        setTopLeftButtOn(R.mipmap.sw_btn_return, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The cast assumes that the application class is AppContext; any other application class
        // throws here.
        mAppContext = (AppContext) getApplication();
    }

    @Override
    public void initData() {
        // With no extra, the id is 0, and that 0 is what gets requested.
        heTongId = getIntent().getIntExtra("heTongId", 0);
        user_id = AccountHelper.getUserId(this);
        // user_id must be read first, because getOrderDetail sends it along with the order id.
        getOrderDetail(heTongId);
    }

    /**
     * 订单详情
     *
     * @param heTongId
     */
    private void getOrderDetail(int heTongId) {
        // Both ids go as strings built by concatenation; for example, heTongId 25 and user_id 7
        // become "25" and "7". A successful reply goes to showDate.
        AppLinkApi.getMyOrderDetail(heTongId + "", user_id + "", this, new HttpOnNextListener<OrderBean>() {
            @Override
            public void onNext(OrderBean orderBean) {
                showDate(orderBean);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // On failure only a toast with the exception message appears, and the views keep
                // their layout defaults.
                ToastUtils.show(e.getMessage());
            }
        });
    }

    /**
     * 显示数据
     *
     * @param orderBean
     */
    private void showDate(OrderBean orderBean) {
        // These three values are kept in fields because onClick uses order_num, orderType and
        // status after this method returns.
        order_num = orderBean.getOrder_num();
        orderType = orderBean.getType();
        status = orderBean.getStatus();
        // The lawyer call button starts disabled; only the contract branch can enable it, and only
        // when the lawyer's phone is known.
        mOrderProfessorTv.setEnabled(false);
        switch (orderBean.getType()) {
            // Phone-service order: the button row shows, but the lawyer and download buttons are
            // hidden. Contact details appear only when telShortcut is present.
            case 11://电话执行
                mLyButton.setVisibility(View.VISIBLE);
                mOrderProfessorTv.setVisibility(View.GONE);
                mOrderDownlodTv.setVisibility(View.GONE);
                mTypeHetongLr.setVisibility(View.GONE);
                mOrderTitleTv.setText(orderBean.getProduct());
                if (orderBean.getTelShortcut() != null) {
                    mPhoneTextLr.setVisibility(View.VISIBLE);
                    mOrderUserNameTv.setText(orderBean.getTelShortcut().getUserName());
                    mOrderUserPhoneTv.setText(orderBean.getTelShortcut().getPhone());
                    mOrderAddressTv.setText(orderBean.getTelShortcut().getAddress());
                    mOrderContentTv.setText(orderBean.getTelShortcut().getContent());
                }
                break;
            // Question order. Question status 5 shows the answering lawyer and keeps the hint and
            // the adjust and wait buttons visible. Status 6 shows a waiting message and hides
            // them. Any other status shows the lawyer if known and hides them too.
            case 4://律师问答
                if (orderBean.getQuestion() != null) {
                    QuestionBean question = orderBean.getQuestion();
                    question_id = question.getId() + "";
                    mQuestionLr.setVisibility(View.VISIBLE);
                    if (question.getStatus() == 5) {
                        if (question.getAnswer_userInfo() != null) {
                            mPerforessTv.setText(question.getAnswer_userInfo().getRealName() + " " + question.getAnswer_userInfo().getLaw_office_name());
                        }
                    } else if (question.getStatus() == 6) {
                        mPerforessTv.setText("后台正在调剂律师中，请稍等");
                        mPerforessHintTv.setVisibility(View.GONE);
                        mBtnLr.setVisibility(View.GONE);
                    } else {
                        if (question.getAnswer_userInfo() != null) {
                            mPerforessTv.setText(question.getAnswer_userInfo().getRealName() + " " + question.getAnswer_userInfo().getLaw_office_name());
                        }
                        mPerforessHintTv.setVisibility(View.GONE);
                        mBtnLr.setVisibility(View.GONE);
                    }
                } else {
                    mQuestionLr.setVisibility(View.GONE);
                }
                mLyButton.setVisibility(View.GONE);
                mTypeHetongLr.setVisibility(View.GONE);
                mOrderTitleTv.setText(orderBean.getProduct());
                break;
            // Full-text download order: the title and file path come from spiderfile when present,
            // and the download button is enabled.
            case 6://全文数据下载
                mLyButton.setVisibility(View.VISIBLE);
                mOrderProfessorTv.setVisibility(View.GONE);
                mTypeHetongLr.setVisibility(View.GONE);
                mOrderDownlodTv.setEnabled(true);
                if (orderBean.getSpiderfile() != null) {
                    mOrderTitleTv.setText(orderBean.getSpiderfile().getTitle());
                    htmlUrl = orderBean.getSpiderfile().getDirPath();
                    title=orderBean.getSpiderfile().getTitle();
                }
                break;
            case 7:
            case 8:
            case 12://合同撰写
                // Types 7, 8 and 12 share this branch; type 12 also hides the contract row and its
                // separator view.
                if (orderType == 12) {
                    mContractLi.setVisibility(View.GONE);
                    mContractV.setVisibility(View.GONE);
                }
                mLyButton.setVisibility(View.VISIBLE);
                mTypeHetongLr.setVisibility(View.VISIBLE);
                mOrderTitleTv.setText(orderBean.getProduct());
                mOrderHetongTypeTv.setText(orderBean.getContract_type());
                mOrderNeedTv.setText(orderBean.getProduce());
                if (orderBean.getContractOrderFile()!=null){
                    htmlUrl=orderBean.getContractOrderFile().getLawerHtmlUrl();
                    title=orderBean.getContractOrderFile().getLawerFileTitle();
                }
                if (orderBean.getContractOrder() != null) {
                    // This local is the contract order's own progress code. It is separate from
                    // the order status field that the download click checks.
                    int status = orderBean.getContractOrder().getStatus();
                    // Codes 0, 1 and 4 disable download and set the progress label and time. Any
                    // other code enables download. Codes 2 and 6 show the lawyer's upload time, 3
                    // and 7 the user's download time, and 8 completion. A code such as 5 enables
                    // download but leaves the label and time unchanged.
                    if (status == 0 || status == 1 || status == 4) {
                        mOrderDownlodTv.setEnabled(false);
                        if (status == 0) {
                            mOrderProtypeTv.setText("提交订单");
                            mOrderTrueTimeTv.setText(orderBean.getAddTime());
                        }
                        if (status == 1) {
                            mOrderProtypeTv.setText("律师接单");
                            mOrderTrueTimeTv.setText(orderBean.getContractOrder().getReceivetime());
                        }
                        if (status == 4) {
                            mOrderProtypeTv.setText("用户上传合同");
                            if (orderBean.getContractOrderFile() != null)
                                mOrderTrueTimeTv.setText(orderBean.getContractOrderFile().getUserAddtime());
                        }
                    } else {
                        mOrderDownlodTv.setEnabled(true);
                        if (status == 2||status==6) {
                            mOrderProtypeTv.setText("律师上传文件");
                            if (orderBean.getContractOrderFile() != null) {
                                mOrderTrueTimeTv.setText(orderBean.getContractOrderFile().getLawerAddtime());
                            }
                        }
                        if (status == 3||status==7) {
                            mOrderProtypeTv.setText("用户下载合同");
                            if (orderBean.getContractLoad() != null)
                                mOrderTrueTimeTv.setText(orderBean.getContractLoad().getAddtime());
                        }
                        if (status == 8) {
                            mOrderProtypeTv.setText("完成");
                            if (orderBean.getContractLoad() != null)
                                mOrderTrueTimeTv.setText(orderBean.getContractLoad().getAddtime());
                        }
                    }
                }
                // The lawyer block needs both the receiving user and its authentication. An empty
                // real name falls back to the nickname. userName is treated as the phone number to
                // call, and the call button is enabled only when it is non-empty.
                if (orderBean.getReceive_user() != null && orderBean.getReceive_user().getAuthentication() != null) {
                    String name = orderBean.getReceive_user().getRealName();
                    if (StringUtils.isEmpty(name)) {
                        name = orderBean.getReceive_user().getNickName();
                    }
                    mOrderProMgsTv.setText(name + " " + orderBean.getReceive_user().getAuthentication().getLaw_office_name());
                    perforessPhone = orderBean.getReceive_user().getUserName();
                    if (StringUtils.isEmpty(perforessPhone)) {
                        mOrderProfessorTv.setEnabled(false);
                    } else {
                        mOrderProfessorTv.setEnabled(true);
                    }
                } else {
                    // Without a receiving lawyer only a waiting message shows, and the call button
                    // stays disabled from the earlier setEnabled(false).
                    mOrderProMgsTv.setText("等待律师接单中！！！");
                }
                break;
            case 9:
            case 10://法规模板下载,私人定制合同下载
                // Template and private-contract downloads match type 6, except that the download
                // button also gets a blue background.
                mLyButton.setVisibility(View.VISIBLE);
                mOrderProfessorTv.setVisibility(View.GONE);
                mTypeHetongLr.setVisibility(View.GONE);
                mOrderDownlodTv.setBackground(getResources().getDrawable(R.drawable.bg_btn_contractload_blue));
                mOrderDownlodTv.setEnabled(true);
                if (orderBean.getSpiderfile() != null) {
                    mOrderTitleTv.setText(orderBean.getSpiderfile().getTitle());
                    htmlUrl = orderBean.getSpiderfile().getDirPath();
                    title=orderBean.getSpiderfile().getTitle();
                }
                break;
            default:
                // Unknown types hide the button row and the contract section and show only the
                // product as title.
                mLyButton.setVisibility(View.GONE);
                mTypeHetongLr.setVisibility(View.GONE);
                mOrderTitleTv.setText(orderBean.getProduct());
                break;
        }
        // These fields are filled for every type. Both money views show the same price, and the
        // payment method label is fixed.
        mOrderNumTv.setText(orderBean.getOrder_num());
        mOrderTimeTv.setText(orderBean.getAddTime());
        mOrderSmoneyTv.setText("" + orderBean.getPrice());
        mOrderTmoneyTv.setText("" + orderBean.getPrice());
        mOrderPaytypeTv.setText("微信支付");
    }

    /**
     * One handler serves all five clickable ids and also overrides an inherited onClick(View).
     * Clicks reach it through the binder's listeners.
     */
    @OnClick({R.id.adjust_tv, R.id.wait_tv, R.id.order_custom_tv, R.id.order_professor_tv, R.id.order_downlod_tv})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.adjust_tv:
                // Adjust sends choice 1 and wait sends choice 0. question_id is null unless the
                // order is a type 4 order with a question.
                changeAdjust(question_id, 1);
                break;
            case R.id.wait_tv:
                changeAdjust(question_id, 0);
                break;
            case R.id.order_custom_tv:
                // Opens the Unicorn customer-service screen with a title and no source object.
                Unicorn.openServiceActivity(this, "在线客服", null);
                break;
            case R.id.order_professor_tv:
                // The dialog shows the lawyer's number. Its confirm button copies the number into
                // mPhoneNum and then runs the permission check, which either requests CALL_PHONE
                // or dials.
                mDialog = AppDialog.showCustomDialog(this, perforessPhone, "联系律师", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mPhoneNum = perforessPhone;
                        checkPhonePermission();
                    }
                });
                break;
            case R.id.order_downlod_tv:
                // status is the order status stored by showDate. Only 11 opens ContractDialog with
                // the order number and type; any other value shows a toast saying the payment did
                // not succeed.
                if (status == 11) {
                    new ContractDialog(this,order_num,orderType).show();
                } else {
                    ToastUtils.show("订单未支付成功，请重新下单！");
                }
                break;
        }
    }

    /**
     * 问题调剂
     *
     * @param qid
     * @param reid
     */
    private void changeAdjust(String qid, int reid) {
        // Sends the question id and the choice as strings. The server replies with a numeric
        // string: 0 means keep waiting, 1 means reassignment accepted (the lawyer text changes to
        // the waiting message), and 2 means already answered. The hint and buttons are hidden for
        // every reply, so the choice can be made only once on this screen.
        AppLinkApi.changeAdjust(qid, reid + "", this, new HttpOnNextListener<String>() {
            @Override
            public void onNext(String answerid) {
                int id = Integer.parseInt(answerid);
                mPerforessHintTv.setVisibility(View.GONE);
                mBtnLr.setVisibility(View.GONE);
                if (id == 0) {
                    ToastUtils.show("继续等待！");
                } else if (id == 1) {
                    ToastUtils.show("调剂成功请耐心等待！");
                    mPerforessTv.setText("后台正在调剂律师中，请稍等");
                } else if (id == 2) {
                    ToastUtils.show("专家已回答该问题！");
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                ToastUtils.show(e.getMessage());
            }
        });
    }

    private static final int PHONE = 0x108;

    /**
     * Runs twice on a first grant. The first call requests CALL_PHONE. When the user grants it,
     * EasyPermissions calls this method again, and it takes the else branch and dials mPhoneNum.
     */
    @AfterPermissionGranted(PHONE)
    @SuppressLint("InlinedApi")
    private void checkPhonePermission() {
        String[] perms = {Manifest.permission.CALL_PHONE};
        if (!EasyPermissions.hasPermissions(this, perms)) {
            EasyPermissions.requestPermissions(this, "请求获取系统电话权限",
                    PHONE, perms);
        } else {
            //获取权限后的逻辑
            Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + mPhoneNum));
            // ACTION_CALL needs CALL_PHONE to be held, so the permission is checked again through
            // ActivityCompat before starting the call; if it is missing, nothing happens.
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                return;
            }
            startActivity(intent);
            // The dialog is dismissed only after the call starts; if the permission is refused,
            // the dialog stays open.
            if (mDialog != null) {
                mDialog.dismiss();
            }
        }
    }

    /**
     * Left empty because the annotated method handles the grant. A denial does nothing and leaves
     * the dialog showing.
     */
    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Forwarding the result lets EasyPermissions match PHONE and re-run checkPhonePermission.
        // Without it, a grant would never lead to the call.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissing here keeps a still-open dialog from outliving its destroyed activity's
        // window.
        if (mDialog != null) {
            mDialog.dismiss();
        }
    }
}
