/*
 * Keeps the alert list, a loading flag and an error text as LiveData, filled by a repository fetch
 * run at construction and rerunnable through loadDews.
 */
package com.norbelor.ndmaalert.model

import data.ActionItem
import data.DewRepository
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class DewViewModel(private val repository: DewRepository) : ViewModel() {

    private val _dews = MutableLiveData<List<ActionItem>>()
    val dews: LiveData<List<ActionItem>> = _dews

    private val _isLoading = MutableLiveData<Boolean>()
    val isLoading: LiveData<Boolean> = _isLoading

    private val _error = MutableLiveData<String?>()
    val error: LiveData<String?> = _error

    init {
        loadDews()
    }

    fun clearError() {
        _error.value = null
    }

    fun loadDews() {
        _isLoading.value = true
        _error.value = null

        viewModelScope.launch {
            val result = repository.fetchDews()
            // Loading ends on both outcomes before the result is applied; a failure keeps the
            // previous list and uses a fixed text when the message is null.
            _isLoading.value = false
            result.onSuccess { dewList ->
                _dews.value = dewList
            }.onFailure { e ->
                _error.value = e.message ?: "An error occurred"
            }
        }
    }
}
