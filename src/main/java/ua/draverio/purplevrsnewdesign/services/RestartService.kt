/*
 * Relaunches a target app through its leanback launch intent after ending at most one matching
 * running process, then stops the service and kills its own process. The work runs in
 * onHandleIntent on the IntentService worker thread, and nothing is kept between calls.
 */
package ua.draverio.purplevrsnewdesign.services

import android.app.ActivityManager
import android.app.IntentService
import android.content.Context
import android.content.Intent

class RestartService : IntentService("RestartService") {
    override fun onHandleIntent(workIntent: Intent?) {
        // If there is no ActivityManager or no process list, nothing is killed or launched.
        val amgr = getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager?
        val procList = amgr?.runningAppProcesses

        if (procList != null) {
            // Kill the running app or SDK service process before relaunching the app
            for (i in procList.indices) {
                if (procList[i].processName == "com.zvrs.onevp" ||
                    procList[i].processName == SDK_SERVICE_NAME
                ) {
                    android.os.Process.killProcess(procList[i].pid)
                    // Only the first matching process is ended; a second match stays alive.
                    break
                }
            }
            launchApp(this, "com.zvrs.onevp")
            stopSelf()
            // Killing its own process comes last, after the launch request and stopSelf.
            android.os.Process.killProcess(android.os.Process.myPid())
        }
    }

    private fun launchApp(context: Context, packageName: String) {
        // A null intent means nothing is started, but the caller still kills its own process.
        val intent = context.packageManager.getLeanbackLaunchIntentForPackage(packageName)
        intent?.let {
            it.addCategory(Intent.CATEGORY_LAUNCHER)
            context.startActivity(it)
        }
    }

    companion object {
        private const val SDK_SERVICE_NAME = "us.dorvobex.sdk.service.SDKService"
    }
}
