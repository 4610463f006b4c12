/*
 * Declares the screen-level objects Dagger hands out and the fragments it fills. The generated
 * builder needs both an ActivityModule and the ApplicationComponent before build(); if either is
 * missing, Dagger throws IllegalStateException.
 */
package component

import android.content.Context
import adapters.ViewPagerAdapter
import app.about.AboutFragment
import app.about.BusyBoxFragment
import app.about.RootBasicsFragment
import app.about.RootTerminologyFragment
import dagger.Component
import module.ActivityModule
import utils.PreferenceUtils

/**
 * The screen-level component: CheckRootActivity and its fragments build it with the activity's
 * ActivityModule and the app-level component.
 */
@Component(dependencies = [ApplicationComponent::class], modules = [ActivityModule::class])
interface AppComponent {

    fun context(): Context

    /**
     * ActivityModule's provider is unscoped, so each call builds a new adapter over the activity's
     * fragment manager.
     */
    fun viewPagerAdapter(): ViewPagerAdapter

    fun preferenceUtils(): PreferenceUtils

    fun inject(fragment: AboutFragment)

    fun inject(fragment: BusyBoxFragment)

    fun inject(fragment: RootBasicsFragment)

    fun inject(fragment: RootTerminologyFragment)

    @Component.Builder
    interface Builder {
        fun activityModule(module: ActivityModule): Builder

        fun appComponent(component: ApplicationComponent): Builder

        fun build(): AppComponent
    }
}
