package api.event;

import api.util.track.AdTrackEvent;

public interface AdEventListener<T> {
    void onAdEvent(AdTrackEvent event, T adInfo);
}
