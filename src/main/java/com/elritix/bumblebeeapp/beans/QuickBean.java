/*
 * Describes one entry stored in the xUtils table quickTable and also read or written by Gson, with
 * display text, image strings, an int type, a chat string, a sort order and several flags.
 * Identity rests on id alone: equals and hashCode ignore every other field, and the database does
 * not generate the key. The class applies no checks; accessors copy fields one to one.
 */
package com.elritix.bumblebeeapp.beans;

import com.google.gson.annotations.SerializedName;
import com.lidroid.xutils.db.annotation.Column;
import com.lidroid.xutils.db.annotation.Id;
import com.lidroid.xutils.db.annotation.NoAutoIncrement;
import com.lidroid.xutils.db.annotation.Table;

@Table(name = "quickTable")
public class QuickBean {
    /**
     * Caller-supplied primary key with no auto-increment; it is the only field equals and hashCode
     * look at.
     */
    @Id
    @NoAutoIncrement
    private int id;

    @Column(column = "title")
    private String title;
    @Column(column = "subtitle")
    private String subtitle;
    @Column(column = "img")
    private String img;
    @Column(column = "keyImg")
    private String keyImg;
    @Column(column = "type")
    private int type;
    @Column(column = "chat")
    private String chat;
    @Column(column = "ext")
    private String ext;


    @Column(column = "sort")
    private int sort;
    @Column(column = "available")
    private boolean available;
    /**
     * Gson maps the JSON key "new" to this field, which cannot bear that name because new is a
     * Java keyword. The table column is newX.
     */
    @SerializedName("new")
    @Column(column = "newX")
    private boolean newX;
    @Column(column = "rec")
    private boolean rec;
    @Column(column = "msgCount")
    private int msgCount;
    private int resId;

    public QuickBean() {
    }

    /**
     * Builds an entry from local values. img, keyImg and ext stay null, the three flags stay false
     * and msgCount stays 0, and resId is set in place of an image string.
     */
    public QuickBean(int id, String title, String subtitle, int resId, int type, String chat, int sort) {
        this.id = id;
        this.title = title;
        this.subtitle = subtitle;
        this.resId = resId;
        this.type = type;
        this.chat = chat;
        this.sort = sort;
    }

    /**
     * Compares id only: two beans with id 4 are equal even if title or msgCount differ, which
     * keeps equals in step with hashCode.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        QuickBean quickBean = (QuickBean) o;

        if (id != quickBean.id) return false;

        return true;
    }

    /**
     * Reads the same field as isAvailable. newX and rec likewise each have a get accessor and an
     * is accessor over one field.
     */
    public boolean getAvailable() {
        return this.available;
    }

    public String getChat() {
        return this.chat;
    }

    public String getExt() {
        return ext;
    }

    public int getId() {
        return this.id;
    }

    public String getImg() {
        return this.img;
    }

    public String getKeyImg() {
        return this.keyImg;
    }

    public int getMsgCount() {
        return this.msgCount;
    }

    public boolean getNewX() {
        return this.newX;
    }

    public boolean getRec() {
        return this.rec;
    }

    public int getResId() {
        return resId;
    }

    public int getSort() {
        return this.sort;
    }

    public String getSubtitle() {
        return this.subtitle;
    }

    public String getTitle() {
        return this.title;
    }

    public int getType() {
        return this.type;
    }

    /**
     * Returns id unchanged, e.g. 7 for id 7, so beans that are equal by id share a hash.
     */
    @Override
    public int hashCode() {
        return id;
    }

    public boolean isAvailable() {
        return this.available;
    }

    public boolean isNewX() {
        return this.newX;
    }

    public boolean isRec() {
        return this.rec;
    }

    public void setAvailable(boolean available) {
        this.available = available;
    }

    public void setChat(String chat) {
        this.chat = chat;
    }

    public void setExt(String ext) {
        this.ext = ext;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setKeyImg(String keyImg) {
        this.keyImg = keyImg;
    }

    public void setMsgCount(int msgCount) {
        this.msgCount = msgCount;
    }

    public void setNewX(boolean newX) {
        this.newX = newX;
    }

    public void setRec(boolean rec) {
        this.rec = rec;
    }

    public void setResId(int resId) {
        this.resId = resId;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(int type) {
        this.type = type;
    }


    /**
     * Lists every field, including resId. Strings are quoted, so an unset img prints img='null'.
     */
    @Override
    public String toString() {
        return "QuickBean{" +
                "id=" + id +
                ", title='" + title + '\'' +
                ", subtitle='" + subtitle + '\'' +
                ", img='" + img + '\'' +
                ", keyImg='" + keyImg + '\'' +
                ", type=" + type +
                ", chat='" + chat + '\'' +
                ", ext='" + ext + '\'' +
                ", sort=" + sort +
                ", available=" + available +
                ", newX=" + newX +
                ", rec=" + rec +
                ", msgCount=" + msgCount +
                ", resId=" + resId +
                '}';
    }


}
