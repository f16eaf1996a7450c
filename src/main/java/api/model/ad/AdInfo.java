package api.model.ad;

/**
 * One ad as its click handler sees it: where it leads and, for an app download ad, which app.
 */
public class AdInfo {
    public String id;
    public String eventId;
    public String passBack;
    /** "browser" opens the landing page outside the app. */
    public String openType;
    public boolean appDownloadAd;
    public String packageName;
    public String deeplink;
    public String downloadUrl;
    public String landingPageUrl;
    public boolean launchAfterInstall;

    public String getId() {
        return id;
    }

    public String getEventId() {
        return eventId;
    }

    public String getPassBack() {
        return passBack;
    }

    public String getOpenType() {
        return openType;
    }

    public boolean isAppDownloadAd() {
        return appDownloadAd;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getDeeplink() {
        return deeplink;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public String getLandingPageUrl() {
        return landingPageUrl;
    }

    public boolean isLaunchAfterInstall() {
        return launchAfterInstall;
    }
}
