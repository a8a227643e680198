/*
 * Stand-in for the native game engine, libPlayJinProject. Each call that the app makes into the
 * engine is printed as "engine: <name> <arguments>" on Java's System.err, and nothing more.
 */
#include <jni.h>
#include <stdio.h>
#include <stdarg.h>

static void say(JNIEnv *env, const char *format, ...)
{
	char line[512];
	va_list args;
	va_start(args, format);
	vsnprintf(line, sizeof line, format, args);
	va_end(args);

	jclass system = (*env)->FindClass(env, "java/lang/System");
	jobject err = (*env)->GetStaticObjectField(env, system,
			(*env)->GetStaticFieldID(env, system, "err", "Ljava/io/PrintStream;"));
	jclass stream = (*env)->GetObjectClass(env, err);
	(*env)->CallVoidMethod(env, err,
			(*env)->GetMethodID(env, stream, "println", "(Ljava/lang/String;)V"),
			(*env)->NewStringUTF(env, line));
}

static const char *chars(JNIEnv *env, jstring s)
{
	return s == NULL ? "null" : (*env)->GetStringUTFChars(env, s, NULL);
}

#define NATIVE(name) JNIEXPORT void JNICALL Java_com_velbelia_application_Native_##name

NATIVE(OnPause)(JNIEnv *env, jclass c) { say(env, "engine: OnPause"); }

NATIVE(OnResume)(JNIEnv *env, jclass c) { say(env, "engine: OnResume"); }

NATIVE(OnSurfaceCreated)(JNIEnv *env, jclass c) { say(env, "engine: OnSurfaceCreated"); }

NATIVE(OnSurfaceChanged)(JNIEnv *env, jclass c, jint width, jint height)
{
	say(env, "engine: OnSurfaceChanged %d %d", width, height);
}

NATIVE(OnDrawFrame)(JNIEnv *env, jclass c) { say(env, "engine: OnDrawFrame"); }

NATIVE(onAdResponse)(JNIEnv *env, jclass c, jstring name, jint type, jboolean success,
		jstring parameter)
{
	say(env, "engine: onAdResponse %s %d %s %s", chars(env, name), type,
			success ? "true" : "false", chars(env, parameter));
}

NATIVE(onAdDidOpen)(JNIEnv *env, jclass c, jstring name)
{
	say(env, "engine: onAdDidOpen %s", chars(env, name));
}

NATIVE(onAdDidClose)(JNIEnv *env, jclass c, jstring name)
{
	say(env, "engine: onAdDidClose %s", chars(env, name));
}
