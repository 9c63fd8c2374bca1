// Stand-in for cocos2d-x's Java engine activity, which no registry here serves. The engine is not
// rebuilt: this is a plain Activity that keeps the package name that the engine asks for.
package org.cocos2dx.lib;

import android.app.Activity;

public class Cocos2dxActivity extends Activity {
    private String packageName;

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }
}
