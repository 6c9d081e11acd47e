/*
 * Ties the info-collection page's JavaScript bridge to its activity; the class body only holds
 * that activity reference.
 */
package com.elritix.bumblebeeapp.activities.h5;

import com.elritix.bumblebeeapp.js.JsInfoCollectionCallJava;

class InfoCollectionJsInterface implements JsInfoCollectionCallJava {

    final InfoCollectionPageActivity activity;

    InfoCollectionJsInterface(InfoCollectionPageActivity activity) {
        this.activity = activity;
    }


}
