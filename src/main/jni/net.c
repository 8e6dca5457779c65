#include <jni.h>
#include <stdint.h>
#include <stdlib.h>
#include <string.h>

/* Native networking state: the asset manager and the cache directory path. */
static jobject assets;
static char *cacheDir;

JNIEXPORT void JNICALL Java_privalor_chieftain_CoronaApplication_initNet(JNIEnv *env, jobject self, jobject assetManager, jstring dir)
{
    const char *chars = (*env)->GetStringUTFChars(env, dir, NULL);
    (*env)->DeleteGlobalRef(env, assets);
    free(cacheDir);
    assets = (*env)->NewGlobalRef(env, assetManager);
    cacheDir = strdup(chars);
    (*env)->ReleaseStringUTFChars(env, dir, chars);
}

JNIEXPORT jlongArray JNICALL Java_privalor_chieftain_CoronaApplication_getNetPtrs(JNIEnv *env, jobject self)
{
    jlong ptrs[2] = { (jlong) (intptr_t) assets, (jlong) (intptr_t) cacheDir };
    jlongArray result = (*env)->NewLongArray(env, 2);
    (*env)->SetLongArrayRegion(env, result, 0, 2, ptrs);
    return result;
}
