/*
 * Builds app-wide objects through companion factory functions: ResourceHelper and Repository are
 * built from the Application, while MPosControllerPrinter takes no arguments; @JvmStatic makes
 * them static methods on AppModule.
 */
package app.di

import android.app.Application
import com.bixolon.mpos.MPosControllerPrinter
import data.Repository
import resources.ResourceHelper

abstract class AppModule {

    companion object Providers {
        @JvmStatic
        fun createStore(app: Application): ResourceHelper {
            return ResourceHelper(app)
        }

        @JvmStatic
        fun createRepository(app: Application): Repository {
            return Repository(app)
        }

        @JvmStatic
        fun createPrinterController(): MPosControllerPrinter {
            return MPosControllerPrinter()
        }
    }
}
