/*
 * Maps one chat message to a row of the xUtils table chatBean, with sender, conversation, content
 * type and send state as columns. The string uuid is the primary key and the database does not
 * generate it, so callers supply it. Status starts at 0 in every new bean until a setter changes
 * it. The class only carries values: getters and setters copy fields one to one and apply no
 * checks.
 */
package com.elritix.bumblebeeapp.beans;

import com.lidroid.xutils.db.annotation.Column;
import com.lidroid.xutils.db.annotation.Id;
import com.lidroid.xutils.db.annotation.NoAutoIncrement;
import com.lidroid.xutils.db.annotation.Table;

/**
 * Table and column names come from these annotations. Renaming a Java field leaves the stored
 * column unchanged, while editing a column string changes the schema.
 */
@Table(name = "chatBean")
public class ChatBean {
    /**
     * 消息唯一标识
     */
    @Id
    @NoAutoIncrement
    private String uuid;

    @Column(column = "assistantId")
    private int assistantId;

    /**
     * 消息创建的时间
     */
    @Column(column = "createTime")
    private long createTime;

    /**
     * 消息的数据
     */
    @Column(column = "data")
    private String data;

    /**
     * Im ID(多人会话为群号,单聊就是用户ID,此字段冗余消息)
     */
    @Column(column = "groupId")
    private int groupId;

    /**
     * 会话类型(1:群,2:用户,3:客服)
     */
    @Column(column = "groupType")
    private int groupType;

    /**
     * 消息来源
     */
    @Column(column = "source")
    private int source;

    /**
     * 消息发送者的用户名称
     */
    @Column(column = "sourceName")
    private String sourceName;

    /**
     * 消息发送者的头像
     */
    @Column(column = "sourcePortrait")
    private String sourcePortrait;

    /**
     * 资讯类型(1:文字消息,2:图片消息,3:邀请入群,4:语音消息,5:位置消息,
     * 6:拉取一对一聊天,7:客服产品拉取委托单)
     */
    @Column(column = "type")
    private int type;

    /**
     * 用户ID(此字段冗余消息)
     */
    @Column(column = "userId")
    private long userId;

    /**
     * 消息发送的状态(0:消息发送中,1:消息发送成功 2:消息发送失败)
     */
    @Column(column = "status")
    private int status = 0;

    public int getAssistantId() {
        return assistantId;
    }

    public long getCreateTime() {
        return createTime;
    }

    public String getData() {
        return data;
    }

    public int getGroupId() {
        return groupId;
    }

    public int getGroupType() {
        return groupType;
    }

    public int getSource() {
        return source;
    }

    public String getSourceName() {
        return sourceName;
    }

    public String getSourcePortrait() {
        return sourcePortrait;
    }

    public int getStatus() {
        return status;
    }

    public int getType() {
        return type;
    }

    public long getUserId() {
        return userId;
    }

    public String getUuid() {
        return uuid;
    }


    public void setAssistantId(int assistantId) {
        this.assistantId = assistantId;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setData(String data) {
        this.data = data;
    }

    public void setGroupId(int groupId) {
        this.groupId = groupId;
    }

    public void setGroupType(int groupType) {
        this.groupType = groupType;
    }

    public void setSource(int source) {
        this.source = source;
    }

    public void setSourceName(String sourceName) {
        this.sourceName = sourceName;
    }

    public void setSourcePortrait(String sourcePortrait) {
        this.sourcePortrait = sourcePortrait;
    }

    /**
     * Any int is stored as given; only the codes 0, 1 and 2 listed on the status field have a
     * meaning here.
     */
    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Takes the codes listed on the type field. MessageSender uses the same numbers 1, 2, 4, 5 and
     * 7 for the type attribute of outgoing messages.
     */
    public void setType(int type) {
        this.type = type;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    @Override
    public String toString() {
        // Prints every column, with uuid last. String fields are quoted, so an unset data prints
        // as data='null'.
        return "ChatBean{" +
                "assistantId=" + assistantId +
                ", createTime=" + createTime +
                ", data='" + data + '\'' +
                ", groupId=" + groupId +
                ", groupType=" + groupType +
                ", source=" + source +
                ", sourceName='" + sourceName + '\'' +
                ", sourcePortrait='" + sourcePortrait + '\'' +
                ", type=" + type +
                ", userId=" + userId +
                ", status=" + status +
                ", uuid='" + uuid + '\'' +
                '}';
    }
}
