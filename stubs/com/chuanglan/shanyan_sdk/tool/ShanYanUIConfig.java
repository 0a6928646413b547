// Stand-in for the Shanyan one-key login SDK (not served by any registry): the look of the login
// page. The stand-in never shows that page, so the config only has to be built.
package com.chuanglan.shanyan_sdk.tool;

public class ShanYanUIConfig {

    private ShanYanUIConfig() {
    }

    public static class Builder {

        public ShanYanUIConfig build() {
            return new ShanYanUIConfig();
        }
    }
}
