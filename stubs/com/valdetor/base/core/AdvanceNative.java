// Stand-in for the ad SDK's native ad: the content it was made with, and the view whose click
// counts as a click on the ad.
package com.valdetor.base.core;

import android.content.Context;
import android.view.View;

import java.io.File;

public class AdvanceNative extends AGNative {

    private final String title;
    private final String desc;
    private final String buttonStr;
    private final String imageUrl;
    private final File imageFile;
    private final String iconUrl;
    private final File iconFile;
    private final String adChoiceIconUrl;
    private final int offerType;

    public AdvanceNative(Context context, String title, String desc, String buttonStr, String imageUrl, File imageFile,
                         String iconUrl, File iconFile, String adChoiceIconUrl, int offerType) {
        super(context);
        this.title = title;
        this.desc = desc;
        this.buttonStr = buttonStr;
        this.imageUrl = imageUrl;
        this.imageFile = imageFile;
        this.iconUrl = iconUrl;
        this.iconFile = iconFile;
        this.adChoiceIconUrl = adChoiceIconUrl;
        this.offerType = offerType;
    }

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }

    public String getButtonStr() {
        return buttonStr;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public File getImageFile() {
        return imageFile;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public File getIconFile() {
        return iconFile;
    }

    public String getAdChoiceIconUrl() {
        return adChoiceIconUrl;
    }

    public int getOfferType() {
        return offerType;
    }

    public void registeADClickArea(View view) {
        view.setOnClickListener(v -> listener.onAdClicked(this));
    }
}
