// Stand-in for the Google Mobile Ads SDK (no registry serves its API artifact): only the members the
// app calls. It loads no ad: every load tells its listener that no ad was found.
package com.google.android.gms.ads;

public class AdRequest {
    public static final int ERROR_CODE_NO_FILL = 3;

    private AdRequest() {
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
