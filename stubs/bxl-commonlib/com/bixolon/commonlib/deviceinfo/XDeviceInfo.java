// Stand-in for the printer maker's closed model table (part of its native library, not to be had): it knows no
// model, so every figure is 0, which the callers take as "unknown" (getSupportedSpeeds gives null).
package com.bixolon.commonlib.deviceinfo;

public class XDeviceInfo {
    public void Init(String model) {
    }

    public int GetMaxWidth() {
        return 0;
    }

    public int GetDPI() {
        return 0;
    }

    public int GetMaxSpeed() {
        return 0;
    }

    public int GetMinSpeed() {
        return 0;
    }
}
