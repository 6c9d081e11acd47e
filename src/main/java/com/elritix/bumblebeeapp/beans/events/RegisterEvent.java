/*
 * Carries a phone number and password passed together to its constructor.
 */
package com.elritix.bumblebeeapp.beans.events;

public class RegisterEvent {
    public String phone;
    public String pwd;

    public RegisterEvent(String phone, String pwd) {
        this.phone = phone;
        this.pwd = pwd;
    }
}
