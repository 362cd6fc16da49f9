/*
 * Keeps process-wide static references in the companion, and the App registers itself for activity
 * lifecycle callbacks to fill them in: the application context taken from the first activity
 * created, the most recently resumed AppCompatActivity, and the latest created NavActivity. Other
 * code reads these through the companion getters. appContext, context, DP and getDrawableId throw
 * when read before the matching activity has been created.
 */
package com.ixvitec.app.helper

import android.app.Activity
import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.os.Build
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.ixvitec.app.helper.ui.navigation.NavActivity

class App : Application(), Application.ActivityLifecycleCallbacks {
    companion object {
        var _appContext: Context? = null
        /**
         * Throws a NullPointerException until onActivityCreated has stored the application
         * context.
         */
        val appContext: Context
            get() = _appContext!!

        var currentActivity: AppCompatActivity? = null

        /**
         * True only when some running process has this package's name and foreground importance.
         * It is false when the context, the service or the process list is null.
         */
        val isInForeground: Boolean
            get() {
                val activityManager =
                    _appContext?.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager
                val processes: List<ActivityManager.RunningAppProcessInfo>? =
                    activityManager?.runningAppProcesses

                return processes?.any { appProcess ->
                    appProcess.processName == _appContext?.packageName &&
                        appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                } ?: false
            }

        var navActivity: NavActivity? = null
        val context: Context
            get() {
                // Casting a null navActivity to the non-null Context throws, so context, DP and
                // getDrawableId need a NavActivity to exist.
                return navActivity as Context
            }

        val nav: NavActivity?
            get() {
                return navActivity
            }

        val isDev: Boolean
            get() = Build.FINGERPRINT.contains("generic")

        val DP: Float
            get() = context.resources.displayMetrics.density

        fun getDrawableId(name: String): Int {
            // getIdentifier returns 0 when no drawable with this name exists in the package.
            return context.resources.getIdentifier(name, "drawable", context.packageName)
        }
    }

    override fun onCreate() {
        super.onCreate()

        // Registering here makes every activity's lifecycle events reach the overrides below.
        this.registerActivityLifecycleCallbacks(this)
    }

    override fun onActivityCreated(activity: Activity?, savedInstanceState: Bundle?) {
        // Each new NavActivity replaces the previous reference. Nothing clears it when the
        // activity is destroyed.
        if (activity is NavActivity)
            App.navActivity = activity

        // Only the first created activity sets the context. Later activities leave it unchanged.
        if(App._appContext == null)
            App._appContext = activity!!.applicationContext
    }

    override fun onActivityDestroyed(activity: Activity?) {
    }

    override fun onActivityPaused(activity: Activity?) {
    }

    override fun onActivityResumed(activity: Activity?) {
        // Resuming an activity that is not an AppCompatActivity sets currentActivity to null.
        App.currentActivity = activity as? AppCompatActivity
    }

    override fun onActivitySaveInstanceState(activity: Activity?, outState: Bundle?) {
    }

    override fun onActivityStarted(activity: Activity?) {
    }

    override fun onActivityStopped(activity: Activity?) {
    }
}
