// Stand-in for the ad SDK's ad view. It keeps the listener of the load that delivered it; a click
// on it calls onAdClicked, and as an interstitial it shows in a Dialog whose dismissal calls
// onAdClosed.
package com.valdetor.base.core;

import android.app.Dialog;
import android.content.Context;
import android.widget.FrameLayout;

import com.valdetor.base.callback.AdEventListener;

public class AGNative extends FrameLayout {

    AdEventListener listener;
    boolean loaded;
    boolean interstitial;

    public AGNative(Context context) {
        super(context);
        setOnClickListener(v -> listener.onAdClicked(this));
    }

    public boolean isLoaded() {
        return loaded;
    }

    public boolean isInterstitial() {
        return interstitial;
    }

    public void showAdsInterstitial() {
        Dialog dialog = new Dialog(getContext());
        dialog.setContentView(this);
        dialog.setOnDismissListener(d -> listener.onAdClosed(this));
        dialog.show();
    }
}
