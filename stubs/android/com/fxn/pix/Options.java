package com.fxn.pix;

import java.io.Serializable;

/** Stand-in for Pix's Options: how many images Pix returns, which camera, orientation and folder. */
public class Options implements Serializable {
    /**
     * Only five settings exist here; Pix's Options also offers pre-selected URLs and a span count,
     * which this stub lacks.
     */
    private int requestCode;
    private int count = 1;
    private boolean frontfacing;
    private int screenOrientation;
    private String path = "Pix/Camera";

    private Options() {
    }

    public static Options init() {
        return new Options();
    }

    public Options setRequestCode(int requestCode) {
        this.requestCode = requestCode;
        return this;
    }

    public Options setCount(int count) {
        this.count = count;
        return this;
    }

    public Options setFrontfacing(boolean frontfacing) {
        this.frontfacing = frontfacing;
        return this;
    }

    public Options setScreenOrientation(int screenOrientation) {
        this.screenOrientation = screenOrientation;
        return this;
    }

    public Options setPath(String path) {
        this.path = path;
        return this;
    }

    int getRequestCode() { return requestCode; }
    int getCount() { return count; }
    boolean isFrontfacing() { return frontfacing; }
    int getScreenOrientation() { return screenOrientation; }
    String getPath() { return path; }
}
