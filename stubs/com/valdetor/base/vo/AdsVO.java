// Stand-in for the ad SDK's raw ad data; nothing here reads it.
package com.valdetor.base.vo;

public class AdsVO {
}
