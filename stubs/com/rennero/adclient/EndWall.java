// Stand-in for the maker's ad client's exit wall, which is not rebuilt: a plain Activity.
package com.rennero.adclient;

import android.app.Activity;

public class EndWall extends Activity {
}
