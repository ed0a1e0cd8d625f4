// Stand-in for AdColony (an ad service): a video-for-virtual-currency ad. Showing it pays each
// V4VC listener a reward that succeeded when the zone was configured, else one that failed.
package com.jirbo.adcolony;

import java.util.ArrayList;

public class AdColonyV4VCAd extends AdColonyVideoAd {

    public AdColonyV4VCAd(String zoneId) {
        super(zoneId);
    }

    public AdColonyV4VCAd withResultsDialog() {
        return this;
    }

    @Override
    public void show() {
        super.show();
        AdColonyV4VCReward reward = new AdColonyV4VCReward(isReady(), zoneId);
        for (AdColonyV4VCListener listener : new ArrayList<>(AdColony.v4vcListeners)) {
            listener.onAdColonyV4VCReward(reward);
        }
    }
}
