/* Stand-in for the app's native library: MainDetail's natives return fixed texts that say so. */
#include <jni.h>

JNIEXPORT jstring JNICALL Java_siam_pro_net_MainDetail_a(JNIEnv *env, jclass cls) {
    return (*env)->NewStringUTF(env, "stand-in native key a");
}

JNIEXPORT jstring JNICALL Java_siam_pro_net_MainDetail_b(JNIEnv *env, jclass cls) {
    return (*env)->NewStringUTF(env, "stand-in native value b");
}

JNIEXPORT jstring JNICALL Java_siam_pro_net_MainDetail_c(JNIEnv *env, jclass cls) {
    return (*env)->NewStringUTF(env, "stand-in native value c");
}
