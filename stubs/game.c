/* Stand-in for the native game (libgame.so), whose rounds are not rebuilt: it keeps the current
 * level and the last and best score for com.rennero.skiengine.ui.Menu. Until a round has scored,
 * both scores are -1. */
#include <jni.h>

static int currentLevel = 0;
static int lastScore = -1;
static int maxScore = -1;

JNIEXPORT jint JNICALL Java_com_rennero_skiengine_ui_Menu_getMaxScore(JNIEnv *env, jclass cls) {
    return maxScore;
}

JNIEXPORT jint JNICALL Java_com_rennero_skiengine_ui_Menu_getLastScore(JNIEnv *env, jclass cls) {
    return lastScore;
}

JNIEXPORT void JNICALL Java_com_rennero_skiengine_ui_Menu_setCurrentLevel(JNIEnv *env, jclass cls, jint level) {
    currentLevel = level;
}
