package database

import android.app.Application
import com.torranix.wastelogicsprinterapp.data.objectBox.objectBoxEntities.ObjectBoxEntityModel
import io.objectbox.BoxStore

/** The data module of the app component: the one BoxStore, built from the kept ObjectBox model in the app's files directory. */
class DataModule {
    fun provideBoxStore(app: Application): BoxStore = ObjectBoxEntityModel.createModel().androidContext(app).build()
}
