package com.rennero.skiengine;

import org.cocos2dx.lib.Cocos2dxActivity;

/**
 * A game round, which Menu starts. The native game plays it on the engine.
 */
public class Taxi extends Cocos2dxActivity {
}
