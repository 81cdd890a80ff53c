/*
 * Stand-in for libGameHelper, the device maker's native library that
 * cn.elreza.tv.gamebox.jni.JNIGameHelper loads. The real library is not
 * available; this one only lets the class load and its natives answer:
 * memoryClean does nothing and returns 0, stopMemoryClean does nothing,
 * key returns the given id unchanged (no secret).
 * The build compiles it with gcc into libGameHelper.so.
 */
#include <jni.h>

JNIEXPORT jint JNICALL
Java_cn_elreza_tv_gamebox_jni_JNIGameHelper_memoryClean(JNIEnv *env, jclass cls, jint mem)
{
    return 0;
}

JNIEXPORT void JNICALL
Java_cn_elreza_tv_gamebox_jni_JNIGameHelper_stopMemoryClean(JNIEnv *env, jclass cls)
{
}

JNIEXPORT jstring JNICALL
Java_cn_elreza_tv_gamebox_jni_JNIGameHelper_key(JNIEnv *env, jclass cls, jobject context, jstring gameId)
{
    return gameId;
}
