/*
 * Stand-in for the host's native OdbcDsnLoader library (libOdbcDsnLoader.so): lists the ODBC data
 * sources that unixODBC knows ($ODBCINI or ~/.odbc.ini, then the system odbc.ini) through
 * SQLDataSources, as com.almenix.nfx.util.DataSourceDesc(name, driver description) objects.
 */
#include <jni.h>
#include <sql.h>
#include <sqlext.h>

static int fetch(SQLHENV henv, SQLUSMALLINT direction, SQLCHAR *name, SQLCHAR *desc)
{
	SQLSMALLINT nameLen, descLen;
	SQLRETURN rc = SQLDataSources(henv, direction, name, SQL_MAX_DSN_LENGTH + 1, &nameLen, desc, 256, &descLen);
	return SQL_SUCCEEDED(rc);
}

JNIEXPORT jobjectArray JNICALL Java_com_almenix_nfx_util_OdbcDsnLoader_getDsnList(JNIEnv *env, jclass cls)
{
	jclass descClass = (*env)->FindClass(env, "com/almenix/nfx/util/DataSourceDesc");
	jmethodID init = (*env)->GetMethodID(env, descClass, "<init>", "(Ljava/lang/String;Ljava/lang/String;)V");
	SQLCHAR name[SQL_MAX_DSN_LENGTH + 1], desc[256];
	SQLHENV henv;
	jobjectArray list;
	int count = 0, i;

	if (SQLAllocHandle(SQL_HANDLE_ENV, SQL_NULL_HANDLE, &henv) != SQL_SUCCESS)
		return (*env)->NewObjectArray(env, 0, descClass, NULL);
	SQLSetEnvAttr(henv, SQL_ATTR_ODBC_VERSION, (SQLPOINTER) SQL_OV_ODBC3, 0);
	while (fetch(henv, count ? SQL_FETCH_NEXT : SQL_FETCH_FIRST, name, desc))
		count++;
	list = (*env)->NewObjectArray(env, count, descClass, NULL);
	for (i = 0; i < count && fetch(henv, i ? SQL_FETCH_NEXT : SQL_FETCH_FIRST, name, desc); i++) {
		jobject item = (*env)->NewObject(env, descClass, init,
			(*env)->NewStringUTF(env, (char *) name), (*env)->NewStringUTF(env, (char *) desc));
		(*env)->SetObjectArrayElement(env, list, i, item);
		(*env)->DeleteLocalRef(env, item);
	}
	SQLFreeHandle(SQL_HANDLE_ENV, henv);
	return list;
}
