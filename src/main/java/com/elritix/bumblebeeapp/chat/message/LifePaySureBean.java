/*
 * Middle-layout confirmation card built from a ContractRequest; getEntity turns the request into
 * label and value rows for display.
 */
package com.elritix.bumblebeeapp.chat.message;

import com.elritix.bumblebeeapp.beans.DetailEntity;
import com.elritix.bumblebeeapp.chat.display.DisplayType;
import com.elritix.bumblebeeapp.chat.layout.LayoutType;
import com.elritix.bumblebeeapp.chat.layout.MsgDirection;
import com.elritix.bumblebeeapp.http.request.ContractRequest;

import java.util.ArrayList;
import java.util.List;

public class LifePaySureBean extends ChatMessageBean {
    private String tip = "确认订单";
    private ContractRequest param;

    /**
     * param must be non-null before getEntity is called, since that method dereferences it.
     */
    public LifePaySureBean(ContractRequest param, String uuid) {
        super(LayoutType.MIDDLE, DisplayType.LIFEPAYSURE, MsgDirection.NONE, uuid);
        this.param = param;
    }

    public List<DetailEntity> getEntity() {
        // Builds a new list of five rows on each call: the cName, uName, account and balance
        // fields of param, plus a fixed remark row, with the short labels padded by spaces.
        List<DetailEntity> libs = new ArrayList<>();
        libs.add(new DetailEntity("地    区", param.cName));
        libs.add(new DetailEntity("缴费单位", param.uName));
        libs.add(new DetailEntity("户    号", param.account));
        libs.add(new DetailEntity("金    额", String.valueOf(param.balance)));
        libs.add(new DetailEntity("备    注", "示例应用"));
        return libs;
    }

    public ContractRequest getParam() {
        return param;
    }

    public String getTip() {
        return tip;
    }

    public void setParam(ContractRequest param) {
        this.param = param;
    }

    public void setTip(String tip) {
        this.tip = tip;
    }
}
