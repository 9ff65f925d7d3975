/* Stand-in for the game's native library (libgame.so): the Cocos2d-x engine and the game logic are
   not here. It implements only the natives that the Java calls. The DuoKu settings come from Java
   system properties (duoku.appid, duoku.appkey, duoku.gid, duoku.sid, duoku.redisurl); where the
   game would act, one line is written through android.util.Log under the tag "game". */
#include <jni.h>
#include <stdio.h>
#include <string.h>

static char uid[256] = "";

static void logLine(JNIEnv *env, const char *line) {
	jclass log = (*env)->FindClass(env, "android/util/Log");
	jmethodID i = (*env)->GetStaticMethodID(env, log, "i", "(Ljava/lang/String;Ljava/lang/String;)I");
	(*env)->CallStaticIntMethod(env, log, i, (*env)->NewStringUTF(env, "game"), (*env)->NewStringUTF(env, line));
}

static jstring property(JNIEnv *env, const char *name) {
	jclass system = (*env)->FindClass(env, "java/lang/System");
	jmethodID get = (*env)->GetStaticMethodID(env, system, "getProperty", "(Ljava/lang/String;)Ljava/lang/String;");
	return (jstring) (*env)->CallStaticObjectMethod(env, system, get, (*env)->NewStringUTF(env, name));
}

JNIEXPORT jboolean JNICALL Java_com_norderia_duokuhelper_DuoKuHelper_nativeInit(JNIEnv *env, jclass cls) {
	return JNI_TRUE;
}

JNIEXPORT jstring JNICALL Java_com_norderia_duokuhelper_DuoKuHelperImpl_getAppID(JNIEnv *env, jclass cls) {
	return property(env, "duoku.appid");
}

JNIEXPORT jstring JNICALL Java_com_norderia_duokuhelper_DuoKuHelperImpl_getAppKey(JNIEnv *env, jclass cls) {
	return property(env, "duoku.appkey");
}

JNIEXPORT jstring JNICALL Java_com_norderia_duokuhelper_DuoKuHelperImpl_getGid(JNIEnv *env, jclass cls) {
	return property(env, "duoku.gid");
}

JNIEXPORT jstring JNICALL Java_com_norderia_duokuhelper_DuoKuHelperImpl_getSid(JNIEnv *env, jclass cls) {
	return property(env, "duoku.sid");
}

JNIEXPORT jstring JNICALL Java_com_norderia_duokuhelper_DuoKuHelperImpl_getRedisUrl(JNIEnv *env, jclass cls) {
	return property(env, "duoku.redisurl");
}

JNIEXPORT jstring JNICALL Java_com_norderia_duokuhelper_DuoKuHelperImpl_getUid(JNIEnv *env, jclass cls) {
	return (*env)->NewStringUTF(env, uid);
}

JNIEXPORT void JNICALL Java_com_norderia_duokuhelper_DuoKuHelperImpl_loginSucceed(JNIEnv *env, jclass cls,
		jstring userId, jstring userName, jstring session) {
	const char *u = (*env)->GetStringUTFChars(env, userId, NULL);
	const char *n = (*env)->GetStringUTFChars(env, userName, NULL);
	const char *s = (*env)->GetStringUTFChars(env, session, NULL);
	char line[1024];
	snprintf(uid, sizeof uid, "%s", u);
	snprintf(line, sizeof line, "loginSucceed %s %s %s", u, n, s);
	logLine(env, line);
	(*env)->ReleaseStringUTFChars(env, userId, u);
	(*env)->ReleaseStringUTFChars(env, userName, n);
	(*env)->ReleaseStringUTFChars(env, session, s);
}

JNIEXPORT void JNICALL Java_com_norderia_duokuhelper_DuoKuHelperImpl_onPurchaseFinishedSucceeded(JNIEnv *env, jclass cls) {
	logLine(env, "onPurchaseFinishedSucceeded");
}

JNIEXPORT void JNICALL Java_com_norderia_duokuhelper_DuoKuHelperImpl_onPurchaseFinishedFailed(JNIEnv *env, jclass cls) {
	logLine(env, "onPurchaseFinishedFailed");
}

JNIEXPORT void JNICALL Java_com_albetec_video_PlayVideo_playFinish(JNIEnv *env, jclass cls, jint index) {
	char line[64];
	snprintf(line, sizeof line, "playFinish %d", (int) index);
	logLine(env, line);
}
