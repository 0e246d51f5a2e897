// Stand-in for the zxinglibrary scanner's options (not served): keeps what the app sets; decodeBarCode is honoured.
package com.yzq.zxinglibrary.bean;

import java.io.Serializable;

public class ZxingConfig implements Serializable {
    /**
     * Only decodeBarCode is read back here. The other options are kept but change nothing, whereas
     * the library's scanner applies them.
     */
    private boolean playBeep = true, shake = true, fullScreenScan = true, decodeBarCode = true, useScanLineBitmap;
    private int reactColor, frameLineColor, scanLineColor, toolBarHeight;

    public void setPlayBeep(boolean playBeep) {
        this.playBeep = playBeep;
    }

    public void setShake(boolean shake) {
        this.shake = shake;
    }

    public void setFullScreenScan(boolean fullScreenScan) {
        this.fullScreenScan = fullScreenScan;
    }

    public void setDecodeBarCode(boolean decodeBarCode) {
        this.decodeBarCode = decodeBarCode;
    }

    public boolean isDecodeBarCode() {
        return decodeBarCode;
    }

    public void setReactColor(int reactColor) {
        this.reactColor = reactColor;
    }

    public void setFrameLineColor(int frameLineColor) {
        this.frameLineColor = frameLineColor;
    }

    public void setScanLineColor(int scanLineColor) {
        this.scanLineColor = scanLineColor;
    }

    public void setToolBarHeight(int toolBarHeight) {
        this.toolBarHeight = toolBarHeight;
    }

    public void setUseScanLineBitmap(boolean useScanLineBitmap) {
        this.useScanLineBitmap = useScanLineBitmap;
    }
}
