// Stand-in for the ad SDK's listener of a rewarded video's load.
package com.valdetor.base.callback;

import com.valdetor.base.core.AGError;
import com.valdetor.base.core.AGVideo;

public interface VideoAdLoadListener {

    void onVideoAdLoadSucceed(AGVideo agVideo);

    void onVideoAdLoadFailed(AGError agError);
}
