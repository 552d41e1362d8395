/*
 * Provides Hilt base classes for dialog and bottom-sheet fragments, and the reflective call both
 * use to inject themselves. Each base gets its component from a FragmentComponentManager and
 * injects itself in onAttach, after super.onAttach. View models come from Hilt's default factory,
 * which wraps the fragment's own.
 */
package com.fenrelia.app.telvitra.presentation.ui

import android.content.Context
import androidx.fragment.app.DialogFragment
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManagerHolder

/** Calls the component's inject<EntryPoint>(entryPoint), declared on its public App*Component superclass. */
fun injectEntryPoint(component: Any, entryPoint: Any) {
    // Looks on the component's superclass for inject followed by the concrete class's simple name,
    // taking exactly that class as parameter. A dialog NameDialog, for example, needs
    // injectNameDialog(NameDialog); if no such method exists, NoSuchMethodException is thrown.
    component.javaClass.superclass.getMethod("inject" + entryPoint.javaClass.simpleName, entryPoint.javaClass).invoke(component, entryPoint)
}

/** Hilt base of the dialog entry points: injected on attach, view models from Hilt's factory. */
abstract class HiltDialogFragment : DialogFragment(), GeneratedComponentManagerHolder {
    private val manager = FragmentComponentManager(this)
    override fun componentManager() = manager
    override fun generatedComponent(): Any = manager.generatedComponent()
    override fun onAttach(context: Context) { super.onAttach(context); injectEntryPoint(generatedComponent(), this) }
    override val defaultViewModelProviderFactory get() = DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)
}

/**
 * Works like HiltDialogFragment over BottomSheetDialogFragment; each subclass also needs an inject
 * method named after its own class.
 */
abstract class HiltBottomSheetDialogFragment : BottomSheetDialogFragment(), GeneratedComponentManagerHolder {
    private val manager = FragmentComponentManager(this)
    override fun componentManager() = manager
    override fun generatedComponent(): Any = manager.generatedComponent()
    override fun onAttach(context: Context) { super.onAttach(context); injectEntryPoint(generatedComponent(), this) }
    override val defaultViewModelProviderFactory get() = DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)
}
