/*
 * Stand-in for the native library "bigger_as" behind com.ralbenex.accountservices.JniLib (the real one is
 * not to be had here). m(ctx, decline, agree) is the membership gate: it runs `decline` (the non-member
 * path) unless a membership saved through saveUser (the private native b) is held, and then `agree`;
 * clear drops it. Only a purchase or a test's own call saves one. getMsg and desDecrypt hide strings: they
 * decode nothing and return no plain text. agreeToPrivacy and openNative have nothing to start here.
 */
#include <jni.h>

static int member = 0;

static void call(JNIEnv *env, jobject fn) {
    jclass c = (*env)->FindClass(env, "kotlin/jvm/functions/Function0");
    jmethodID invoke = (*env)->GetMethodID(env, c, "invoke", "()Ljava/lang/Object;");
    (*env)->CallObjectMethod(env, fn, invoke);
}

JNIEXPORT void JNICALL Java_com_ralbenex_accountservices_JniLib_m(JNIEnv *env, jobject self, jobject ctx,
                                                                   jobject decline, jobject agree) {
    call(env, member ? agree : decline);
}

JNIEXPORT void JNICALL Java_com_ralbenex_accountservices_JniLib_b(JNIEnv *env, jobject self, jobjectArray args) {
    member = 1;
}

JNIEXPORT void JNICALL Java_com_ralbenex_accountservices_JniLib_clear(JNIEnv *env, jobject self, jobjectArray args) {
    member = 0;
}

JNIEXPORT void JNICALL Java_com_ralbenex_accountservices_JniLib_agreeToPrivacy(JNIEnv *env, jobject self,
                                                                               jobjectArray args) {}

JNIEXPORT void JNICALL Java_com_ralbenex_accountservices_JniLib_openNative(JNIEnv *env, jobject self,
                                                                           jobjectArray args) {}

JNIEXPORT jstring JNICALL Java_com_ralbenex_accountservices_JniLib_getMsg(JNIEnv *env, jobject self, jint code) {
    return (*env)->NewStringUTF(env, "");
}

JNIEXPORT jstring JNICALL Java_com_ralbenex_accountservices_JniLib_desDecrypt(JNIEnv *env, jobject self,
                                                                             jobject ctx, jobjectArray args) {
    return (*env)->NewStringUTF(env, "");
}
