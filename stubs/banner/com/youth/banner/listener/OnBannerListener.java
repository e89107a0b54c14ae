// Stands in for the banner library's (com.youth.banner 1.4) click listener, which is not served.
package com.youth.banner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}
