/*
 * Stand-in for the old WeChat SDK (com.tencent.mm.sdk.openapi), which no registry here serves (only
 * the newer com.tencent.mm.opensdk is). It keeps the members the referral share list calls: an API
 * object that knows whether the WeChat app is installed and hands a web page message to it as a
 * plain text share intent.
 */
package com.tencent.mm.sdk.openapi;

public class WXWebpageObject implements WXMediaMessage.IMediaObject {
    public String webpageUrl;
}
