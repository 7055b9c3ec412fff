package com.qiyukf.unicorn.api;

/**
 * Stand-in for Qiyu's ConsultSource (com.qiyukf.unicorn.api): where a consultation comes from. The app
 * passes null.
 */
public class ConsultSource {
}
