package com.syroro.app.retrofit.entity.resulte;

/**
 * videoLink 接口的结果（无调用方读取字段）
 */
public class RetrofitEntity {
}
