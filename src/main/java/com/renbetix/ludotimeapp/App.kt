/*
 * Wires dependency injection by hand instead of through a generated component. A repository that
 * holds this application feeds the web view model, which is put in a view-model factory. That
 * factory is handed to the WebActivity injector, which is registered with a MainActivity injector
 * in one dispatching injector. The application then injects that dispatcher into itself, so each
 * activity is later injected through its map entry.
 */
package com.renbetix.ludotimeapp

import com.renbetix.ludotimeapp.di.ViewModelFactory
import com.renbetix.ludotimeapp.repository.Repository_Factory
import com.renbetix.ludotimeapp.ui.main.MainActivity
import com.renbetix.ludotimeapp.ui.web.WebActivity
import com.renbetix.ludotimeapp.ui.web.WebActivity_MembersInjector
import com.renbetix.ludotimeapp.ui.web.WebViewModel
import com.renbetix.ludotimeapp.ui.web.WebViewModel_Factory

import dagger.android.AndroidInjector
import dagger.android.DaggerApplication
import dagger.android.DaggerApplication_MembersInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.DispatchingAndroidInjector_Factory
import dagger.android.support.DaggerAppCompatActivity_MembersInjector

import javax.inject.Provider

class App : DaggerApplication() {
    override fun applicationInjector(): AndroidInjector<App> {
        // lateinit lets the WebActivity injector and the MainActivity lambda capture the
        // dispatcher before it exists; they read it only when an activity is injected, after the
        // assignment below.
        lateinit var injector: DispatchingAndroidInjector<Any>
        val webViewModel = WebViewModel_Factory.create(Repository_Factory.create { this })
        val viewModelFactory = ViewModelFactory(mapOf(WebViewModel::class.java to webViewModel))
        val webActivity = WebActivity_MembersInjector.create({ injector }, { viewModelFactory })
        injector = DispatchingAndroidInjector_Factory.newInstance(
            mapOf(
                WebActivity::class.java to factory(webActivity::injectMembers),
                MainActivity::class.java to factory<MainActivity> {
                    // MainActivity receives only the dispatcher itself; no other members are
                    // injected here.
                    DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(it, injector)
                }
            ),
            emptyMap()
        )
        return AndroidInjector { DaggerApplication_MembersInjector.injectAndroidInjector(it, injector) }
    }

    /**
     * Adapts an injection function to the provider shape the dispatcher map expects: each get
     * returns a factory whose create ignores its argument and returns an injector that calls
     * inject.
     */
    private fun <T> factory(inject: (T) -> Unit) =
        Provider<AndroidInjector.Factory<*>> { AndroidInjector.Factory<T> { AndroidInjector(inject) } }
}
