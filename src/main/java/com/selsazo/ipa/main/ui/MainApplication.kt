package com.selsazo.ipa.main.ui

import android.app.Activity
import android.app.Application
import android.content.Intent
import app.di.AppModules
import k8.d_2
import logging.LogTree
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin

class MainApplication : Application() {

    override fun onCreate() {
        super.onCreate()

        // Koin must be running before any fragment resolves its view model.
        startKoin {
            androidContext(this@MainApplication)
            modules(AppModules.getModules())
        }

        d_2.p(applicationContext)
        a9.a_2.a(r9.a_2.a).d(true)

        registerDefaults()

    }

    private fun registerDefaults() {
        val treeDebug = LogTree()
        te.a_2.a.k(treeDebug)
        val treeRelease = LogTree()
        te.a_2.a.k(treeRelease)
    }

    companion object {
        fun restart(activity: Activity) {
            val intent = Intent(activity, MainActivity::class.java).apply {
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            activity.startActivity(intent)
            activity.finish()
            // Ends the process after queuing the new task, so MainActivity starts in a fresh
            // process and onCreate runs startKoin again.
            Runtime.getRuntime().exit(0)
        }
    }
}
