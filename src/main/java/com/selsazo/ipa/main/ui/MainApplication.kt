/*
 * Sets up the process at launch: Koin dependency injection with the application context and the
 * modules from AppModules, Firebase with Crashlytics collection switched on, and Timber logging
 * through LogTree. The companion restart relaunches MainActivity in a new task and then ends the
 * process.
 */
package com.selsazo.ipa.main.ui

import android.app.Activity
import android.app.Application
import android.content.Intent
import app.di.AppModules
import com.google.firebase.FirebaseApp
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import logging.LogTree
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import timber.log.Timber

class MainApplication : Application() {

    override fun onCreate() {
        super.onCreate()

        startKoin {
            androidContext(this@MainApplication)
            modules(AppModules.getModules())
        }

        FirebaseApp.initializeApp(applicationContext)
        Firebase.crashlytics.setCrashlyticsCollectionEnabled(true)

        registerDefaults()

    }

    private fun registerDefaults() {
        val treeDebug = LogTree()
        Timber.plant(treeDebug)
        val treeRelease = LogTree()
        Timber.plant(treeRelease)
    }

    companion object {
        fun restart(activity: Activity) {
            val intent = Intent(activity, MainActivity::class.java).apply {
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            activity.startActivity(intent)
            activity.finish()
            // Exiting the runtime ends the whole process after the new activity start has been
            // requested, so the next launch creates the Application again and repeats onCreate.
            Runtime.getRuntime().exit(0)
        }
    }
}
