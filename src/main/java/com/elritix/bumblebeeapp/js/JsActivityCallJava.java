/*
 * Adds share and discovery-text calls to the openDetail bridge contract.
 */
package com.elritix.bumblebeeapp.js;

public interface JsActivityCallJava extends JsCallJava {
    void share(String title,String desc,String url);

    void sendDiscoveryText(String dynamicId, int sendDiscoveryType);
}
