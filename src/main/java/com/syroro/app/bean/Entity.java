/*
 * Base record holding an integer id, and it is Serializable so instances can be written with Java
 * object serialization.
 */
package com.syroro.app.bean;

import java.io.Serializable;

/**
 * 所有列表数据的基类：带 id，可序列化（放进 Intent、写入缓存）
 */
public class Entity implements Serializable {

    protected int id;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
