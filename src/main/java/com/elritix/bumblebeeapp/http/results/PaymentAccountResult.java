/*
 * Holds a payment account result: an account, ids and names as Strings, an error message, and a
 * nested AccountBalance under the field blance, all behind plain getters and setters with no
 * checks.
 */
package com.elritix.bumblebeeapp.http.results;

public class PaymentAccountResult {

    private String account;

    private AccountBalance blance;

    /**
     * Field names mirror ContractRequest: cId, cName, pId, pName, tId, uId, uName and account
     * appear in both, while ContractRequest's accountName, balance, contractNo and paymentDay
     * match the nested AccountBalance.
     */
    private String cId;
    private String cName;

    private String errorMsg;

    private String iId;

    private String pId;

    private String pName;

    private String paymodeid;
    private String tId;
    private String type;
    private String uId;
    private String uName;

    public String getAccount() {
        return account;
    }

    /**
     * Returns the nested AccountBalance itself; it is null when never set, so reading its balance
     * needs a null check first.
     */
    public AccountBalance getBlance() {
        return blance;
    }

    public String getCId() {
        return cId;
    }

    public String getCName() {
        return cName;
    }

    /**
     * Returns the stored message; nothing in this class ties its value to the other fields.
     */
    public String getErrorMsg() {
        return errorMsg;
    }

    public String getIId() {
        return iId;
    }

    public String getPId() {
        return pId;
    }

    public String getPName() {
        return pName;
    }

    public String getPaymodeid() {
        return paymodeid;
    }

    public String getTId() {
        return tId;
    }

    public String getType() {
        return type;
    }

    public String getUId() {
        return uId;
    }

    public String getUName() {
        return uName;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    /**
     * Keeps the given reference without copying, so later changes to that AccountBalance show here
     * too.
     */
    public void setBlance(AccountBalance accountBlance) {
        this.blance = accountBlance;
    }

    public void setCId(String cId) {
        this.cId = cId;
    }

    public void setCName(String cName) {
        this.cName = cName;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    public void setIId(String iId) {
        this.iId = iId;
    }

    public void setPId(String pId) {
        this.pId = pId;
    }

    public void setPName(String pName) {
        this.pName = pName;
    }

    public void setPaymodeid(String paymodeid) {
        this.paymodeid = paymodeid;
    }

    public void setTId(String tId) {
        this.tId = tId;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUId(String uId) {
        this.uId = uId;
    }

    public void setUName(String uName) {
        this.uName = uName;
    }
}
