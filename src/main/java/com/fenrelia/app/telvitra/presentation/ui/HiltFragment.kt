/*
 * Makes each fragment that extends it its own Hilt component holder. One component manager per
 * fragment instance serves the generated component, member injection on attach, and the view model
 * factory.
 */
package com.fenrelia.app.telvitra.presentation.ui

import android.content.Context
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManagerHolder

/** Hilt base of the fragment entry points: injected on attach, view models from Hilt's factory. */
abstract class HiltFragment(layoutResource: Int) : BaseFragment(layoutResource), GeneratedComponentManagerHolder {
    private val manager = FragmentComponentManager(this)
    override fun componentManager() = manager
    override fun generatedComponent(): Any = manager.generatedComponent()
    /**
     * Injection runs after super.onAttach, once the fragment has its host context.
     */
    override fun onAttach(context: Context) { super.onAttach(context); injectEntryPoint(generatedComponent(), this) }
    override val defaultViewModelProviderFactory get() = DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)
}
