package com.fenrelia.app.telvitra.presentation.ui

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.internal.GeneratedComponentManagerHolder

/** Hilt base of the activity entry points: injected when the context is available, view models from Hilt's factory. */
abstract class HiltActivity : BaseActivity(), GeneratedComponentManagerHolder {
    /**
     * Lazy, so the manager is built on first use rather than while the activity is being
     * constructed.
     */
    private val manager by lazy { ActivityComponentManager(this) }
    /**
     * Runs when ComponentActivity.onCreate dispatches context availability, so fields are set once
     * super.onCreate returns.
     */
    init { addOnContextAvailableListener { injectEntryPoint(generatedComponent(), this) } }
    override fun componentManager() = manager
    override fun generatedComponent(): Any = manager.generatedComponent()
    /**
     * View models come from Hilt's factory, with the default factory as fallback.
     */
    override val defaultViewModelProviderFactory get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)
}
