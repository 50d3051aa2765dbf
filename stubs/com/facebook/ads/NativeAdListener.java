// Stand-in for Facebook Audience Network, written for this project; it loads nothing.
package com.facebook.ads;

public interface NativeAdListener extends AdListener {
    void onMediaDownloaded(Ad ad);
}
