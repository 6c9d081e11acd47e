/*
 * Reads device and app facts from Android system services and the application context. These cover
 * identifiers, the Bluetooth address, the Android ID, the Wi-Fi IP address, the model, version
 * details and a manifest meta-data channel. getDeviceUniqueId chains the identifier sources in a
 * fixed order. Each source returns null when its value is unavailable or equals a fixed
 * placeholder, and the chain ends with a UUID persisted by InstallationId. The other getters are
 * independent lookups that catch package lookup failures and return a default.
 */
package com.elritix.bumblebeeapp.util;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageManager.NameNotFoundException;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings.Secure;
import android.telephony.TelephonyManager;

import com.elritix.bumblebeeapp.application.SGApplication;

public class DeviceInfo {

	/**
	 * Tries the telephony device ID, then the Bluetooth address, then the Android ID, and only
	 * then the stored installation UUID, so the first non-null source wins. The last step either
	 * returns a value or throws.
	 */
	public static String getDeviceUniqueId(){
		String deviceUid = DeviceInfo.getDeviceId2();
		
		if(deviceUid == null){
			deviceUid = DeviceInfo.getMacAddress();
		}
		
		if(deviceUid == null){
			deviceUid = DeviceInfo.getAndroidId();
		}
		
		if(deviceUid == null){
			deviceUid = DeviceInfo.getInstallationId();
		}
		
		return deviceUid;
	}

    /**
     * The lowest byte comes first, so 0x0101A8C0 gives 192.168.1.1.
     */
    private static String intToIpString(int i) {
        StringBuffer ipStringBuffer = new StringBuffer();
        ipStringBuffer.append(((i >> 0) & 0xFF) + ".");
        ipStringBuffer.append(((i >> 8) & 0xFF) + ".");
        ipStringBuffer.append(((i >> 16) & 0xFF) + ".");
        ipStringBuffer.append(((i >> 24) & 0xFF));

        return ipStringBuffer.toString();
    }
	
	
	public static String getMacAddress(){
		LogUtils.logInfo("getMacAddress");

        try {
            // A device with no default Bluetooth adapter gets null, and any exception from the
            // adapter also yields null.
            if (BluetoothAdapter.getDefaultAdapter() != null) {
                final String address = BluetoothAdapter.getDefaultAdapter().getAddress();
                // This fixed value is reported when the real address is not available.
                if ("02:00:00:00:00:00".equals(address)) {
                    return null;
                }
                return address;
            }
        } catch (Exception e){
            e.printStackTrace();
        }
        return null;
    }
	
	public static String getAndroidId(){
		LogUtils.logInfo("getAndroidId");
		final String androidId = Secure.getString(SGApplication.getAppContext().getContentResolver(), Secure.ANDROID_ID);

		// This fixed value is treated like a missing ID, so the caller falls through to the next
		// source.
		if("9774d56d682e549c".equals(androidId)){
			return null;
		}

		return androidId;
	}
	
	public static String getInstallationId(){
		LogUtils.logInfo("getInstallationId");
		return InstallationId.getInstallationId(SGApplication.getAppContext());
	}

	
	public static String getUmengChannel(){
        ApplicationInfo appInfo;

        try {
			appInfo = SGApplication.getAppContext().getPackageManager().getApplicationInfo(SGApplication.getAppContext().getPackageName(), PackageManager.GET_META_DATA);
			// Returns null when the key is absent from the application meta-data; a package lookup
			// failure is logged and also gives null.
			return appInfo.metaData.getString("UMENG_CHANNEL");
		} catch (NameNotFoundException e) {
			e.printStackTrace();
		}

        return null;
	}
	
	
	public static String getIpAddress2(){
        ConnectivityManager cManager = (ConnectivityManager) SGApplication.getAppContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Any active network, not only Wi-Fi, leads to reading the Wi-Fi connection's address.
        // With no active network the result is null.
        NetworkInfo mWifi = cManager.getActiveNetworkInfo();

        if(mWifi != null){
            WifiManager wifiManager = (WifiManager) SGApplication.getAppContext().getSystemService(Context.WIFI_SERVICE);

            WifiInfo wifiinfo = wifiManager.getConnectionInfo();
            return intToIpString(wifiinfo.getIpAddress());
        }else{
            return null;
        }
	}
	
	public static String getDeviceModel(){
		return Build.MODEL;
	}
	
	public static int getVersionCode() {
		int versionCode = 0;
        try {
			// The version lookups fall back to their initial values, 0 for the code and an empty
			// name, when the package cannot be found.
			versionCode = SGApplication.getAppContext().getPackageManager().getPackageInfo(SGApplication.getAppContext().getPackageName(), PackageManager.GET_META_DATA).versionCode;
		} catch (NameNotFoundException e) {
			e.printStackTrace();
		}
		return versionCode;
	}

	public static String getVersionName() {
		String versionName = "";
		try {
			versionName = SGApplication.getAppContext().getPackageManager().getPackageInfo(SGApplication.getAppContext().getPackageName(), PackageManager.GET_META_DATA).versionName;
		} catch (NameNotFoundException e) {
			e.printStackTrace();
		}
		return versionName;
	}
	
	public static String getPackageName2(){
		return SGApplication.getAppContext().getPackageName();
	}
	
	private static String getDeviceId2() {
        LogUtils.logInfo("getDeviceId");
        final TelephonyManager telManager = (TelephonyManager) SGApplication.getAppContext().getSystemService(Context.TELEPHONY_SERVICE);
        final String telDeviceId;
        // Reading the device ID needs the phone-state permission. Without it, a SecurityException
        // is caught and null is returned.
        try {
            telDeviceId = telManager.getDeviceId();
        } catch (SecurityException e) {
            e.printStackTrace();
            return null;
        }

        // An all-zero ID is treated as absent.
        if("000000000000000".equals(telDeviceId)){
        	return null;
        }
        
        return telDeviceId;
    }
}
