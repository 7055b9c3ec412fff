/*
 * Classroom video with a title, a URL and a duration held as a long. position is the only writable
 * field and is kept locally.
 */
package com.syroro.app.bean.classroom;

import com.syroro.app.bean.BaseBean;

/**
 * 课堂视频；video_duration 为秒，position 只在本地用
 */
public class ClassVideoBean extends BaseBean {
    private static final long serialVersionUID = geneSerUID("ClassVideoBean");

    private String video_title;
    private String video_url;
    /**
     * Length in seconds, so 90 means one and a half minutes.
     */
    private long video_duration;
    private int position;

    public String getVideo_title() {
        return video_title;
    }

    public String getVideo_url() {
        return video_url;
    }

    public long getVideo_duration() {
        return video_duration;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
