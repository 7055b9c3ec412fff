/*
 * Bottom-anchored dialog that shares a web page link to WeChat, either to a chat or to Moments.
 * The constructor creates the WeChat API and inflates the layout, so setMessage and isShowTitle
 * can be called before the dialog is shown; onCreate then sets the content and attaches the click
 * listeners. A share click builds a webpage message from the fields set by setMessage, adds an
 * 80-pixel thumbnail and sends it through the SDK, after which the dialog dismisses itself.
 */
package com.syroro.app.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.syroro.app.AppContext;
import com.syroro.app.R;
import com.syroro.app.utils.ToastUtils;
import com.syroro.app.utils.Util;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * @describe:  专门用来调起分享界面的dialog
 */
public class ShareDialog extends Dialog{
    private IWXAPI api;
    private View rootView;
    private View.OnClickListener clickListener;
    private Button cancelBtn;
    private Context mContext;
    private String mUrlContent;
    private String mTitle;
    private String mDesc;
    /**
     * Set by setMessage; if still null at share time it is filled with the decoded app icon, which
     * then stays here for later shares.
     */
    private Bitmap mBitmap;
    private int mTargetScene;
    /**
     * Width and height, in pixels, of the square thumbnail sent with the message.
     */
    private static final int THUMB_SIZE = 80 ;


    /**
     * After a share attempt, or for an id that no case matches, the dialog is dismissed.
     */
    View.OnClickListener MYListener = new  View.OnClickListener(){
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.wechat_friend://微信好友
                   // 0 selects a chat session; shareLinkToWeiChat maps any other value to the
                   // timeline.
                   shareLinkToWeiChat(0);
                    break;
                case R.id.wechat_quan://微信朋友圈
                    shareLinkToWeiChat(1);
                    break;
            }
            dismiss();
        }
    };


    private TextView mTVTitle;

    private TextView weixinBtn;
    private TextView quanBtn;
    private TextView sinaBtn;
    private TextView qqBtn;

    public ShareDialog(Context context,View.OnClickListener listener) {
        super(context, R.style.dialog_bottom_full);
        mContext = context;
        api = WXAPIFactory.createWXAPI(mContext, "YOUR_WECHAT_APP_ID");
        clickListener = listener;
        // Inflating here instead of in onCreate lets setMessage and isShowTitle reach mTVTitle
        // before the dialog is shown.
        rootView = LayoutInflater.from(AppContext.getInstance()).inflate(R.layout.dialog_share, null);
        weixinBtn = (TextView) rootView.findViewById(R.id.wechat_friend);
        quanBtn = (TextView) rootView.findViewById(R.id.wechat_quan);
        sinaBtn = (TextView) rootView.findViewById(R.id.sina);
        qqBtn = (TextView) rootView.findViewById(R.id.qq);
        cancelBtn = (Button) rootView.findViewById(R.id.btn_cancel);
        mTVTitle = (TextView) rootView.findViewById(R.id.tv_title);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout LL_share_LL = (LinearLayout) rootView.findViewById(R.id.share_root);
        ViewGroup.LayoutParams layoutParams = LL_share_LL.getLayoutParams();
        // Makes the share panel as wide as its parent before the view is attached as content.
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        LL_share_LL.setLayoutParams(layoutParams);
        setContentView(rootView);
        weixinBtn.setOnClickListener(MYListener);
        quanBtn.setOnClickListener(MYListener);
        sinaBtn.setOnClickListener(MYListener);
        qqBtn.setOnClickListener(MYListener);
        cancelBtn.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        //调整dialog背景大小
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.gravity = Gravity.BOTTOM;
        this.getWindow().setLayout(-1, -2);
        onWindowAttributesChanged(params);
    }

    private void shareLinkToWeiChat(int target){
            // Without WeChat installed, a toast is shown and nothing is sent; the click listener
            // still dismisses the dialog afterwards.
            boolean bIsWXAppInstalled = api.isWXAppInstalled();
            if (!bIsWXAppInstalled){
                ToastUtils.show("您还未安装微信");
                return;
            }
            WXWebpageObject webpage = new WXWebpageObject();
            webpage.webpageUrl = mUrlContent;
            WXMediaMessage msg = new WXMediaMessage(webpage);
            msg.title = mTitle;// 标题
            msg.description = mDesc; //描述

            // A null bitmap from setMessage falls back to the app icon.
            if(mBitmap == null){
                mBitmap = BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.appicon);

            }
             //缩略图
            if (mBitmap != null && !mBitmap.isRecycled()) {
                Bitmap thumbBmp = Bitmap.createScaledBitmap(mBitmap, THUMB_SIZE,THUMB_SIZE, true);
                msg.thumbData = Util.bmpToByteArray(thumbBmp, true); //设置缩略图
            }

            SendMessageToWX.Req req = new SendMessageToWX.Req();
            // With the clock at 12345 ms the transaction is "webpage12345"; the timestamp keeps
            // successive requests distinct.
            req.transaction = buildTransaction("webpage");
            req.message = msg;
            // target 0 sends to a chat session; 1, or any other value, posts to the timeline.
            mTargetScene = (target==0?SendMessageToWX.Req.WXSceneSession:SendMessageToWX.Req.WXSceneTimeline);
            req.scene = mTargetScene;
            api.sendReq(req);
    }
    private String buildTransaction(final String type) {
        // A null type yields only the current milliseconds as text.
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }


    /**
     * 设置分享内容
     * @param title
     * @param urlContent
     * @param messageTitle 对应微信消息的标题
     * @param messageDesc 对应微信消息的desc
     */
    public void setMessage(String title, String urlContent, String messageTitle, String messageDesc,Bitmap bitmap){
         // The header text changes at once, while the link, message texts and bitmap are read only
         // when a share button is clicked, so a later call replaces them for the next share.
         mTVTitle.setText(title);
         mUrlContent = urlContent;
        mTitle = messageTitle;
        mDesc = messageDesc;
        mBitmap = bitmap;
    }


    public void isShowTitle(boolean ifShowTitle)
    {
        // GONE removes the title from the layout instead of leaving blank space where it was.
        mTVTitle.setVisibility(ifShowTitle?View.VISIBLE:View.GONE);
    }
}
