/*
 * Gives parameter subclasses a final toMap delegating to ParamMapper.
 */
package com.elritix.bumblebeeapp.http;

import java.util.Map;

public abstract class BaseParams {

    public final Map<String, Object> toMap() {
        return ParamMapper.toMap(this);
    }
}
