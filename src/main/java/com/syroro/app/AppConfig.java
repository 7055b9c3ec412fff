package com.syroro.app;

/**
 * 应用配置
 */
public class AppConfig {
    /**
     * 接口根地址，以 / 结尾。默认指向本机；系统属性 syroro.base_url 可改（测试指向桩服务器）。
     * 不是常量：每个请求都读当时的值。
     */
    public static String BASE_URL = System.getProperty("syroro.base_url", "http://127.0.0.1:8080/");
}
