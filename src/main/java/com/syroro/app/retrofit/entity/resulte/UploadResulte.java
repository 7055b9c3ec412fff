package com.syroro.app.retrofit.entity.resulte;

/**
 * 上传头像接口的结果（无调用方读取字段）
 */
public class UploadResulte {
}
