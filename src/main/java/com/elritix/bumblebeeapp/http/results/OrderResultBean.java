/*
 * Order record with a getter and setter for each field and identity based on id alone. equals and
 * hashCode both use only id, so a HashSet or HashMap treats two orders with the same id as one
 * even if every other field differs. toString lists every field except type.
 */
package com.elritix.bumblebeeapp.http.results;

import com.elritix.bumblebeeapp.beans.DetailEntity;

import java.util.List;

public class OrderResultBean {

    private long id;
    private int type;
    private String icon;
    private List<DetailEntity> detail;
    private String title;
    private String color;
    /**
     * createTime and expireTime are longs while endTime is a String, so the two kinds are read and
     * formatted differently.
     */
    private long createTime;
    private long expireTime;
    private int status;
    private double price;
    private String desc;
    private String endTime;
    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    /**
     * Returns the stored list reference, not a copy; null if never set.
     */
    public List<DetailEntity> getDetail() {
        return detail;
    }

    public void setDetail(List<DetailEntity> detail) {
        this.detail = detail;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public long getExpireTime() {
        return expireTime;
    }

    public void setExpireTime(long expireTime) {
        this.expireTime = expireTime;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    /**
     * Only id is compared; getClass keeps subclass instances from matching a base instance.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        OrderResultBean that = (OrderResultBean) o;
        return id == that.id;
    }

    /**
     * Folds the 64-bit id into 32 bits by XOR of its high and low halves, the same mix as
     * Long.hashCode; for id (1L<<32)|1 both halves are 1, giving 0.
     */
    @Override
    public int hashCode() {
        return (int) (id ^ (id >>> 32));
    }

    /**
     * Builds the text by concatenation; null fields print as null and detail prints through its
     * list's own toString.
     */
    @Override
    public String toString() {
        return "OrderResultBean{" +
                "id=" + id +
                ", icon='" + icon + '\'' +
                ", detail=" + detail +
                ", title='" + title + '\'' +
                ", color='" + color + '\'' +
                ", createTime=" + createTime +
                ", expireTime=" + expireTime +
                ", status=" + status +
                ", price=" + price +
                ", desc='" + desc + '\'' +
                ", endTime='" + endTime + '\'' +
                '}';
    }
}
