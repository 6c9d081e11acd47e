// Stand-in for the old WeChat open SDK (com.tencent.mm.sdk), which is not served: a plain stand-in
// that lets the app run, with only the members the app calls.
package com.tencent.mm.sdk.modelmsg;

public class WXWebpageObject implements WXMediaMessage.IMediaObject {
    public String webpageUrl;
}
