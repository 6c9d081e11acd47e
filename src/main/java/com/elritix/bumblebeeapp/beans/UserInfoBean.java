/*
 * Holds a user's profile and account values, chatId and chatPassword as public fields, plus a list
 * of linked third-party account entries. Nothing is validated or defaulted beyond Java's own
 * defaults, so strings, id and thirdInfo stay null until assigned.
 */
package com.elritix.bumblebeeapp.beans;

import java.util.List;

public class UserInfoBean {

    /**
     * Null until assigned. toString prints it through the list's toString, which calls
     * ThirdInfoEntity.toString for each entry.
     */
    public List<ThirdInfoEntity> thirdInfo;
    /**
     * Boxed, so it can be null; MessageSender.getUserId turns a null id into an empty string.
     */
    public Long id;

    public String phone;

    /**
     * 用户密码
     */
    public int password;

    /**
     * 用户真实名字
     */
    public String name;

    /**
     * 用户程序中的昵称
     */
    public String nickname;

    /**
     * -1女 1男 0未知
     */
    public int gender;

    public String birthday;

    /**
     * 用户类型（0：无角色，1管理员，2公司用户，3普通用户）
     */
    public int userType;

    /**
     * 婚姻状态(0：未婚，1已婚)
     */
    public int married;

    /**
     * 用户头像
     */
    public String avatar;

    public String email;

    /**
     * 用户身份证号
     */
    public String cardNo;

    /**
     * 用户身份证照片
     */
    public String cardIamge;

    public long created;

    public String chatId;
    public String chatPassword;

    public String token;

    /**
     * Quotes only nickname, avatar, chatId, chatPassword and token. Other strings such as name
     * print unquoted, so a null name shows as name=null.
     */
    @Override
    public String toString() {
        // super.toString() appends Object's form, class name, '@' and hash in hex, e.g.
        // "}com.elritix.bumblebeeapp.beans.UserInfoBean@1b6d3586".
        return "UserInfoBean{" +
                "id=" + id +
                ", phone=" + phone +
                ", password=" + password +
                ", name=" + name +
                ", nickname='" + nickname + '\'' +
                ", gender=" + gender +
                ", birthday=" + birthday +
                ", userType=" + userType +
                ", married=" + married +
                ", avatar='" + avatar + '\'' +
                ", email=" + email +
                ", cardNo=" + cardNo +
                ", cardIamge=" + cardIamge +
                ", created=" + created +
                ", chatId='" + chatId + '\'' +
                ", chatPassword='" + chatPassword + '\'' +
                ", token='" + token + '\'' +
                ", thirdInfo=" + thirdInfo +
                '}' + super.toString();
    }

    /**
     * Static nested class, so entries can be created without an enclosing UserInfoBean; toString
     * quotes openId, nickname and avatar.
     */
    public static class ThirdInfoEntity {
        public int gender;
        public String openId;
        public int platformType;
        public String nickname;
        public String avatar;

        @Override
        public String toString() {
            return "ThirdInfoEntity{" +
                    "gender=" + gender +
                    ", openId='" + openId + '\'' +
                    ", platformType=" + platformType +
                    ", nickname='" + nickname + '\'' +
                    ", avatar='" + avatar + '\'' +
                    '}';
        }
    }
}
