/*
 * Holds one chapter's ids, title, audio URL and duration plus a list of ClassSectionBean children,
 * all behind getters and setters. ClassroomBean lists ChapterBeans, so this class sits between a
 * classroom and its section rows.
 */
package com.syroro.app.bean.classroom;

import com.syroro.app.bean.BaseBean;

import java.util.List;

public class ChapterBean extends BaseBean {

    /**
     * For "ChapterBean", "Bean" is dropped and Chapter maps to 3,40,33,48,52,37,50, which gives
     * 3403348523750.
     */
    private static final long serialVersionUID = geneSerUID("ChapterBean");

    private int classroom_id;
    private int duration;
    /**
     * Boxed Integer, unlike the other ids, so it can be null; unboxing a null into an int throws.
     */
    private Integer parent_id;
    private String title;
    private String voice_url;
    /**
     * Holds ClassSectionBean rather than ChapterBean, so nesting stops one level down.
     * setChild_chapters stores the caller's list reference as is.
     */
    private List<ClassSectionBean> child_chapters;

    @Override
    public int getId() {
        return id;
    }

    @Override
    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getVoice_url() {
        return voice_url;
    }

    public void setVoice_url(String voice_url) {
        this.voice_url = voice_url;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public Integer getParent_id() {
        return parent_id;
    }

    public void setParent_id(Integer parent_id) {
        this.parent_id = parent_id;
    }

    public int getClassroom_id() {
        return classroom_id;
    }

    public void setClassroom_id(int classroom_id) {
        this.classroom_id = classroom_id;
    }

    public List<ClassSectionBean> getChild_chapters() {
        return child_chapters;
    }

    public void setChild_chapters(List<ClassSectionBean> child_chapters) {
        this.child_chapters = child_chapters;
    }
}
