package com.syroro.app.retrofit.entity.resulte;

/**
 * videoLink 接口的列表项（无调用方读取字段）
 */
public class SubjectResulte {
}
