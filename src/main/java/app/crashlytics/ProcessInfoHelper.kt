/*
 * Builds process descriptions of type d2_2.e_2.d_2.a_2.c_2 for the app's own uid from
 * ActivityManager's running processes. The current process is looked up in that list by pid, with
 * a description built from the OS as fallback. Each description is filled in a j1_2 instance, with
 * the name in a, the pid in b, the importance in c and a flag in d, setting bits 1, 2 and 4 of e,
 * and then returned through a().
 */
package app.crashlytics

import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.os.Build
import android.os.Process
import cd.d2_2
import cd.j1_2

object ProcessInfoHelper {
    fun getCurrentProcess(applicationContext: Context): d2_2.e_2.d_2.a_2.c_2 {
        val myPid = Process.myPid()
        // The value of it.b() is compared with this pid.
        val apiProcessInfo = getSameUidProcesses(applicationContext).find { it.b() == myPid }

        if (apiProcessInfo != null) {
            return apiProcessInfo
        }

        val sdkProcessInfo = j1_2()
        // API 33 and below use Application.getProcessName, with "" when it returns null.
        sdkProcessInfo.a = if (Build.VERSION.SDK_INT > 33) {
            Process.myProcessName()
        } else {
            @Suppress("DEPRECATION")
            Application.getProcessName() ?: ""
        }
        sdkProcessInfo.b = myPid
        // Bits of e record which of the fields have been set.
        sdkProcessInfo.e = (sdkProcessInfo.e.toInt() or 1).toByte()
        // The fallback gets importance 0 and d false.
        sdkProcessInfo.c = 0
        sdkProcessInfo.e = (sdkProcessInfo.e.toInt() or 2).toByte()
        sdkProcessInfo.d = false
        sdkProcessInfo.e = (sdkProcessInfo.e.toInt() or 4).toByte()
        return sdkProcessInfo.a()
    }

    fun getSameUidProcesses(applicationContext: Context): List<d2_2.e_2.d_2.a_2.c_2> {
        val appUid = applicationContext.applicationInfo.uid
        val appProcessName = applicationContext.applicationInfo.processName
        val activityManager =
            applicationContext.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager

        // A missing ActivityManager or process list gives an empty list; processes of other uids
        // are dropped.
        return (activityManager?.runningAppProcesses ?: emptyList()).filterNotNull().filter {
            it.uid == appUid
        }.map {
            val sdkProcessInfo = j1_2()
            // One unnamed entry throws and aborts the whole list, including a getCurrentProcess
            // call.
            sdkProcessInfo.a = it.processName ?: throw NullPointerException("Null processName")
            sdkProcessInfo.b = it.pid
            sdkProcessInfo.e = (sdkProcessInfo.e.toInt() or 1).toByte()
            sdkProcessInfo.c = it.importance
            sdkProcessInfo.e = (sdkProcessInfo.e.toInt() or 2).toByte()
            // The value of d is true only for the process named like applicationInfo.processName.
            sdkProcessInfo.d = it.processName == appProcessName
            sdkProcessInfo.e = (sdkProcessInfo.e.toInt() or 4).toByte()
            sdkProcessInfo.a()
        }
    }
}
