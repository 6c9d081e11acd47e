/*
 * Data holder for a phone top-up message, placed in the middle layout with no direction. It stores
 * the number, face value, amount to pay, region and group ids, operator, a confirm tip, a can-pay
 * flag, and the user's phone and name. The face value defaults to 100, the amount to pay to 0, and
 * can-pay to false until set.
 */
package com.elritix.bumblebeeapp.chat.message;

import com.elritix.bumblebeeapp.chat.display.DisplayType;
import com.elritix.bumblebeeapp.chat.layout.LayoutType;
import com.elritix.bumblebeeapp.chat.layout.MsgDirection;

public class PhoneMessage extends ChatMessageBean {

    private String phoneNumber;
    //充话费的输入面值
    private double cardNumber = 100;
    //充话费实付价格
    private double payPrice = 0;
    private String area;//充话费的区域id

    private String operatorName;//运营商名称

    private String groupId;//充话费
    private long assistantId;//充话费

    /**
     * The default tip is a confirm label, and payment stays off until setCanPay(true) is called.
     */
    private String tip = "确认";
    private boolean canPay = false;

    private String userPhone;
    private String userName;

    /**
     * The message id passed to the superclass is null, so this message carries no id of its own.
     */
    public PhoneMessage() {
        super(LayoutType.MIDDLE, DisplayType.PHONE, MsgDirection.NONE, null);
    }

    public String getArea() {
        return area;
    }

    public long getAssistantId() {
        return assistantId;
    }

    public double getCardNumber() {
        return cardNumber;
    }

    public String getGroupId() {
        return groupId;
    }

    public String getOperatorName() {
        return operatorName;
    }

    public double getPayPrice() {
        return payPrice;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getTip() {
        return tip;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserPhone() {
        return userPhone;
    }

    public boolean isCanPay() {
        return canPay;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public void setAssistantId(long assistantId) {
        this.assistantId = assistantId;
    }

    public void setCanPay(boolean canPay) {
        this.canPay = canPay;
    }

    public void setCardNumber(double cardNumber) {
        this.cardNumber = cardNumber;
    }

    /**
     * Overridden to ignore direction, so the message keeps the NONE direction set in the
     * constructor.
     */
    @Override
    public void setDirection(MsgDirection direction) {

    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public void setOperatorName(String operatorName) {
        this.operatorName = operatorName;
    }

    public void setPayPrice(double payPrice) {
        this.payPrice = payPrice;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setTip(String tip) {
        this.tip = tip;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setUserPhone(String userPhone) {
        this.userPhone = userPhone;
    }

    /**
     * The output omits operatorName, userPhone and userName.
     */
    @Override
    public String toString() {
        return "MsgPhoneBean{" +
                "phoneNumber='" + phoneNumber + '\'' +
                ", cardNumber=" + cardNumber +
                ", payPrice=" + payPrice +
                ", area='" + area + '\'' +
                ", groupId='" + groupId + '\'' +
                ", assistantId=" + assistantId +
                ", tip='" + tip + '\'' +
                ", canPay=" + canPay +
                '}';
    }
}
