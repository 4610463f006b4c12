package component

import dagger.Component

/**
 * The app-level component, built once by MyApplication. Each screen's AppComponent depends on it.
 */
@Component
interface ApplicationComponent
