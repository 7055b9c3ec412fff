/*
 * Describes one row in a list of sections. itemType marks the row as a title or body row, and the
 * remaining fields carry the section's title, duration, audio URL, ids and flags. The two
 * playback-related booleans and the two position ints are plain mutable state that callers set. No
 * field is derived from another.
 */
package com.syroro.app.bean.classroom;

import com.syroro.app.bean.BaseBean;

public class ClassSectionBean extends BaseBean {

    /**
     * The two item types are 256 and 512, distinct from each other and from the 0 to 4 codes used
     * in HomeListCommonBean.
     */
    public static final int ITEM_TYPE_TITLE = 256;
    public static final int ITEM_TYPE_BODY = ITEM_TYPE_TITLE * 2;

    /**
     * A new instance is a body row by default; a caller must call setItemType(ITEM_TYPE_TITLE) to
     * make it a heading row.
     */
    private int itemType = ITEM_TYPE_BODY;

    private String title;
    /**
     * Kept as long here, while ChapterBean holds duration as int.
     */
    private long duration;

    /**
     * Stored as a String, whereas ChapterBean and ClassroomBean hold their classroom id as int, so
     * comparing them needs a conversion.
     */
    private String classroom_id;
    private String voice_url;
    /**
     * Both flags start false and change only through their setters; nothing here derives them from
     * voice_url or isfree.
     */
    private boolean isPlaying;

    private boolean isCanListener;
    private int isfree;
    private int parent_id;

    /**
     * position and progressPosition are independent ints, and both are 0 until set.
     */
    private int position;

    private int progressPosition;

    public int getProgressPosition() {
        return progressPosition;
    }

    public void setProgressPosition(int progressPosition) {
        this.progressPosition = progressPosition;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public String getClassroom_id() {
        return classroom_id;
    }

    public void setClassroom_id(String classroom_id) {
        this.classroom_id = classroom_id;
    }

    public String getVoice_url() {
        return voice_url;
    }

    public void setVoice_url(String voice_url) {
        this.voice_url = voice_url;
    }

    public boolean isPlaying() {
        return isPlaying;
    }

    /**
     * The setter drops the "is" prefix, so the bean property is named playing, with isPlaying and
     * setPlaying as its accessors.
     */
    public void setPlaying(boolean playing) {
        isPlaying = playing;
    }

    public boolean isCanListener() {
        return isCanListener;
    }

    public void setCanListener(boolean canListener) {
        isCanListener = canListener;
    }

    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int getIsfree() {
        return isfree;
    }

    public void setIsfree(int isfree) {
        this.isfree = isfree;
    }

    public int getParent_id() {
        return parent_id;
    }

    public void setParent_id(int parent_id) {
        this.parent_id = parent_id;
    }
}
