// Stand-in for the maker's ad client (not to be fetched): told when the ad server has answered.
package com.rennero.adclient;

public interface AdMobListener {
    void showAdmob();
}
