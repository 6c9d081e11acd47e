/*
 * Builds the base URLs of the app's services by putting a service subdomain in front of one shared
 * domain over plain HTTP. The page getters return exactly what their matching service getters
 * return.
 */
package com.elritix.bumblebeeapp.util;

public class ApiUrls {

    /**
     * Every URL below is derived from this one value, so changing it moves all services at once.
     */
    private static String domain ="shopping-app.example";
    /**
     * 基础接口
     */
    public static String getBasicUrl(){
        return String.format("http://basic.%s",domain);
    }
    /**
     * 海淘接口
     */
    public static String getHaitaoUrl(){
        return String.format("http://haitao.%s",domain);
    }

    /**
     * howhow 接口
     */
    public static String getHowhowUrl(){
        return String.format("http://howhow.%s",domain);
    }

    /**
     * 订单接口
     */
    public static String getOrderUrl(){
        return String.format("http://order.%s",domain);
    }

    /**
     * token 接口
     */
    public static String getTokenUrl(){
        return String.format("http://token.%s",domain);
    }

    /**
     * 海淘页面 (/haitao/html/...)
     */
    public static String getBaseUrl(){
        return getHaitaoUrl();
    }

    public static String getHaitaoBaseUrl(){
        return getHaitaoUrl();
    }

    /**
     * 基础页面 (/AppBasic/...)
     */
    public static String getAppBasicBaseUrl(){
        return getBasicUrl();
    }

    /**
     * 订单页面 (/order/...)
     */
    public static String getOrderBaseUrl(){
        return getOrderUrl();
    }
}
