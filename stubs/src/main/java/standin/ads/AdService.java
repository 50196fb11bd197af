// Stand-in for the ad network's SDK: it shows nothing, but keeps what was asked of it.
package standin.ads;

public class AdService {
    private boolean bannerVisible;
    private int fullScreenAdsShown;
    private Runnable onVideoWatched;

    public void showBanner() {
        bannerVisible = true;
    }

    public void hideBanner() {
        bannerVisible = false;
    }

    public boolean isBannerVisible() {
        return bannerVisible;
    }

    public void showFullScreenAd() {
        fullScreenAdsShown++;
    }

    public int getFullScreenAdsShown() {
        return fullScreenAdsShown;
    }

    public void showRewardedVideo(Runnable onWatched) {
        onVideoWatched = onWatched;
    }

    public boolean isVideoShowing() {
        return onVideoWatched != null;
    }

    /** What the network reports when the player has watched the video to its end. */
    public void reportVideoWatched() {
        Runnable reward = onVideoWatched;
        onVideoWatched = null;
        reward.run();
    }
}
