#include <jni.h>
#include <stdio.h>
#include <stdlib.h>

/*
 * Utility.getApiUrl(operation) gives the prefix of a server URL that the caller appends to:
 * 1 the currency-rate request, 2 the translation request. The server's base address comes from
 * the environment variable TRANSLATOR_API, http://localhost:8080 when it is not set.
 */
JNIEXPORT jstring JNICALL
Java_com_rendanix_tech_language_translator_utilities_Utility_getApiUrl(JNIEnv *env, jclass clazz, jint operation) {
    const char *base = getenv("TRANSLATOR_API");
    const char *path = operation == 1 ? "/currency/convert?q=" : operation == 2 ? "/language/translate/v2?target=" : NULL;
    char url[1024] = "";
    if (path != NULL) {
        snprintf(url, sizeof url, "%s%s", base != NULL && base[0] != '\0' ? base : "http://localhost:8080", path);
    }
    return (*env)->NewStringUTF(env, url);
}
