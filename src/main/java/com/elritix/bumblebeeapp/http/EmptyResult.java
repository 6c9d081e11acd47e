/*
 * Payload type for calls whose reply carries no data.
 */
package com.elritix.bumblebeeapp.http;

public class EmptyResult {

}
