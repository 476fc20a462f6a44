// Stand-in for the ad SDK's banner sizes.
package com.valdetor.base.enums;

public enum AdSize {
    AD_SIZE_320X50
}
