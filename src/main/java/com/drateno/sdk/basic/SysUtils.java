/*
 * Finds a device IPv4 address to put in order requests. getIP asks ConnectivityManager whether
 * Wi-Fi is connected; if it is, it formats the Wi-Fi connection's integer address, and otherwise
 * it scans the network interfaces. A null context counts as not on Wi-Fi.
 */
package com.drateno.sdk.basic;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import com.drateno.android.sdk.kit.YLog;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Enumeration;

public class SysUtils {
    /**
     * 判断wifi是否连接
     */
    public static boolean isWifiConnected(Context context) {
        if (context != null) {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            // A null NetworkInfo counts as disconnected.
            NetworkInfo networkInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            return networkInfo != null && networkInfo.isConnected();
        }
        return false;
    }
    public static String getIP(Context context) {
            return isWifiConnected(context) ? getLocalIpAddress(context) : getIpAddress();
    }
    private static String getLocalIpAddress(Context context) {
        WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        WifiInfo wifiInfo = wifiManager.getConnectionInfo();
        return intToIp(wifiInfo.getIpAddress());
    }

    public static String getIpAddress(){
        try{
            // Returns the first non-loopback IPv4 address in interface enumeration order and skips
            // IPv6 addresses. If none is found or the lookup throws, a fixed fallback address is
            // returned.
            for(Enumeration<NetworkInterface> inetAddressEnumeration = NetworkInterface.getNetworkInterfaces(); inetAddressEnumeration.hasMoreElements(); ){
                NetworkInterface networkInterface = inetAddressEnumeration.nextElement();
                for(Enumeration<InetAddress> addressEnumeration = networkInterface.getInetAddresses(); addressEnumeration.hasMoreElements(); ){
                    InetAddress inetAddress = addressEnumeration.nextElement();
                    if(!inetAddress.isLoopbackAddress() && inetAddress instanceof Inet4Address){
                        return inetAddress.getHostAddress();
                    }
                }
            }
        }catch(Exception e){
            e.printStackTrace();
        }
        return "10.0.2.2";
    }

    /**
     * The first octet sits in the lowest byte, so bytes are read from low to high: 0x0100A8C0
     * gives 192.168.0.1.
     */
    private static String intToIp(int ipAddress) {

        YLog.i("ChannelAdapterWECHAT", "getIp, ip format, ipAddress = " + ipAddress);
        String ip = String.format("%d.%d.%d.%d", (ipAddress & 0xff), (ipAddress >> 8 & 0xff), (ipAddress >> 16 & 0xff),
                (ipAddress >> 24 & 0xff));


        YLog.i("ChannelAdapterWECHAT", "getIp, ip format result = " + ip);
        return ip;
    }

}
