/*
 * Stores login state, user details, tokens and settings in one private SharedPreferences file
 * named after the package. The typed getters and setters sit on small get and put helpers. Each
 * put helper opens the preferences and writes with commit, so every setter blocks until its value
 * is on disk. Some keys are prefixed with the user ID from getUserId, which makes drafts, messages
 * and sound settings per user; until setUserId runs, those keys use 0.
 */
package com.elritix.bumblebeeapp.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.elritix.bumblebeeapp.application.SGApplication;
import com.elritix.bumblebeeapp.beans.UserInfoBean;

public final class PreferenceHelper {
	private static String DEVICE_ID_KEY = "DeviceID";
	private static String CHANNEL_ID_KEY = "Channel_id";

	public static SharedPreferences getPreferences() {
		return SGApplication.getAppContext().getSharedPreferences(SGApplication.getAppContext().getPackageName(),
				Context.MODE_PRIVATE);
	}

	/**
	 * Missing boolean keys read as false, so isLoggedIn is false before the first setLogin.
	 */
	public static boolean getBoolean2(final String key) {
		return getPreferences().getBoolean(key, false);
	}

	public static boolean getBoolean3(String key, boolean defValue) {
		return getPreferences().getBoolean(key, defValue);
	}

    /**
     * 获取版本信息
     * @return
     */
    public static int getVersionCode(){
        return getInt2("versionCode");
    }
    /**
     * 设置版本信息
     * @param versionCode
     */
    public static void setVersionCode(int versionCode){
        putInt2("versionCode",versionCode);
    }
    /**
     * 设置草稿
     * @param num
     * @param draft
     */
    public static void saveDraft(int num,String draft){
        // For user 42 and draft 3 the key is 42_draft3, and getDraft must build the same key.
        putString2(getUserId()+"_draft"+num,draft);
    }

    /**
     * 设置用户id
     * @param userId
     */
	public static void setUserId(long userId) {
		putLong2("user_id", userId);
	}
	/**
     * 设置用户手机号
     * @param phone
     */
	public static void setUserPhone(String phone) {
		putString2("user_phone", phone);
	}


	/**
     * 设置登录tonken
     * @param token
     */
	public static void setUserToken(String token) {
		putString2("user_token", token);
	}

	/**
     * 设置用户昵称
     * @param name 用户昵称
     */
	public static void setUserName(String name) {
		putString2("user_name", name);
	}

	/**
     * 设置是否登录
     * @param isLogin
     */
	public static void setLogin(boolean isLogin) {
		putBoolean2("login", isLogin);
	}

	/**
	 * The user info is kept as a Gson JSON string, which getUserInfo parses again.
	 */
	public static void setUserInfo(UserInfoBean userInfo) {
		putString2("userInfoBean", JsonUtils.toJson(userInfo));
	}

	public static boolean isLoggedIn() {
		return getBoolean2("login");
	}

	
	
	/**
	 * Missing numeric keys read as 0, so an unset user ID, version or login type is 0.
	 */
	public static int getInt2(String key) {
		return getPreferences().getInt(key, 0);
	}

	public static long getLong2(String key) {
		return getPreferences().getLong(key, 0);
	}


	/**
	 * commit writes synchronously and returns whether it succeeded; these helpers discard that
	 * result.
	 */
	public static void putString2(String key, String value) {
		getPreferences().edit().putString(key, value).commit();
	}

	public static void putBoolean2(String key, Boolean value) {
		getPreferences().edit().putBoolean(key, value).commit();
	}

	public static void putInt2(String key, int value) {
		getPreferences().edit().putInt(key, value).commit();
	}

	public static void putLong2(String key, long value) {
		getPreferences().edit().putLong(key, value).commit();
	}
	/**
     * 设置消息
     * @param message
     */
    public static void setMessage(String message){
        putString2(getUserId()+"_message",message);
    }
    /**
     * 获取消息内容
     * @return message String
     */
    public static String getMessage(){
        // Returns null when no message was saved for the current user.
        return getString3(getUserId()+"_message",null);
    }
    /**
     * 获取用户电话号码
     * @return phone String
     */
	public static String getUserPhone() {
		return getString2("user_phone");
	}
	/**
     * 获取用户草稿
     * @param num
     * @return
     */
    public static String getDraft(int num){
        return getString2(getUserId()+"_draft"+num);
    }

    /**
     * 获取用户id
     * @return
     */
	public static long getUserId() {
		return getLong2("user_id");
	}
	/**
     * 获取用户tocken
     *
     * @return String
     */
	public static String getUserToken() {
		 return getString2("user_token");
	}

    /**
     * 获取用户昵称
     * @return
     */

	public static String getUserName() {
		return getString2("user_name");
	}

	public static UserInfoBean getUserInfo() {
		// If nothing was saved, the stored string is null and Gson returns null for it.
		return JsonUtils.fromJson(getString2("userInfoBean"), UserInfoBean.class);
	}

	public static String getString2(String key) {
		// Missing string keys read as null.
		return getPreferences().getString(key, null);
	}

	public static String getString3(String key, String defValue) {
		return getPreferences().getString(key, defValue);
	}
	/**
     * 获取客户端id
     *
     * @return String
     */
	public static String getClientId() {
		return getString2("clientId");
	}

    /**
     * 设置客户端id
     *
     * @param clientid
     */
	public static void setClientId(String clientid) {
		putString2("clientId", clientid);
	}

    /**
     * 设置七牛token
     *
     * @param tocken
     */
	public static void setQiniuToken(String tocken) {
		putString2("QiNiuToken", tocken);
	}

    /**
     * 获取七牛token
     *
     * @return String
     */
	public static String getQiniuToken() {
		return getString2("QiNiuToken");
	}



    public static int getPassword() {
        return getInt2("password");
    }

    public static void setPassword(int id) {
        putInt2("password", id);
    }

    /**
     * 获取用户登录类型
     *
     * @return int
     */
    public static int getLoginType() {
        return getInt2("logintype");
    }
    /**
     * 设置用户登录方式
     *
     * @param id int
     */
    public static void setLoginType(int id) {
        putInt2("logintype", id);
    }

    public static void setConfigVersion(int configVersion){
        putInt2("configVersion", configVersion);
    }

    public static int getConfigVersion(){
        return getInt2("configVersion");
    }

    public static void setVibrate(boolean shock){
        // Unlike drafts, these keys have no separator, so user 42 gives 42vibrate and 42voice.
        putBoolean2(getUserId()+"vibrate",shock);
    }
    public static boolean getVibrate(){
       // Vibration and sound default to on when the user has never set them.
       return getBoolean3(getUserId()+"vibrate",true);
    }
    public static void setVoice(boolean voice){
        putBoolean2(getUserId()+"voice",voice);
    }
    public static boolean getVoice(){
        return getBoolean3(getUserId()+"voice",true);
    }

}
