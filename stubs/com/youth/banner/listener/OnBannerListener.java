// Stand-in for listener.OnBannerListener of the youth banner library 1.4 (not served by Maven Central): told which
// banner image was tapped.
package com.youth.banner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}
