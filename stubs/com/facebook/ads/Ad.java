// Stand-in for Facebook Audience Network, written for this project; it loads nothing.
package com.facebook.ads;

public interface Ad {
    String getPlacementId();

    void destroy();
}
