// Stand-in for the old WeChat open SDK (com.tencent.mm.sdk), which is not served: a plain stand-in
// that lets the app run, with only the members the app calls.
package com.tencent.mm.sdk.modelmsg;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;

public final class SendAuth {

    public static class Req extends BaseReq {
        public String scope;
        public String state;
    }

    public static class Resp extends BaseResp {
        public String code;
        public String state;
    }
}
