/*
 * Hands out the one activity as the Context, and builds a fresh ViewPagerAdapter over its
 * supportFragmentManager on every request, since neither provider is scoped.
 */
package module

import android.content.Context
import adapters.ViewPagerAdapter
import com.test.myapplication.activity.CheckRootActivity
import dagger.Module
import dagger.Provides

/** Provides the main screen's context and its pager adapter. */
@Module
class ActivityModule(private val activity: CheckRootActivity) {

    @Provides
    fun provideContext(): Context = activity

    @Provides
    fun provideViewPagerAdapter(): ViewPagerAdapter = ViewPagerAdapter(activity.supportFragmentManager)
}
