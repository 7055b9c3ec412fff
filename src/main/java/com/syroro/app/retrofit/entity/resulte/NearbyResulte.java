/*
 * Holds a place's name and summary with getters only; no code in this class assigns either field.
 */
package com.syroro.app.retrofit.entity.resulte;

import com.syroro.app.bean.Entity;

/**
 * 附近地点
 */
public class NearbyResulte extends Entity {
    private String name;
    private String summary;

    public String getName() {
        return name;
    }

    public String getSummary() {
        return summary;
    }
}
