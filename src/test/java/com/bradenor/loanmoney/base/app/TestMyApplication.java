package com.bradenor.loanmoney.base.app;

import java.io.File;

/**
 * The host's part under Robolectric: Android always gives an application the folder of its native
 * libraries, Robolectric leaves it null, and Fresco's SoLoader needs it in MyApplication.onCreate.
 */
public class TestMyApplication extends MyApplication {

    @Override
    public void onCreate() {
        File lib = new File(getFilesDir().getParentFile(), "lib");
        lib.mkdirs();
        getApplicationInfo().nativeLibraryDir = lib.getPath();
        super.onCreate();
    }
}
