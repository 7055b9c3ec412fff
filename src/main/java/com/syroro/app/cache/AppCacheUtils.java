/*
 * Static helpers that save, read and delete cached lists through CacheManager, each list under its
 * own fixed key. A save and its matching read must use the same key string.
 */
package com.syroro.app.cache;

import android.content.Context;

import com.syroro.app.bean.question.LawTypeBean;
import com.syroro.app.bean.user.ProfessTypeBean;

import java.util.List;

/**
 * 缓存管理类
 * 
 * 
 *
 */
public class AppCacheUtils {
	
	//法律类型列表
	public static void saveLawType(Context context,List<LawTypeBean> lotte){
		CacheManager.saveObject(context, lotte, "lawTypeList");
	}
	public static List<LawTypeBean> getLawTypeList(Context context){
		// The cast is unchecked. It trusts that whatever was saved under this key is a list of
		// LawTypeBean, so a mismatch would only fail later, when an element is used.
		return (List<LawTypeBean>) CacheManager.readListObject(context, "lawTypeList");
	}
	
	//职务类型列表
	public static void saveProfessType(Context context,List<ProfessTypeBean> lotte){
		CacheManager.saveObject(context, lotte, "professTypeList");
	}
	public static List<ProfessTypeBean> getProfessTypeList(Context context){
		return (List<ProfessTypeBean>) CacheManager.readListObject(context, "professTypeList");
	}
	
	//搜索历史记录
	public static void saveSearchHistory(Context context,List<String> lotte){
	    CacheManager.saveObject(context, lotte, "historyList");
	}
    public static List<String> getSearchHistoryList(Context context){
	   return (List<String>) CacheManager.readListObject(context, "historyList");
  }
	public static void deleteSearchHistory(Context context){
	   // Clears only the history key. The law type and profession type lists stay cached.
	   CacheManager.deleteObject(context, "historyList");
	}
	
}
