package com.elritix.bumblebeeapp.http;

/**
 * An error answer of the backend (its msg and code), or a network error made by ResultSubscriber.
 */
public class ApiException extends RuntimeException {

    private final String code;

    public ApiException(String msg, String code) {
        super(msg);
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
