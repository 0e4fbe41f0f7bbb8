package data

import android.app.Application

/** The app-wide repository the app module provides, bound to the application. */
class Repository(val app: Application)
