/*
 * Creates view models by looking up a provider keyed by the requested class.
 */
package com.renbetix.ludotimeapp.di

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import javax.inject.Inject
import javax.inject.Provider

class ViewModelFactory @Inject constructor(
    private val creators: Map<Class<out ViewModel>, Provider<out ViewModel>>
) : ViewModelProvider.Factory {
    /**
     * getValue throws for a class with no entry, and the cast is unchecked because the map does
     * not tie a key's type to its provider's.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = creators.getValue(modelClass).get() as T
}
