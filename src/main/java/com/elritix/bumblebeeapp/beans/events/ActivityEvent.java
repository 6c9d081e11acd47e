/*
 * Carries one activity URL string, null when built without arguments.
 */
package com.elritix.bumblebeeapp.beans.events;

public class ActivityEvent {
    public String activityUrl;

    public ActivityEvent(){

    }
    public ActivityEvent(String url){
        this.activityUrl = url;
    }
}
