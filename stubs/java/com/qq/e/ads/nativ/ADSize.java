// Stand-in for the GDT ad SDK's ADSize: the size a feed ad is asked for.
package com.qq.e.ads.nativ;

public class ADSize {
    public static final int AUTO_HEIGHT = -2;
    final int width, height;

    public ADSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
