/*
 * Holds an account's name, balance, contract number and payment day behind plain getters and
 * setters that do no checks.
 */
package com.elritix.bumblebeeapp.http.results;

public class AccountBalance {
    /**
     * 账户名称
     */
    private String accountName;
    /**
     * 余额
     */
    private double balance;
    /**
     * 合同编号
     */
    private String contractNo;
    /**
     * 账期日
     */
    private String payMentDay;

    public String getAccountName() {
        return accountName;
    }

    /**
     * Returns the stored double unchanged; an unset balance reads as 0.0.
     */
    public double getBalance() {
        return balance;
    }

    public String getContractNo() {
        return contractNo;
    }

    /**
     * Returns the raw String with no date parsing, or null if never set.
     */
    public String getPayMentDay() {
        return payMentDay;
    }

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }

    public void setBalance(double balance) {
        this.balance = balance;
    }

    public void setContractNo(String contractNo) {
        this.contractNo = contractNo;
    }

    public void setPayMentDay(String payMentDay) {
        this.payMentDay = payMentDay;
    }
}
