/*
 * Empty bridge contract that declares no methods beyond the shared root.
 */
package com.elritix.bumblebeeapp.js;

public interface JsInfoCollectionCallJava extends JsBaseCallJava {

}
