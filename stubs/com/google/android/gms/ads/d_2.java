package com.google.android.gms.ads;

/**
 * Stand-in for AdMob's AdSize (not served by any registry here): the four banner sizes the app
 * asks for, in dp.
 */
public class d_2 {
    public static final d_2 g = new d_2(320, 50);
    public static final d_2 e = new d_2(320, 100);
    public static final d_2 c = new d_2(300, 250);
    public static final d_2 f = new d_2(468, 60);
    final int width;
    final int height;

    private d_2(int width, int height) {
        this.width = width;
        this.height = height;
    }

    @Override
    public String toString() {
        return width + "x" + height;
    }
}
