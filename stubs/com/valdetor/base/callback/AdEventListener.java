// Stand-in for the ad SDK's listener of a banner, interstitial or native ad.
package com.valdetor.base.callback;

import com.valdetor.base.core.AGNative;
import com.valdetor.base.vo.AdsVO;

public interface AdEventListener {

    void onReceiveAdSucceed(AGNative agNative);

    void onReceiveAdFailed(AGNative agNative);

    void onLandPageShown(AGNative agNative);

    void onAdClicked(AGNative agNative);

    void onAdClosed(AGNative agNative);

    void onReceiveAdVoSucceed(AdsVO adsVO);
}
