/*
 * Public group and assistant fields, with a toString that prints every field and quotes the String
 * ones.
 */
package com.elritix.bumblebeeapp.http.results;

public class ServiceResultBean {
    public long userId;
    /**
     * hxgroupId is a String and groupId a long; they are separate values, not two forms of one.
     */
    public String hxgroupId;
    public long groupId;
    public int groupType;
    public String nickname;
    public long assistantId;

    /**
     * 头像
     */
    public String assistantPortrait;

    @Override
    public String toString() {
        return "ServiceResultBean{" +
                "userId=" + userId +
                ", hxgroupId='" + hxgroupId + '\'' +
                ", groupId=" + groupId +
                ", groupType=" + groupType +
                ", nickname='" + nickname + '\'' +
                ", assistantId=" + assistantId +
                ", assistantPortrait='" + assistantPortrait + '\'' +
                '}';
    }
}
