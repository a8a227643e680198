package com.velbelia.modules;

/**
 * Ad calls that the native engine makes on an ad module.
 */
public interface AdInterface {

    /**
     * In the order of the codes reported to the engine: 0 bottom, 1 top, 2 full screen.
     */
    enum BannerType {
        BOTTOM, TOP, FULLSCREEN
    }

    void loadBanner(BannerType bannerType, String parameter);

    void showBanner(BannerType bannerType, String parameter);

    void hideBanner(BannerType bannerType, String parameter);

    void loadVideo(String placementName);

    void showVideo(String placementName);

    void showOffersWall();

    void requestCoins();
}
