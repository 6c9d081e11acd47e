// Stand-in for the old WeChat open SDK (com.tencent.mm.sdk), which is not served: a plain stand-in
// that lets the app run, with only the members the app calls.
package com.tencent.mm.sdk.modelmsg;

public final class WXMediaMessage {
    public String title;
    public String description;
    public byte[] thumbData;
    public IMediaObject mediaObject;

    public WXMediaMessage(IMediaObject mediaObject) {
        this.mediaObject = mediaObject;
    }

    public interface IMediaObject {
    }
}
