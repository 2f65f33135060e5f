/* Stand-in for the host program's DLL (AlmeNix Fusion) behind the natives of com.almenix.nfc.api.NFXPort:
   each native hands on to the static method of the same name and signature in standin.FusionHost. */
#include <jni.h>

#define NATIVE(ret, name) JNIEXPORT ret JNICALL Java_com_almenix_nfc_api_NFXPort_##name
#define HOST(T, name, sig, ...) (*e)->CallStatic##T##Method(e, host(e), \
	(*e)->GetStaticMethodID(e, host(e), name, sig), ##__VA_ARGS__)
#define CALL "(I[Ljava/lang/Object;Ljava/lang/String;)"

static jclass host(JNIEnv *e) { return (*e)->FindClass(e, "standin/FusionHost"); }

NATIVE(void, init)(JNIEnv *e, jclass c, jstring lib) { HOST(Void, "init", "(Ljava/lang/String;)V", lib); }
NATIVE(void, nativeCall)(JNIEnv *e, jclass c, jint h, jobjectArray a, jstring m) { HOST(Void, "nativeCall", CALL "V", h, a, m); }
NATIVE(jboolean, nativeCallBool)(JNIEnv *e, jclass c, jint h, jobjectArray a, jstring m) { return HOST(Boolean, "nativeCallBool", CALL "Z", h, a, m); }
NATIVE(jint, nativeCallInt)(JNIEnv *e, jclass c, jint h, jobjectArray a, jstring m) { return HOST(Int, "nativeCallInt", CALL "I", h, a, m); }
NATIVE(jobject, nativeCallObject)(JNIEnv *e, jclass c, jint h, jobjectArray a, jstring m) { return HOST(Object, "nativeCallObject", CALL "Ljava/lang/Object;", h, a, m); }
NATIVE(jshort, nativeCallShort)(JNIEnv *e, jclass c, jint h, jobjectArray a, jstring m) { return HOST(Short, "nativeCallShort", CALL "S", h, a, m); }
NATIVE(jstring, nativeCallString)(JNIEnv *e, jclass c, jint h, jobjectArray a, jstring m) { return HOST(Object, "nativeCallString", CALL "Ljava/lang/String;", h, a, m); }
NATIVE(jint, newInstance)(JNIEnv *e, jclass c, jstring progid, jstring clsid) { return HOST(Int, "newInstance", "(Ljava/lang/String;Ljava/lang/String;)I", progid, clsid); }
NATIVE(void, releaseInstance)(JNIEnv *e, jclass c, jint h) { HOST(Void, "releaseInstance", "(I)V", h); }
NATIVE(jobject, NFXEvent)(JNIEnv *e, jclass c, jint id, jobject data) { return HOST(Object, "NFXEvent", "(ILjava/lang/Object;)Ljava/lang/Object;", id, data); }
NATIVE(void, pumpFusionMessages)(JNIEnv *e, jclass c) { HOST(Void, "pumpFusionMessages", "()V"); }
NATIVE(void, StartDebugSession)(JNIEnv *e, jclass c) { HOST(Void, "StartDebugSession", "()V"); }
