// Stand-in for the ad SDK's load error.
package com.valdetor.base.core;

public class AGError {

    private final String msg;

    public AGError(String msg) {
        this.msg = msg;
    }

    public String getMsg() {
        return msg;
    }
}
