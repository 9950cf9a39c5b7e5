/*
 * Stand-in for the Baidu location SDK (a positioning device), not the SDK itself: what hears the
 * fixes of a LocationClient.
 */
package com.baidu.location;

public interface BDLocationListener {

    void onReceiveLocation(BDLocation location);

    void onConnectHotSpotMessage(String connectWifiMac, int hotSpotState);
}
