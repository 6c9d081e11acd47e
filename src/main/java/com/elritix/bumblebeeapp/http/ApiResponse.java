package com.elritix.bumblebeeapp.http;

/**
 * The envelope every endpoint answers with: {"code":"0000","msg":"...","data":...}.
 * code "0000" is success; any other code is an error whose msg is shown to the user.
 */
public class ApiResponse<T> {

    public static final String SUCCESS = "0000";

    private String code;
    private String msg;
    private T data;

    public boolean isSuccess() {
        return SUCCESS.equals(code);
    }

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
