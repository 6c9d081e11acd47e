/*
 * Empty root interface that every other bridge interface here descends from.
 */
package com.elritix.bumblebeeapp.js;

public interface JsBaseCallJava {
}
